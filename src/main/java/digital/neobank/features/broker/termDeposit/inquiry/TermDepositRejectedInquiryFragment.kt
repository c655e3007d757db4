/*
 * Explains why an inquiry was rejected, using the debt status already held in the shared view
 * model. The status is read once as a snapshot, not observed, so it must be loaded before this
 * view is created. If the status or its details are null, the texts stay as inflated. Back
 * presses, the right toolbar icon and the action button all end up finishing the activity.
 */
package digital.neobank.features.broker.termDeposit.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LottieStatusBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositRejectedInquiryFragment : BaseFragment<TermDepositViewModel, LottieStatusBinding2>() {
    /**
     * Never reassigned, so getLeftIconRes always returns 0.
     */
    private var layoutResId: Int = 0

    override fun getLeftIconRes(): Int = layoutResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): LottieStatusBinding2 =
        LottieStatusBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.termDepositInquiryTitle), Gravity.RIGHT, R.color.inquiryToolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Back finishes the whole activity instead of popping to an earlier screen.
        registerBackPressCallback {
            requireActivity().finish()
        }

        // Takes the current value only, so later updates to the debt status are not shown here.
        val debtStatus = viewModel.observeDebtStatusLiveData().value
        val details = debtStatus?.details

        if (details != null) {
            when {
                // The combined case must come first; otherwise a single-flag branch would match
                // and one description would be lost. Flags are compared with == true, so null
                // counts as false. For example, hasBouncedCheque true with hasUnpaidLoan null
                // takes the second branch: the cheque text goes in the subtitle and the footer is
                // hidden.
                details.hasBouncedCheque == true && details.hasUnpaidLoan == true -> {
                    binding.footerText.text = details.bouncedChequeDescription
                    binding.subtitleText.text = details.unpaidLoanDescription
                }
                details.hasBouncedCheque == true -> {
                    binding.subtitleText.text = details.bouncedChequeDescription
                    binding.footerText.setVisible(false)
                }
                details.hasUnpaidLoan == true -> {
                    binding.subtitleText.text = details.unpaidLoanDescription
                    binding.footerText.setVisible(false)
                }
                else -> {
                    // Neither flag is true, so both explanation texts are hidden.
                    binding.footerText.setVisible(false)
                    binding.subtitleText.setVisible(false)
                }
            }
        }

        binding.actionButton.setOnDebouncedClickListener {
            requireActivity().finish()
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Goes through the activity's back press, so it reaches the same finish as the system back
        // button.
        requireActivity().onBackPressed()
    }
}
