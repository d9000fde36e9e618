/*
 * Click listener that hands its stored no-argument callback, the fragment and the clicked view to
 * the fragment's delete-dialog OK handler.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View

class EqFragmentLambda3(
    val function: () -> Unit,
    val fragment: EqFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onDeleteDialogOkClick(function, fragment, view)
    }
}
