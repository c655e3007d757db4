/*
 * Shows a confirmed-inquiry message whose close button opens the first step of the term deposit
 * flow. Back navigation, from the system button or the right toolbar icon, returns to the nearest
 * of two earlier screens in the back stack. The message text is set in code, not taken from
 * arguments or the view model.
 */
package digital.neobank.features.broker.termDeposit.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.broker.termDeposit.create.TermDepositNoArgsDirections
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositConfirmedInquiryFragment : BaseFragment<TermDepositViewModel, LottieDetailBinding>() {
    /**
     * Never reassigned, so getLeftIconRes always returns 0.
     */
    private var layoutResId: Int = 0

    override fun getLeftIconRes(): Int = layoutResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): LottieDetailBinding =
        LottieDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.termDepositInquiryTitle), Gravity.RIGHT, R.color.inquiryToolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        registerBackPressCallback {
            navigateBackOrAccounts()
        }

        binding.titleText.text = getString(R.string.termDepositInquiryConfirmedMessage)

        // Debounced so that rapid repeated taps do not trigger several navigations.
        binding.closeButton.setOnDebouncedClickListener {
            openAccountSelection()
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }

    private fun navigateBackOrAccounts() {
        // With inclusive false, every entry above termDepositManagerFragment is popped and that
        // fragment stays on top. The call returns false if the fragment is not in the back stack,
        // and then the list fragment is tried the same way. If neither is found, nothing is
        // popped.
        val poppedInquiry = findNavController().popBackStack(R.id.termDepositManagerFragment, inclusive = false)

        if (!poppedInquiry) {
            findNavController().popBackStack(R.id.termDepositListFragment, inclusive = false)
        }
    }

    private fun openAccountSelection() {
        val directions = TermDepositNoArgsDirections.toFirstStep()
        findNavController().navigateSafely(directions)
    }
}
