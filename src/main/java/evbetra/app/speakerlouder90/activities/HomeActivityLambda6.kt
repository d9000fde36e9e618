/*
 * A click listener that forwards each click and its view to onRecordAudioClick.
 */
package evbetra.app.speakerlouder90.activities

import android.view.View

class HomeActivityLambda6(val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onRecordAudioClick(view)
    }
}
