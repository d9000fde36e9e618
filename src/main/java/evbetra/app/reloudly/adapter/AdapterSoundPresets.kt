/*
 * Shows a fixed list of four volume presets and tracks one selected position in selectedItem. A
 * tap on a row calls updateVolume, which moves the selection and rebinds the old and new rows, and
 * then passes the tapped position to callBack. onBindViewHolder derives every visual state of a
 * row (background, gradient text colour, close icon) from whether its position equals
 * selectedItem. Setting selectedItem directly does not redraw any row.
 */
package evbetra.app.reloudly.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.AdapterVolumePresetsBinding

class AdapterSoundPresets(
    private val showClose: Boolean = false,
    var callBack: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<AdapterSoundPresets.ViewHolder>() {

    var selectedItem = 0

    /**
     * Keeps the previous selection so both rows get rebound. For example, moving from 1 to 3
     * rebinds rows 3 and 1. Tapping the row that is already selected notifies that row twice.
     */
    fun updateVolume(position: Int) {
        val pos = selectedItem
        selectedItem = position
        notifyItemChanged(position)
        notifyItemChanged(pos)
    }

    inner class ViewHolder(val binding: AdapterVolumePresetsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The selection is updated before the callback runs, so the listener already sees
                // the new selectedItem.
                updateVolume(absoluteAdapterPosition)
                callBack?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterVolumePresetsBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With showClose, row 0 acts as a close button that shows an icon instead of text. Other
        // rows hide the icon with INVISIBLE, which keeps its space in the layout.
        if (showClose) {
            holder.binding.ivTitle.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            holder.binding.ivTitle.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (position == selectedItem) R.drawable.ic_close_new else R.drawable.ic_close_gray_new
                )
            )
        }
        holder.binding.tvTitle.isSelected = (position == selectedItem)
        textColour(holder.binding.tvTitle, position == selectedItem)
        holder.binding.itemBackground.setBackgroundResource(
            if (position == selectedItem) R.drawable.bg_volume_btn_selected_new else R.drawable.bg_volume_btn_new
        )
        // Labels are fixed by position. The else branch gives empty text, but getItemCount limits
        // the list to positions 0 to 3.
        holder.binding.tvTitle.text = when (position) {
            0 -> if (showClose) "" else "0%"
            1 -> "30%"
            2 -> "60%"
            3 -> "100%"
            else -> ""
        }
    }
    /**
     * Paints the text with a vertical gradient running from the top to a height equal to textSize,
     * and CLAMP extends the end colours beyond that. Unselected rows use the same grey at both
     * stops, so they look flat.
     */
    private fun textColour(textView: TextView, isSelected: Boolean) {
        textView.paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            textView.textSize,
            intArrayOf(
                Color.parseColor(if (isSelected) "#FFDB4BA2" else "#5E5E5E"),
                Color.parseColor(if (isSelected) "#FFAB2BDA" else "#5E5E5E")
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    override fun getItemCount(): Int = 4
}
