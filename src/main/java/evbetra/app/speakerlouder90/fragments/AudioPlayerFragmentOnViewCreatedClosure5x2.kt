/*
 * Opens SinglePlaylistActivity for the playlist at the captured position; the Boolean it receives
 * is not read.
 */
package evbetra.app.speakerlouder90.fragments

import android.content.Intent
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import java.io.Serializable

internal class AudioPlayerFragmentOnViewCreatedClosure5x2(
    private val fragment: AudioPlayerFragment,
    private val position: Int
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        val intent = Intent(fragment.requireActivity(), SinglePlaylistActivity::class.java)
        // The extra carries the playlist's id; a null playList or id sends null.
        fragment.startActivity(intent.putExtra("single_playlist_POSITION", fragment.playList?.get(position)?.id as Serializable?))
    }
}
