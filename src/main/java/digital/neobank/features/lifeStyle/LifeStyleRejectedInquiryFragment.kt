/*
 * Shows the result screen for an inquiry rejected because of a bounced cheque, an unpaid loan or
 * both, using debt details already loaded into the view model. Text slots are filled or hidden
 * depending on which flags are set. The action button and the registered back-press callback both
 * call finish on the activity instead of returning to an earlier screen.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LottieStatusBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LifeStyleRejectedInquiryFragment :
    BaseFragment<LifeStyleViewModel, LottieStatusBinding2>() {

    private var themeRes = 0

    override fun getLeftIconRes(): Int = themeRes
    override fun getRightIconRes(): Int = R.drawable.default_right_icon

    /**
     * A tap on the left icon does nothing.
     */
    override fun handleLeftClick() {
        // Intentionally empty
    }

    override fun inflateBinding(): LottieStatusBinding2 {
        return LottieStatusBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.rejectedInquiryTitle)

        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.defaultToolbarColor)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
        registerBackPressCallback { requireActivity().finish() }
        // Read once at view creation; if debtStatus or its details are null, the layout keeps its
        // inflated texts.
        val debt = viewModel.debtStatus.value
        val details = debt?.details

        if (details != null) {
            // Comparing with true treats a null flag as false. With both flags set, the subtitle
            // carries the cheque text and the footer the loan text.
            if (details.hasBouncedCheque == true && details.hasUnpaidLoan == true) {
                binding.subtitleText.text = details.bouncedChequeDescription
                binding.footerText.text = details.unpaidLoanDescription
            } else {
                // With one flag, its description goes to the footer and the subtitle is hidden;
                // with neither, both text views are hidden.
                if (details.hasBouncedCheque == true) {
                    binding.footerText.text = details.bouncedChequeDescription
                    binding.subtitleText.setVisible(false)
                } else if (details.hasUnpaidLoan == true) {
                    binding.footerText.text = details.unpaidLoanDescription
                    binding.subtitleText.setVisible(false)
                } else {
                    binding.subtitleText.setVisible(false)
                    binding.footerText.setVisible(false)
                }
            }
        }

        binding.actionButton.setOnDebouncedClickListener(action = { requireActivity().finish() })

    }

    /**
     * Runs the base handling first, then triggers the activity's back press.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }

}
