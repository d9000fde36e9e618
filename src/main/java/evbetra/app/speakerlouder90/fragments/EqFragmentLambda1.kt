/*
 * Click listener that holds the dialog binding, the fragment and a String callback, and passes all
 * three plus the clicked view to the fragment's save-dialog save handler; the fragment is both the
 * receiver and an argument.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View
import evbetra.app.speakerlouder90.databinding.DialogAddCustomSoundBinding

class EqFragmentLambda1(
    val binding: DialogAddCustomSoundBinding,
    val fragment: EqFragment,
    val function: Function1<String, Unit>
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSaveDialogSaveClick(binding, fragment, function, view)
    }
}
