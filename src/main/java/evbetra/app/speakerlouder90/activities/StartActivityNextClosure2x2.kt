/*
 * Function object that, when invoked, calls StartActivity.gotoNext with its stored first-install
 * flag and target screen.
 */
package evbetra.app.speakerlouder90.activities

import androidx.viewbinding.ViewBinding

internal class StartActivityNextClosure2x2(
    private val activity: StartActivity,
    private val isFirst: Boolean,
    private val nextScreen: Class<out BaseActivity<out ViewBinding>>
) : () -> Unit {
    override fun invoke() = activity.gotoNext(isFirst, nextScreen)

}
