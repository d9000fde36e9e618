/*
 * Bottom sheet that explains one missing permission. In the default mode it covers overlay
 * permission first and usage access second; when isNotification is set it covers notification
 * listener access. onCreate inflates the layout, wires both buttons and fills the title and
 * message from the first permission still missing. The positive button only reports a code through
 * callBack: 1 for overlay, 2 for usage access, 3 for notification. The caller makes the actual
 * request and can call updatePermissionSign or updateNotification afterwards to refresh the text.
 */
package evbetra.app.reloudly.bottomsheet

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogOverlayPermissionBinding
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld

class PermissionBottomSheet(
    var callBack: (Int) -> Unit,
    var isNotification: Boolean = false,
    context: Context
) : BottomSheetDialog(context, R.style.BottomSheetShapeAppearance) {

    /**
     * Assigned only in onCreate, so both update methods throw if they are called before the dialog
     * has been created.
     */
    private lateinit var binding: DialogOverlayPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOverlayPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        binding.btnNegative.setOnClickListener { dismiss() }

        binding.btnPositive.setOnClickListener {
            // Overlay is checked before usage access, so code 2 is sent only once overlay is
            // granted. If both are granted, nothing is sent and the sheet stays open.
            if (!isNotification) {
                if (!Settings.canDrawOverlays(context)) {
                    callBack(1)
                } else if (!PermissionManagerOld().checkUsageAccess(binding.root.context)) {
                    callBack(2)
                }
            } else {
                // Notification mode sends 3 without checking whether access is already granted.
                callBack(3)
            }
        }
        if (!isNotification) {
            updatePermissionSign()
        } else {
            updateNotification()
        }
    }

    /**
     * Uses the same check order as the positive button, so the text shown matches the code a tap
     * would send. When both permissions are granted, the text is left unchanged.
     */
    fun updatePermissionSign() {
        if (!Settings.canDrawOverlays(context)) {
            binding.tvTitle.text = context.getString(R.string.window_over_others)
            binding.tvMsg.text = context.getString(R.string.pm_overlay)
        } else if (!PermissionManagerOld().checkUsageAccess(binding.root.context)) {
            binding.tvTitle.text = context.getString(R.string.uses_access_permission)
            binding.tvMsg.text = context.getString(R.string.pm_usage_access)
        }
    }

    /**
     * When notification access is already granted, the title and message keep their layout
     * defaults.
     */
    fun updateNotification() {
        if (!ApplicationGlobal.instance.permissionManager.checkNotificationListen(context,NotificationListener::class.java)) {
            binding.tvTitle.text = context.getString(R.string.notification_permission)
            binding.tvMsg.text = context.getString(R.string.pm_notification)
        }
    }

}
