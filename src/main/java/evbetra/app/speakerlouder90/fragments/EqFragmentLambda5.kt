/*
 * Click listener that passes the clicked view to the fragment's save handler.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View

class EqFragmentLambda5(val fragment: EqFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSaveClick(view)
    }
}
