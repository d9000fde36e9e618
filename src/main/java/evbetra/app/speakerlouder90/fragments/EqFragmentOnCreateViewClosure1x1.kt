/*
 * Handles deleting the preset at index i. It opens the fragment's delete dialog with that preset's
 * name. In the callback it passes to the dialog, it removes the entry, persists the shortened
 * list, refreshes the spinner adapter and repairs the stored selection index so that it still
 * points at the same preset or at the first one.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentOnCreateViewClosure1x1(private val owner: EqFragment, private val currentCustomEqList: ArrayList<Any?>) : (Int) -> Unit {
    override fun invoke(i: Int) {
        owner.openDeleteCustomSoundsDialog((currentCustomEqList[i] as CustomSound).eqName) {
            currentCustomEqList.removeAt(i)
            owner.sharedPrefManager.putListObject("saved_custom_eq_list_", currentCustomEqList)
            owner.spinnerAdapter.notifyDataSetChanged()
            // The stored selection still refers to positions from before the removal, so it is
            // compared against i to decide how to repair it.
            var selected = owner.sharedPrefManager.getInt("selected_eq_", 0)
            if (selected == i) {
                // the deleted preset was active, fall back to the first one
                owner.sharedPrefManager.putInt("selected_eq_", 0)
                // Reloads the persisted list and applies entry 0's five band levels to systemEq
                // before updateEq. At least one entry must remain after the removal, or index 0
                // does not exist.
                val sound = owner.sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)[0] as CustomSound
                owner.binding.spinnerTitle.text = sound.eqName
                owner.systemEq.setCurrentEq(0, sound.row_one)
                owner.systemEq.setCurrentEq(1, sound.row_two)
                owner.systemEq.setCurrentEq(2, sound.row_three)
                owner.systemEq.setCurrentEq(3, sound.row_four)
                owner.systemEq.setCurrentEq(4, sound.row_five)
                owner.updateEq()
            }
            // selected is unchanged when it equals i, so this branch runs only for entries after
            // the deleted one, shifting them down by one. For example, selected 3 with i 1 becomes
            // 2.
            if (selected > i) {
                selected--
                owner.sharedPrefManager.putInt("selected_eq_", selected)
                owner.spinnerAdapter.notifyDataSetChanged()
            }
        }
    }
}
