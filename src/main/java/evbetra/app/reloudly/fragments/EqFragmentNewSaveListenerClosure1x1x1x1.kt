/*
 * Shows a short toast made by inserting the given preset name into the preset_already_exists
 * string; requireActivity throws if the fragment is detached.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope

internal class EqFragmentNewSaveListenerClosure1x1x1x1(
  private val fragment: EqFragmentNew,
  private val presetName: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    Toast.makeText(fragment.requireActivity(), String.format(fragment.resources.getString(R.string.preset_already_exists),
        presetName), Toast.LENGTH_SHORT).show()
  }
}
