/*
 * Shows the details of a chosen advance-money calculation and turns a confirm tap into a create
 * request. onViewCreated reads the CalculateAdvanceMoneyDto from the shared view model's
 * selectedLoanLiveData, fills the summary fields and the secondary payment list, and wires the
 * action button. A tap fetches the account, and the next new account value sends the request. A
 * response with an id pops three back-stack entries and opens the Vamino flow. Server errors open
 * a one-button dialog, and failures go to the base fragment's exception handling.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalBinding as DialogLayoutBinding
import app.ui.binding.ProfileDetailsBinding3
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toMoneyString
import digital.neobank.core.extentions.toPercentString
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.CalculateAdvanceMoneyDto
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyRequest
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyResponse
import digital.neobank.features.advanceMoney.SecondaryPaymentInfo
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.ItemAdapter
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Reads selectedLoanLiveData, selectedProduct and accountLiveData from the view model, and writes
 * only serverError, which it clears.
 */
class VaminoSelectProductDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, ProfileDetailsBinding3>() {

    /**
     * Always 0, and read only by getLeftIconRes.
     */
    private val layoutId: Int = 0
    /**
     * Assigned only in bindRequirements, so it stays uninitialized when the details carry no
     * secondary payment list.
     */
    lateinit var LoanWageAdapter: ItemAdapter

    private fun observeLoanState() {
        // LiveData replays its latest value to a new observer, so clearing it first keeps an error
        // left by an earlier screen from opening a dialog at once; handleServerError ignores the
        // null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> handleServerError(it) }
    }

    private fun bindRequirements(list: List<SecondaryPaymentInfo>) {
        // A new adapter is made on each call, and it is given a mutable copy of the list rather
        // than the dto's own list.
        LoanWageAdapter = ItemAdapter()
        binding.itemList.apply {
            adapter = LoanWageAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            LoanWageAdapter.submitItems(list.toMutableList())
        }
    }

    /**
     * Builds a dialog with the cancel button hidden, so confirm is the only visible button; it
     * runs callback and then dismisses. The default callback does nothing, so confirm only closes
     * the dialog.
     */
    private fun showOptionalDialog(
        message: String,
        callback: () -> Unit = {}
    ) {
        val activity = requireActivity()
        val detailMessage = getString(R.string.dialogMessage)
        @DrawableRes val iconId: Int = R.drawable.dialog_icon
        val titleMessage = activity.getString(R.string.confirmText)
        val captionMessage = activity.getString(R.string.cancelText)
        @ColorRes val subTitleTextColorId: Int = R.color.confirmTextColor

        val lyCaptionTextBuilder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val inflater = activity.layoutInflater
        val dialogView = DialogLayoutBinding.inflate(inflater)

        lyCaptionTextBuilder.setView(dialogView.root)
        dialogView.txtOptionalDialogTitle.text = detailMessage
        dialogView.btnOptionalDialogConfirm.setTypeface(dialogView.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogView.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, subTitleTextColorId))

        if (iconId != 0) {
            dialogView.imgOptionalDialog.setImageResource(iconId)
            dialogView.imgOptionalDialog.setVisible(true)
        }

        // Null until create runs further down; the confirm listener reads it only when tapped,
        // after show, so the !! finds a dialog.
        var lyCaptionText: AlertDialog? = null
        val btnCancel = dialogView.btnOptionalDialogCancel
        btnCancel.setVisible(false)
        dialogView.btnOptionalDialogConfirm.setText(titleMessage)
        dialogView.btnOptionalDialogCancel.setText(captionMessage)

        dialogView.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            callback()
            lyCaptionText!!.dismiss()
        }

        btnCancel.setOnDebouncedClickListener {}

        dialogView.txtOptionalDialogMessage.text = message
        // Back presses and outside taps do not close the dialog.
        lyCaptionTextBuilder.setCancelable(false)
        lyCaptionText = lyCaptionTextBuilder.create()
        lyCaptionText.show()
    }

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.right_icon

    override fun inflateBinding() = ProfileDetailsBinding3.inflate(this.layoutInflater)

    override fun handleLeftClick() {}

    override fun onStart() {
        super.onStart()

        // Observers under all three owners are removed before one is added, so each onStart, such
        // as a return from the background, leaves a single failure observer.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        // A null emission would throw at the !!.
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentPageTitle = getString(R.string.toolbarTitle)
        setToolbar(currentPageTitle, Gravity.RIGHT, R.color.toolbarColor)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // A null value passes the cast, and every field below is then left empty.
        val details = viewModel.selectedLoanLiveData.value as CalculateAdvanceMoneyDto?
        binding.run {
            titleFive.text = details?.requestAmount?.toMoneyString()
            titleTen.text = details?.settleDate
            // When details is null, the text stays empty.
            titleOne.text = details?.interestPercent?.toPercentString()?.let { it + " " + getString(R.string.interestSuffix) }
            titleFourteen.text = details?.settleAmount?.toMoneyString()
            titleSix.text = details?.wageAmount?.toMoneyString()
            titleSeven.text = details?.totalWages?.toMoneyString()
            // bindRequirements runs only when the dto and its list are both non-null.
            details?.secondaryPaymentInfo?.let(::bindRequirements)
            // details is captured once here, so later changes to selectedLoanLiveData are not seen
            // by the tap.
            actionButton.setOnDebouncedClickListener { observeCalculation(details) }
        }

        observeLoanState()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun handleServerError(failure: GeneralServerError?) {
        if (failure != null) {
            // For these two codes, confirming pops back to the home destination. Any other code
            // only closes the dialog. A null message shows as empty text.
            when {
                failure.code == "1970"
                        || failure.code == "1974" -> {
                    showOptionalDialog(
                        message = failure.message.orEmpty(),
                        callback = { navigateToDestination() }
                    )
                }

                else -> showOptionalDialog(failure.message.orEmpty())
            }
        }
    }

    private fun observeCalculation(dto: CalculateAdvanceMoneyDto?) {
        // Example: the current account is A. The observer added below at once receives A again,
        // and it is skipped by identity. When the fetch emits B, the request is sent. If the fetch
        // emits the same instance A, no request is sent.
        val earlierAccount = viewModel.accountLiveData.value
        viewModel.fetchAccount()
        // The request is sent from the observer each time calculationLiveData emits. Earlier
        // observers are removed first, so a second confirm tap keeps a single observer, and an
        // account kept from an earlier fetch is not used, so one tap sends one request.
        viewModel.accountLiveData.removeObservers(viewLifecycleOwner)
        viewModel.accountLiveData.observe(viewLifecycleOwner) { account ->
            if (account !== earlierAccount) requestAdvanceMoney(dto, account)
        }
    }

    private fun navigateToDestination() {
        // false keeps the home destination on the stack and pops only the entries above it.
        findNavController().popBackStack(R.id.homeDestination, false)
    }

    private fun requestAdvanceMoney(
        dto: CalculateAdvanceMoneyDto?,
        bankAccount: BankAccount?
    ) {
        // With no selected product, nothing is sent and the tap has no visible effect.
        val product = viewModel.selectedProduct

        if (product != null) {
            val createAdvanceMoneyRequest = CreateAdvanceMoneyRequest(
                bankAccountId = bankAccount?.id.toString(),
                productId = product.id,
                requestAmount = dto?.requestAmount
            )
            viewModel.createAdvanceMoney(createAdvanceMoneyRequest)
            // Observation starts only after createAdvanceMoney is called. Earlier observers on the
            // same result are removed first, so only one stays.
            viewModel.createAdvanceMoneyResult().removeObservers(viewLifecycleOwner)
            viewModel.createAdvanceMoneyResult().observe(viewLifecycleOwner) { openCreatedRequest(it) }
        }
    }

    private fun openCreatedRequest(createAdvanceMoneyResponse: CreateAdvanceMoneyResponse) {
        val advanceMoneyId = createAdvanceMoneyResponse.advanceMoneyId

        // A response without an id is ignored and the screen stays open.
        if (advanceMoneyId != null) {
            // The three pops run before openVaminoFlow, so the new flow is opened from the entry
            // three steps below this screen.
            findNavController().popBackStack()
            findNavController().popBackStack()
            findNavController().popBackStack()
            navigator.openVaminoFlow(advanceMoneyId)
        }
    }

    private fun showFailure(failure: Failure) {
        // Hands the failure to the base fragment's handling, passing false.
        handleExceptions(failure, false)
    }
}
