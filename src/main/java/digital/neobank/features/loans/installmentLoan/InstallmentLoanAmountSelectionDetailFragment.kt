/*
 * Shows the installment-loan receipt held in the view model and turns the user's confirmation into
 * an advance-money request. The receipt is read once in onViewCreated from
 * initialReceiptInfo().value, so it must already be set before this view is created. Confirming
 * loads the default account, builds a CreateAdvanceMoneyRequest from the account id, the receipt
 * and the navigation args, then navigates to the loan steps with the returned advanceMoneyId.
 * Failures go to the base exception handler, and server errors open a one-button dialog; two codes
 * route to the main page after the dialog is confirmed.
 */
package digital.neobank.features.loans.installmentLoan

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.InstallmentLoanAmountSelectionDetailBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setVisible as changeVisibility
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.sendDeepLinkIntent as openDestinationInActivity
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyRequest
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.advanceMoney.SecondaryPaymentInfo
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanAmountSelectionDetailFragment :
    BaseFragment<InstallmentLoanViewModel, InstallmentLoanAmountSelectionDetailBinding>() {

    /**
     * Private and never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var toolbarLeftIcon = 0
    /**
     * Assigned only in setupRequirementsList, which runs only when the receipt has
     * secondaryPaymentInfo; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var LoanWageAdapter: ItemAdapter
    /**
     * Supplies isGuarantorRequired for the advance-money request.
     */
    val args: InstallmentLoanAmountSelectionDetailFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = toolbarLeftIcon
    override fun getRightIconRes(): Int = R.drawable.ic_back_arrow
    override fun handleLeftClick() {}
    override fun inflateBinding() = InstallmentLoanAmountSelectionDetailBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Drops failure observers bound to the activity or to the fragment itself, so failures
        // from the shared view model reach this fragment's onFailure through the view lifecycle
        // owner.
        viewModel.failureEvent().removeObservers(requireActivity())
        viewModel.failureEvent().removeObservers(this)
        viewModel.failureEvent().observe(viewLifecycleOwner) { failure -> onFailure(failure!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentTitle = viewModel.selectedTitle().value?.toString()
        // A null or blank selected title falls back to the installment_loan_title string.
        val title = if (currentTitle.isNullOrBlank()) getString(R.string.installment_loan_title) else currentTitle
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_title)
        // The host must be a BaseActivity, otherwise this cast throws; the observer ignores every
        // value it receives.
        val event = (activity as BaseActivity).liveEvent
        event.observe(viewLifecycleOwner) { }
        // All values below are safe calls; with no receipt info, or a field missing, its view
        // stays empty.
        val info = viewModel.initialReceiptInfo().value as GetInstallmentLoanInitialReceiptInfoResponse?

        binding.tvProductAmount.text = info?.productAmount?.formatAmount()
        // For example, installmentCount 12 yields "12 " followed by the installment_unit string; a
        // null count leaves the text null.
        binding.tvInstallmentCount.text = info?.installmentCount?.let { "$it ${getString(R.string.installment_unit)}" }
        binding.tvAmountPerInstallment.text = info?.amountPerInstallment?.formatAmount()
        binding.tvInterestRate.text = info?.interestRate?.let { "$it ${getString(R.string.percent_unit)}" }
        binding.tvFinalRepaymentAmount.text = info?.finalRepaymentAmount?.formatAmount()
        binding.tvProductWage.text = info?.productWage?.formatAmount()
        binding.tvTotalWages.text = info?.totalWages?.formatAmount()

        // Setup the requirements list
        info?.secondaryPaymentInfo?.let { setupRequirementsList(it) }

        binding.btnConfirm.setOnDebouncedClickListener {
            // Passes the receipt captured when the view was created, not a later value of
            // initialReceiptInfo().
            onForwardClick(info)
        }
        observeResults()
    }

    private fun observeResults() {
        // Clearing the value first means an error left from an earlier screen is delivered as
        // null, and onServerError ignores it.
        viewModel.serverErrorEvent().value = null
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) { error -> onServerError(error) }
    }

    private fun onFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    private fun onServerError(errorMessage: GeneralServerError?) {
        errorMessage ?: return
        val code = errorMessage.code
        // A missing message becomes an empty string, so the dialog still opens with no body text.
        val message = errorMessage.message ?: ""
        // These codes send the user back to the main page once the dialog is confirmed
        when (code) {
            "1970", "1974" -> {
                showOptionalDialog(message, { openMainPage() })
            }

            else -> {
                showOptionalDialog(message)
            }
        }
    }

    private fun openMainPage() {
        try {
            val context = requireContext()
            // Launches MainActivity on mainPageDestination of main_navigation; any exception from
            // the launch is caught and ignored, so the user stays on this screen.
            context.openDestinationInActivity(
                R.navigation.main_navigation,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java
            )
        } catch (e: Exception) {
        }
    }

    override fun handleRightClick() {
        // The right icon is the back arrow, and it pops this fragment off the back stack.
        findNavController().popBackStack()
    }

    /**
     * Each click re-requests the default account and replaces the observer on defaultAccount();
     * the first emission after that creates one advance-money request and one result observer.
     */
    private fun onForwardClick(productInfo: GetInstallmentLoanInitialReceiptInfoResponse?) {
        // The load is requested before the observer is replaced, so the fresh observer receives
        // the account this call produces.
        viewModel.loadDefaultAccount()
        viewModel.defaultAccount().removeObservers(viewLifecycleOwner)
        viewModel.defaultAccount().observe(viewLifecycleOwner) { account ->
            viewModel.defaultAccount().removeObservers(viewLifecycleOwner)
            viewModel.createAdvanceMoney(
                CreateAdvanceMoneyRequest(
                    account?.id.toString(),
                    productInfo?.productId,
                    null,
                    productInfo?.settlementPeriodId,
                    args.isGuarantorRequired
                )
            )
            // Added once per click; the result is an EventLiveData, so one result navigates once.
            viewModel.createAdvanceMoneyResult().observe(viewLifecycleOwner) { response ->
                val name = response.advanceMoneyId
                // Navigation happens only when the response carries a non-null advanceMoneyId.
                name?.let {
                    val action = InstallmentLoanAmountSelectionDetailFragmentDirections
                        .actionToInstallmentLoanSteps(it)
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Each call creates a new adapter and a vertical, non-reversed list with overscroll effects
     * turned off.
     */
    private fun setupRequirementsList(secondaryPayment: List<SecondaryPaymentInfo>) {
        LoanWageAdapter = ItemAdapter()
        val recyclerView = binding.rcLoansRequirement
        recyclerView.adapter = LoanWageAdapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        LoanWageAdapter.submitItems(secondaryPayment.toMutableList())
    }

    // Single-button dialog; the cancel button is hidden and the dialog cannot be dismissed otherwise
    private fun showOptionalDialog(message: String, onConfirm: () -> Unit = {}) {
        // Declared before the builder because the confirm listener needs it; it is assigned before
        // show(), so it is set by the time the listener can run.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.optional_dialog_title)
        val imageRes = R.drawable.ic_optional_dialog
        val confirmText = activity.getString(R.string.confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.optional_dialog_confirm
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        // Keeps the button's current typeface family and only adds bold.
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.changeVisibility(true)
        }
        // The cancel button is hidden and its listener is empty, so confirm is the only way to
        // close the dialog.
        dialogBinding.btnOptionalDialogCancel.changeVisibility(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The callback runs before dismiss; for codes 1970 and 1974 it opens the main page.
            onConfirm()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

}
