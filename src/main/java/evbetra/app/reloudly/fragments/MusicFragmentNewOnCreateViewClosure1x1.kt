/*
 * Suspending callback that waits 500 ms and then refreshes the fragment's music display.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MusicFragmentNewOnCreateViewClosure1x1(
    private val fragment: MusicFragmentNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // The main dispatcher makes updateMusic run on the main thread, whatever dispatcher the
        // scope uses.
        withContext(Dispatchers.Main) {
            fragment.updateMusic()
        }
    }
}
