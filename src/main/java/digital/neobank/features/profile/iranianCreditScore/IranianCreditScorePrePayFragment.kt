/*
 * Shows the cost, wage, total and balance for a credit score report and lets the user either
 * proceed to payment or top up their balance first. onCreate, onResume and the activity's
 * liveEvent each call loadAccountId, which asks the view model to create a report for the selected
 * account. Each report that createdIcsReport emits is drawn by showAmounts and bound to the
 * primary button. On click, handlePaymentRequest navigates to payment when the balance covers the
 * total. Otherwise it starts an IPG top-up for the shortfall, or offers a fixed 10,000 top-up
 * through a dialog when the shortfall is smaller than that.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScrollContentBinding3
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity

class IranianCreditScorePrePayFragment : BankCardPaymentFragment<IranianCreditScoreViewModel, ScrollContentBinding3>() {

    private var themeResId: Int = 0

    var alertDialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): ScrollContentBinding3 {
        return ScrollContentBinding3.inflate(layoutInflater)
    }

    /**
     * Error and message callbacks from the base class are empty, so they show nothing on this
     * screen.
     */
    override fun showError(resultError: String) {}

    override fun showMessage(resultMessage: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.credit_score_toolbar_title), Gravity.RIGHT, R.color.colorAccent)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { loadAccountId() }

        // Each emitted report redraws the amounts and replaces the primary button's listener, so a
        // click always acts on the latest report.
        viewModel.createdIcsReport.observe(viewLifecycleOwner) { dto ->
            handleCreateResponse(dto!!)
        }


    }

    private fun handleCreateResponse(dto: ICSCreateResponseDto) {
        showAmounts(dto)

        binding.primaryButton.setOnDebouncedClickListener {
            handlePaymentRequest(dto)
        }
    }

    /**
     * Returns without doing anything if either amount is null. Example: with a total of 250,000
     * and a balance of 245,000 the shortfall is 5,000, so the dialog opens. With a balance of
     * 200,000 the shortfall is 50,000, and an IPG top-up of 50,000 is requested.
     */
    private fun handlePaymentRequest(dto: ICSCreateResponseDto) {
        val totalAmount = dto.totalAmount ?: return
        val balance = dto.balance ?: return

        if (totalAmount <= balance) {
            // The action is chosen from the current back stack destination, so the secondary
            // screen uses its own payment action.
            val currentDestinationId = findNavController().currentBackStackEntry?.destination?.id
            findNavController().navigateSafely(
                if (currentDestinationId == R.id.creditScorePrePaySecondaryScreen) R.id.creditScorePaymentSecondaryAction else R.id.creditScorePaymentAction
            )
            return
        }

        // This point is reached only when the total exceeds the balance, so the sign flip turns
        // the negative difference into the positive shortfall.
        val diff = (balance - totalAmount).toLong().let { if (it < 0) it * -1 else it }
        val minimumTransfer = 10_000L

        // Shortfalls below the minimum transfer are offered a top-up of the minimum amount instead
        if (diff < minimumTransfer) {
            showIncreaseBalanceDialog()
        } else {
            val diffLong = diff.toLong()
            viewModel.requestPaymentWithIPG(diffLong, "bankino://ics-topup", PaymentType.TOP_UP, "")

        }
    }

    private fun showIncreaseBalanceDialog() {
        // The listeners capture this variable before the dialog exists; it is assigned before
        // show, so dismiss works once a button is clicked.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val balancePayTitle = getString(R.string.credit_score_min_top_up_title)
        val hintBalance = getString(R.string.credit_score_min_top_up_message)
        val cancel = activity.getString(R.string.cancel)
        val continueText = getString(R.string.continue_string)
        val themeColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        val notifyIconRes = R.drawable.optional_dialog_icon

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
        val inflater = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(inflater.root)

        inflater.apply {

            tvOptionalDialogMessage.text = hintBalance


            btnOptionalDialogConfirm.text = continueText
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(themeColor)

            if (notifyIconRes != 0) {
                imgOptionalDialog.setImageResource(notifyIconRes)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogCancel.text = cancel

            btnOptionalDialogConfirm.setOnDebouncedClickListener {

                dialog?.dismiss()

                // Confirming always requests the fixed minimum top-up of 10,000, whatever the
                // actual shortfall is.
                viewModel.requestPaymentWithIPG(10_000L, "bankino://ics-topup", PaymentType.TOP_UP, "")

            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {

                dialog?.dismiss()

            }

            tvOptionalDialogTitle.text = balancePayTitle
            // The dialog cannot be dismissed by back or an outside touch, so the user must pick
            // one of its two buttons.
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog

            createdDialog.show()
        }


    }

    /**
     * The total and balance are force-unwrapped below, so this method expects both to be present
     * in the report.
     */
    private fun showAmounts(dto: ICSCreateResponseDto) {
        binding.hintText.text = dto.cost?.formatAmount()
        binding.countText.text = dto.wage?.formatAmount()
        binding.noteText.text = dto.totalAmount?.formatAmount()
        binding.dateText.text = dto.balance?.formatAmount()

        // An insufficient balance reveals the details group, colours the title, balance and icon
        // with the error colour, and labels the button as pay.
        if (dto.totalAmount!! > dto.balance!!) {
            binding.detailsGroup.setVisible(true)
            val errorColor = ContextCompat.getColor(requireContext(), R.color.colorError)
            binding.titleText.setTextColor(errorColor)
            binding.dateText.setTextColor(errorColor)
            binding.titleText.text = getString(R.string.credit_score_insufficient_balance)
            binding.iconThird.imageTintList = ColorStateList.valueOf(errorColor)
            binding.primaryButton.text = getString(R.string.credit_score_pay)
        } else {
            binding.detailsGroup.setVisible(false)
            binding.primaryButton.text = getString(R.string.proceed)
            binding.titleText.text = getString(R.string.credit_score_sufficient_balance)
            val primary = ContextCompat.getColor(requireContext(), R.color.colorSecondary)
            binding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            binding.titleText.setTextColor(primary)
            binding.iconThird.imageTintList = ColorStateList.valueOf(primary)
        }
        // Shows the shortfall when the balance is short and the total otherwise. Example: a total
        // of 250,000 against a balance of 200,000 shows 50,000.
        binding.valueText.text = if (dto.totalAmount!! > dto.balance!!) {
            (dto.totalAmount!! - dto.balance!!).toLong().formatAmount()
        } else {
            dto.totalAmount?.formatAmount()
        }

    }

    override fun navigateToResult() {}

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        loadAccountId()
    }

    /**
     * If no account is selected, calling toString on the null id passes the text "null" to
     * createIcsReport.
     */
    private fun loadAccountId() {

        val account = viewModel.selectedBankAccount.value
        viewModel.createIcsReport(account?.id.toString())

    }

    /**
     * Together with onResume, this sends a report request when the fragment is created and again
     * on every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadAccountId()
    }

}
