package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.R.string as StringRes
import digital.neobank.databinding.SatnaPlusVerifyVideoBinding

/**
 * Screen that shows the video verification guide text and hands the submit and guide-link taps to
 * their action objects.
 */
class SatnaPlusVerifyVideoFragment : BaseFragment<IntraBankTransferViewModel, SatnaPlusVerifyVideoBinding>() {

    override fun getLeftIconRes() = 0

    override fun inflateBinding() = SatnaPlusVerifyVideoBinding.inflate(layoutInflater)

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(StringRes.verify_video_screen_title), 5)
        binding.tvGuideText.text = getText(StringRes.verify_video_guid_description_text)
        binding.tvGuideDescription.text = getString(StringRes.verify_video_dialog_description)
        // Debounced so a fast double tap on submit does not start the action twice.
        binding.btnSubmitUserImage.setDebouncedClick(VerifyVideoSubmitAction(this))
        binding.guidLink.setDebouncedClick(VerifyVideoGuidAction(this))
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
