/*
 * Suspend block that shows a short toast about playlist creation. When isAlreadyCreated is true it
 * shows the already-exists message. Otherwise it logs an analytics event and shows the success
 * message.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope

internal class AudioPlayerFragmentNewOpenDialogCreatePlaylistClosure1x1x1(
    private val isAlreadyCreated: Boolean,
    private val fragment: AudioPlayerFragmentNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isAlreadyCreated) {
            // The toast uses the application context, but the text comes from fragment.resources,
            // which needs the fragment to be attached.
            Toast.makeText(ApplicationGlobal.instance.applicationContext, fragment.resources.getString(R.string.playlist_already_created), Toast.LENGTH_SHORT).show()
        } else {
            fragment.firebaseEvent("create_playlist_success")
            Toast.makeText(ApplicationGlobal.instance.applicationContext, fragment.resources.getString(R.string.playlist_create_successfully), Toast.LENGTH_SHORT).show()
        }
    }
}
