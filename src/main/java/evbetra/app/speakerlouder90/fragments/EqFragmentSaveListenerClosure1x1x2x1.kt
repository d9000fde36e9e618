/*
 * Coroutine body that shows a short toast with the new preset name inserted into the
 * saved_successfully string. It does not switch dispatchers, so the scope it runs in must already
 * be on the main thread.
 */
package evbetra.app.speakerlouder90.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope

internal class EqFragmentSaveListenerClosure1x1x2x1(
    private val owner: EqFragment,
    private val newEqName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            owner.requireActivity(),
            String.format(
                owner.resources.getString(R.string.saved_successfully),
                newEqName
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
