/*
 * Shows the details of a bill before payment, lets the user confirm it against the selected
 * account's withdrawable balance, and then submits it and opens the transaction PIN screen.
 * Navigation arguments fill the bill fields and the source id in onViewCreated. Observers on
 * BillPaymentNewViewModel then drive the loading overlay, the bill-type icon and the balance
 * check. Each account the view model emits rebinds the balance text and replaces the confirm
 * button's handler. That handler either shows a not-enough-balance dialog or submits the bill and
 * waits for a new submit result before navigating.
 */
package digital.neobank.features.billPaymentNew

import digital.neobank.R
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentBillPaymentConfirmBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as onSingleClickListener
import digital.neobank.core.extentions.setLongAmount as setAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment

class BillPaymentNewConfirmBillDetailFragment :
    BaseFragment<BillPaymentNewViewModel, FragmentBillPaymentConfirmBinding>() {

    /**
     * Returned as the toolbar's left icon resource; nothing in this class changes it from 0.
     */
    private var extraRes = 0

    /**
     * Holds the balance layout's background from the inflated layout so the enough-balance branch
     * can put it back after the not-enough drawable has replaced it.
     */
    private var defaultBalanceBackground: Drawable? = null

    var selectedSourceId: String? = null

    override fun getLeftIconRes(): Int = extraRes

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_bill_payment

    override fun inflateBinding(): FragmentBillPaymentConfirmBinding {
        return FragmentBillPaymentConfirmBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.bill_pay), Gravity.RIGHT, R.color.toolbar_title)
        // This must run before bindAccountBalance sets any other background, or the default would
        // be lost.
        defaultBalanceBackground = binding.layoutAccountBalance.background

        registerBackPressCallback {
            navigateBack()
        }

        val billData = arguments?.let {
            BillPaymentNewConfirmBillDetailFragmentArgs.fromBundle(it).billPrePayModel
        }

        selectedSourceId = arguments?.let {
            BillPaymentNewConfirmBillDetailFragmentArgs.fromBundle(it).selectedSourceId
        }

        billData?.let {

            binding.tvBillId.text = it.billId

            binding.tvBillNumber.text = it.billNumber

            binding.tvBillDescription.text = it.desc

            binding.tvBillAmount.setAmount(it.amount.toLong())
            // Puts the text back as a plain String copy of what setAmount produced.
            binding.tvBillAmount.text = binding.tvBillAmount.text.toString()

            // If both flags are set, the last-term text wins; if neither is set, tvBillTerm keeps
            // whatever the layout gives it.
            if (it.isMidTerm)
                binding.tvBillTerm.text = getString(R.string.for_the_mid)
            if (it.isLatTerm)
                binding.tvBillTerm.text = getString(R.string.for_the_last)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            val billPaymentActivity = activity as BillPaymentNewActivity
            // The cast requires the host to be a BillPaymentNewActivity, and a null loading value
            // throws; hideContent runs on every emission, whether loading starts or ends.
            billPaymentActivity.setLoadingVisible(isLoading!!)
            (activity as BillPaymentNewActivity).hideContent()
        }

        viewModel.billType.observe(viewLifecycleOwner) { type ->
            onBillTypeChanged(type!!)
        }

        // The source rows are shown here whenever a source id was passed, but onBillTypeChanged
        // hides them again for any type other than HAMRAHE_AVAL, TELECOM or NIGC.
        selectedSourceId?.let {
            binding.tvSourceValue.text = it
            setPaymentPinVisible(true)
        }

        viewModel.selectedAccount().observe(viewLifecycleOwner) {
            bindAccountBalance(it, billData)
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    /**
     * Compares the account's withdrawable balance with the bill amount, then sets the status text,
     * its colour, the layout background and whether confirm is enabled. Both withdrawableBalance
     * and billPrePay must be non-null or this throws.
     */
    private fun bindAccountBalance(account: BankAccount, billPrePay: BillPrePayModel?) {

        binding.tvAccountBalanceValue.setAmount(account.withdrawableBalance!!.toLong())
        binding.tvAccountBalanceValue.text = binding.tvAccountBalanceValue.text.toString()

        // Equality counts as not enough: a balance of 50000 against a bill of 50000 takes this
        // branch, while 50001 takes the else branch.
        if (account.withdrawableBalance!!.toLong() <= billPrePay!!.amount.toLong()) {
            binding.tvBalanceStatus.text = getString(R.string.balance_is_not_enough_bill_pay)
            binding.tvBalanceStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error_color_red
                )
            )
            // The not-enough background is set here and the else branch restores the default one
            // if the account changes to one with enough balance.
            binding.layoutAccountBalance.setBackgroundResource(R.drawable.bg_balance_not_enough)
            binding.btnConfirm.isEnabled = false
        } else {

            binding.layoutAccountBalance.background = defaultBalanceBackground
            // A bill amount of 0 keeps confirm disabled even with enough balance.
            binding.btnConfirm.isEnabled =
                billPrePay.amount.toLong() != 0L
            binding.tvBalanceStatus.text = getString(R.string.balance_is_enough_bill_pay)
            binding.tvBalanceStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green
                )
            )
        }

        // Each account emission sets a new handler that captures that emission's account, so a
        // click uses the account that was bound most recently.
        binding.btnConfirm.onSingleClickListener {

            // The same balance test runs again at click time, and when it fails a dialog is shown
            // in place of a submit.
            if (account.withdrawableBalance!!.toLong() <= billPrePay!!.amount.toLong()) {

                // Assigned only after create() below; the confirm lambda reads it later, when the
                // dialog already exists.
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.information)
                val message = getString(R.string.balance_not_enough_message)
                val icon = R.drawable.ic_errorsvg
                val confirmText = getString(R.string.set_amount)
                val cancelText = hostActivity.getString(R.string.general_close)
                val confirmColor = R.color.red_error
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(hostActivity, confirmColor)
                )
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // With the cancel button hidden and setCancelable(false), confirm is the only way
                // to close this dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.onSingleClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.onSingleClickListener {}
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val createdDialog = builder.create()
                dialog = createdDialog
                createdDialog.show()
            } else {
                // LiveData hands its current value to a new observer, so this snapshot lets the
                // observer below tell the held result apart from the one this submit produces.
                val lastResult = viewModel.submitBillResult().value
                viewModel.submitBillResult().removeObservers(viewLifecycleOwner)
                // The account id is sent as a string, along with the bill id and bill number.
                viewModel.submitBill(SubmitBillRequestDto(billPrePay.billId, billPrePay.billNumber, account.id.toString()), true)
                // Only one observer is kept at a time; it ignores the result held before this
                // click and removes itself once it navigates.
                viewModel.submitBillResult().observe(viewLifecycleOwner) {
                    // This is a reference check, so a new result object passes even if it equals
                    // the previous one.
                    if (it !== lastResult) {
                        viewModel.submitBillResult().removeObservers(viewLifecycleOwner)
                        navigateToPinFragment(it)
                    }
                }
            }

        }

    }

    /**
     * Picks the bill icon by type. For HAMRAHE_AVAL, TELECOM and NIGC, the source title is set and
     * the rows shown only when selectedSourceId is non-null. For example, with type WATER the rows
     * are hidden even if a source id was passed.
     */
    private fun onBillTypeChanged(type: String) {
        when (type) {
            "HAMRAHE_AVAL" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_hamrahe_aval)
                selectedSourceId?.let {
                    binding.tvSourceTitle.text = getString(R.string.bill_by_rightel)
                    setPaymentPinVisible(true)
                }
            }

            "TELECOM" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_telecom)
                selectedSourceId?.let {
                    binding.tvSourceTitle.text = getString(R.string.bill_by_telecom)
                    setPaymentPinVisible(true)
                }
            }

            "NIGC" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_nigc)
                selectedSourceId?.let {
                    binding.tvSourceTitle.text = getString(R.string.bill_by_nigc)
                    setPaymentPinVisible(true)
                }
            }
            "IRANCELL" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_irancell)
                setPaymentPinVisible(false)
            }

            "WATER" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_water)
                setPaymentPinVisible(false)
            }

            "SHAHRDARI" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_shahrdari)
                setPaymentPinVisible(false)
            }
            "BRANCH" -> {
                binding.imgBillType.setImageResource(R.drawable.ic_branch)
                setPaymentPinVisible(false)
            }

            else -> {
                binding.imgBillType.setImageResource(R.drawable.ic_bill_default)
                setPaymentPinVisible(false)
            }
        }
    }

    /**
     * Title and value always switch together; GONE also frees their layout space.
     */
    private fun setPaymentPinVisible(visible: Boolean) {
        if (visible) {
            binding.tvSourceTitle.visibility = View.VISIBLE
            binding.tvSourceValue.visibility = View.VISIBLE
        } else {
            binding.tvSourceTitle.visibility = View.GONE
            binding.tvSourceValue.visibility = View.GONE
        }
    }

    /**
     * The view model decides whether back closes the whole activity or only pops this destination.
     */
    private fun navigateBack() {
        if (viewModel.shouldFinishOnBack())
            requireActivity().finish()
        else {
            findNavController().popBackStack()
        }
    }

    /**
     * Only the paymentId from the submit result is passed on to the PIN screen.
     */
    private fun navigateToPinFragment(dto: SubmitBillResultDto) {
        val action = BillPaymentNewConfirmBillDetailFragmentDirections.actionBillPaymentConfirmToTransactionPinFragment(dto.paymentId)
        Navigation.findNavController(requireView()).navigate(action)
    }

    /**
     * Builds the same style of optional dialog, using the server error's message. A null message
     * shows as the text "null", because Kotlin's toString on null returns that string.
     */
    private fun showServerErrorDialog(e: GeneralServerError) {
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.server_error)
        val message = e.message.toString()
        val icon = R.drawable.ic_server_error
        val confirmText = getString(R.string.set_amount)
        val cancelText = context.getString(R.string.general_close)
        val confirmColor = R.color.red_error
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, confirmColor)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Dismisses the dialog and then navigates up twice in the activity's nav host, leaving two
        // destinations.
        dialogBinding.btnOptionalDialogConfirm.onSingleClickListener {
            dialog!!.dismiss()
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
        }
        dialogBinding.btnOptionalDialogCancel.onSingleClickListener {}
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

}
