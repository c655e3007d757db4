/*
 * Second step of the forget-PIN video flow. The pick button starts a video picker through a
 * listener that receives this fragment, and the picked file's address comes back in
 * onActivityResult. That address and the deposit navigation argument go to the view model's
 * uploadForgetPinVideo. Status updates go to DialogEventHandler, and each non-null upload result
 * opens a non-cancelable confirm dialog built in the companion object. Both observers are bound to
 * the view lifecycle, so they stop with the view and are registered again for each new view.
 */
package digital.neobank.features.profile.pin.forget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.ProfileForgetPinVideoGuidStep2Binding
import digital.neobank.core.extentions.onClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.ProfileForgetPinViewModel
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.Ref
import digital.neobank.R

class ProfileForgetPinTransactionVideoGuidStep2Fragment :
    BaseFragment<ProfileForgetPinViewModel, ProfileForgetPinVideoGuidStep2Binding>() {

    private var secondaryIconRes = 0

    private val navArgs: ProfileForgetPinVideoGuidStep2Args by navArgs()

    override fun getToolbarIcon() = R.drawable.ic_toolbar_back

    override fun getSecondaryIcon(): Int = secondaryIconRes

    fun setSecondaryIcon(value: Int) {
        secondaryIconRes = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithColor(getString(R.string.forget_pin_video_guide_title), 5, R.color.colorBlack12)
        binding.btnPickVerifyVideo.onClick(action = PickForgetPinVideoClickListener(this))

        getFeatureViewModel().getStatus()
            .observe(viewLifecycleOwner, Observer(DialogEventHandler(this)))

        // The delivered value is a nullable Boolean: true and false both open the dialog, and only
        // null is skipped.
        getFeatureViewModel().getUploadVideoResult()
            .observe(viewLifecycleOwner) {
                showConfirmDialog(this, it)
            }
    }

    override fun createBinding(): ProfileForgetPinVideoGuidStep2Binding =
        ProfileForgetPinVideoGuidStep2Binding.inflate(layoutInflater)

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the video picker started from the pick button
        if (requestCode == 40) {
            // All three conditions must hold. A canceled pick, missing data or an intent without
            // the address extra ends here with no upload.
            if (Activity.RESULT_OK == resultCode && data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                val address = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                val deposit = navArgs.deposit

                with(getFeatureViewModel()) {
                    // The hasExtra check does not rule out a null string value, so address!!
                    // throws NullPointerException if the extra holds null. deposit!! does the
                    // same, so the deposit navigation argument must be set before this screen
                    // opens.
                    uploadForgetPinVideo(address!!, deposit!!)
                }
            }
        }
    }

    companion object {
        /**
         * A static helper, so it reads resources and the activity through instance.
         * requireActivity throws if the fragment is no longer attached when the result arrives.
         */
        private fun showConfirmDialog(
            instance: ProfileForgetPinTransactionVideoGuidStep2Fragment,
            onConfirm: Boolean?
        ) {
            if (onConfirm != null) {
                // Holds the dialog so the confirm listener can reach it once it is created
                val dialogRef = Ref.ObjectRef<Dialog>()
                val activity = instance.requireActivity()
                val title = instance.getString(R.string.forget_pin_video_dialog_title)
                // Two string resources joined by a newline give a two-line body.
                val body = instance.getString(R.string.forget_pin_video_dialog_message) + "\n" +
                    instance.getString(R.string.forget_pin_video_dialog_message_detail)
                val image = R.drawable.ic_forget_pin_video_dialog
                val confirmTitle = instance.getString(R.string.forget_pin_video_dialog_confirm)
                val backTitle = instance.getString(R.string.forget_pin_video_dialog_cancel)
                val confirmColor = R.color.forget_pin_video_dialog_confirm
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
                val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                // Keeps the button's current typeface family and only switches it to bold.
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (image != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(image)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
                dialogBinding.btnOptionalDialogCancel.text = backTitle
                // The listener gets the ref rather than the dialog because the dialog does not
                // exist until builder.create() below. dialogRef.element stays null until that
                // assignment.
                dialogBinding.btnOptionalDialogConfirm.onClick(
                    action = DialogConfirmClickListener(dialogRef, instance)
                )
                dialogBinding.btnOptionalDialogCancel.onClick(
                    action = DialogCancelClickListener(instance)
                )
                dialogBinding.txtOptionalDialogMessage.text = body
                // Back presses and taps outside the dialog do not close it.
                builder.setCancelable(false)
                val dialog = builder.create()
                // This must be set before show(), so that a tap on confirm finds the dialog in the
                // ref.
                dialogRef.element = dialog
                dialog.show()
            }
        }
    }
}
