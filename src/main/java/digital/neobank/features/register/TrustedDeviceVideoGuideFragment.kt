/*
 * Runs the trusted-device video guide. B1 records in the view model whether camera, microphone and
 * storage permissions are all granted, then connects the status, event and error feeds to handler
 * classes that receive this fragment. The pick button is wired only when the host activity's
 * intent carries the upload-request extra. A picked video's address comes back through
 * onActivityResult and is uploaded with the transaction id from the fragment arguments.
 */
package digital.neobank.features.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import digital.neobank.databinding.ForgotPasswordVideoGuideBinding
import digital.neobank.core.extentions.hasCameraPermission
import digital.neobank.core.extentions.hasMicrophonePermission
import digital.neobank.core.extentions.hasStoragePermission
import digital.neobank.core.extentions.onClick
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class TrustedDeviceVideoGuideFragment : BaseFragment<TrustedDeviceViewModel, ForgotPasswordVideoGuideBinding>() {

    override fun getToolbarIcon() = R.drawable.ic_toolbar_back

    override fun getSecondaryIcon(): Int = 0

    override fun B1() {
        super.B1()

        // setPermissionsGranted(true) is reached only when all three checks pass, and a missing
        // camera, microphone or storage permission each leads to false. For example, camera and
        // microphone granted with storage denied gives false.
        if (requireActivity().hasCameraPermission()) {
            if (requireActivity().hasMicrophonePermission()) {
                if (requireActivity().hasStoragePermission()) {
                    with(getFeatureViewModel()) {
                        setPermissionsGranted(true)
                    }
                } else {
                    with(getFeatureViewModel()) {
                        setPermissionsGranted(false)
                    }
                }
            } else {
                with(getFeatureViewModel()) {
                    setPermissionsGranted(false)
                }
            }
        } else {
            with(getFeatureViewModel()) {
                setPermissionsGranted(false)
            }
        }


        // Observers left from an earlier call, under either the fragment or its view lifecycle,
        // are removed first, so a repeated call does not attach a second status handler.
        getFeatureViewModel().getStatus()
            .removeObservers(this)

        getFeatureViewModel().getStatus().removeObservers(viewLifecycleOwner)

        getFeatureViewModel().getStatus()
            .observe(viewLifecycleOwner, Observer(TrustedDeviceStateHandler(this)))

        // These observers use the view lifecycle as owner, so they are removed with the view.
        getFeatureViewModel().getTrustedDeviceEvent()
            .observe(viewLifecycleOwner, Observer(TrustedDeviceEventHandler(this)))

        // Without this extra, this code attaches no click action to the pick button.
        if (requireActivity().intent.hasExtra("EXTRA_UPLOAD_VIDOE_REQUEST_TRUSTED_MESSAGE")) {
            binding.btnPickVerifyVideo.onClick(action = PickVerifyVideoClickListener(this))
        }

        getFeatureViewModel().getTrustedDeviceError()
            .observe(viewLifecycleOwner, Observer(TrustedDeviceErrorHandler(this)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.trusted_device_video_title), 5)

        binding.txtVideoDescription.text = getString(R.string.trusted_device_video_description)
    }

    override fun createBinding(): ForgotPasswordVideoGuideBinding =
        ForgotPasswordVideoGuideBinding.inflate(layoutInflater)

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the video picker started from the pick button
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode && data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                val address = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                val transactionId =
                    this.arguments?.let { TrustedDeviceVerifyVideoArgs.fromBundle(it).transactionId }

                with(getFeatureViewModel()) {
                    // A missing arguments bundle sends an empty transaction id rather than null.
                    // address!! throws if the extra exists but holds null.
                    uploadTrustedDeviceVideo(transactionId ?: "", address!!)
                }
            }
        }
    }
}
