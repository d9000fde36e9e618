/*
 * A singleton function object returning a new EqFragment per call.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.fragments.EqFragment

internal object HomeActivityEqFragmentClosure2 : () -> EqFragment {

    override fun invoke(): EqFragment {
        return EqFragment()
    }
}
