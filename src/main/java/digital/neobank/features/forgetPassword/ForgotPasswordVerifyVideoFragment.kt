/*
 * First screen of the forgot-password video step. On every start, it either sends the user to the
 * main page when navigation is blocked, or wires its buttons. Both the submit button and the guide
 * link open the same video-guide destination, and back presses pop the back stack. The toolbar and
 * guide text are set in onViewCreated, which runs before onStart, so the binding already exists
 * when the listeners are attached.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.databinding.ManageBankCardUserImageBinding
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.platform.BaseFragment

class ForgotPasswordVerifyVideoFragment :
    BaseFragment<BankCardPaymentViewModel, ManageBankCardUserImageBinding>() {

    override fun onStart() {
        super.onStart()

        // The early return skips all listener wiring, so nothing on this screen reacts after the
        // redirect.
        if (isNavigationBlocked()) {

            //navigate to base page
            view?.findNavController()?.navigateTo(R.id.mainPage)
            return
        }

        // Same action as the guide link below, so either control leads to the video guide.
        binding.btnSubmitUserImage.setOnSafeClickListener {
            requireView().findNavController().navigate(
                ForgotPasswordVerifyVideoFragmentDirections.actionForgotPasswordVerifyVideoFragmentToForgotPasswordVideoGuideFragment()
            )
        }

        setOnBackPressedListener {
            onNavigateBack()
        }

        binding.guidLink.setOnSafeClickListener {
            requireView().findNavController().navigate(
                ForgotPasswordVerifyVideoFragmentDirections.actionForgotPasswordVerifyVideoFragmentToForgotPasswordVideoGuideFragment()
            )
        }
    }

    override fun getLayoutId() = R.layout.default_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.forgotPasswordTitle), 5)

        binding.tvGuideDescription.text = (getString(R.string.videoGuideText))
    }

    override fun onNavigateBack() {
        // Returns to whatever destination sits below this one on the back stack.
        requireView().findNavController().popBackStack()
    }

    override fun inflateBinding() = ManageBankCardUserImageBinding.inflate(layoutInflater)

    override fun getMenuId() = 0
}
