/*
 * Shows the verify-video instructions for the Satna Plus flow on the shared SatnaPlusViewModel.
 * After the base setup it titles the toolbar, fills the guide texts and passes the submit button
 * and guide link to action objects that receive this fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusViewModel
import digital.neobank.platform.BaseFragment
import m6.LayoutRes
import m6.StringRes
import t6.SatnaPlusVerifyVideoBinding

class SatnaPlusVerifyVideoFragment : BaseFragment<SatnaPlusViewModel, SatnaPlusVerifyVideoBinding>() {

    override fun getToolbarMenuId() = 0

    override fun inflateBinding() = SatnaPlusVerifyVideoBinding.inflate(layoutInflater)

    override fun getLayoutId() = LayoutRes.default_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(StringRes.verify_video_screen_title), 5)
        // getText keeps any styling from the string resource, while the getString on the next line
        // yields plain text.
        binding.tvGuideText.text = getText(StringRes.verify_video_guid_description_text)
        binding.tvGuideDescription.text = getString(StringRes.verify_video_dialog_description)
        binding.btnSubmitUserImage.setDebouncedClick(VerifyVideoSubmitAction(this))
        binding.guidLink.setDebouncedClick(VerifyVideoGuidAction(this))
    }

    /**
     * Does nothing when the fragment is no longer attached, since activity is then null.
     */
    override fun handleBack() {
        activity?.onBackPressed()
    }

}
