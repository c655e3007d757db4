/*
 * Presents the guarantee introduction, with two text views that open external links and a button
 * that moves to the next step. Nothing is read from or written to the shared view model. Each link
 * URL comes from a string resource and is opened through the activity's openLink, and the button
 * navigates through a generated directions action.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeDescriptionFragment :
    BaseFragment<EpnPromissoryNoteViewModel, AnimatedPanelBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_export_out

    override fun inflateBinding() = AnimatedPanelBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantee_title), Gravity.RIGHT, R.color.toolbarTint)

        // text4 opens the sanaCodeRegisterUrl resource, and text5 below opens guidLinkUrl.
        binding.text4.setOnDebouncedClickListener {
            onSanaCodeRegisterClick()
        }

        binding.text5.setOnDebouncedClickListener {
            onGuidLinkClick()
        }

        binding.button.setOnDebouncedClickListener {
            onGuaranteeButtonClick()
        }
    }

    private fun onSanaCodeRegisterClick() {
        // When the fragment has no activity, the safe call skips opening the link.
        activity?.openLink(getString(R.string.sanaCodeRegisterUrl))
    }

    private fun onGuidLinkClick() {
        activity?.openLink(getString(R.string.guidLinkUrl))
    }

    private fun onGuaranteeButtonClick() {
        findNavController().navigateSafely(
            GuaranteeDescriptionFragmentDirections.actionToGuaranteeDescriptionNext(),
        )
    }

    /**
     * The left click pops a single destination, which differs from the detail screens' back
     * handling.
     */
    override fun handleLeftClick() {
        findNavController().popBackStack()
    }
}
