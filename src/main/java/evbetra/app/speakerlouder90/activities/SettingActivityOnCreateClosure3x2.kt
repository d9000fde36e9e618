/*
 * Shows a single-choice dialog of maximum boost levels from 110% up to a max entry. It preselects
 * the current setting and writes the picked level back to the activity's systemBoost before
 * refreshing the displayed maximum.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog

import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.R

class SettingActivityOnCreateClosure3x2(private val activity: SettingActivity): (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        /**
         * Showing the boost choice alert dialog
         */
        val items = arrayOf("110%", "120%", "130%", "140%", "150%", "160%", "170%", "180%", "190%", activity.getString(R.string.max))
        // maxBoost holds the percent above 100, so 50 maps to 50/10-1 = index 4 ("150%"), and 100
        // maps to index 9, the max entry.
        val selectedItemIndex = activity.systemBoost.maxBoost / 10 - 1
        AlertDialog
            .Builder(activity)
            .setTitle(activity.resources.getString(R.string.maximum_allowed_boost))
            .setSingleChoiceItems(items,
                selectedItemIndex
            ) { dialog, which ->
                val num =
                    if (which == items.size - 1) 200 else items[which].replace(
                        "%",
                        ""
                    ).toInt()
                // The max entry counts as 200 and is stored as 100; "130%" is stored as 30.
                activity.systemBoost.maxBoost = num - 100
                activity.setTextMax()
                dialog.dismiss()
                AdMobUtil.buttonClickCount(activity)
            }.setNegativeButton(
                activity.getString(R.string.cancel)
            ) { _, _ -> }.create().show()
    }
}
