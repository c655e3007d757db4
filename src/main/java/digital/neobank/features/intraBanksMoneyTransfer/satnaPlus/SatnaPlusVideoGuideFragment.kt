/*
 * Lets the user pick a verification video for a Satna Plus transfer and submit it with the loaded
 * Satna Plus id. Clicks on the pick button go to SatnaGuideVideoPickAction, and the chosen address
 * comes back through onActivityResult, which sends it with the id to viewModel.submitVideo. Two
 * observers on the same view model, one for the video address result and one for the upload
 * result, are tied to the view lifecycle, so they stop when the view is destroyed.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusViewModel
import digital.neobank.platform.BaseFragment
import m6.LayoutRes
import m6.StringRes
import t6.ForgotPasswordVideoGuideBinding

class SatnaPlusVideoGuideFragment :
    BaseFragment<SatnaPlusViewModel, ForgotPasswordVideoGuideBinding>() {

    override fun getToolbarMenuId() = 0

    override fun inflateBinding() = ForgotPasswordVideoGuideBinding.inflate(layoutInflater)

    override fun getLayoutId() = LayoutRes.default_screen

    var videoAddress: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(StringRes.verify_video_screen_title), 5)
        binding.tvGuideText.text = getString(StringRes.sallat_plus_guide_video_text)
        binding.btnPickVerifyVideo.setDebouncedClick(SatnaGuideVideoPickAction(this))
        viewModel.videoAddressResult().observe(viewLifecycleOwner, SatnaGuideStatusAction(this))
        viewModel.videoUploadResult().observe(viewLifecycleOwner, SatnaGuideVideoAction(this))
    }

    override fun handleBack() {
        activity?.onBackPressed()
    }

    /**
     * Only request code 1 with RESULT_OK and the address extra is handled; any other result stops
     * after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (
            requestCode == 1
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            // If no Satna Plus result is loaded yet, there is no id and nothing is sent.
            val id = viewModel.satnaPlusResult().value?.satnaPlusId?.toString() ?: return
            // The address is read only after an id is known, so a result without a loaded Satna
            // Plus result leaves no trace.
            val videoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")!!
            // The id is sent as text, for example a satnaPlusId of 42 goes out as "42".
            viewModel.submitVideo(videoAddress, id)
        }
    }

}
