/*
 * Click listener that passes the clicked view to the fragment's delete-dialog cancel handler.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View

class EqFragmentLambda2(val fragment: EqFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onDeleteDialogCancelClick(view)
    }
}
