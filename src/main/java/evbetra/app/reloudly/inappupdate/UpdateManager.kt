package evbetra.app.reloudly.inappupdate

import androidx.appcompat.app.AppCompatActivity

/**
 * In-app update settings of a screen (Play's in-app update service is not part of this build,
 * so nothing is started from here).
 */
class UpdateManager private constructor(val activity: AppCompatActivity) {
    var mode = 0
        private set

    fun mode(mode: Int): UpdateManager {
        this.mode = mode
        return this
    }

    companion object {
        fun builder(activity: AppCompatActivity) = UpdateManager(activity)
    }
}
