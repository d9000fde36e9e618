/*
 * Checked-change listener that passes the nullable button and its new checked state straight to
 * the fragment's onEqSwitchCheckedChange.
 */
package evbetra.app.speakerlouder90.fragments

import android.widget.CompoundButton

class EqFragmentLambda6(val fragment: EqFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        fragment.onEqSwitchCheckedChange(view, isChecked)
    }
}
