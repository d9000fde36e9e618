/*
 * Takes a list index, casts that entry to CustomSound and asks the fragment to open its delete
 * dialog with the preset's name and a follow-up callback built from the same list, index and
 * fragment.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class EqFragmentNewSpinnerTitleListenerClosure1x1(
    private val fragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        list[i].let { it as CustomSound }.let { customSound ->
            fragment.openDeleteCustomSoundsDialog(
                customSound.eqName,
                EqFragmentNewSpinnerTitleListenerClosure1x1x1(list, i, fragment)
            )
        }
    }

}
