/*
 * Shows the songs of a playlist, one row each, with the title, the formatted duration, the file
 * path and the album art. Each row has two click targets. A tap on the row goes to
 * singleAudioPlayListener, and a tap on the delete icon goes to deleteSingleAudio, each with the
 * row position. The caller must set both callbacks. The caller also owns the list passed to
 * loadData, and loadData redraws every row.
 */
package evbetra.app.speakerlouder90.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemMusicNewBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.CommonMethods
import androidx.recyclerview.widget.RecyclerView

class PlaylistSongAdapter : RecyclerView.Adapter<PlaylistSongAdapter.ViewHolder>() {

    var list: ArrayList<AudioDetailsModel> = ArrayList()
    var deleteSingleAudio: ((Int) -> Unit)? = null
    var singleAudioPlayListener: ((Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(list: ArrayList<AudioDetailsModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemMusicNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A tap on the row itself sends the adapter position. Taps made while the row has
                // no position are dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                singleAudioPlayListener?.invoke(adapterPosition)
            }
            binding.imgDelete.setOnClickListener {
                // The delete icon's own listener takes its taps, so a delete tap never also
                // triggers play.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                deleteSingleAudio?.invoke(absoluteAdapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMusicNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit = holder.binding.run{
            val model = list[position]
            txtSongTitle.text = model.title
            // A missing duration shows as the formatting of 0.
            txtDuration.text = CommonMethods.longToConvertDuration(model.duration?:0)
            txtFilePath.text = model.path

            // Each bind starts a new request on this view, which replaces any earlier one. With no
            // albumId the load is null, and the song icon shows.
            Glide.with(ivIcon)
                .load(model.albumId?.let { getAlbumArt(it) })
                .placeholder(R.drawable.ic_song)
                .into(ivIcon)


    }

    override fun getItemCount(): Int {
        return list.size
    }

}
