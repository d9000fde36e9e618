/*
 * Lists playlists by name, one row each. A tap on a row passes that row's adapter position to
 * selectPlaylist. loadData swaps in the caller's list, without copying it, and redraws every row.
 */
package evbetra.app.speakerlouder90.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.databinding.ItemListPlaylistBinding
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

class PlaylistBottomAdapter : RecyclerView.Adapter<PlaylistBottomAdapter.ViewHolder>() {

    var playList: ArrayList<CreatePlaylistModel> = ArrayList()
    var selectPlaylist: ((Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(playList: ArrayList<CreatePlaylistModel>) {
        this.playList = playList
        notifyDataSetChanged()
    }


    inner class ViewHolder(val binding: ItemListPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Taps arriving while the row has no position, such as during removal, are
                // ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectPlaylist?.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemListPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Binding only sets the name text, so reusing a row needs no other reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        val model = playList[position]
        txtPlaylistName.text = model.name
    }

    override fun getItemCount(): Int {
        return playList.size
    }

}
