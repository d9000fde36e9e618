/*
 * Run as a suspend block, it first refreshes the current selection on the fragment. It then
 * attaches the fragment's listener objects to its views: the preset title, the save button, the
 * equalizer switch, the five band sliders and the bass and virtualizer boost controls.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

class EqFragmentNewSetListenersClosure1x1(
    private val fragment: EqFragmentNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.currentSelected()
        fragment.binding.spinnerTitle.setOnClickListener(fragment.spinnerTitleListener)
        fragment.binding.spinnerTitle.isSelected = true

        fragment.binding.btnSave.setOnClickListener(fragment.saveListener)

        fragment.binding.switchEq.setOnCheckedChangeListener(fragment.switchListener)

        // One listener object serves all five sliders; it tells them apart by view id.
        fragment.binding.seekEq1.setOnSeekBarChangeListener(fragment.seekBarListener)
        fragment.binding.seekEq2.setOnSeekBarChangeListener(fragment.seekBarListener)
        fragment.binding.seekEq3.setOnSeekBarChangeListener(fragment.seekBarListener)
        fragment.binding.seekEq4.setOnSeekBarChangeListener(fragment.seekBarListener)
        fragment.binding.seekEq5.setOnSeekBarChangeListener(fragment.seekBarListener)

        fragment.binding.boostBass.setOnProgressChangeListener(fragment.boostSeekBarListener)
        fragment.binding.boostVirtualizer.setOnProgressChangeListener(fragment.virtualizeSeekBarListener)
    }
}
