/*
 * Shows the fund-collateral wage screen and lets the user confirm the wage or top up their balance
 * first. In onViewCreated, each loan request status emission triggers fetchUserCollaterals, and
 * each wage emission fills the balance panel, the subtitle and the action button. The button loads
 * the collateral profile when no top-up is needed; otherwise it starts an IPG top-up payment,
 * either directly or after a non-cancelable warning dialog. pendingWageResponse carries the
 * clicked response into the dialog's confirm listener. On every resume the fragment reloads
 * signing data and re-attaches the loanOffers observer, which navigates to the submit result once
 * per distinct emitted object, tracked in lastSubmitResponse.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.BottomSheetMessageComfirmationBinding as LayoutConfirmationBottomSheetBinding
import digital.neobank.databinding.ScrollBasedToolbarWithSubTitleAndActionViewBinding

import digital.neobank.core.extentions.bindAmountViews as bindBalanceInfo
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toFormattedAmount
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType


class BrokerAsCollateralWageFragment :
    BankCardPaymentFragment<CollateralViewModel, ScrollBasedToolbarWithSubTitleAndActionViewBinding>() {

    /**
     * Returned by getLeftIconRes; nothing in this class reassigns it, so it keeps its initial
     * value.
     */
    private var themeResId: Int = 0
    private val layoutResId: Int = R.drawable.wage_right_icon
    /**
     * Kept so showOptionalDialog can skip building a second dialog while one is showing, and so
     * both dialog buttons can dismiss it.
     */
    private var optionalDialog: AlertDialog? = null
    /**
     * Set just before the dialog opens; the confirm button reads its ipgTopUpAmount, so the
     * payment uses the response whose click opened the dialog.
     */
    private var pendingWageResponse: GetFundCollateralWageResponse? = null
    /**
     * Holds the last handled submit emission, compared by identity so a re-delivered object does
     * not navigate a second time.
     */
    private var lastSubmitResponse: SubmitFundCollateralWageResponse? = null

    override fun inflateBinding() = ScrollBasedToolbarWithSubTitleAndActionViewBinding
        .inflate(layoutInflater)

    /**
     * Renders the details of the collateral wage and configures the action button based on whether a top-up is required.
     */
    private fun onWageLoaded(response: GetFundCollateralWageResponse) {
        // Update panel
        binding.balanceLayout.bindBalanceInfo(
            requireContext(),
            response.ipgTopUpAmount,
            response.topUpRequired,
            response.availableBalance,
        )

        // Update subtitle
        binding.subtitleText.text = response.wage?.toFormattedAmount()

        // Configure action button
        binding.actionButton.text = getString(
            if (response.topUpRequired == true) {
                // A null topUpRequired gets the confirm label here, yet handleTopUpResponse treats
                // null as needing a top-up.
                R.string.topUpActionText
            } else {
                R.string.confirmActionText
            }
        )

        // Re-registered on each wage emission, so a click always acts on the latest response.
        binding.actionButton.setOnDebouncedClickListener {
            handleTopUpResponse(response)
        }
    }

    /**
     * Handles a click on the action button for the loaded wage response.
     * If the top-up is not required, it fetches the collateral profile. Otherwise it shows the warning message
     * when one is requested, or starts the top-up payment.
     */
    private fun handleTopUpResponse(response: GetFundCollateralWageResponse) {
        // Only an explicit false loads the profile; null falls through to the top-up branch.
        if (response.topUpRequired == false) {
            viewModel.loadCollateralProfile()
        } else {
            // Top-up required
            if (response.showWarningMessage == true) {
                // If a warning message should be displayed, show an optional dialog.
                pendingWageResponse = response
                // A null warning message becomes an empty caption rather than skipping the dialog.
                showOptionalDialog(response.topUpWarningMessage.orEmpty())
            } else {
                // If no warning is required, proceed directly to top up.
                val amount = response.ipgTopUpAmount
                // With no top-up amount, the click does nothing.
                amount?.let {
                    viewModel.requestPaymentWithIPG(
                        amount = it.toLong(),
                        type = "walletapp://fund-collateral-topup",
                        paymentType = PaymentType.TOP_UP,
                        userRequestId = ""
                    )
                }
            }
        }
    }

    private fun showOptionalDialog(message: String) {
        // A dismissed dialog is replaced by a fresh one, but while one is visible repeated clicks
        // return here and do not stack dialogs.
        optionalDialog?.let {
            if (it.isShowing) return
        }
        val iconResId = R.drawable.optional_dialog_icon
        val activity = requireActivity()
        val title = getString(R.string.optionalDialogTitle)
        val cancelText = activity.getString(R.string.optionalDialogCancel)
        // This string becomes the confirm button's label, not a subtitle.
        val subtitle = getString(R.string.optionalDialogConfirm)
        val accentText = R.color.optionalDialogConfirmColor

        val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
        val viewBinding = LayoutConfirmationBottomSheetBinding.inflate(activity.layoutInflater)
        builder.setView(viewBinding.root)

        // The title string fills detailText, while the warning message goes into captionText
        // further down.
        viewBinding.detailText.text = title
        viewBinding.btnOptionalDialogConfirm.setTypeface(viewBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        viewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, accentText))

        if (iconResId != 0) {
            viewBinding.imgOptionalDialog.setImageResource(iconResId)
            viewBinding.imgOptionalDialog.setVisible(true)
        }

        viewBinding.btnOptionalDialogConfirm.text = subtitle
        viewBinding.btnOptionalDialogCancel.text = cancelText

        // Both buttons dismiss; confirming also starts the top-up payment.
        viewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            optionalDialog?.dismiss()
            pendingWageResponse?.ipgTopUpAmount?.let {
                viewModel.requestPaymentWithIPG(
                    amount = it.toLong(),
                    type = "walletapp://fund-collateral-topup",
                    paymentType = PaymentType.TOP_UP,
                    userRequestId = ""
                )
            }
        }
        viewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { optionalDialog?.dismiss() }

        viewBinding.captionText.text = message
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        builder.setCancelable(false)
        // Stored before showing, because both listeners read optionalDialog when clicked to
        // dismiss this instance.
        optionalDialog = builder.create()
        optionalDialog?.show()
    }

    /**
     * Processes the submission response from the server for the collateral.
     */
    private fun onSubmitResponse(response: SubmitFundCollateralWageResponse) {
        findNavController().navigateSafely(R.id.submitResultDestination)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        viewModel.loadSigningData()

        // Removing first stops observers piling up across resumes; otherwise each extra observer
        // would call onSubmitResponse again for the same value.
        viewModel.loanOffers.removeObservers(viewLifecycleOwner)
        viewModel.loanOffers.observe(viewLifecycleOwner, Observer {
            // A freshly attached observer receives the current value at once, so this identity
            // check stops the screen from navigating again after a resume.
            if (it !== lastSubmitResponse) {
                lastSubmitResponse = it
                onSubmitResponse(it)
            }
        })
    }

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes(): Int = layoutResId

    override fun showError(resultError: String) {}

    override fun showMessage(resultMessage: String) {}

    override fun navigateToResult() {}

    override fun handleRightClick() {
        // The right icon acts as back and pops this fragment off the navigation stack.
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.collateralWageTitle),
            Gravity.RIGHT,
            R.color.toolbarColor,
        )

        // Observe guarantee (wage) details and configure the UI.
        viewModel.getFundCollateralWage().observe(viewLifecycleOwner, Observer {
            onWageLoaded(it)
        })
        viewModel.getLoanRequestStatus().observe(viewLifecycleOwner, Observer {
            // Each account emission loads the wage it is paid from, keyed by the account's id as text.
            viewModel.fetchUserCollaterals(it.id.toString())
        })
    }
}
