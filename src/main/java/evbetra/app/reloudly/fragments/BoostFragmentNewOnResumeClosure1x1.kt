/*
 * Suspending callback that refreshes the volume before the music bars. It switches no dispatcher,
 * so it runs on whatever dispatcher the launching scope uses.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

internal class BoostFragmentNewOnResumeClosure1x1(
    private val fragment: BoostFragmentNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateVolume()
        fragment.updateMusicBars()
    }
}
