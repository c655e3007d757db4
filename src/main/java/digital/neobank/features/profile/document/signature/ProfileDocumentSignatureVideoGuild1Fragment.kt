/*
 * Shows the first signature-video guide screen. It sets the toolbar, reads userId and documentId
 * from the navigation arguments, and gives them with the fragment to SubmitUserImageAction as the
 * submit button's click handler. The guide link gets GuidLinkAction. No view-model state is
 * observed here.
 */
package digital.neobank.features.profile.document.signature

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.ProfileDocumentSignatureVideoGuild1Binding
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.features.profile.ProfileDocumentSignatureViewModel
import digital.neobank.platform.BaseFragment
import resources.ToolbarRes

class ProfileDocumentSignatureVideoGuild1Fragment :
    BaseFragment<ProfileDocumentSignatureViewModel, ProfileDocumentSignatureVideoGuild1Binding>() {

    override val layoutId = R.layout.fragment_signature_video_guide

    override fun setupUi() {
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.signature_video_guide_title), 5, ToolbarRes.toolbar_icon)
        // Both ids are null when the fragment has no arguments bundle, and they are passed on
        // unchanged.
        val args = arguments?.let { ProfileDocumentSignatureVideoGuild1FragmentArgs.fromBundle(it) }
        val userId = args?.userId()
        val documentId = args?.documentId()

        binding.btnSubmitUserImage.apply {
            setSafeOnClickListener(SubmitUserImageAction(userId, documentId, this@ProfileDocumentSignatureVideoGuild1Fragment))
        }

        binding.guidLink.setSafeOnClickListener(GuidLinkAction(this))
    }

    override fun inflateBinding() =
        ProfileDocumentSignatureVideoGuild1Binding.inflate(layoutInflater)

    override fun getMenuResId(): Int = 0

}
