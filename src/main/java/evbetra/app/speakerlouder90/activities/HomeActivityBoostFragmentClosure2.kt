/*
 * A singleton function object that returns a new BoostFragment on every call.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.fragments.BoostFragment

internal object HomeActivityBoostFragmentClosure2 : () -> BoostFragment {

    override fun invoke(): BoostFragment {
        return BoostFragment()
    }
}
