/*
 * Lists installed apps, showing each app's icon, name, package name and a checkbox that reflects
 * the model's state flag. setData copies the given entries into the adapter's own list. Each row
 * reports taps to one ClickListener and then redraws itself. The listener is handed to each view
 * holder when the holder is created, so setListener has to run before the RecyclerView creates its
 * rows.
 */
package evbetra.app.speakerlouder90.adapters

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemAppListNewBinding
import evbetra.app.speakerlouder90.models.InstalledApp

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.MyViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder, which always runs before any onBindViewHolder call
     * that uses it.
     */
    private lateinit var packageManager: PackageManager
    private val list = ArrayList<InstalledApp>()
    /**
     * Existing holders keep the value this field had when they were built, so a later setListener
     * call does not reach them.
     */
    private var clickListener: ClickListener? = null
    class MyViewHolder(itemView: View, private var clickListener: ClickListener?, private var adapter: AppListAdapter) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemAppListNewBinding = ItemAppListNewBinding.bind(itemView)
        init {
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener gets the model as Any together with its position, so the caller
                // must cast it back to InstalledApp.
                clickListener?.itemClicked(it, adapter.list[adapterPosition], adapterPosition)
                // Rebinds this row after the listener runs, so the checkbox shows whatever state
                // the listener left in the model.
                adapter.notifyItemChanged(adapterPosition)
            }
        }

    }

    fun setData(list: ArrayList<InstalledApp>) {
        // Clearing and refilling keeps this list separate from the caller's, so later changes to
        // the argument do not affect the adapter.
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        packageManager = parent.context.packageManager
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_list_new, parent, false)
        return MyViewHolder(view, clickListener, this)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        holder.binding.ivIcon.setImageDrawable(packageManager.getApplicationIcon(packageManager.getApplicationInfo(model.packageName, 0)))
        holder.binding.tvAppName.text = model.appName
        holder.binding.tvPackageName.text = model.packageName
        holder.binding.checkBox.isChecked = model.state


    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun itemClicked(view: View, item: Any, position: Int)
    }
}
