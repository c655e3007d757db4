/*
 * Shows the follow-up detail screen for one transaction-report request. The report arrives as a
 * JSON string in a navigation argument and is parsed in onViewCreated. Its status picks which one
 * of six included panels is made visible and filled. Every panel but the waiting one also copies
 * the report's fields into the shared view model through updateTransactionDetails. Button handlers
 * set a wage-flow category and sometimes a report id on that view model before navigating, so the
 * next screen can read those values.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import digital.neobank.databinding.FollowUpStatesBinding
import digital.neobank.databinding.PagerPanelFiveBinding
import digital.neobank.databinding.PagerPanelFourBinding
import digital.neobank.databinding.PagerPanelOneBinding
import digital.neobank.databinding.PagerPanelSixBinding
import digital.neobank.databinding.PagerPanelThreeBinding
import digital.neobank.databinding.PagerPanelTwoBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnClickListener as setGroupClickListener
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse
import digital.neobank.features.accountTransactionReportExport.ReportLanguageLabel
import digital.neobank.features.accountTransactionReportExport.TransactionDirection
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRequestFragmentDirections2
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryState
import digital.neobank.features.accountTransactionReportExport.WageFlowCategory
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Connects AccountTransactionReportViewModel and the FollowUpStatesBinding layout to BaseFragment,
 * which provides viewModel, binding, the toolbar setup and the icon click hooks used below.
 */
class AccountTransactionPrintReportsFollowUpStatesFragment : BaseFragment<AccountTransactionReportViewModel, FollowUpStatesBinding>() {

    override fun inflateBinding(): FollowUpStatesBinding = FollowUpStatesBinding.inflate(layoutInflater)

    /**
     * Holds transactionReportHistoryItemsDto, the JSON form of a GetTransactionReportResponse. The
     * fragment must be opened through a navigation action that supplies this argument.
     */
    val args: AccountTransactionPrintReportsFollowUpStatesFragmentArgs by navArgs()

    /**
     * Sets the category to ACCOUNT_TRANSACTION_REPORT before navigating, so the reissue
     * destination sees it. The whole response object is passed on as that destination's argument.
     */
    private fun navigateToFollowUp(pagerPanelResponse: GetTransactionReportResponse) {
        viewModel.setWageFlowCategory(WageFlowCategory.ACCOUNT_TRANSACTION_REPORT)

        FollowUpTransactionDirections2.toReissueReportActionWithDetails(
            pagerPanelResponse
        ).run {
            findNavController().navigate(this)
        }
    }

    /**
     * Fills the report-types screen's toolbar name, topic and description from string resources.
     * It adds the report id and the navigation tag "TRANSACTION_REPORT", then navigates with
     * navigateSafely rather than plain navigate.
     */
    private fun navigateToTransactionReport(id: String) {
        TransactionReportExportRequestFragmentDirections2.actionToTransactionReportTypes()
            .setAddressToolbarName(getString(R.string.reportTypesTitle))
            .setAddressTopic(getString(R.string.reportTypesSubtitle))
            .setAddressDescription(getString(R.string.reportTypesDescription))
            .setId(id)
            .setAddressNavigation("TRANSACTION_REPORT")
            .run {
                findNavController().navigateSafely(this)
            }
    }

    private fun openTransactionReport(reportId: String) {
        navigateToTransactionReport(reportId)
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.follow_up_states

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.followUpStatesTitle), Gravity.RIGHT, R.color.rangeSliderTooltipCoverage)

        // Gson fills only the fields present in the JSON. A missing status stays null and reaches
        // the empty null branch, so no panel is shown.
        val pagerPanelResponse = Gson().fromJson(
            args.transactionReportHistoryItemsDto,
            GetTransactionReportResponse::class.java
        )
        // Only the matching panel's root is made visible here; the other five keep the visibility
        // the layout gives them.
        when (pagerPanelResponse.status) {
            TransactionReportHistoryState.WAIT_FOR_GENERATE -> binding.pageSix.pagerPanelStart(pagerPanelResponse)
            TransactionReportHistoryState.TERMINATED -> binding.pageFive.pagerPanelStart(pagerPanelResponse)
            TransactionReportHistoryState.ARCHIVED -> binding.pageOne.pagerPanelStart(pagerPanelResponse)
            TransactionReportHistoryState.RETURNED -> binding.pageFour.pagerPanelStart(pagerPanelResponse)
            TransactionReportHistoryState.REJECTED -> binding.pageThree.pagerPanelStart(pagerPanelResponse)
            TransactionReportHistoryState.DELIVERY -> binding.pageTwo.pagerPanelStart(pagerPanelResponse)
            null -> {}
        }
    }

    /**
     * The right toolbar icon acts as back: it pops this screen off the navigation stack.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun openDeliveryTrackingUrl(pagerPanelResponse: GetTransactionReportResponse, view: View) {
        // A missing tracking URL is passed to openLink as an empty string.
        activity?.openLink(pagerPanelResponse.deliveryTrackingUrl ?: "")
    }

    /**
     * Fills the archived panel. Its button leads to the reissue-with-details flow through
     * navigateToFollowUp.
     */
    private fun PagerPanelOneBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        textViewDate.text = pagerPanelResponse.createDate
        tvUpdateDate.text = pagerPanelResponse.updateDate
        thirdLabel.text = pagerPanelResponse.fromDate
        eleventhLabel.text = pagerPanelResponse.toDate
        updateTransactionDetails(pagerPanelResponse)
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")

        btnArchived.setOnDebouncedClickListener {
            this@AccountTransactionPrintReportsFollowUpStatesFragment.navigateToFollowUp(pagerPanelResponse)
        }
    }

    /**
     * Fills the waiting-for-generation panel for display only. It neither updates the view model
     * nor wires a button.
     */
    private fun PagerPanelSixBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        textViewDate.text = pagerPanelResponse.createDate
        fifthLabel.text = pagerPanelResponse.fromDate
        eleventhLabel.text = pagerPanelResponse.toDate
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")
    }

    /**
     * Fills the rejected panel and hands its review comments to the view model, using an empty
     * list when there are none. The rejection button returns to the main page.
     */
    private fun PagerPanelThreeBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        rowText8.text = pagerPanelResponse.createDate
        rowText4.text = pagerPanelResponse.fromDate
        rowText11.text = pagerPanelResponse.toDate
        updateTransactionDetails(pagerPanelResponse)
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")
        viewModel.setReviewList(pagerPanelResponse.reviewComments ?: emptyList())
        btnRejection.setOnDebouncedClickListener {
            this@AccountTransactionPrintReportsFollowUpStatesFragment.navigateToMainPage()
        }
    }

    /**
     * Fills the delivery panel. Clicks on the tracking-URL group open the courier link.
     */
    private fun PagerPanelTwoBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        timeLabel.text = pagerPanelResponse.createDate
        primaryLabel.text = pagerPanelResponse.updateDate
        referenceLabel.text = pagerPanelResponse.fromDate
        addressLabel.text = pagerPanelResponse.toDate
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")
        updateTransactionDetails(pagerPanelResponse)
        // Uses the extension setOnClickListener, imported under the alias setGroupClickListener,
        // with a listener that opens the delivery tracking URL.
        groupDeliveryTrackingUrlViews.setGroupClickListener(View.OnClickListener { openDeliveryTrackingUrl(pagerPanelResponse, it) })
        // Changes the action button's visibility only when the flag is present. When the flag is
        // null, the button keeps its layout default.
        pagerPanelResponse.isNewTransactionReportAllowed?.run { actionButton.setVisible(this) }
        actionButton.setOnDebouncedClickListener {
            this@AccountTransactionPrintReportsFollowUpStatesFragment.markReportReturnedAgain(
                pagerPanelResponse
            )
        }
    }

    /**
     * Fills the returned panel. Its button restarts the report flow for this id through
     * markReportReturned.
     */
    private fun PagerPanelFourBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        priceText.text = pagerPanelResponse.createDate
        subtitleText.text = pagerPanelResponse.updateDate
        valueText.text = pagerPanelResponse.fromDate
        nameText.text = pagerPanelResponse.toDate
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")
        updateTransactionDetails(pagerPanelResponse)
        btnReturned.setOnDebouncedClickListener {
            this@AccountTransactionPrintReportsFollowUpStatesFragment.markReportReturned(pagerPanelResponse)
        }
    }

    /**
     * Fills the terminated panel. Its button goes to startDestination with plain navigate, not
     * navigateSafely.
     */
    private fun PagerPanelFiveBinding.pagerPanelStart(pagerPanelResponse: GetTransactionReportResponse) {
        root.setVisible(true)
        tvLanguageTransaction.text = pagerPanelResponse.reportLanguage
        label8.text = pagerPanelResponse.createDate
        label2.text = pagerPanelResponse.updateDate
        label4.text = pagerPanelResponse.fromDate
        label12.text = pagerPanelResponse.toDate
        updateTransactionDetails(pagerPanelResponse)
        tvTypeTransaction.bindTransactionType(pagerPanelResponse.transactionType ?: "")
        tvLanguageTransaction.bindLanguage(pagerPanelResponse.reportLanguage ?: "")
        btnTerminated.setOnDebouncedClickListener {
            this@AccountTransactionPrintReportsFollowUpStatesFragment.navigateToStart()
        }
    }

    private fun navigateToStart() {
        findNavController().navigate(R.id.startDestination)
    }

    private fun navigateToMainPage() {
        findNavController().navigateSafely(R.id.mainPageDestination)
    }

    /**
     * Copies the report's fields into the view model. Each null text field becomes an empty string
     * and totalRecords is always sent as 0L. The id is converted to text with toString.
     */
    private fun updateTransactionDetails(pagerPanelResponse: GetTransactionReportResponse) {
        viewModel.updateReportInformation(
            id = pagerPanelResponse.id.toString(),
            fromDate = pagerPanelResponse.fromDate ?: "",
            totalRecords = 0L,
            toDate = pagerPanelResponse.toDate ?: "",
            transactionType = pagerPanelResponse.transactionType ?: "",
            reportLanguage = pagerPanelResponse.reportLanguage ?: "",
            englishFirstName = pagerPanelResponse.englishFirstName ?: "",
            englishLastName = pagerPanelResponse.englishLastName ?: ""
        )
    }

    /**
     * Sets the RETURNED category and the current report id on the view model before navigating, so
     * the report-types screen reads them. The same id is also passed as a navigation argument.
     */
    private fun markReportReturned(pagerPanelResponse: GetTransactionReportResponse) {
        viewModel.setWageFlowCategory(WageFlowCategory.ACCOUNT_TRANSACTION_REPORT_RETURNED)
        viewModel.setCurrentReportId(pagerPanelResponse.id.toString())
        openTransactionReport(pagerPanelResponse.id.toString())
    }

    /**
     * Used by the delivery panel's action button and does the same steps as markReportReturned:
     * set the category, store the id, then open the report-types screen.
     */
    private fun markReportReturnedAgain(pagerPanelResponse: GetTransactionReportResponse) {
        viewModel.setWageFlowCategory(WageFlowCategory.ACCOUNT_TRANSACTION_REPORT_RETURNED)
        viewModel.setCurrentReportId(pagerPanelResponse.id.toString())
        openTransactionReport(pagerPanelResponse.id.toString())
    }

    /**
     * Only the exact values "PERSIAN" and "ENGLISH" are replaced with their display labels. Any
     * other value keeps the raw reportLanguage text the panel wrote just before.
     */
    private fun TextView.bindLanguage(language: String) {
        when (language) {
            "PERSIAN" -> this.text = ReportLanguageLabel.PERSIAN.label
            "ENGLISH" -> this.text = ReportLanguageLabel.ENGLISH.label
        }
    }

    /**
     * Turns the comma-joined direction codes into labels and keeps their order. For example,
     * "DEBIT,CREDIT" becomes the debit label, then " ، ", then the credit label. Codes with spaces
     * or in any other form match no branch and leave the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun TextView.bindTransactionType(type: String) {
        when (type) {
            "CREDIT,DEBIT" -> this.text = TransactionDirection.CREDIT.label + " ، " + TransactionDirection.DEBIT.label
            "DEBIT,CREDIT" -> this.text = TransactionDirection.DEBIT.label + " ، " + TransactionDirection.CREDIT.label
            "DEBIT" -> this.text = TransactionDirection.DEBIT.label
            "CREDIT" -> this.text = TransactionDirection.CREDIT.label
        }
    }

}
