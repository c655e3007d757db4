/*
 * Lets the user ask again for a transaction report, using the report details passed in as
 * navigation arguments. Tapping the action button builds a CreateTransactionReportRequest from
 * those details, sends it through the view model and waits for a new reportDetails value. That
 * response is written back into the view model, and its id is passed on to the report types
 * screen. Server errors come through a separate observed stream and are routed by code either to a
 * dialog or to the follow-up date screen. The secondary text and the animation both open the
 * delivery tracking link from the same details.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ActionCardBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as singleClick
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.CreateTransactionReportRequest
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRequestFragmentDirections2 as TransactionReportExportRequestFragmentDirections
import digital.neobank.features.accountTransactionReportExport.TransactionReportLanguage
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.features.mainPage.navigateSafely as safeNavigateDirections
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class AccountTransactionRequestToReissueTheReportFragment :
    BaseFragment<AccountTransactionReportViewModel, ActionCardBinding>() {
    private val layoutRes: Int = R.drawable.ic_report

    val args: ReissueReportFragmentArgs by navArgs()

    /**
     * Nothing in this class reassigns it, so getLeftIconRes hands 0 to the base class.
     */
    private var titleRes: Int = 0

    /**
     * Both views run the same action, so either one opens the tracking link.
     */
    private fun setGuideClickListeners(action: () -> Unit) {
        binding.apply {
            secondaryText.singleClick {
                action.invoke()
            }
            animationView.singleClick {
                action.invoke()
            }
        }
    }

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutRes

    override fun onStart() {
        super.onStart()
        // Clears observers left under any of the three owners before adding one, so each onStart
        // ends with a single failure observer on the view lifecycle instead of piling them up.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            showFailure(failure)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.request_to_reissue_the_report)
        // The title is right-aligned and uses the semantic colour.
        setToolbar(title, Gravity.RIGHT, R.color.colorSemantic)

        setGuideClickListeners { openDeliveryTrackingUrl() }

        binding.actionButton.singleClick {
            fetchReport()
        }

        observeReissueResult()
    }

    override fun inflateBinding(): ActionCardBinding =
        ActionCardBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Sends the new report id and the success texts to the report types screen, tagged with the
     * navigation key "TRANSACTION_REPORT". A response without an id reaches here as an empty
     * string.
     */
    private fun openAddressPage(reportId: String) {
        val direction = TransactionReportExportRequestFragmentDirections
            .actionToTransactionReportTypes()
            .setAddressToolbarName(getString(R.string.requst_new_report_success))
            .setAddressTopic(getString(R.string.request_of_reactivate_report_success))
            .setAddressDescription(getString(R.string.add_later))
            .setId(reportId)
            .setAddressNavigation("TRANSACTION_REPORT")
        findNavController().safeNavigateDirections(direction)
    }

    private fun observeReissueResult() {
        // Clears any error the view model still holds before observing. A new observer would
        // otherwise get that stale value at once. handleServerError ignores the null.
        viewModel.serverError.setEventValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { error ->
            handleServerError(error)
        }
    }

    private fun requestReportCreation(onReportCreated: (String) -> Unit) {
        // Missing details become empty strings. The language is ENGLISH only when reportLanguage
        // is exactly "ENGLISH", and PERSIAN otherwise, null included. A null transactionType turns
        // into the text "null" through toString.
        val request = CreateTransactionReportRequest(
            args.details?.accountNumber ?: "",
            args.details?.englishLastName ?: "",
            args.details?.englishFirstName ?: "",
            args.details?.persianFromDate ?: "",
            if (args.details?.reportLanguage == "ENGLISH") TransactionReportLanguage.ENGLISH else TransactionReportLanguage.PERSIAN,
            args.details?.persianToDate ?: "",
            args.details?.transactionType.toString()
        )

        // Read before the request starts, so the observer below can tell the held value apart from
        // the response to this request.
        val previousResponse = viewModel.getReportDetails().value
        viewModel.createTransactionReport(request)
        // Observes reportDetails after starting the request, and on every button tap. Earlier
        // observers are removed first and a response held from before this request is skipped.
        viewModel.getReportDetails().removeObservers(viewLifecycleOwner)
        viewModel.getReportDetails().observe(viewLifecycleOwner) { response ->
            if (response !== previousResponse) {
                submitReissueRequest(onReportCreated, response)
            }
        }
    }

    /**
     * Holds the dialog most recently built by showOptionalDialog. Both button handlers dismiss
     * through this field, so it must be assigned before the user can tap.
     */
    var dialog: AlertDialog? = null

    // The cancel button is hidden unless isUnderstandActionVisible is set; both buttons close the dialog after their action.
    private fun showOptionalDialog(
        message: String? = null,
        isUnderstandActionVisible: Boolean = false,
        understandButton: String? = null,
        retryMessage: String?,
        cancelAction: () -> Unit = {},
        confirmAction: () -> Unit = {}
    ) {
        val hostActivity = requireActivity()
        // Falls back to the default title, an empty message and the default confirm text when the
        // matching argument is null.
        val title = message ?: getString(R.string.dialog_title)
        val description = retryMessage ?: ""
        val imageRes = R.drawable.ic_optional_dialog
        val confirmText = understandButton ?: getString(R.string.confirm)
        val cancelText = hostActivity.getString(R.string.cancel)
        val confirmColor = R.color.optional_dialog_confirm
        // The image is set before the buttons are configured; only the cancel button's visibility
        // depends on the caller.
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogStyle)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        if (!isUnderstandActionVisible) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.singleClick {
            confirmAction.invoke()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.singleClick {
            cancelAction.invoke()
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = description
        // The dialog can only be closed with its buttons, not by back or by tapping outside.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    private fun handleServerError(e: GeneralServerError?) {
        e?.let {
            // Codes are compared as strings. Any other code, including a null one, goes to the
            // generic dialog.
            when (it.code) {
                "4317" -> showOptionalDialog(
                    message = getString(R.string.this_report_was_reissued_and_you_can_not_request_this_report_again),
                    isUnderstandActionVisible = true,
                    understandButton = getString(R.string.understanding),
                    retryMessage = e.message,
                    cancelAction = { navigateBack() },
                    confirmAction = { navigateToMainPage() }
                )

                "4318" -> {
                    // Saves details with an empty id and zero pages because no new report was
                    // created.
                    viewModel.updateReportInformation(
                        id = "",
                        fromDate = args.details?.persianFromDate ?: "",
                        totalRecords = 0L,
                        toDate = args.details?.persianToDate ?: "",
                        transactionType = args.details?.transactionType.toString(),
                        reportLanguage = args.details?.reportLanguage ?: "",
                        englishFirstName = args.details?.englishFirstName ?: "",
                        englishLastName = args.details?.englishLastName ?: ""
                    )
                    // Hands the error to the view model before moving to the follow-up date
                    // screen.
                    viewModel.setServerError(
                        serverError = e
                    )
                    findNavController().safeNavigate(R.id.followReportDateFragment)
                }

                else -> {
                    // Shows only the server message, under the default title, with the cancel
                    // button hidden.
                    showOptionalDialog(
                        retryMessage = e.message
                    )
                }
            }
        }
    }

    private fun showFailure(failure: Failure?) {
        // Passes the failure to the base handler with the flag false. A null value throws at the
        // !! assertion.
        handleExceptions(failure!!, false)
    }

    private fun handleAddressSelection(it: String) {
        openAddressPage(it)
    }

    private fun openDeliveryTrackingUrl() {
        // Does nothing while the fragment has no activity. Missing details open an empty link.
        activity?.let {
            it.openLink(args.details?.deliveryTrackingUrl ?: "")
        }
    }

    private fun navigateBack() {
        // Pops back to bankIntroductionFragment and keeps it on the stack, since inclusive is
        // false.
        findNavController().popBackStack(R.id.bankIntroductionFragment, false)
    }

    private fun navigateToMainPage() {
        findNavController().safeNavigate(R.id.BottomNavigationMainFragment)
    }

    private fun fetchReport() {
        // On a new report, its id goes to openAddressPage.
        requestReportCreation { reportId ->
            handleAddressSelection(reportId)
        }
    }

    private fun submitReissueRequest(onReportCreated: (String) -> Unit, response: TransactionReportDetailsResponse?) {
        // A null response does nothing, so no navigation happens.
        response?.let {
            // The language is set with the same "ENGLISH" rule used when the request was built.
            viewModel.setReportLanguage(
                if (args.details?.reportLanguage == "ENGLISH") {
                    TransactionReportLanguage.ENGLISH
                } else {
                    TransactionReportLanguage.PERSIAN
                }
            )

            // Unlike the 4318 path, this stores the real id and page count. For example,
            // numberOfPages 3 is saved as totalRecords 3, and a null count becomes 0.
            viewModel.updateReportInformation(
                id = response.id ?: "",
                fromDate = args.details?.persianFromDate ?: "",
                totalRecords = response.numberOfPages ?: 0L,
                toDate = args.details?.persianToDate ?: "",
                transactionType = args.details?.transactionType.toString(),
                reportLanguage = if (args.details?.reportLanguage == "ENGLISH") "ENGLISH" else "PERSIAN",
                englishFirstName = args.details?.englishFirstName ?: "",
                englishLastName = args.details?.englishLastName ?: ""
            )

            // Runs last, so the view model is already updated before the next screen opens.
            onReportCreated.invoke(response.id ?: "")
        }
    }
}
