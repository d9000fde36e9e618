/*
 * Labels the five equalizer seek bars with systemEq.getText for band indices 0 through 4, in
 * order, and only then calls setListeners, so listeners are attached after every bar has its text.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

internal class EqFragmentNewOnCreateViewClosure2x1(
  private val fragment: EqFragmentNew,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.binding.seekEq1.eqText = fragment.systemEq.getText(0.toShort())
    fragment.binding.seekEq2.eqText = fragment.systemEq.getText(1.toShort())
    fragment.binding.seekEq3.eqText = fragment.systemEq.getText(2.toShort())
    fragment.binding.seekEq4.eqText = fragment.systemEq.getText(3.toShort())
    fragment.binding.seekEq5.eqText = fragment.systemEq.getText(4.toShort())
    fragment.setListeners()
  }
}
