/*
 * Pairs an app name and package with a mutable state flag.
 */
package evbetra.app.speakerlouder90.models

data class InstalledApp(val appName: String, val packageName: String, var state: Boolean)
