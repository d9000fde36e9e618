/*
 * Saves the equalizer's current five band levels as a named preset, unless a preset with exactly
 * the same (case-sensitive) name is already in the list. A new preset is put at the front of the
 * list. The whole list is then written back to shared preferences, and the stored selection is set
 * to that front index. Both outcomes give feedback only after a 100 ms delay on an IO coroutine,
 * which then switches to the main thread.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.CustomSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EqFragmentNewSaveListenerClosure1x1(
    private val list: ArrayList<Any>,
    private val fragment: EqFragmentNew
) : (String) -> Unit {

    override fun invoke(eqName: String) {
        for (eq in list) {
            // Every element must be a CustomSound; any other type throws ClassCastException here.
            val customSound = eq as CustomSound
            if (customSound.eqName == eqName) {
                // A preset with this name already exists; nothing is saved
                CoroutineScope(Dispatchers.IO).launch {
                    delay(100)
                    withContext(
                        Dispatchers.Main,
                        EqFragmentNewSaveListenerClosure1x1x1x1(fragment, eqName)
                    )
                }
                return
            }
        }

        val customSound = CustomSound(
            eqName,
            fragment.systemEq.getCurrentEq(0),
            fragment.systemEq.getCurrentEq(1),
            fragment.systemEq.getCurrentEq(2),
            fragment.systemEq.getCurrentEq(3),
            fragment.systemEq.getCurrentEq(4),
            true
        )
        // Index 0 is why the selection stored two lines below is 0; the list order and the saved
        // index must change together.
        list.add(0, customSound)
        fragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
        fragment.sharedPrefManager.putInt("selected_eq_", 0)
        fragment.binding.spinnerTitle.text = eqName

        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireActivity(),
                    String.format(
                        fragment.resources.getString(R.string.saved_successfully),
                        eqName
                    ),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
