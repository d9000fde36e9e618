/*
 * Renames preset i by showing the new name in spinnerTitle, writing it into that CustomSound,
 * saving the whole list under "saved_custom_eq_list_" and refreshing spinnerAdapter.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentNewSpinnerTitleListenerClosure1x2(
    private val fragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int, String) -> Unit {

    override fun invoke(i: Int, newEqName: String) {
        fragment.binding.apply {
            spinnerTitle.setText(newEqName)
        }
        list[i].let { it as CustomSound }.eqName = newEqName
        // The full list is stored, so the new name persists along with every other entry.
        fragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
        fragment.spinnerAdapter.notifyDataSetChanged()
    }

}
