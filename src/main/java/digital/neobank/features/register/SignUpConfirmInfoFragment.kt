package digital.neobank.features.register

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import app.ui.binding.ConfirmInfoFragmentBinding
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setThrottledClickListener
import digital.neobank.core.util.AttributionTracker
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.platform.BaseFragment

/**
 * Shows the identity details returned by the lookup and lets the user confirm or decline them.
 */
class SignUpConfirmInfoFragment : BaseFragment<RegisterViewModel, ConfirmInfoFragmentBinding>() {

    override fun inflateBinding(): ConfirmInfoFragmentBinding =
        ConfirmInfoFragmentBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = subtitleResId
    override fun handleLeftClick() {
        Navigation.findNavController(requireView()).navigate(R.id.action_register)
    }

    private val titleResId = R.drawable.ic_about_1
    /**
     * Stays 0 because it is never reassigned, so the right icon resource is 0.
     */
    private var subtitleResId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoardingTag = getString(R.string.title_auth_identificationForeignInfo)
        setToolbar(onBoardingTag)
        // Enabled explicitly because it is the decline action and must stay usable.
        binding.firstButton.setEnabledState(true)
        binding.secondButton.setThrottledClickListener { confirmIdentity() }
        binding.firstButton.setThrottledClickListener { declineIdentity() }
    }

    private fun confirmIdentity() {
        navigateToConfirmedScreen(this)
    }

    private fun declineIdentity() {
        navigateToDeclinedScreen(this)
    }

    /**
     * Fills the fields in onStart so they refresh from the current lookup result whenever the
     * screen becomes visible; nothing is shown when there is no value.
     */
    override fun onStart() {
        super.onStart()
        viewModel.identificationResultLive.value?.let {
            showIdentificationInfo(it)
        }
    }

    private fun showIdentificationInfo(it: IdentificationResultDto) {
        binding.text5.text = it.birthDate
        binding.text17.text = it.phoneNumber
        // String templates render a null id as the text "null".
        binding.text7.text = "${it.birthCertificateId}"
        binding.text15.text = "${it.nationalCode}"
        binding.text9.text = it.firstName
        binding.text13.text = it.lastName
        binding.text11.text = it.fatherName
    }

    override fun onContentReady() {
    }

    companion object {
        private fun navigateToConfirmedScreen(fragment: SignUpConfirmInfoFragment) {
            // An attribution event is recorded before moving on to email verification.
            AttributionTracker.trackAction("pxzcc")
            val rootView = fragment.requireView()
            val navController = Navigation.findNavController(rootView)
            navController.navigateTo(R.id.action_toEmailVerification)
        }

        private fun navigateToDeclinedScreen(fragment: SignUpConfirmInfoFragment) {
            val rootView = fragment.requireView()
            Navigation.findNavController(rootView).navigateTo(R.id.action_estelamDeclinedFragment)
        }
    }


}
