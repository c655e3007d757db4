/*
 * Presents the video guide step of digital signature setup and lets the user pick a face video,
 * which is uploaded through the shared DigitalSignatureViewModel. onViewCreated ties the view
 * model's status to the pick button's opacity. It also listens to eventLiveData, which pops back
 * past the verify-video screen. The picked address arrives in onActivityResult, where it is paired
 * with the id of the last uploadUserCsrDataResponse and passed to uploadFaceVideo.
 */
package digital.neobank.features.profile.digitalSignature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.onSingleClick
import digital.neobank.databinding.ForgotPasswordVideoGuideBinding
import digital.neobank.platform.BaseFragment

class DigitalSignatureVideoGuideFragment :
    BaseFragment<DigitalSignatureViewModel, ForgotPasswordVideoGuideBinding>() {
    override val titleResId = 0

    override val layoutResId = R.layout.fragment_base
    var faceVideoAddress = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.digital_signature_title)
        setupToolbar(title, 5)
        binding.tvDescription.text = getString(R.string.digital_signature_video_guide_description)
        // Drops any observers already tied to this view lifecycle, so only the one added below
        // updates the button.
        viewModel.status.removeObservers(viewLifecycleOwner)
        viewModel.status.observe(viewLifecycleOwner) {
            // A true status dims the button to half opacity, and false restores it to full
            // opacity.
            binding.btnPickVerifyVideo.alpha = if (it) 0.5f else 1f
        }
        binding.btnPickVerifyVideo.onSingleClick { onPickVideoClick() }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // The inclusive pop removes the verify-video screen as well as this guide.
            findNavController().popBackStack(R.id.digitalSignatureVerifyVideoFragment, true)
        }
    }

    private fun onPickVideoClick() {
        pickVideo()
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
            && data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            val videoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            // If no CSR response is stored, an empty request id is sent.
            val requestId = viewModel.uploadUserCsrDataResponse.value?.id ?: ""
            viewModel.uploadFaceVideo(requestId, videoAddress!!)
        }
    }

    override fun createBinding(): ForgotPasswordVideoGuideBinding =
        ForgotPasswordVideoGuideBinding.inflate(layoutInflater)
}
