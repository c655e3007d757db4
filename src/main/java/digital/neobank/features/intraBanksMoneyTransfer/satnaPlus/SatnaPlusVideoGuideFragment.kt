package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.R.string as StringRes
import digital.neobank.databinding.ForgotPasswordVideoGuideBinding

/**
 * Guide screen for picking a verification video; a picked video is uploaded against the current
 * Satna Plus id.
 */
class SatnaPlusVideoGuideFragment :
    BaseFragment<IntraBankTransferViewModel, ForgotPasswordVideoGuideBinding>() {

    override fun getLeftIconRes() = 0

    override fun inflateBinding() = ForgotPasswordVideoGuideBinding.inflate(layoutInflater)

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    var videoAddress: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(StringRes.verify_video_screen_title), 5)
        binding.tvGuideText.text = getString(StringRes.sallat_plus_guide_video_text)
        binding.btnPickVerifyVideo.setDebouncedClick(SatnaGuideVideoPickAction(this))
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again on each view creation.
        viewModel.videoAddressResult().observe(viewLifecycleOwner, SatnaGuideStatusAction(this))
        viewModel.videoUploaded.observe(viewLifecycleOwner, SatnaGuideVideoAction(this))
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with an OK result and the address extra counts as a picked video;
        // any other result is ignored.
        if (
            requestCode == 1
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            // If no Satna Plus result is loaded yet, the safe call yields null and toString turns
            // it into the text "null", which is still sent as the id.
            val id = viewModel.satnaPlusCreated.value?.satnaPlusId.toString()
            // The hasExtra check above makes this extra present; the assertion throws if it holds
            // a null value.
            val videoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")!!
            viewModel.uploadVideoAddress(videoAddress, id)
        }
    }

}
