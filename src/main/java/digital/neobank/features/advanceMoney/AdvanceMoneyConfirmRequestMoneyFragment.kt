/*
 * Shows the confirmation step of an advance money request: it fills in the wage, receive, total
 * and interest amounts, and its confirm button checks the selected account's balance against a
 * wage amount before asking the view model to request the advance. Control starts in
 * onViewCreated, which loads products and runs setupConfirmation for each selectedAccount
 * emission. That method observes calculationDone, whose handler fills the amounts and observes
 * selectedProduct, whose handler binds the button again. Each step removes its earlier observers
 * of the same LiveData before adding one, so repeated emissions don't stack handlers. A
 * settleStatus emission opens a success dialog whose confirm button finishes the host activity.
 */
package digital.neobank.features.advanceMoney

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.AdvanceMoneyConfirmRequestMoneyBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as onDebounceClickListener
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccount
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * viewModel and binding, used throughout, come from BaseFragment and are typed by the two type
 * arguments here.
 */
class AdvanceMoneyConfirmRequestMoneyFragment : BaseFragment<AdvanceMoneyViewModel, AdvanceMoneyConfirmRequestMoneyBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun handleRightClick() {
        // The right toolbar icon acts as back navigation for the host activity.
        activity?.onBackPressed()
    }

    override fun inflateBinding() = AdvanceMoneyConfirmRequestMoneyBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbar_title))
        setToolbar(getString(R.string.toolbar_subtitle), Gravity.RIGHT, R.color.toolbar_color)

        // Products are loaded once per view creation, while setupConfirmation runs again on every
        // selectedAccount emission, so everything it binds must stand being redone.
        viewModel.loadProducts()
        viewModel.selectedAccount.observe(viewLifecycleOwner) { selectedAccount ->
            setupConfirmation(selectedAccount)
        }
    }

    /**
     * Builds a single-button result dialog from OptionalDialogBinding, inflated with the
     * activity's inflater under OptionalDialogTheme. For example, a requestAmount of 2500.9
     * becomes 2500 before formatAmount, placed between the done text and the suffix.
     */
    private fun showRequestAmountDialog(
        dto: RequestAdvanceMoneyDto
    ) {
        // The confirm lambda captures this var while it is still null; it is only read on click,
        // after create() has assigned it below.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.request_title)
        // requestAmount is truncated to a whole number before formatting, so any fractional part is dropped
        // from the shown amount.
        val message = "${getString(R.string.transfer_has_been_done)} ${dto.requestAmount.toLong()
            .formatAmount()} ${getString(R.string.suffix)}"
        val iconResource = R.drawable.ic_dialog_result
        val confirmText = getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmTextColorResId = R.color.dialog_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColorResId))
        if (iconResource != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResource)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is shown
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.onDebounceClickListener {
            dialog!!.dismiss()
            // Finishing the activity ends the whole flow rather than only leaving this fragment.
            activity?.finish()
        }
        dialogBinding.btnOptionalDialogCancel.onDebounceClickListener {}
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside touches can't close the dialog, so the visible confirm button
        // is the only way out.
        builder.setCancelable(false)
        // Assignment must happen before show(), or the dialog!! in the click listener could meet
        // null.
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Uses the same single-button layout with a fixed title and message; confirm dismisses and
     * finishes the host activity.
     */
    private fun showNotAvailableDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.advance_money_not_av_title)
        val message = getString(R.string.advance_money_not_av_message)
        val iconResource = R.drawable.ic_dialog_result
        val confirmText = hostActivity.getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmTextColorResId = R.color.dialog_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColorResId))
        if (iconResource != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResource)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is shown
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.onDebounceClickListener {
            dialog!!.dismiss()
            activity?.finish()
        }
        dialogBinding.btnOptionalDialogCancel.onDebounceClickListener {}
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Rebinds the confirm button from a calculation result. A null dto binds nothing and leaves
     * the button as setupConfirmation left it.
     */
    private fun bindConfirmRequest(
        dto: RequestAdvanceMoneyDto?,
        selectedAccount: BankAccount,
        calculateDetails: CalculateAdvanceMoneyDto
    ) {
        if (dto != null) {
            // Mutates the dto passed in as a navigation argument, so the request carries the
            // account that is currently selected.
            dto.bankAccountId = selectedAccount.id

            binding.btnConfirmRequestAdvanceMoney.setButtonEnabled(true)
            binding.btnConfirmRequestAdvanceMoney.onDebounceClickListener {
                // This path checks the balance against the calculated wage amount, not the one
                // from checkAdvanceMoneyDto.
                checkCalculateBalance(selectedAccount, calculateDetails, dto)
            }

            // Each emission of settleStatus opens the success dialog for this dto; earlier
            // settleStatus observers of this view are removed first so only one stays registered.
            viewModel.getSettleStatus().removeObservers(viewLifecycleOwner)
            viewModel.getSettleStatus().observe(viewLifecycleOwner) {
                showRequestAmountDialog(dto)
            }
        }
    }

    /**
     * Fills the amount rows from a calculation result, then waits for a selectedProduct emission
     * before the button is bound from these details.
     */
    private fun bindCalculationDetails(
        calculateDetails: CalculateAdvanceMoneyDto,
        selectedAccount: BankAccount,
        requestAdvanceMoneyDto: RequestAdvanceMoneyDto?
    ) {
        binding.tvConfirmAdvanceMoneyRequestWageAmount.setAmountText(calculateDetails.wageAmount)
        binding.tvConfirmAdvanceMoneyRequestLabel.text = "${
            getString(R.string.request_label)
        }"
        binding.tvConfirmAdvanceMoneyReceiveLabel.text = "${
            getString(R.string.receive_label)
        }"
        binding.tvConfirmAdvanceMoneyInterestLabel.text = "${
            getString(R.string.interest_label)
        }"

        // The receive row shows requestAmount and the total row shows settleAmount.
        binding.tvConfirmAdvanceMoneyReceiveAmount.setAmountText(calculateDetails.requestAmount)
        binding.tvConfirmAdvanceMoneyTotalAmount.setAmountText(calculateDetails.settleAmount)

        // A null interest hides its row. A non-null interest only sets the text and does not
        // change visibility.
        calculateDetails.interestAmount?.let {
            binding.tvConfirmAdvanceMoneyInterestAmount.setAmountText(it)
        } ?: binding.tvConfirmAdvanceMoneyInterestAmount.setVisible(false)

        // The selectedProduct observer captures this call's calculateDetails and account, so the
        // old one is removed to keep stale values from binding the button.
        viewModel.getSelectedProduct().removeObservers(viewLifecycleOwner)
        viewModel.getSelectedProduct().observe(viewLifecycleOwner) {
            bindConfirmRequest(requestAdvanceMoneyDto, selectedAccount, calculateDetails)
        }
    }

    /**
     * Wires the first confirm path from the navigation arguments and subscribes to calculation
     * results for the given account.
     */
    private fun setupConfirmation(
        selectedAccount: BankAccount
    ) {

        // Each argument is parsed from the bundle separately. Both are null when the fragment has
        // no arguments, and each may also be null on its own.
        val checkAdvanceMoneyDto = arguments?.let {
            AdvanceMoneyConfirmRequestMoneyFragmentArgs.fromBundle(it).checkAdvanceMoneyDto
        }
        val requestAdvanceMoneyDto = arguments?.let {
            AdvanceMoneyConfirmRequestMoneyFragmentArgs.fromBundle(it).requestAdvanceMoneyDto
        }

        // The calculationDone handler captures this selectedAccount, so the handler from an
        // earlier account emission is dropped first.
        viewModel.getCalculationDone().removeObservers(viewLifecycleOwner)
        viewModel.getCalculationDone().observe(viewLifecycleOwner) {
            bindCalculationDetails(it, selectedAccount, requestAdvanceMoneyDto)
        }

        // The button is only enabled on this path when both arguments exist; otherwise it waits
        // for bindConfirmRequest.
        if (checkAdvanceMoneyDto != null && requestAdvanceMoneyDto != null) {
            requestAdvanceMoneyDto.bankAccountId = selectedAccount.id
            binding.btnConfirmRequestAdvanceMoney.setButtonEnabled(true)
            binding.btnConfirmRequestAdvanceMoney.onDebounceClickListener {
                checkAvailableWageBalance(selectedAccount, checkAdvanceMoneyDto, requestAdvanceMoneyDto)
            }
            // Earlier settleStatus observers of this view are removed first, so one settle
            // emission opens a single success dialog.
            viewModel.getSettleStatus().removeObservers(viewLifecycleOwner)
            viewModel.getSettleStatus().observe(viewLifecycleOwner) {
                showRequestAmountDialog(requestAdvanceMoneyDto)
            }
        }
    }

    /**
     * Decides between the insufficient-balance dialog and sending the request, using the wage
     * amount from checkAdvanceMoneyDto.
     */
    private fun checkAvailableWageBalance(
        selectedAccount: BankAccount,
        checkAdvanceMoneyDto: CheckForAvailableAdvanceMoneyResultDto,
        requestAdvanceMoneyDto: RequestAdvanceMoneyDto
    ) {

        // The comparison is strict. Balance 50000 with wageAmount 60000 shows the dialog, while
        // 60000 against 60000 sends the request.
        if (selectedAccount.balance!! < checkAdvanceMoneyDto.wageAmount!!) {
            showInsufficientBalanceDialog()
        } else {
            // The success dialog appears only when settleStatus emits, through the observer
            // registered in setupConfirmation or bindConfirmRequest.
            viewModel.requestAdvanceMoney(requestAdvanceMoneyDto)
        }
    }

    /**
     * Same layout as the other dialogs, with its own icon and message; confirm dismisses it and
     * finishes the host activity.
     */
    private fun showInsufficientBalanceDialog() {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.insufficient_title)
        val message = getString(R.string.advance_money_insufficient_message)
        val iconResource = R.drawable.ic_dialog_insufficient_balance
        val confirmText = getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmTextColorResId = R.color.dialog_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColorResId))
        if (iconResource != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResource)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is shown
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.onDebounceClickListener {
            dialog!!.dismiss()
            activity?.finish()
        }
        // This listener dismisses without finishing, but the button it belongs to is hidden just
        // above.
        dialogBinding.btnOptionalDialogCancel.onDebounceClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Same rule as checkAvailableWageBalance, but it compares against the calculated wageAmount,
     * which is read here without a null assertion.
     */
    private fun checkCalculateBalance(
        selectedAccount: BankAccount,
        it: CalculateAdvanceMoneyDto,
        requestAdvanceMoneyDto: RequestAdvanceMoneyDto
    ) {
        // As before, an equal balance passes and only a strictly smaller balance opens the
        // insufficient-balance dialog.
        if (selectedAccount.balance!! < it.wageAmount) {
            showInsufficientBalanceDialog()
        } else {
            viewModel.requestAdvanceMoney(requestAdvanceMoneyDto)
        }
    }
}
