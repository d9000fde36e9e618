/*
 * Maps an integer option to a system settings screen and launches that screen through the matching
 * launcher on the given activity; any other value does nothing.
 */
package evbetra.app.reloudly.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class NewHomeActivityBottomSheetClosure2x1(val activity: NewHomeActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when (option) {
            1 -> {
                // Handle permission 1

                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                )
                // The package: URI opens the overlay-permission screen for this app rather than
                // the list of all apps.
                activity.overLayPermissionLauncher.launch(intent)


            }

            2 -> {
                // Handle permission 2
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                activity.usageAccessPermissionLauncher.launch(intent)
            }
        }
    }
}
