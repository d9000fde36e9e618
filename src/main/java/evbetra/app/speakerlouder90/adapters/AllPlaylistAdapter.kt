/*
 * Shows playlists as a scrolling list in which each row displays only the playlist name. Row taps
 * and delete-icon taps are reported through two optional callbacks that receive the row's adapter
 * position, not the model. Callers set these callbacks and then call loadData to replace the whole
 * list.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.databinding.ItemPlaylistNewBinding
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

class AllPlaylistAdapter : RecyclerView.Adapter<AllPlaylistAdapter.ViewHolder>() {

    /**
     * The adapter keeps the caller's list reference rather than a copy, so the list must not be
     * changed elsewhere without notifying the adapter.
     */
    var playList = arrayListOf<CreatePlaylistModel>()
    /**
     * Receives the bound position of a tapped row; the caller looks the model up in playList.
     */
    private var selectPlaylist: ((Int) -> Unit)? = null
    private var deletePlaylist: ((Int) -> Unit)? = null


    /**
     * notifyDataSetChanged rebinds every visible row.
     */
    fun loadData(playList:ArrayList<CreatePlaylistModel>){
        this.playList = playList
        notifyDataSetChanged()
    }
    inner class ViewHolder(val binding: ItemPlaylistNewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A row that is being removed or is not yet laid out reports NO_POSITION, and
                // passing it to a callback would index playList with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectPlaylist?.invoke(bindingAdapterPosition)
            }
            binding.imgDelete.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                deletePlaylist?.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlaylistNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = playList[position]
        holder.binding.txtPlaylistName.text = model.name
    }

    override fun getItemCount(): Int {
        return playList.size
    }

    fun getSelectPlaylist() = selectPlaylist

    fun setSelectPlaylist(selectPlaylist: ((Int) -> Unit)?) {
        this.selectPlaylist = selectPlaylist
    }

    fun getDeletePlaylist() = deletePlaylist

    fun setDeletePlaylist(deletePlaylist: ((Int) -> Unit)?) {
        this.deletePlaylist = deletePlaylist
    }
}
