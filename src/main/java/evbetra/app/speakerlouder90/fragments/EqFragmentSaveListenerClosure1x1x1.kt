/*
 * Coroutine body that waits 100 ms and then, on the main dispatcher, shows a short toast built by
 * inserting the preset name into the preset_already_exists string.
 */
package evbetra.app.speakerlouder90.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class EqFragmentSaveListenerClosure1x1x1(
    private val owner: EqFragment,
    private val newEqName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        // Toasts must be shown from the main thread, so the display call switches there after the
        // delay.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                owner.requireActivity(),
                String.format(
                    owner.resources.getString(R.string.preset_already_exists),
                    newEqName
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
