/*
 * Shows the fees for renewing a card, the user's balance against the required amount, and one
 * action button that either goes on to submit the request or starts an account top-up. The view
 * model drives everything. On each resume, setupRenewStatus adjusts the caption and asks
 * CardsViewModel to load the wages. The observed statusLive response flows through onWagesResponse
 * into bindWageResponse. That fills the fee list, the amount and the balance views, and wires the
 * button. A click goes to showRenewOutcome, which picks submission navigation, a confirmation
 * dialog or a direct IPG top-up.
 */
package digital.neobank.features.myCards.wage

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.OrderDetailBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myCards.CalculateRenewCardWagesResponse
import digital.neobank.features.myCards.CardsViewModel
import digital.neobank.features.myCards.ReportRequestType
import digital.neobank.features.openAccount.PaymentType

/**
 * The left icon resource is 0. The right icon acts as the back action through handleRightClick.
 */
class RenewCardPaymentFragment : BankCardPaymentFragment<CardsViewModel, OrderDetailBinding>() {

    /**
     * Created in onCreate, so it already exists when onViewCreated attaches it to the list and
     * when a response is bound.
     */
    lateinit var adapter: RenewCardWageAdapter
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.renew_card_right_icon

    companion object {
        /**
         * Writes one wage response into the views. The list goes to the adapter, the payable
         * amount to statusText, and balance and button state follow balanceEnough.
         */
        private fun bindWageResponse(
            fragment: RenewCardPaymentFragment,
            response: CalculateRenewCardWagesResponse
        ) {
            with(fragment) {
                binding.statusText.text = response.paymentAmount?.toDouble()?.formatAmount()
                adapter.submitList(response.wages)
                val actionButton = binding.button
                // Falls back to 0.0 when the server sends no top-up amount. The value is only used
                // if the button later triggers a top-up.
                var topUpAmount = response.topUpAmount?.toDouble() ?: 0.0
                // Balance views update only when both accountBalance and balanceEnough are
                // present. A missing requiredAmount is shown as 0.0.
                response.accountBalance?.toDouble()?.let { balance ->
                    actionButton.text = getString(
                        if (response.balanceEnough == false)
                            R.string.notEnoughBalanceLabel
                        else
                            R.string.enoughBalanceLabel
                    )
                    response.balanceEnough?.let {
                        updateBalanceViews(it, balance, response.requiredAmount?.toDouble() ?: 0.0)
                    }
                }
                // When balanceEnough is non-null, this replaces the label set above with the
                // action label and installs the click handler. When it is null, the button gets no
                // handler here.
                response.balanceEnough?.let { enough ->
                    actionButton.text = getString(
                        when (enough) {
                            false -> R.string.notEnoughBalanceAction
                            else -> R.string.enoughBalanceAction
                        }
                    )
                    actionButton.setDebouncedClickListener {
                        showRenewOutcome(enough, response, fragment, topUpAmount)
                    }
                }
            }
        }

        /**
         * The checks run in order. Enough balance leads to submission. Otherwise the flag
         * showIpgTopUpLessThanMinimumMessage set to true asks for confirmation first. Any other
         * case pays at once.
         */
        private fun showRenewOutcome(
            enough: Boolean,
            response: CalculateRenewCardWagesResponse,
            fragment: RenewCardPaymentFragment,
            topUpAmount: Double
        ) {
            if (enough) {
                fragment.showSubmissionDialog(
                    response.submissionTitle ?: "",
                    response.submissionDescription ?: ""
                )
            } else if (response.showIpgTopUpLessThanMinimumMessage == true) {
                fragment.showTopUpDialog(
                    response.ipgTopUpLessThanMinimumMessage ?: "",
                    topUpAmount.toLong()
                )
            } else {
                // toLong drops the fraction, so a top-up of 1500.75 requests 1500.
                fragment.startTopUpPayment(topUpAmount.toLong())
            }
        }
    }

    override fun inflateBinding(): OrderDetailBinding {
        return OrderDetailBinding.inflate(layoutInflater)
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun showError(resultError: String) {
    }

    override fun navigateToResult() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = RenewCardWageAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the default title string when the view model has no owner name.
        val name = viewModel.ownerName ?: getString(R.string.defaultToolbarTitle)
        setToolbar(
            name,
            Gravity.RIGHT, R.color.colorToolbar
        )
        with(binding.rcPaymentAmounts) {
            adapter = this@RenewCardPaymentFragment.adapter
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so wages and balance are reloaded after the user returns from a
        // payment screen. A null card number becomes an empty string.
        setupRenewStatus(viewModel.cardNo.orEmpty())
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Rewrites the caption for the flow category and starts the wage request. A null category is
     * treated as RENEW_CARD.
     */
    private fun setupRenewStatus(cardNo: String) {
        val category = viewModel.wageFlowCategory
        // The caption wording depends on whether the card is only re-sent or issued and sent
        if (category != null) {
            if (category == ReportRequestType.RENEW_CARD_RETURNED) {
                binding.addressText.text = binding.addressText.text.toString()
                    .replace("صدور", "ارسال")
            } else
                binding.addressText.text = binding.addressText.text.toString()
                    .replace("صدور و ارسال", "صدور")
                    .replace("صدور", "صدور و ارسال")

            viewModel.loadRenewCardWages(cardNo, category)
        } else {
            // The text is collapsed to the single word first and then expanded, so repeated
            // resumes keep the phrase once. For example, "صدور و ارسال" becomes "صدور" and then
            // "صدور و ارسال" again.
            binding.addressText.text = binding.addressText.text.toString()
                .replace("صدور و ارسال", "صدور")
                .replace("صدور", "صدور و ارسال")
            viewModel.loadRenewCardWages(cardNo, ReportRequestType.RENEW_CARD)
        }
        // Bound to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.statusLive.observe(this.viewLifecycleOwner, ::onWagesResponse)
    }

    private fun onWagesResponse(response: CalculateRenewCardWagesResponse) {
        bindWageResponse(this, response)
    }

    /**
     * Builds a non-cancellable confirm/cancel dialog that shows the server's low-balance message.
     * Confirming dismisses the dialog and starts the top-up for the given amount.
     */
    private fun showTopUpDialog(veryLowBalanceTitleDesc: String, amount: Long) {
        var dialogConfirmAccountBalanceIncrease: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.topUpDialogTitle)
        val imageResId = R.drawable.top_up_dialog_image
        val confirmText = getString(R.string.topUpDialogConfirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColorResId = R.color.colorAccent
        val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, confirmColorResId)
        )
        if (imageResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            // The reference is assigned after create and before show. It is therefore set by the
            // time either button can be clicked.
            dialogConfirmAccountBalanceIncrease?.dismiss()
            startTopUpPayment(amount)
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialogConfirmAccountBalanceIncrease?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = veryLowBalanceTitleDesc
        // Back press and outside taps don't close the dialog. Only the two buttons do.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialogConfirmAccountBalanceIncrease = dialog
        dialog.show()
    }

    private fun startTopUpPayment(amount: Long) {
        // Asks the view model for an IPG payment of type TOP_UP. The URI string is the second
        // argument.
        viewModel.requestPaymentWithIPG(
            amount,
            "exampleapp://renew-card-charge-wallet-topup",
            PaymentType.TOP_UP,
            ""
        )
    }

    private fun showSubmissionDialog(
        title: String,
        description: String,
    ) {
        // The title and description arrive as empty strings when the response lacks them.
        val action = RenewCardRepaymentScreenDirections.toSubmitRequestFragment()
            .setSubmissionTitle(title)
            .setSubmissionDescription(description)

        findNavController().navigateSafely(action)
    }

    /**
     * Colours and fills the balance section. The balance group is visible only when funds are
     * short. Error colours are used when enough is false, and success colours otherwise.
     */
    private fun updateBalanceViews(
        enough: Boolean,
        balance: Double,
        required: Double
    ) {
        val color =
            ContextCompat.getColor(
                requireContext(),
                if (enough.not()) R.color.colorError else R.color.colorSuccess
            )
        with(binding) {
            balanceViewGroup.setVisible(enough.not())
            orderDateText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (enough.not())
                        R.color.colorError
                    else
                        R.color.colorSuccessText
                )
            )
            orderDateText.text =
                getString(
                    if (enough.not())
                        R.string.notEnoughBalanceStatus
                    else R.string.enoughBalanceStatus
                )
            orderIdText.setTextColor(color)
            orderIdText.text = balance.formatAmount()
            subtotalText.text = required.formatAmount()
            // The same colour tints the icon, matching the balance text.
            with(leftIcon) { setColorFilter(color) }
        }
    }

}
