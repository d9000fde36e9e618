/*
 * Suspend block that copies the five current band levels from systemEq (bands 0 to 4) into seekEq1
 * to seekEq5, so the sliders show the equalizer's present state.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

internal class EqFragmentNewUpdateEqClosure1x1(
    private val fragment: EqFragmentNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            binding.apply {
                seekEq1.sProgress = systemEq.getCurrentEq(0)
                seekEq2.sProgress = systemEq.getCurrentEq(1)
                seekEq3.sProgress = systemEq.getCurrentEq(2)
                seekEq4.sProgress = systemEq.getCurrentEq(3)
                seekEq5.sProgress = systemEq.getCurrentEq(4)
            }
        }
    }

}
