package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class EqFragmentNewOnCreateViewClosure1x1(
  private val fragment: EqFragmentNew,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Only the UI refresh moves to Main; the delay runs on the launching dispatcher.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Wait briefly, then refresh the bars and volume on the main thread
    delay(500L)
    withContext(Dispatchers.Main) {
      fragment.updateMusicBars()
      fragment.updateVolume()
    }
  }
}
