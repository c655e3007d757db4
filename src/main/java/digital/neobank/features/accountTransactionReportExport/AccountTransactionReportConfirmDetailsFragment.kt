package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScrollBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClick
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.features.mainPage.navigateToDestination
import digital.neobank.platform.BaseFragment

class AccountTransactionReportConfirmDetailsFragment :
    BaseFragment<AccountTransactionReportViewModel, DetailScrollBinding>() {

    override fun getLeftButtonIcon(): Int = 0

    override fun getRightButtonIcon(): Int = R.drawable.ic_toolbar_right

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().A0()
    }

    private fun navigateToTransactionReport(transactionId: String) {
        val directions = TransactionReportExportRequestFragmentDirections
            .actionGlobalMainToTransactionReport()
            .setAddressToolbarName(getString(R.string.report_address_toolbar_name))
            .setAddressTopic(getString(R.string.report_address_topic))
            .setAddressDescription(getString(R.string.report_address_description))
            .setId(transactionId)
            .setAddressNavigation("TRANSACTION_REPORT")
        navigateTo(findNavController(), directions)
    }

    fun bindReportDetails() {
        viewModel.reportInformation?.let {
            binding.run {
                detailText2.setText(it.fromDate.replace("-", "/"))
                detailText7.setText(it.toDate.replace("-", "/"))
                detailText11.setText(TransactionTypeFormatter.formatTransactionType(it.transactionType))
                detailText9.setText(
                    getString(
                        if (it.reportLanguage == "PERSIAN") R.string.report_language_persian
                        else R.string.report_language_english
                    )
                )
                detailText4.setText(it.numberOfPages.toString())
            }
            binding.btnSubmit.setOnDebouncedClick {
                if (it.reportLanguage == "PERSIAN") {
                    navigateToTransactionReport(it.id)
                } else {
                    navigateToDestination(
                        findNavController(),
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
        setToolbar(getString(R.string.report_confirm_details_title), 5, R.color.toolbar_color)
        bindReportDetails()
    }
}
