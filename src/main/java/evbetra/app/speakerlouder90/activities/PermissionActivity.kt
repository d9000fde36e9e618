/*
 * Holds the user on this screen until PermissionManager reports the media permissions held, then
 * opens NewHomeActivity. The Allow button and both result launchers all lead into permission(),
 * which either moves on or launches the system request. The request's result is passed to
 * PermissionManager with a message and the settings launcher, and a positive answer loops back.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityPermissionBinding
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    override var className = "PermissionActivity"

    override fun getViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.title = getString(R.string.app_name)

        binding.btnAllow.setOnClickListener {
            permission()
        }

        binding.btnExit.setOnClickListener {
            finishAffinity()
        }

    }


    /**
     * This is registered as a property, so registration happens during construction, before the
     * activity starts, as the result API requires. The callback reads settingDialogLauncher only
     * when a result arrives, and by then that later property is set.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->
        if (PermissionManager.isPermissions(this, permission, getString(R.string.storage_permission_msg), settingDialogLauncher)) {
            permission()
        }
    }

    private fun permissionGoNext(activity: PermissionActivity) {
        activity.startActivity(Intent(activity, NewHomeActivity::class.java))
        // finishAffinity also closes the activities below this one in the task, so Back from the
        // home screen does not return here.
        activity.finishAffinity()
    }

    private val settingDialogLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (PermissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_MEDIA)) {
            permission()
        }
    }

    private fun permission() {
        if (PermissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_MEDIA)) {
            permissionGoNext(this)
            return
        }
        storagePermissionLauncher.launch(Constants.Permissions.PERMISSIONS_MEDIA)
    }

}
