/*
 * Shows the screen for a successful signing. The action button moves forward to the
 * success-confirm destination. The back press and the right toolbar icon pop the back stack to the
 * entry chosen by the owner client type in the shared view model. If no response or client type is
 * held, those two exits leave the screen in place.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewTaldaVanSuccessFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ScrollLottieBinding2>() {

    private var pageId = 0
    /**
     * The toolbar icon resource, returned as the right icon.
     */
    private val titleRes = R.drawable.epn_toolbar_icon

    override fun getLeftIconRes(): Int = pageId

    override fun getRightIconRes(): Int = titleRes

    override fun inflateBinding(): ScrollLottieBinding2 {
        return ScrollLottieBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.taldaVanToolbarTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { onBackClick() }
        binding.actionButton.setOnDebouncedClickListener { onDoneClick() }
    }

    override fun handleRightClick() {
        navigateByClientType()
    }

    private fun onBackClick() {
        onBackNavigate()
    }

    private fun onDoneClick() {
        onDoneNavigate()
    }

    private fun onBackNavigate() {
        navigateByClientType()
    }

    private fun onDoneNavigate() {
        // Navigates forward rather than popping, unlike the back and toolbar exits.
        findNavController().navigateSafely(R.id.successConfirmDestination)
    }

    private fun navigateByClientType() {
        // Without a response or owner client type, the method returns and no navigation happens.
        val clientType = viewModel.epnResponse?.ownerClientType ?: return
        val navId = when (clientType) {
            ClientType.BANKINO -> R.id.homeFragment
            ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
            ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
        }
        // Pops down to the chosen destination and keeps it, since inclusive is false.
        // NavController pops nothing if the destination is absent from the stack.
        findNavController().popBackStack(navId, false)
    }
}
