/*
 * Suspending callback that waits 500 ms, then refreshes the fragment's music bars and volume on
 * the main thread.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class BoostFragmentNewOnCreateViewClosure1x1(
    private val fragment: BoostFragmentNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The delay runs on the caller's dispatcher, and the two updates are then moved onto the
        // main thread.
        withContext(Dispatchers.Main) {
            fragment.updateMusicBars()
            fragment.updateVolume()
        }
    }
}
