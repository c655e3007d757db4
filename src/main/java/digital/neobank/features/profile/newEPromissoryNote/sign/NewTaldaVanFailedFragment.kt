/*
 * Shows the screen for a failed signing attempt, with two buttons wired to different exits. The
 * primary button, the system back press and the right toolbar icon all pop the back stack to a
 * destination chosen by the owner client type held in the shared view model. The secondary button
 * pops only one entry, back to the previous screen, so the user can retry.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedButtonsBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewTaldaVanFailedFragment :
    BaseFragment<EpnPromissoryNoteViewModel, AnimatedButtonsBinding>() {

    private var pageId = 0

    override fun getLeftIconRes(): Int = pageId

    override fun getRightIconRes(): Int = R.drawable.epn_toolbar_icon

    override fun inflateBinding(): AnimatedButtonsBinding {
        return AnimatedButtonsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.taldaVanToolbarTitle), Gravity.RIGHT, R.color.toolbarColor)
        // Routes system back through the client-type navigation instead of the default single pop.
        registerBackPressCallback { onBackClick() }
        bindInteractions()
    }

    override fun handleRightClick() {
        navigateByClientType()
    }

    private fun bindInteractions() = with(binding) {
        primaryButton.setOnDebouncedClickListener { onConfirmClick() }
        secondaryButton.setOnDebouncedClickListener { onTryAgainClick() }
    }

    private fun onBackClick() {
        navigateByClientType()
    }

    private fun onConfirmClick() {
        confirmNavigate()
    }

    private fun onTryAgainClick() {
        retryNavigate()
    }

    private fun confirmNavigate() {
        navigateByClientType()
    }

    private fun retryNavigate() {
        // Pops exactly one entry, unlike the other exits, which return to a fixed destination.
        findNavController().popBackStack()
    }

    private fun navigateByClientType() {
        // With no response or no owner client type, nothing is popped and the screen stays.
        val clientType = viewModel.epnResponse?.ownerClientType ?: return
        val navId = when (clientType) {
            ClientType.BANKINO -> R.id.homeFragment
            ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
            ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
        }
        // With inclusive set to false, the target stays on top. If the target is not in the back
        // stack, NavController pops nothing.
        findNavController().popBackStack(navId, false)
    }
}
