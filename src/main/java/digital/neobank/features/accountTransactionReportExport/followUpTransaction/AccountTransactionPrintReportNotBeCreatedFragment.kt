/*
 * Shows the details of a report request that could not be created. It reads the view model's saved
 * server error and stored report information, and fills the detail rows only for whichever of the
 * two is present. It then wires the edit button and the cancel button to navigation. Edit returns
 * to the follow-up states screen, and cancel goes back toward the main screen.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScrollBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeClickListener
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.TransactionTypeFormatter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class AccountTransactionPrintReportNotBeCreatedFragment :
    BaseFragment<AccountTransactionReportViewModel, DetailScrollBinding>() {

    override fun getRightIconRes(): Int =
        R.drawable.arrow_forward

    override fun getLeftIconRes(): Int =
        0


    override fun inflateBinding() = DetailScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.accountTransactionReport_reportNotCreated), Gravity.RIGHT, R.color.colorOnPrimary)

        populateReportDetails()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun populateReportDetails() {
        // Each block runs only when the view model returns non-null data. Missing data leaves the
        // layout's own text in those views.
        viewModel.getSavedServerError()?.let { error ->
            binding.txtRequestDate.text = error.requestDate
            binding.detailText5.setText(R.string.request_date)
            binding.txtNumberOfPages.text = error.numberOfPages.toString()
        }

        viewModel.getReportInformation()?.let { info ->
            binding.labelRequestRows()
            // Each hyphen becomes a slash, so a value in year-month-day form is shown as
            // year/month/day.
            binding.txtFromDate.text = info.fromDate.replace("-", "/")
            binding.txtToDate.text = info.toDate.replace("-", "/")
            binding.txtTransactionType.text = TransactionTypeFormatter.formatTransactionType(info.transactionType)
            // Only the exact string PERSIAN selects the Persian label. Any other value, including
            // lowercase or unknown ones, shows English.
            binding.txtReportLanguage.text = getString(  if (info.reportLanguage=="PERSIAN") R.string.accountTransactionReport_labelPersian  else R.string.accountTransactionReport_labelEnglish)
        }

        with(binding) {
            btnEdit.setText(R.string.statement_request_edit)
            btnEdit.setSafeClickListener { onEditClicked() }
            btnCancel.visibility = View.VISIBLE
            btnCancel.setSafeClickListener { onCancelClicked() }
        }
    }

    private fun onEditClicked() {
        navigateToEditRequest()
    }

    private fun onCancelClicked() {
        navigateBackOrHome()
    }

    private fun navigateToEditRequest() {
        // Pops everything above the follow-up states destination but keeps that destination,
        // because inclusive is false. The user lands there to change the request.
        findNavController().popBackStack(R.id.accountTransactionPrintReportsFollowUpStatesFragment, false)
    }

    private fun navigateBackOrHome() {
        // When the entry below is the main screen, a plain pop reaches it. Otherwise the code
        // navigates to the main screen explicitly.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.mainFragment) {
            findNavController().popBackStack()
        } else {
            findNavController().navigateSafely(R.id.mainFragment)
        }
    }
}
