/*
 * Shows audio tracks with title, formatted duration, file path and album art that Glide loads.
 * loadData swaps in the caller's list and redraws every row. A tap on a row passes its position
 * and model to the play callback. A tap on the more icon passes only the position to the options
 * callback. Both callbacks are optional and do nothing until they are set.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemMusicListNewBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.CommonMethods

class AudioListAdapter : RecyclerView.Adapter<AudioListAdapter.ViewHolder>() {

    /**
     * Kept by reference from loadData; click handlers read this list directly, so it must match
     * what was last bound.
     */
    var list = arrayListOf<AudioDetailsModel>()
    private var moreOptionListener : ((Int) -> Unit)? = null
    private var singleAudioPlayListener : ((Int,AudioDetailsModel) -> Unit)? = null

    fun loadData(list:ArrayList<AudioDetailsModel>){
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemMusicListNewBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is checked so a tap during removal or layout does not
                // read list at -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = list[absoluteAdapterPosition]
                singleAudioPlayListener?.invoke(absoluteAdapterPosition,item)
            }
            binding.imgMore.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                moreOptionListener?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMusicListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.run {
            txtSongTitle.text = model.title
            // A missing duration is shown as the formatted value of 0 instead of failing on null.
            txtDuration.text = CommonMethods.longToConvertDuration(model.duration ?: 0)
            txtFilePath.text = model.path
            // With no albumId, Glide receives a null model and shows the ic_song placeholder.
            // Loading through Glide keyed on ivIcon also replaces any earlier request on a
            // recycled row.
            Glide.with(ivIcon).load(model.albumId?.let { getAlbumArt(it) }).placeholder(R.drawable.ic_song).into(ivIcon)
        }
    }

    override fun getItemCount() = list.size

    fun getSingleAudioPlayListener() = singleAudioPlayListener

    fun setSingleAudioPlayListener(singleAudioPlayListener : ((Int, AudioDetailsModel) -> Unit)?){
        this.singleAudioPlayListener = singleAudioPlayListener
    }

    fun getMoreOptionListener() = moreOptionListener

    fun setMoreOptionListener(moreOptionListener: ((Int) -> Unit)?){
        this.moreOptionListener = moreOptionListener
    }
}
