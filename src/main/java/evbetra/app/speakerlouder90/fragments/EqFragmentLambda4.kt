/*
 * Click listener that passes the clicked view to the fragment's spinner-title click handler.
 */
package evbetra.app.speakerlouder90.fragments

import android.view.View

class EqFragmentLambda4(val fragment: EqFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSpinnerTitleClick(view)
    }
}
