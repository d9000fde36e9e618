/*
 * Saves the current five equalizer band values as a named preset at the front of the stored list,
 * unless a preset with that name already exists.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.models.CustomSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as a callback that takes the entered preset name; each element of list is cast to
 * CustomSound, so any other element type throws ClassCastException.
 */
class EqFragmentSaveListenerClosure1x1(
    private val list: ArrayList<Any>,
    private val fragment: EqFragment
) : (String) -> Unit {

    override fun invoke(it: String) {

        for (index in list.indices) {

            val sound = list[index] as CustomSound

            // A preset with this name already exists
            if (sound.eqName == it) {

                // A duplicate name starts a coroutine on the IO dispatcher and returns before any
                // band is read or the list changes.
                CoroutineScope(Dispatchers.IO).launch(block = EqFragmentSaveListenerClosure1x1x1(fragment, it))
                return
            }

        }

        val band1 = fragment.systemEq.getCurrentEq(0)
        val band2 = fragment.systemEq.getCurrentEq(1)
        val band3 = fragment.systemEq.getCurrentEq(2)
        val band4 = fragment.systemEq.getCurrentEq(3)
        val band5 = fragment.systemEq.getCurrentEq(4)

        val eq = CustomSound(it, band1, band2, band3, band4, band5, true)

        // Inserting at index 0 shifts the older presets down, so the selection index of 0 stored
        // below points at the new preset.
        list.add(0,eq)
        fragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)

        fragment.sharedPrefManager.putInt("selected_eq_", 0)
        fragment.binding.spinnerTitle.setText(it)

        // The Main-dispatcher block runs only after a 100 ms delay on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            withContext(Dispatchers.Main, EqFragmentSaveListenerClosure1x1x2x1(fragment, it))
        }

    }
}
