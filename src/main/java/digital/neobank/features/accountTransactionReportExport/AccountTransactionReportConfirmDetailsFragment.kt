/*
 * Shows a summary of a transaction report request (date range, transaction type, language and page
 * count) and then continues either to the report-types screen or to English-name confirmation.
 * When the screen is opened with a reportLanguage argument, it first asks the view model to create
 * the report from those arguments and the view model's input text. When the report details arrive,
 * it stores the report information in the view model and binds the summary again. The summary
 * reads only that stored information, so with none stored just the button text is set.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScrollBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnDebouncedClick
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.labelRequestRows
import androidx.core.os.bundleOf
import digital.neobank.platform.BaseFragment

class AccountTransactionReportConfirmDetailsFragment :
    BaseFragment<AccountTransactionReportViewModel, DetailScrollBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    /**
     * The base handling runs first, then this screen is popped from the navigation back stack.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun navigateToTransactionReport(transactionId: String) {
        val directions = TransactionReportExportRequestFragmentDirections2
            .actionToTransactionReportTypes()
            .setAddressToolbarName(getString(R.string.report_address_toolbar_name))
            .setAddressTopic(getString(R.string.report_address_topic))
            .setAddressDescription(getString(R.string.report_address_description))
            .setId(transactionId)
            .setAddressNavigation("TRANSACTION_REPORT")
        findNavController().navigateSafely(directions)
    }

    /**
     * Runs when the view is created and again each time a created report's details arrive, so the
     * fields and the click target always follow the latest stored information.
     */
    fun bindReportDetails() {
        binding.actionButton.setText(R.string.continue_it)
        viewModel.getReportInformation()?.let {
            binding.run {
                labelRequestRows()
                // Each "-" in the stored date becomes "/" for display, and the same applies to the
                // end date.
                detailText2.setText(it.fromDate.replace("-", "/"))
                detailText7.setText(it.toDate.replace("-", "/"))
                detailText11.setText(TransactionTypeFormatter.formatTransactionType(it.transactionType))
                // Any language value other than "PERSIAN" is shown with the English label.
                detailText9.setText(
                    getString(
                        if (it.reportLanguage == "PERSIAN") R.string.report_language_persian
                        else R.string.report_language_english
                    )
                )
                detailText4.setText(it.numberOfPages.toString())
            }
            // The listener captures the information as it was at bind time. Each rebind replaces
            // the listener with the newer information.
            binding.actionButton.setOnDebouncedClick {
                // A Persian report goes straight to the report-types screen. Any other language
                // first passes through the English-name screen, which submits the names.
                if (it.reportLanguage == "PERSIAN") {
                    navigateToTransactionReport(it.id)
                } else {
                    findNavController().navigateSafely(
                        R.id.action_to_english_info
                    )
                }
            }
        }
    }


    override fun inflateBinding(): DetailScrollBinding =
        DetailScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.report_confirm_details_title), Gravity.RIGHT, R.color.toolbar_color)
        bindReportDetails()
        createRequestedReport()
    }

    /**
     * Opened from the print request (its range, transaction types, English names and language as
     * arguments): the bank makes the request for the statement's account, and its answer (number,
     * pages) is the request these details show.
     */
    private fun createRequestedReport() {
        // Without a reportLanguage argument nothing is created, and the screen shows only what the
        // view model already holds.
        val args = arguments?.takeIf { it.containsKey("reportLanguage") } ?: return
        // The arguments are emptied once read, so recreating the view does not send the create
        // request again.
        arguments = bundleOf()
        // The argument must be the exact name of a TransactionReportLanguage constant.
        val language = TransactionReportLanguage.valueOf(args.getString("reportLanguage")!!)
        // The request takes positional values in this order: input text, first name, last name,
        // fromDate, language, toDate, transactionType.
        viewModel.createTransactionReport(
            CreateTransactionReportRequest(
                viewModel.getInputText().value ?: "",
                args.getString("englishFirstName") ?: "",
                args.getString("englishLastName") ?: "",
                args.getString("fromDate")!!,
                language,
                args.getString("toDate")!!,
                args.getString("transactionType")!!
            )
        )
        // Each emission stores the language and the report information, then refreshes the
        // summary.
        viewModel.getReportDetails().observe(viewLifecycleOwner) { response ->
            viewModel.setReportLanguage(language)
            // A missing response id is stored as an empty string and missing pages are stored as
            // 0. The dates, type and names come from the arguments, not from the response.
            viewModel.updateReportInformation(
                id = response.id ?: "",
                fromDate = args.getString("fromDate")!!,
                totalRecords = response.numberOfPages ?: 0L,
                toDate = args.getString("toDate")!!,
                transactionType = args.getString("transactionType")!!,
                reportLanguage = language.name,
                englishFirstName = args.getString("englishFirstName") ?: "",
                englishLastName = args.getString("englishLastName") ?: ""
            )
            bindReportDetails()
        }
    }
}
