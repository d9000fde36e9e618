/*
 * Creates a fresh EqFragment each time it is invoked, as a factory.
 */
package evbetra.app.reloudly.activities

import evbetra.app.speakerlouder90.fragments.EqFragment

internal object NewHomeActivityEqFragmentClosure2 : () -> EqFragment {
    override fun invoke(): EqFragment {
        return EqFragment()
    }
}
