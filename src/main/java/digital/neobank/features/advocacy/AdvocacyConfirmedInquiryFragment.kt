/*
 * Shows a success screen with a success animation as the right toolbar icon. Its close button asks
 * AdvocacyViewModel to load the register requirements for the created proxy mandate. Once they
 * arrive, it moves on to the contract. The back press and the right icon both leave through
 * navigateBack.
 */
package digital.neobank.features.advocacy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieDetailBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class AdvocacyConfirmedInquiryFragment :
    BaseFragment<AdvocacyViewModel, LottieDetailBinding>() {
    override fun inflateBinding() = LottieDetailBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.lottie_success_anim

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.advocacy_title), Gravity.RIGHT, R.color.toolbarColor)
        binding.titleText.setText(getString(R.string.tapsi_1))
        registerBackPressCallback { navigateBack() }
        binding.closeButton.setOnClickListener {
            // If there is no mandate or no id, 0L is sent in place of null, so the request still
            // goes out.
            viewModel.loadRegisterRequirement(viewModel.getCreateProxyMandate().value?.id ?: 0L)
            // Continue to the contract once the register requirements have loaded
            viewModel.getRegisterRequirement().observe(viewLifecycleOwner) { navigateToContract() }
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateToContract() {
        val action: NavDirections =
            AdvocacyContractDirections.contractAction()
        findNavController().navigateSafely(action)
    }

    private fun navigateBack() {
        // Passing false keeps advocacyContractFragment on the stack, so only the screens above it
        // are popped.
        findNavController().popBackStack(R.id.advocacyContractFragment,false)
    }
}
