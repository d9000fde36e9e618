/*
 * Click listener that passes the clicked view to the fragment's save-dialog cancel handler.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View

class EqFragmentLambda0(val fragment: EqFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSaveDialogCancelClick(view)
    }
}
