/*
 * Deletes the preset at the given position, persists the shortened list and refreshes the spinner.
 * It then adjusts the stored selected index so that it still points to the same preset, or to the
 * front preset if the selected one was deleted.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

class EqFragmentNewSpinnerTitleListenerClosure1x1x1(
    private val list: ArrayList<Any>,
    private val position: Int,
    private val fragment: EqFragmentNew
) : () -> Unit {

    override fun invoke() {
        list.removeAt(position)
        fragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
        fragment.spinnerAdapter.notifyDataSetChanged()
        var selectedPosition = fragment.sharedPrefManager.getInt("selected_eq_", 0)

        // When the deleted preset was the selected one, selection falls back to index 0. That
        // preset is re-read from preferences, its name goes on the title and its five band levels
        // are loaded into the equalizer.
        if (selectedPosition == position) {
            fragment.sharedPrefManager.putInt("selected_eq_", 0)
            val customSound = fragment.sharedPrefManager.getListObject(
                "saved_custom_eq_list_",
                CustomSound::class.java
            )[0] as CustomSound

            fragment.binding.spinnerTitle.text = customSound.eqName
            fragment.systemEq.setCurrentEq(
                0,
                customSound.row_one
            )
            fragment.systemEq.setCurrentEq(
                1,
                customSound.row_two
            )
            fragment.systemEq.setCurrentEq(
                2,
                customSound.row_three
            )
            fragment.systemEq.setCurrentEq(
                3,
                customSound.row_four
            )
            fragment.systemEq.setCurrentEq(
                4,
                customSound.row_five
            )
            fragment.updateEq()
        }

        // Presets after the removed one shift down by one, so a higher selection is decremented to
        // keep naming the same preset. For example, deleting position 1 while 3 is selected stores
        // 2.
        if (selectedPosition > position) {
            fragment.sharedPrefManager.putInt("selected_eq_", --selectedPosition)
            fragment.spinnerAdapter.notifyDataSetChanged()
        }
    }
}
