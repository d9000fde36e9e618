/*
 * Checks the app list screen. It installs two launchable packages and seeds the
 * "selected_packages" preference. It then drives the list through its adapter, the all checkbox
 * and the search view, reading the saved choice back from the preferences after each tap.
 */
package evbetra.app.speakerlouder90.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = ApplicationGlobal.instance.sharedPrefManager

    /**
     * Registers [packageName] with a label and an activity that has a MAIN/LAUNCHER filter, so it
     * shows up for anything that queries launcher activities.
     */
    private fun install(packageName: String, label: String) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(main)
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun checkingAppsChoosesWhereTheBubbleShowsAndSearchNarrowsTheList() {
        install("com.spotify.music", "Spotify")
        install("com.example.notes", "Notes")
        // Only Spotify starts chosen, so the tap that follows must add Notes. After it every app
        // is chosen and the all box is expected to be checked.
        prefs.putListString("selected_packages", arrayListOf("com.spotify.music"))
        val apps = AppHost.open<AppsListActivity>(Intent(app, AppsListActivity::class.java))
        val list = apps.binding.rvAppsList
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 2 })

        AppHost.item(list, 0).performClick()
        assertEquals(setOf("com.spotify.music", "com.example.notes"), prefs.getListString("selected_packages").toSet())
        assertTrue(apps.binding.checkBoxAll.isChecked)

        // Passing false only filters and does not submit. "spot" leaves one row, Spotify, and
        // tapping it unchecks it, so only Notes stays saved.
        apps.binding.searchView.setQuery("spot", false)
        assertEquals(1, list.adapter?.itemCount)
        AppHost.item(list, 0).performClick()
        assertEquals(listOf("com.example.notes"), prefs.getListString("selected_packages"))
    }
}
