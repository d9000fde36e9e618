/*
 * Invoked with a flag it ignores, it hands the settings activity to CommonMethods.support.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.util.CommonMethods

class SettingActivityOnCreateClosure5x2(private val activity: SettingActivity) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        CommonMethods.support(activity)
    }
}
