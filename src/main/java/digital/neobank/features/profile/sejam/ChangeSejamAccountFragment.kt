package digital.neobank.features.profile.sejam

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ActionPanelBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ChangeSejamAccountFragment : BaseFragment<ProfileViewModel, ActionPanelBinding>() {

    /**
     * Stays 0 while unchanged, so the left toolbar slot receives no icon resource.
     */
    private var toolbarLeftIcon = 0
    private val toolbarRightIcon = R.drawable.ic_toolbar_right

    override fun inflateBinding(): ActionPanelBinding {
        return ActionPanelBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return toolbarLeftIcon
    }

    override fun getRightIconRes(): Int {
        return toolbarRightIcon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.change_sejam_account_title),
            Gravity.RIGHT,
            R.color.toolbar_default
        )
        (activity as? MainActivity)?.setBottomNavVisible(false)
        handleCurrentDestinationBackPress()
        onSubmitSejamAccountClick()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    // Only these destinations return with a plain navigate-up on back press
    private fun handleCurrentDestinationBackPress() {
        // Decides on the destination below this one on the back stack when the view is created; any
        // other destination falls back to the base root back handling.
        when (findNavController().previousBackStackEntry?.destination?.id) {
            R.id.sejamInfoFragment, R.id.profileFragment ->
                registerBackPressCallback {
                    navigateBack()
                }
            else -> handleBackPressIfRoot()
        }
    }

    private fun onSubmitSejamAccountClick() {
        binding.primaryButton.setDebouncedClickListener {
            viewModel.sendOtpChangeSejamAccountNumber()
            // Observers left by earlier presses are removed before observing, so each emission
            // triggers a single navigation.
            viewModel.getSejamAccountLiveData().removeObservers(viewLifecycleOwner)
            viewModel.getSejamAccountLiveData()
                .observe(viewLifecycleOwner) { _: ChangeSejamShebaOtpResponse? ->
                    navigateToMainPage()
                }
        }
    }

    private fun navigateToMainPage() {
        findNavController().navigateSafely(R.id.action_change_sejam_account_to_otp)
    }

    /**
     * Content-ready is handled as a back press, so the screen closes through the same path the
     * activity uses for the system back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
