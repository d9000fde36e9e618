/*
 * Applies a preset boost step. It first starts the sound service if it has not started yet. Then,
 * on the main thread, it sets the boost seek bar from the step, copies that progress into the
 * fragment's systemBoost, and refreshes the music bars and volume.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.util.AppMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class BoostFragmentNewOnCreateViewClosure3x1(
    private val fragment: BoostFragmentNew,
    private val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The service start runs before the switch to the main thread, on whatever dispatcher
        // launched this block.
        if (!AppVar.isServiceStarted) {
            AppMethods.startSoundService(fragment.requireActivity(), fragment.systemVol)
        }

        withContext(Dispatchers.Main) {
            delay(100L)
            // Preset index to boost level
            when (step) {
                0 -> fragment.binding.seekBoostNew.progress = 0
                1 -> fragment.binding.seekBoostNew.progress = 30
                2 -> fragment.binding.seekBoostNew.progress = 60
                3 -> fragment.binding.seekBoostNew.progress = 100
            }

            fragment.systemBoost.currentBoost = fragment.binding.seekBoostNew.progress
            fragment.updateMusicBars()
            fragment.updateVolume()
        }
    }
}
