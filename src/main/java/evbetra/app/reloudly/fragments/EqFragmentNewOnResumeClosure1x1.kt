/*
 * Refreshes the fragment's music bars first and then its volume, as a suspend block.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

internal class EqFragmentNewOnResumeClosure1x1(
  private val fragment: EqFragmentNew,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.updateMusicBars()
    fragment.updateVolume()
  }
}
