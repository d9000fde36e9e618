/*
 * Shows a searchable, checkable list of the device's launchable apps, excluding this app, and
 * saves the chosen package names under "selected_packages" in sharedPrefManager. onCreate wires
 * the adapter and listeners, then starts a background load that reads installed applications,
 * marks those already saved as selected, sorts them by label and hands them to the adapter on the
 * main thread. appsListFull holds every loaded app and appsList the filtered subset shown, both
 * holding the same InstalledApp objects, so a state change made through either list shows in the
 * other. The progress bar's visibility serves as the loading flag that search and select-all
 * check.
 */
package evbetra.app.speakerlouder90.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.adapters.AppListAdapter
import evbetra.app.speakerlouder90.databinding.ActivityAppsListBinding
import evbetra.app.speakerlouder90.models.InstalledApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsListActivity : BaseActivity<ActivityAppsListBinding>() {
    override var className = "AppsListActivity"
    private var job: Job? = null
    /**
     * Complete sorted list; isAllSelected and updateSelected read only this one, so hidden search
     * results still count.
     */
    val appsListFull = arrayListOf<InstalledApp>()
    /**
     * Adapter positions index into this list, not appsListFull.
     */
    val appsList = arrayListOf<InstalledApp>()
    val appListAdapter = AppListAdapter()

    override fun getViewBinding(): ActivityAppsListBinding {
        return ActivityAppsListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        binding.rvAppsList.adapter = appListAdapter
        binding.searchView.setOnQueryTextListener(searchListener)
        binding.checkBoxAll.setOnCheckedChangeListener(checkListener)
        appListAdapter.setListener(adapterListener)
        binding.btnBack.setOnClickListener {
            log("btnBack.setOnClickListener")
            onBackPressed()
        }

        getAllInstalledApps()
        AdMobUtil.screenOpenCount(this@AppsListActivity)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        log("onBackPressed")
        job?.cancel()
    }

    override fun onDestroy() {
        // The coroutine runs in a standalone scope not tied to the activity, so it is cancelled
        // here as well as on back press.
        job?.cancel()
        super.onDestroy()
    }

    private fun getAllInstalledApps() {
        log("getInstalledApps")
        binding.progressBar.visibility = View.VISIBLE
        // Read before the coroutine starts so each loaded app's initial state comes from the saved
        // selection.
        val selectedItems = getSelectedApps()
        job = CoroutineScope(Dispatchers.IO).launch {
            appsListFull.clear()
            val pm: PackageManager = packageManager
            val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            for (packageInfo in packages) {
                val appName = pm.getApplicationLabel(packageInfo)
                val packageName = packageInfo.packageName
                // Only packages with a launch intent are kept; a package with no launcher activity
                // is skipped.
                if ((packageName != null) && (packageName != this@AppsListActivity.packageName) && (pm.getLaunchIntentForPackage(
                        packageName
                    ) != null)
                ) {
                    appsListFull.add(InstalledApp(appName.toString(), packageName, selectedItems.contains(packageName)))
                }
            }

            // Case-insensitive, so "apple" sorts before "Banana" even though uppercase letters
            // precede lowercase ones by code.
            appsListFull.sortWith { obj1: InstalledApp, obj2: InstalledApp ->
                obj1.appName.compareTo(
                    obj2.appName,
                    ignoreCase = true
                )
            }

            appsList.clear()
            appsList.addAll(appsListFull)
            // Views may only be touched on the main thread; hiding the progress bar last is what
            // unblocks search and select-all.
            withContext(Dispatchers.Main) {
                appListAdapter.setData(appsList)
                updateSelectAllCheckBox()
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun getSelectedApps(): ArrayList<String> {
        log("getSelectedApps")
        return sharedPrefManager.getListString("selected_packages")
    }

    private fun updateSelectAllCheckBox() {
        log("updateSelectAllCheckBox")
        binding.checkBoxAll.isChecked = isAllSelected()
    }

    /**
     * Returns true for an empty list, so the select-all box shows checked when no apps were found.
     */
    private fun isAllSelected(): Boolean {
        log("isAllSelected")
        for (app in appsListFull) {
            if (!app.state) {
                return false
            }
        }
        return true
    }

    private fun updateSelected() {
        log("updateSelected")
        val list = arrayListOf<String>()
        for (app in appsListFull) {
            if (app.state) {
                list.add(app.packageName)
            }
        }
        // Stores the whole selection each time, replacing the previously saved list.
        sharedPrefManager.putListString("selected_packages", list)
    }

    private val adapterListener = object : AppListAdapter.ClickListener {
        override fun itemClicked(view: View, item: Any, position: Int) {
            log("adapterListener : itemClicked : item = $item : position = $position")
            if (item is InstalledApp) {
                // Flipping state here also changes the entry in appsListFull, since both lists
                // share the object, so updateSelected sees it.
                appsList[position].state = !item.state
                appListAdapter.notifyItemChanged(position)
                updateSelectAllCheckBox()
                updateSelected()
                AdMobUtil.buttonClickCount(this@AppsListActivity)
            }
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            log("onQueryTextSubmit : query = $query")
            return false
        }

        override fun onQueryTextChange(query: String): Boolean {
            log("onQueryTextChange : query = $query")
            // Ignore queries while the app list is still loading
            if (binding.progressBar.visibility == View.VISIBLE) {
                return false
            }
            // Filtering always restarts from the full list; an empty query matches every app
            // because contains("") is true.
            appsList.clear()
            val list = arrayListOf<InstalledApp>()
            for (item in appsListFull) {
                if (item.appName.contains(query, ignoreCase = true) || item.packageName.contains(
                        query,
                        ignoreCase = true
                    )
                ) {
                    list.add(item)
                }
            }
            appsList.addAll(list)
            appListAdapter.setData(appsList)
            return false
        }
    }

    private val checkListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        // Ignore select-all while the app list is still loading
        if (compoundButton.isPressed && binding.progressBar.visibility != View.VISIBLE) {
            // The isPressed check separates a user tap from the isChecked assignment in
            // updateSelectAllCheckBox, which also fires this listener; without it, unticking one
            // app would clear every app. The new state applies to all apps, including those hidden
            // by the current search.
            for (app in appsListFull) {
                app.state = isChecked
            }
            // Resubmits the filtered list so the visible rows redraw with the new states.
            appListAdapter.setData(appsList)
            updateSelected()
            AdMobUtil.buttonClickCount(this@AppsListActivity)
        }
    }
}
