/*
 * Shows a guarantor the details of one guarantee request passed in the navigation arguments, and
 * lets them accept or reject it. On view creation the request id triggers a view-model fetch, and
 * each emission of the fetched info goes to bindGuaranteeRequest. That method fills the status
 * banner, requester fields, amounts and secondary-payment list, and wires the cancel and continue
 * buttons. Cancel opens a confirmation dialog that sends a rejection and pops the screen when the
 * response arrives. Continue sends an acceptance, then loads the flow steps and routes by the
 * status of the ICS step. Server errors and failure messages are observed on the view lifecycle
 * and shown as dialogs, and one error code leads to the main page.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentLoanGuarantorDetailsBinding as DetailScreenBinding
import digital.neobank.databinding.ErrorCategoryListDialogBinding as LottieInfoBinding
import digital.neobank.core.extentions.sendDeepLinkIntent as navigateToDestination
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmount
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextColorRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.RequestStatus
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse
import digital.neobank.features.advanceMoney.SecondaryPaymentInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.ItemAdapter
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * The base class supplies binding, viewModel, the toolbar helpers and handleExceptions;
 * inflateBinding below gives it this screen's layout binding.
 */
class InstallmentLoanGuarantorDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, DetailScreenBinding>() {

    /**
     * Replaced by each showSecondaryPayments call, so it holds only the latest list; being
     * lateinit, reading it before the first call throws.
     */
    lateinit var LoanWageAdapter: ItemAdapter

    /**
     * Holds the last error dialog built by handleServerError; its button listeners dismiss
     * whatever dialog is stored here when they are clicked.
     */
    var dialog: AlertDialog? = null

    // Server error code whose dialog sends the user to a page of MainActivity on confirm
    val KNOWN_ERROR_CODE = "1963"

    /**
     * Gives the requirements list a fresh adapter and a vertical linear layout, turns off
     * overscroll, then submits the payments.
     */
    private fun showSecondaryPayments(guaranteeSecondaryPaymentDetails: List<SecondaryPaymentInfo>) {
        LoanWageAdapter = ItemAdapter()
        binding.rcLoansRequirement.let {
            it.adapter = LoanWageAdapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }

        // toMutableList hands the adapter its own new list, so later changes inside the adapter do
        // not touch the response object.
        LoanWageAdapter.submitItems(guaranteeSecondaryPaymentDetails.toMutableList())
    }

    /**
     * Builds a non-cancelable confirmation dialog for rejecting the guarantee with this id;
     * confirm sends the rejection and cancel only closes the dialog.
     */
    private fun showCancelRequestDialog(guaranteeId: String, requesterFullName: String) {
        // Declared before the lambdas so they can capture it; it is assigned by create() below,
        // before any button can be clicked.
        var alertDialog: AlertDialog? = null

        val primaryNoAction = {
            alertDialog!!.dismiss()
        }

        // Sends a rejection (false) and observes the response, popping back when it emits; the
        // dialog closes right away without waiting for the server.
        val primaryYesAction = {
            viewModel.respondGuaranteeRequest(guaranteeId, false)
            viewModel.guaranteeResponseLiveData.observe(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
            alertDialog!!.dismiss()
        }

        val context = requireContext()
        val subtitle = getString(R.string.messageDeleteSubtitle)
        var caption = getString(R.string.messageDeleteFull)
        // The message is the delete text followed by a new line holding a fixed sentence with the
        // requester's name inserted; an empty name leaves only the fixed text around it.
        caption += "\n\u0622\u06cc\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062d\u0645\u0627\u06cc\u062a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a " +
            requesterFullName + " \u0631\u0627 \u0631\u062f \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f"

        // The detail text and the confirm button label both use this same subtitle string.
        val caption2 = getString(R.string.messageDeleteSubtitle)

        val title2: String = context.getString(R.string.titleGuaranteeNoTitle)
        val icon = R.drawable.iron_cancel

        AlertDialog.Builder(context, R.style.BaseAlertDialog).apply {
            val bindingDialog = LottieInfoBinding.inflate(LayoutInflater.from(context))
            setView(bindingDialog.root)
            bindingDialog.detailText.text = caption2
            bindingDialog.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.ColorError))
            }
            // icon is a fixed drawable here, so the image is always made visible.
            if (icon != 0) {
                bindingDialog.imgOptionalDialog.run {
                    setImageResource(icon)
                    setVisible(true)
                }
            }

            bindingDialog.btnOptionalDialogConfirm.text = subtitle
            bindingDialog.btnOptionalDialogCancel.text = title2
            bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener { primaryYesAction.invoke() }
            bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener { primaryNoAction.invoke() }
            bindingDialog.messageText.text = caption
            // Back presses and taps outside do not close the dialog, so the two buttons are its
            // only exits.
            setCancelable(false)

            alertDialog = create()
            alertDialog!!.show()
        }
    }

    /**
     * Removes failureMessage observers tied to either the fragment or its view lifecycle, then
     * adds one on the view lifecycle, so repeated resumes keep a single observer; each failure
     * goes to handleExceptions with false.
     */
    override fun onResume() {
        super.onResume()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle = getString(R.string.title_request_details)
        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.Secondary)
        // With no arguments selectedItem is null: the left image is hidden and no fetch is made.
        val selectedItem = arguments?.let {
            InstallmentLoanGuarantorDetailsFragmentArgs.fromBundle(it).selectedItem
        }

        // Only a request still waiting on the guarantor shows the left toolbar image.
        if (selectedItem?.requestStatus == RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL) {
            showLeftImage()
        } else {
            hideLeftImage()
        }

        selectedItem?.let { guarantee ->
            guarantee.id?.let { id ->
                viewModel.fetchGuaranteeRequest(id, true)
                // Rebinds the whole screen on every emission, using the navigation item as the
                // request and the fetched info for costs and secondary payments.
                viewModel.guaranteeRequestLiveData.observe(viewLifecycleOwner) { installmentLoanRequestInfo ->
                    bindGuaranteeRequest(
                        guarantee,
                        installmentLoanRequestInfo!!
                    )
                }
            }
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
    }

    override fun inflateBinding(): DetailScreenBinding =
        DetailScreenBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        super.handleLeftClick()
        // The back icon removes this screen from the back stack.
        findNavController().popBackStack()
    }

    override fun getLeftIconRes(): Int = R.drawable.iron_back

    override fun getRightIconRes(): Int = R.drawable.iron_guide

    /**
     * The right (guide) icon opens the guarantor guide screen.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateSafely(InstallmentLoanGuarantorDetailsFragmentDirections.actionToGuarantorGuide())
    }

    /**
     * Shows a non-cancelable warning dialog with the server message as its text for any non-null
     * error; null, such as the value reset in observeRequestErrors, is ignored. Both branches
     * build the same dialog and differ only in what confirm does.
     */
    private fun handleServerError(
        generalServerError: GeneralServerError?,
    ) {

        if (generalServerError == null) {
            return
        }

        // For KNOWN_ERROR_CODE, confirm also opens the main page destination inside MainActivity.
        if (generalServerError.code == KNOWN_ERROR_CODE) {
            val activityContext = requireActivity()
            val title = getString(R.string.titleAint)
            val caption = generalServerError.message ?: ""
            val icon = R.drawable.iron_warning
            val confirmText = getString(R.string.messageOk)
            val cancelText = activityContext.getString(R.string.titleGuaranteeNoTitle)
            AlertDialog.Builder(activityContext, R.style.BaseAlertDialog).apply {
                val bindingDialog = LottieInfoBinding.inflate(activityContext.layoutInflater)
                setView(bindingDialog.root)
                bindingDialog.detailText.text = title
                bindingDialog.btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(activityContext, R.color.ColorError))
                }
                if (icon != 0) {
                    bindingDialog.imgOptionalDialog.run {
                        setImageResource(icon)
                        setVisible(true)
                    }
                }
                // Cancel is hidden, so the text and listener set on it below are never reached by
                // the user.
                bindingDialog.btnOptionalDialogCancel.setVisible(false)
                bindingDialog.btnOptionalDialogConfirm.text = confirmText
                bindingDialog.btnOptionalDialogCancel.text = cancelText
                bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // The dialog is dismissed before navigating, so it closes even when the
                    // navigation throws.
                    dialog?.dismiss()
                    try {
                        requireContext().navigateToDestination(
                            R.navigation.nav_graph,
                            R.id.mainPageDestination,
                            null,
                            MainActivity::class.java
                        )
                    } catch (e: Exception) {
                        // navigation failures are ignored
                    }
                }
                bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
                bindingDialog.messageText.text = caption
                setCancelable(false)

                // Stored in the field so the listeners, which read dialog at click time, dismiss
                // this instance; a newly created dialog is not showing, so show() runs.
                dialog = create()
                if (dialog?.isShowing == false) dialog?.show()
            }
        } else {
            val activityContext = requireActivity()
            val title = getString(R.string.titleAint)
            val caption = generalServerError.message ?: ""
            val icon = R.drawable.iron_warning
            val confirmText = getString(R.string.messageOk)
            val cancelText = activityContext.getString(R.string.titleGuaranteeNoTitle)
            AlertDialog.Builder(activityContext, R.style.BaseAlertDialog).apply {
                val bindingDialog = LottieInfoBinding.inflate(activityContext.layoutInflater)
                setView(bindingDialog.root)
                bindingDialog.detailText.text = title
                bindingDialog.btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(activityContext, R.color.ColorError))
                }
                if (icon != 0) {
                    bindingDialog.imgOptionalDialog.run {
                        setImageResource(icon)
                        setVisible(true)
                    }
                }
                bindingDialog.btnOptionalDialogCancel.setVisible(false)
                bindingDialog.btnOptionalDialogConfirm.text = confirmText
                bindingDialog.btnOptionalDialogCancel.text = cancelText
                // Outside the known code, confirm only dismisses the dialog.
                bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog?.dismiss() }
                bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
                bindingDialog.messageText.text = caption
                setCancelable(false)

                dialog = create()
                if (dialog?.isShowing == false) dialog?.show()
            }
        }
    }

    /**
     * Resets the error event to null before observing, so an error left from an earlier request is
     * not shown again on subscribe; the null delivered instead is dropped by handleServerError.
     */
    private fun observeRequestErrors() {
        viewModel.serverErrorEvent().setValue(null)
        viewModel.serverErrorEvent().observe(viewLifecycleOwner) {
            handleServerError(it)
        }
    }

    private fun bindGuaranteeRequest(
        guaranteeRequest: GuaranteeRequest?,
        guaranteeRequestInfo: GetGuaranteeRequestInfoResponse,
    ) {
        // A null request skips all binding, but observeRequestErrors below still runs.
        guaranteeRequest?.let { guarantee ->
            setOnLeftClick { }
            // Status picks the banner: blue for waiting or accepted, red for final-assessment
            // failure or cancellation, hidden for any other status including null.
            when (guarantee.requestStatus) {
                RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL -> {
                    binding.tvWarning.run {
                        setVisible(true)
                        setTextColorRes(R.color.TsBlue)
                        text = getString(R.string.messageWaitingForYourAction)
                    }
                }

                RequestStatus.ACCEPTED -> {
                    binding.tvWarning.run {
                        setVisible(true)
                        setTextColorRes(R.color.TsBlue)
                        text = getString(R.string.requestNotStarted)
                    }
                }

                RequestStatus.FINAL_ASSESSMENT_FAILED -> {
                    binding.tvWarning.run {
                        setVisible(true)
                        setTextColorRes(R.color.TsRed)
                        text = getString(R.string.requestFailed)
                    }
                }

                RequestStatus.CANCELED -> {
                    binding.tvWarning.run {
                        setVisible(true)
                        setTextColorRes(R.color.TsRed)
                        text = getString(R.string.requestCanceled)
                    }
                }

                else -> {
                    binding.tvWarning.run {
                        setVisible(false)
                    }
                }
            }

            // The wait-for-guarantee section is visible only while the request waits for the
            // guarantor.
            binding.waitForGuaranteeUis.setVisible(guarantee.requestStatus == RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL)

            // Missing requester fields fall back to the emptyValue string; the mobile number goes
            // into amountText and the ICS score badge into footerText.
            binding.subtitleText.text =
                guarantee.requesterFullName ?: getString(R.string.emptyValue)
            binding.amountText.text =
                guarantee.requesterMobileNumber ?: getString(R.string.emptyValue)
            binding.footerText.text =
                guarantee.requesterIcsScoreBadge ?: getString(R.string.emptyValue)
            // Amounts are converted with toLong for plain display; a null amount shows as 0.
            binding.tvTotalLoanAmountResult.setLongAmountPlain(guarantee.guaranteeAmount?.toLong() ?: 0L)
            binding.tvLoanAmountResult.setLongAmountPlain(
                guarantee.repaymentAmountPerInstallment?.toLong() ?: 0L
            )
            binding.noteText.text = guarantee.installmentCount?.toString()
                ?: getString(R.string.emptyValue)
            // Total costs go through the Double formatter; null shows 0.0.
            binding.tvPaymentAmount.setDoubleAmount(guaranteeRequestInfo.totalCosts ?: 0.0)

            // With no secondary payment list, no adapter is created or attached.
            guaranteeRequestInfo.guaranteeSecondaryPaymentDetails?.let {
                showSecondaryPayments(it)
            }

            // Listeners are set again on each bind, so they always use the latest request and
            // info.
            binding.btnCancelRequest.setOnDebouncedClickListener {
                cancelGuaranteeRequest(guarantee)
            }

            binding.btnContinue.setOnDebouncedClickListener {
                refetchGuaranteeRequestInfo(guarantee, guaranteeRequestInfo)
            }
        }
        // Runs on every bind, so each refetch resets and re-observes the error event.
        observeRequestErrors()
    }

    /**
     * Does nothing when the request has no id; a null requester name becomes an empty string.
     */
    private fun cancelGuaranteeRequest(guarantee: GuaranteeRequest) {
        val guaranteeId = guarantee.id ?: return
        showCancelRequestDialog(guaranteeId, guarantee.requesterFullName ?: "")
    }

    /**
     * Runs after the acceptance response and uses the advance money id from the fetched info;
     * without that id nothing happens.
     */
    private fun proceedToAdvanceMoney(
        guaranteeRequestInfo: GetGuaranteeRequestInfoResponse,
        respondToGuaranteeRequestResponse: RespondToGuaranteeRequestResponse,
    ) {
        val advanceMoneyRequestId =
            guaranteeRequestInfo.advanceMoneyId ?: return
        // Observers from an earlier continue tap are removed first, so only one reacts to the new
        // steps.
        viewModel.flowStepsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.fetchGuaranteeSteps(advanceMoneyRequestId)
        viewModel.flowStepsLiveData.observe(viewLifecycleOwner) { syncedSteps ->
            val icsStep = syncedSteps.stepInfoList?.find {
                it.stepType == StepType.ICS
            }
            if (icsStep != null) {
                if (icsStep.status == StepStatus.FAILED) {
                    findNavController().popBackStack()
                } else {
                    findNavController().navigateSafely(InstallmentLoanGuarantorDetailsFragmentDirections.actionToGuarantorStep(
                            advanceMoneyRequestId
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends an acceptance (true) for the request and, when the response emits, passes the earlier
     * fetched info on to proceedToAdvanceMoney; without an id nothing is sent.
     */
    private fun refetchGuaranteeRequestInfo(
        guaranteeRequest: GuaranteeRequest,
        guaranteeRequestInfo: GetGuaranteeRequestInfoResponse,
    ) {
        val guaranteeRequestId = guaranteeRequest.id ?: return
        viewModel.respondGuaranteeRequest(guaranteeRequestId, true)
        viewModel.guaranteeResponseLiveData.observe(viewLifecycleOwner) { advanceMoneyStatusResponse ->
            proceedToAdvanceMoney(guaranteeRequestInfo, advanceMoneyStatusResponse)
        }
    }
}
