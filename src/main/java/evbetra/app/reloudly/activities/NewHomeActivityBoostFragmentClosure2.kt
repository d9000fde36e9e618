/*
 * Works as a no-argument factory that returns a new BoostFragment each time it is invoked.
 */
package evbetra.app.reloudly.activities

import evbetra.app.speakerlouder90.fragments.BoostFragment

internal object NewHomeActivityBoostFragmentClosure2 : () -> BoostFragment {
    override fun invoke(): BoostFragment {
        return BoostFragment()
    }
}
