/*
 * Suspend block that pushes systemBoost's current bass and virtualizer strengths into the
 * boostBass and boostVirtualizer controls so they match stored values.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

internal class EqFragmentNewUpdateVolumeClosure2x1(
    private val fragment: EqFragmentNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            binding.apply {
                boostBass.progress = systemBoost.currentBass
                boostVirtualizer.progress = systemBoost.currentVitrualizer
            }
        }
    }

}
