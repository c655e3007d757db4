package digital.neobank.features.profile.newEPromissoryNote.guarantee

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

/**
 * Explains the guarantee step and offers external links before moving on to the guarantee inquiry.
 */
class NewEpnGuaranteeDescriptionFragment :
    BaseFragment<EpnPromissoryNoteViewModel, AnimatedPanelBinding>() {

    override val leftIconRes: Int = 0

    override val rightIconRes: Int
        get() = R.drawable.ic_export_out

    override fun inflateBinding() = AnimatedPanelBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantee_title), 5, R.color.toolbarTint)

        binding.btnSanaCodeRegister.setSafeOnClickListener {
            onSanaCodeRegisterClick()
        }

        binding.guidLink.setSafeOnClickListener {
            onGuidLinkClick()
        }

        binding.btnPromissoryNotesGuarantee.setSafeOnClickListener {
            onGuaranteeButtonClick()
        }
    }

    /**
     * activity may be null after detach; the link is then silently not opened.
     */
    private fun onSanaCodeRegisterClick() {
        activity?.openLink(getString(R.string.sanaCodeRegisterUrl))
    }

    private fun onGuidLinkClick() {
        activity?.openLink(getString(R.string.guidLinkUrl))
    }

    private fun onGuaranteeButtonClick() {
        findNavController().navigateSafely(
            NewEpnGuaranteeDescriptionFragmentDirections
                .actionNewEpnGuaranteeDescriptionFragmentToNewEpnGuaranteeInquiryFragment(),
        )
    }

    /**
     * Back pops only this screen, unlike the detail screens of the flow.
     */
    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
