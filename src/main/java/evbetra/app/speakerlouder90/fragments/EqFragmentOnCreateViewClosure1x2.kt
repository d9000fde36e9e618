/*
 * Renames the preset at a position. It sets the spinner title and the entry's eqName, persists the
 * whole list under the shared key, and refreshes the adapter so the new name shows.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentOnCreateViewClosure1x2(private val owner: EqFragment, private val currentCustomEqList: ArrayList<Any?>) : (Int, String) -> Unit {
    override fun invoke(position: Int, newEqName: String) {
        owner.binding.spinnerTitle.text = newEqName
        (currentCustomEqList[position] as CustomSound).eqName = newEqName
        owner.sharedPrefManager.putListObject("saved_custom_eq_list_", currentCustomEqList)
        owner.spinnerAdapter.notifyDataSetChanged()
    }
}
