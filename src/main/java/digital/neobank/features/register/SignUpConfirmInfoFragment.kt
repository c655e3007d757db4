/*
 * Shows the identity details held in the view model's identificationResult and asks the user to
 * confirm or decline them. The fields are filled in onStart, so they are redrawn each time the
 * fragment becomes visible again. If there is no result, they keep the layout's defaults.
 * Confirming records an attribution event and moves on to email verification, while declining
 * opens the declined screen. Both navigations run through companion helpers that need the
 * fragment's view to exist.
 */
package digital.neobank.features.register

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.databinding.ConfirmInfoFragmentBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.AttributionTracker
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SignUpConfirmInfoFragment : BaseFragment<RegisterViewModel, ConfirmInfoFragmentBinding>() {

    override fun inflateBinding(): ConfirmInfoFragmentBinding =
        ConfirmInfoFragmentBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = subtitleResId
    override fun handleLeftClick() {
        Navigation.findNavController(requireView()).navigate(R.id.action_register)
    }

    private val titleResId = R.drawable.ic_about_1
    private var subtitleResId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoardingTag = getString(R.string.title_auth_identificationForeignInfo)
        setToolbar(onBoardingTag)
        // The first button is the decline action, and it starts out marked enabled and selected.
        binding.firstButton.setEnabledSelected(true)
        binding.secondButton.setOnDebouncedClickListener { confirmIdentity() }
        binding.firstButton.setOnDebouncedClickListener { declineIdentity() }
    }

    private fun confirmIdentity() {
        navigateToConfirmedScreen(this)
    }

    private fun declineIdentity() {
        navigateToDeclinedScreen(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.identificationResult.value?.let {
            showIdentificationInfo(it)
        }
    }

    private fun showIdentificationInfo(it: IdentificationResultDto) {
        binding.text5.text = it.birthDate
        binding.text17.text = it.phoneNumber
        // String templates turn these ids into text, so a null value would show as the word null.
        binding.text7.text = "${it.birthCertificateId}"
        binding.text15.text = "${it.nationalCode}"
        binding.text9.text = it.firstName
        binding.text13.text = it.lastName
        binding.text11.text = it.fatherName
    }

    override fun handleRightClick() {
    }

    companion object {
        private fun navigateToConfirmedScreen(fragment: SignUpConfirmInfoFragment) {
            // The event is recorded before the navigation, so it is logged even if the navigation
            // does not happen.
            AttributionTracker.trackEvent("pxzcc")
            val rootView = fragment.requireView()
            val navController = Navigation.findNavController(rootView)
            navController.navigateSafely(R.id.action_toEmailVerification)
        }

        private fun navigateToDeclinedScreen(fragment: SignUpConfirmInfoFragment) {
            val rootView = fragment.requireView()
            // Declining leads only to the declined screen, with no tracking event.
            Navigation.findNavController(rootView).navigateSafely(R.id.action_estelamDeclinedFragment)
        }
    }


}
