/*
 * Guides a screen through Android runtime permission requests for a fixed set of permission types,
 * and reports a single granted-or-not result through callback. A caller first picks a type with
 * requestPermission, which sets currentType and refills the shared permissions list. It then calls
 * requestAll or hasPermission, which either launch the system request through the supplied
 * launcher or show an in-app dialog whose confirm button launches it. The launcher's result map
 * must be handed to onResult, which reduces it to one boolean for the current type and may first
 * open the app settings page when the system has stopped asking. currentType, permissions, dialog
 * and settingsIfRefused are shared across these calls, so requestPermission has to come before the
 * others.
 */
package digital.neobank.core.components.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

/**
 * launcher receives the array of permission names to request; every launch below goes through a
 * safe call, so when it is null nothing is requested, no result reaches onResult and callback is
 * not called from that path.
 */
class PermissionRequester(
    private val launcher: ActivityResultLauncher<Array<String>>?,
    private val activity: Activity,
) : PermissionHandler {

    /**
     * Stays null until requestPermission runs; while it is null, requestAll and onResult do
     * nothing and hasPermission returns false.
     */
    private var currentType: PermissionType? = null
    /**
     * Last dialog built by showDialog; it is kept so a second dialog is not stacked on a visible
     * one, and so the button handlers can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Names launched together as one array, e.g. [CAMERA, RECORD_AUDIO] for CAMERA_VIDEO.
     */
    private val permissions = mutableListOf<String>()
    // Set when confirm asks the system with no rationale due: a first request, or one the system
    // now refuses without showing (permanently denied).
    private var settingsIfRefused = false

    /**
     * Receives one boolean per finished flow: either from onResult or false from the dialog's
     * cancel button. The default does nothing, so it must be assigned before a request starts.
     */
    var callback: (Boolean) -> Unit = {}

    /**
     * Texts are computed from the rationale state at the moment of the call, so the same type can
     * show different labels before and after a refusal.
     */
    private fun showRationaleDialog(type: PermissionType) {
        buildDialogTexts(type).let { (confirmLabel, title, message) ->
            showDialog(
                positive = confirmLabel,
                message = message,
                title = title,
                permissionType = type,
            )
        }
    }

    /**
     * IMAGE and VIDEO add a name that depends on the running Android version, the same name that
     * onResult later looks up in the result map.
     */
    private fun addPermissions(permissionType: PermissionType) {
        when (permissionType) {
            // The list is cleared before each call, so it holds only the permissions of the
            // most recently requested type.
            PermissionType.CAMERA_VIDEO -> permissions.apply {
                add(Manifest.permission.CAMERA)
                add(Manifest.permission.RECORD_AUDIO)
            }

            PermissionType.CAMERA_PHOTO -> permissions.apply {
                add(Manifest.permission.CAMERA)
            }

            PermissionType.BARCODE -> permissions.apply {
                add(Manifest.permission.CAMERA)
            }

            PermissionType.NOTIFICATION -> permissions.apply {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }

            PermissionType.CONTACT -> permissions.apply {
                add(Manifest.permission.READ_CONTACTS)
            }

            PermissionType.CONTACT_SYNC -> permissions.apply {
                add(Manifest.permission.READ_CONTACTS)
            }

            PermissionType.AUDIO -> permissions.apply {
                add(Manifest.permission.RECORD_AUDIO)
            }

            PermissionType.IMAGE -> permissions.apply {
                add(getImagePermission())
            }

            PermissionType.VIDEO -> permissions.apply {
                add(getVideoPermission())
            }
        }
    }

    // Returns (confirm label, title, message)
    private fun buildDialogTexts(type: PermissionType): Triple<String, String, String> {
        val title = activity.getString(getTitleResId(type))
        val message = activity.getString(getMessageResId(type))
        // Example: with a rationale due every type gets the retry label; with none due,
        // CONTACT_SYNC gets the enable-sync label and every other type the go-to-settings label,
        // even though confirm first asks the system.
        val confirmLabel = activity.getString(
            when {
                shouldShowRationale(type) -> R.string.retry
                type == PermissionType.CONTACT_SYNC ->
                    R.string.permission_button_enable_contact_sync

                else -> R.string.permission_button_go_to_settings
            }
        )
        return Triple(confirmLabel, title, message)
    }


    /**
     * Example: CONTACT_SYNC shows the plain contact title while a rationale is due and the
     * contact-sync title otherwise; CAMERA_VIDEO falls to the default title only when a rationale
     * is due.
     */
    private fun getTitleResId(type: PermissionType): Int = when {
        shouldShowRationale(type) -> when (type) {
            PermissionType.CAMERA_PHOTO -> R.string.permission_title_camera_photo
            PermissionType.BARCODE -> R.string.permission_title_barcode
            PermissionType.NOTIFICATION -> R.string.permission_title_notifications
            PermissionType.CONTACT -> R.string.permission_title_contact
            PermissionType.CONTACT_SYNC -> R.string.permission_title_contact
            PermissionType.IMAGE, PermissionType.VIDEO ->
                R.string.permission_title_gallery

            else -> R.string.permission_title_default
        }

        else -> when (type) {
            PermissionType.CAMERA_VIDEO -> R.string.permission_title_camera_video
            PermissionType.CAMERA_PHOTO -> R.string.permission_title_camera_photo
            PermissionType.BARCODE -> R.string.permission_title_barcode_settings
            PermissionType.NOTIFICATION -> R.string.permission_title_notifications_settings
            PermissionType.CONTACT -> R.string.permission_title_contact
            PermissionType.CONTACT_SYNC -> R.string.permission_title_contact_sync
            PermissionType.IMAGE, PermissionType.VIDEO ->
                R.string.permission_title_gallery

            else -> R.string.permission_title_default
        }
    }

    /**
     * Android 13 (TIRAMISU) and later get READ_MEDIA_IMAGES; older versions get
     * READ_EXTERNAL_STORAGE.
     */
    private fun getImagePermission() =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Whenever a rationale is due, every type gets the enable-from-settings message; otherwise
     * four types have their own message and the rest share that same one.
     */
    private fun getMessageResId(type: PermissionType): Int = when {
        shouldShowRationale(type) -> R.string.permission_message_enable_from_settings

        else -> when (type) {
            PermissionType.BARCODE -> R.string.permission_message_barcode
            PermissionType.NOTIFICATION -> R.string.permission_message_notifications_settings
            PermissionType.CONTACT -> R.string.permission_dialog_message
            PermissionType.CONTACT_SYNC -> R.string.permission_message_contact_sync
            else -> R.string.permission_message_enable_from_settings
        }
    }

    private fun getVideoPermission() =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> Manifest.permission.READ_MEDIA_VIDEO
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_VIDEO
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Opens this app's details page in the system settings through a package URI. Any exception,
     * such as no activity handling the intent, is printed and swallowed, so onResult still goes on
     * to call callback.
     */
    private fun openAppSettings() {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads currentType rather than the type passed to showDialog; its value becomes showDialog's
     * default for hasNegative.
     */
    private fun isNotificationOrContactSync(): Boolean {
        return currentType == PermissionType.NOTIFICATION || currentType == PermissionType.CONTACT_SYNC
    }

    private fun showDialog(
        positive: String,
        message: String,
        title: String,
        @DrawableRes
        icon: Int = R.drawable.ic_permission_dialog,
        permissionType: PermissionType,
        hasNegative: Boolean = isNotificationOrContactSync(),
        positiveButtonColor: Int = R.color.warning_1_base,
        negative: String = activity.getString(R.string.all_not_now),
    ) {

        // A request made while a dialog is visible returns here, so no new dialog replaces the
        // visible one.
        if (dialog?.isShowing == true) return

        with(AlertDialog.Builder(activity, R.style.OpenBankDialog)) {

            val binding = DialogOptionalBinding
                .inflate(LayoutInflater.from(activity))
                .apply {

                    txtOptionalDialogMessage.text = message
                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            positiveButtonColor
                        )
                    )

                    // An icon of 0 leaves the image view as the layout defines it.
                    if (icon != 0) {
                        imgOptionalDialog.setImageResource(icon)
                        imgOptionalDialog.setVisible(true)
                    }

                    // Without the cancel button, and with the dialog made non-cancelable below,
                    // confirm is the only way to close it.
                    if (!hasNegative) {
                        btnOptionalDialogCancel.setVisible(false)
                    }
                }

            setView(binding.root)

            binding.btnOptionalDialogConfirm.setText(positive)
            binding.btnOptionalDialogCancel.setText(negative)

            // Debounced so rapid taps do not launch the request twice.
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                when {
                    // With a rationale due the system will show its prompt again, so the request
                    // is launched without marking it for the settings fallback.
                    shouldShowRationale(permissionType) -> {
                        launcher?.launch(permissions.toTypedArray())
                    }
                    // The system is asked first, since this dialog comes before any request; if it
                    // refuses without asking, onResult opens the settings.
                    else -> {
                        settingsIfRefused = true
                        launcher?.launch(permissions.toTypedArray())
                    }
                }

                // Dismissed right after launching; the answer arrives later through onResult.
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                // Reports a refusal at once, with no launch, so onResult is not involved in this
                // path.
                callback(false)
                dialog!!.dismiss()
            }

            binding.txtOptionalDialogTitle.text = title
            // setCancelable(false) stops the back button and outside taps from closing the dialog
            // without a callback.
            dialog = setCancelable(false).create()
        }
        dialog?.show()
    }

    /**
     * Reads the live grant state; CAMERA_VIDEO counts as granted only when both CAMERA and
     * RECORD_AUDIO are granted.
     */
    private fun isPermissionGranted(permissionType: PermissionType): Boolean {
        fun hasCamera() =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                    PermissionChecker.PERMISSION_GRANTED

        fun hasRecordAudio() =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
                    PermissionChecker.PERMISSION_GRANTED

        fun hasContact() =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) ==
                    PermissionChecker.PERMISSION_GRANTED

        fun hasNotification() =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PermissionChecker.PERMISSION_GRANTED

        fun hasImage() = isImageGranted()
        fun hasVideo() = isVideoGranted()

        return when (permissionType) {
            PermissionType.CAMERA_VIDEO -> hasCamera() && hasRecordAudio()
            PermissionType.CAMERA_PHOTO -> hasCamera()
            PermissionType.BARCODE -> hasCamera()
            PermissionType.NOTIFICATION -> hasNotification()
            PermissionType.CONTACT_SYNC,
            PermissionType.CONTACT -> hasContact()

            PermissionType.AUDIO -> hasRecordAudio()
            PermissionType.IMAGE -> hasImage()
            PermissionType.VIDEO -> hasVideo()
        }
    }

    // Falls back to the legacy storage permission when the media permission is not granted
    private fun isImageGranted() =
        when {
            // Below TIRAMISU the media check is skipped and only the storage permission decides.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    activity,
                    getImagePermission()
                ) == PackageManager.PERMISSION_GRANTED -> true
            else -> ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }

    /**
     * Same two-step check as isImageGranted, using the video media permission.
     */
    private fun isVideoGranted() =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                activity,
                getVideoPermission()
            ) ==
                    PackageManager.PERMISSION_GRANTED -> true

            else -> ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Each type is judged by one permission, e.g. CAMERA_VIDEO by CAMERA alone. The system answers
     * false both before the first request and after a permanent denial, which is why the confirm
     * handler and onResult pair this check with settingsIfRefused.
     */
    private fun shouldShowRationale(permissionType: PermissionType) =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            when (permissionType) {
                PermissionType.CAMERA_VIDEO,
                PermissionType.CAMERA_PHOTO,
                PermissionType.BARCODE -> Manifest.permission.CAMERA

                PermissionType.NOTIFICATION -> Manifest.permission.POST_NOTIFICATIONS
                PermissionType.CONTACT_SYNC,
                PermissionType.CONTACT -> Manifest.permission.READ_CONTACTS

                PermissionType.AUDIO -> Manifest.permission.RECORD_AUDIO
                PermissionType.IMAGE -> getImagePermission()
                PermissionType.VIDEO -> getVideoPermission()
            }
        )

    /**
     * A name absent from the map counts as denied, since comparing null with true gives false.
     */
    override fun onResult(data: Map<String, Boolean>) {
        val cameraGranted = data[Manifest.permission.CAMERA] == true
        val audioGranted = data[Manifest.permission.RECORD_AUDIO] == true
        val notificationGranted =
            data[Manifest.permission.POST_NOTIFICATIONS] == true
        val contactsGranted = data[Manifest.permission.READ_CONTACTS] == true
        // Looked up by the same version-dependent name that addPermissions put in the launched
        // array.
        val imageGranted = data[getImagePermission()] == true
        val videoGranted = data[getVideoPermission()] == true

        currentType?.let { permissionType ->
            // Denied with no rationale due right after a request: the system no longer asks, so
            // the settings are the way left.
            if (settingsIfRefused && !isPermissionGranted(permissionType) && !shouldShowRationale(permissionType)) {
                openAppSettings()
            }
            // Cleared after every result so a later refusal cannot reopen the settings unless
            // confirm sets it again.
            settingsIfRefused = false
            // Example: CAMERA_VIDEO with {CAMERA=true, RECORD_AUDIO=false} reports false; BARCODE
            // and CAMERA_PHOTO both report the camera entry alone.
            when (permissionType) {
                PermissionType.CAMERA_VIDEO -> {
                    callback(cameraGranted && audioGranted)
                }

                PermissionType.CAMERA_PHOTO -> {
                    callback(cameraGranted)
                }

                PermissionType.NOTIFICATION -> {
                    callback(notificationGranted)
                }

                PermissionType.CONTACT -> {
                    callback(contactsGranted)
                }

                PermissionType.CONTACT_SYNC -> {
                    callback(contactsGranted)
                }

                PermissionType.AUDIO -> {
                    callback(audioGranted)
                }

                PermissionType.IMAGE -> {
                    callback(imageGranted)
                }

                PermissionType.VIDEO -> {
                    callback(videoGranted)
                }

                PermissionType.BARCODE -> {
                    callback(cameraGranted)
                }
            }
        }
    }

    /**
     * Returns the current grant state for currentType. When it is granted it also launches the
     * request, so the answer still flows through onResult and callback. When it is not granted no
     * dialog is shown; the caller decides what follows.
     */
    override fun hasPermission(): Boolean {
        val done = currentType?.let { permissionType ->
            val isGranted = isPermissionGranted(permissionType)
            if (isGranted) {
                launcher?.launch(permissions.toTypedArray())
            }

            isGranted
        } ?: false
        return done
    }

    override fun requestPermission(permissionType: PermissionType) {
        // currentType decides which checks, texts and result mapping apply. The permissions list
        // is cleared first, so a launch requests only the permissions of this type.
        currentType = permissionType
        permissions.clear()
        addPermissions(permissionType)
    }

    /**
     * When the permissions are already granted the request is launched anyway, so callback is
     * reached through onResult in both cases. Otherwise the dialog is shown first, and its confirm
     * button makes the launch.
     */
    override fun requestAll() {
        currentType?.let { permissionType ->
            val isGranted = isPermissionGranted(permissionType)
            if (isGranted) {
                launcher?.launch(permissions.toTypedArray())
            } else {
                showRationaleDialog(permissionType)
            }
        }
    }

}
