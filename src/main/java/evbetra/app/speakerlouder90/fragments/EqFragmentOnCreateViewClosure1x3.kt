/*
 * Switches the active preset to the chosen position. First, if the stored selection is in range
 * and the live band levels differ from that preset, it saves the five live levels under the
 * custom_eq_ keys. It then applies either those saved levels, for the last entry, or the chosen
 * preset's row values. Finally it calls updateEq, stores the new selection and dismisses the
 * dialog if one is held.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentOnCreateViewClosure1x3(private val owner: EqFragment, private val currentCustomEqList: ArrayList<Any?>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val selected = owner.sharedPrefManager.getInt("selected_eq_", 0)
        // Skips the snapshot when the stored index is past the list end. For example, a stored 5
        // with only 5 entries does not index the list.
        if (selected < currentCustomEqList.size) {
            val current = currentCustomEqList[selected] as CustomSound
            // keep the user's own band levels when they differ from the selected preset
            if (owner.systemEq.getCurrentEq(0) != current.row_one
                || owner.systemEq.getCurrentEq(1) != current.row_two
                || owner.systemEq.getCurrentEq(2) != current.row_three
                || owner.systemEq.getCurrentEq(3) != current.row_four
                || owner.systemEq.getCurrentEq(4) != current.row_five
            ) {
                for (band in 0 until 5) {
                    owner.sharedPrefManager.putInt("custom_eq_$band", owner.systemEq.getCurrentEq(band))
                }
            }
        }
        val sound = currentCustomEqList[position] as CustomSound
        owner.binding.spinnerTitle.text = sound.eqName
        // the last entry is the user's custom preset
        if (position == currentCustomEqList.size - 1) {
            for (band in 0 until 5) {
                owner.systemEq.setCurrentEq(band, owner.sharedPrefManager.getInt("custom_eq_$band"))
            }
        } else {
            owner.systemEq.setCurrentEq(0, sound.row_one)
            owner.systemEq.setCurrentEq(1, sound.row_two)
            owner.systemEq.setCurrentEq(2, sound.row_three)
            owner.systemEq.setCurrentEq(3, sound.row_four)
            owner.systemEq.setCurrentEq(4, sound.row_five)
        }
        owner.updateEq()
        // The new selection is stored only after the snapshot above, which needed the previous
        // selection.
        owner.sharedPrefManager.putInt("selected_eq_", position)
        // alertDialog may be null, in which case nothing is dismissed.
        owner.alertDialog?.dismiss()
    }
}
