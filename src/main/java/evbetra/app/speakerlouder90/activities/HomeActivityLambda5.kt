/*
 * A click listener that forwards each click and its view to onSettingClick.
 */
package evbetra.app.speakerlouder90.activities

import android.view.View

class HomeActivityLambda5(val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onSettingClick(view)
    }
}
