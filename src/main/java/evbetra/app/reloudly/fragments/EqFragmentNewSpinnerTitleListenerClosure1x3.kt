/*
 * Selects preset i and applies it to systemEq. First it reads the previous selection from
 * "selected_eq_" (default 0). If the live levels no longer match that preset, it stores all five
 * as "custom_eq_0" to "custom_eq_4". Then it shows preset i's name and loads its five rows, or the
 * stored custom levels when i is the last entry. Finally it refreshes through updateEq, records i
 * and dismisses alertDialog.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentNewSpinnerTitleListenerClosure1x3(
    private val fragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        fragment.apply {
            sharedPrefManager.getInt("selected_eq_", 0).let {
                // A stored index past the end, such as 6 with a five-entry list, skips the save
                // step instead of throwing.
                if (it < list.size) {
                    list[it].let { it as CustomSound }.apply {
                        // Keep the current levels as the custom preset when they differ from the selected one
                        if (systemEq.getCurrentEq(0) != row_one || systemEq.getCurrentEq(1) != row_two || systemEq.getCurrentEq(2) != row_three || systemEq.getCurrentEq(3) != row_four || systemEq.getCurrentEq(4) != row_five) {
                            repeat(5) { count ->
                                sharedPrefManager.putInt("custom_eq_$count", systemEq.getCurrentEq(count))
                            }
                        }
                    }
                }
            }
            list[i].let { it as CustomSound }.apply {
                binding.spinnerTitle.setText(eqName)
                // The last entry restores the saved custom levels
                if (i == list.size - 1) {
                    sharedPrefManager.apply {
                        systemEq.apply {
                            repeat(5) { count ->
                                setCurrentEq(count, getInt("custom_eq_$count"))
                            }
                        }
                    }
                } else {
                    systemEq.apply {
                        setCurrentEq(0, row_one)
                        setCurrentEq(1, row_two)
                        setCurrentEq(2, row_three)
                        setCurrentEq(3, row_four)
                        setCurrentEq(4, row_five)
                    }
                }
            }
            updateEq()
            // Written after the comparison above, so the old selection is read before being
            // replaced.
            sharedPrefManager.putInt("selected_eq_", i)
            alertDialog?.dismiss()
        }
    }

}
