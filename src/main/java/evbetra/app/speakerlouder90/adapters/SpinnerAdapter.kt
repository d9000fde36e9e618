/*
 * Shows equalizer presets as selectable rows and lets custom presets be renamed inline or deleted.
 * The row whose index matches the int stored under "selected_eq_" is drawn highlighted with pink
 * text, and the others are drawn with blue text. editPosition and isEditable act as a
 * single-rename lock: opening a rename blocks row selection, deletion and other renames until Done
 * succeeds or setData resets the lock. Selection, deletion and a validated new name reach the
 * owner only through the three nullable lambdas.
 */
package evbetra.app.speakerlouder90.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemSpinnerBinding
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SpinnerAdapter : RecyclerView.Adapter<SpinnerAdapter.ViewHolder>() {

    /**
     * Held as Any, but binding and the Done handler cast every element to CustomSound, so any
     * other element type throws ClassCastException.
     */
    private var list = ArrayList<Any>()
    var itemClickListener: ((Int) -> Unit)? = null
    var deleteClickListener: ((Int) -> Unit)? = null
    var doneClickListener: ((Int, String) -> Unit)? = null
    val sharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    /**
     * -1 means no row is being renamed; otherwise it holds the index of the row in rename mode,
     * whose edit and delete buttons are then bound as GONE.
     */
    var editPosition: Int = -1
    /**
     * False while a rename is open; edit and delete clicks then show the please_save toast instead
     * of acting, and row clicks do nothing.
     */
    var isEditable: Boolean = true

    /**
     * Keeps the caller's list object itself rather than a copy, and drops any open rename lock.
     */
    fun setData(list: ArrayList<Any>) {
        this.list = list
        notifyDataSetChanged()
        isEditable= true
        editPosition= -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same index and keeps its rename state across rebinds.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] as CustomSound
        with(holder.binding) {
            if (position == sharedPrefManager.getInt("selected_eq_")) {
                this.item.isSelected = true // Set the selected item
                this.item.background =
                    ContextCompat.getDrawable(this.root.context,R.drawable.bg_selected_item)
                eqName.setTextColor(ContextCompat.getColor(this.root.context, R.color.text_pink))
            } else {
                // Resource id 0 removes the background, undoing the selected drawable on reused
                // holders.
                this.item.setBackgroundResource(0); // Set normal background
                eqName.setTextColor(ContextCompat.getColor(this.root.context, R.color.text_blue))
                this.item.isSelected = false
            }
            eqName.text = item.eqName
            // Built-in presets hide the buttons as INVISIBLE, keeping their space; a custom row
            // being renamed hides them as GONE.
            if (item.isCustom) {
                if (editPosition==position){
                    itemDelete.visibility = View.GONE
                    itemEdit.visibility = View.GONE
                } else {
                    itemDelete.visibility = View.VISIBLE
                    itemEdit.visibility = View.VISIBLE
                }
            }else{
                itemDelete.visibility = View.INVISIBLE
                itemEdit.visibility = View.INVISIBLE
            }
            itemEditName.clearFocus()
            // Captures the bind-time position, while the holder's own listeners read
            // absoluteAdapterPosition at click time.
            itemEdit.setOnClickListener {
                if(isEditable) {
                    editPosition = position
                    isEditable = false
                    itemEditName.visibility = View.VISIBLE
                    itemDelete.visibility = View.GONE
                    itemEdit.visibility = View.GONE
                    itemDone.visibility = View.VISIBLE
                    eqName.visibility = View.GONE
                    itemEditName.setText(eqName.text)
                    itemEditName.requestFocus()
                    itemEditName.isFocusableInTouchMode = true
                    // Open keyboard
                    val imm =
                        itemEditName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(itemEditName, InputMethodManager.SHOW_FORCED)
                }else{
                    Toast.makeText(root.context, root.context.getText(R.string.please_save), Toast.LENGTH_SHORT).show()
                }
            }
            itemDone.setOnClickListener {
                // Compares the trimmed input, case-sensitively, with every other preset's name.
                // Example: renaming row 2 to " Rock " while row 0 is "Rock" shows the exists toast
                // and leaves the rename open.
                for (i in 0 until list.size) {
                    if (i != position) {
                        if (itemEditName.text.toString().trim() == "") {
                            Toast.makeText(root.context, root.context.resources.getString(R.string.name_cant_empty), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val item2 = list[i] as CustomSound
                        if (item2.eqName == itemEditName.text.toString().trim()) {
                            Toast.makeText(
                                root.context,
                                String.format(root.context.resources.getString(R.string.preset_already_exists),itemEditName.text.toString()),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                }
                // Reached only after validation passes; releases the lock and swaps the text field
                // back for the label.
                editPosition = -1
                isEditable = true
                itemDelete.visibility = View.VISIBLE
                itemEdit.visibility = View.VISIBLE
                itemDone.visibility = View.GONE
                itemEditName.visibility = View.GONE
                eqName.visibility = View.VISIBLE
                eqName.text = itemEditName.text

                if (position == -1) return@setOnClickListener
                // Passes the untrimmed text, so surrounding spaces reach the listener even though
                // validation ignored them.
                doneClickListener?.invoke(position, itemEditName.text.toString())
                // Hide keyboard
                val imm =
                    root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Runs after the listener, so the keyboard closes only once the new name has been
                // handed over.
                imm.hideSoftInputFromWindow(itemEditName.windowToken, 0)
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemSpinnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Row taps are ignored while a rename is open, so the selection cannot change
            // mid-edit.
            binding.root.setOnClickListener {
                if(isEditable) {
                    val position = absoluteAdapterPosition
                    // Guards against clicks on a holder whose row has already been removed from
                    // the adapter.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    itemClickListener?.invoke(position)
                }
            }
            binding.itemDelete.setOnClickListener {
                if (isEditable) {
                    val position = absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    deleteClickListener?.invoke(position)
                } else{
                    Toast.makeText(binding.root.context, binding.root.context.getText(R.string.please_save), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

}
