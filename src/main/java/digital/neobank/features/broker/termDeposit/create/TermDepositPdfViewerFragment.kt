package digital.neobank.features.broker.termDeposit.create

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PdfViewerBinding
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.platform.BaseFragment

/**
 * The new deposit's contract (the contract screen's link, TermDepositContractFragmentDirections.toTermDepositPdfViewer):
 * the document at the address the bank's open-account overview carries, held by the shared view model.
 * Written here as the app's other PDF viewers are (DirectDebitPdfViewerFragment): no file held it.
 */
class TermDepositPdfViewerFragment : BaseFragment<TermDepositViewModel, PdfViewerBinding>() {

    private var titleRes = 0

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = R.drawable.term_deposit_right_icon

    override fun inflateBinding(): PdfViewerBinding = PdfViewerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.contractTitle), Gravity.RIGHT, R.color.toolbarColor)
        binding.pdfView.initWithUrl(
            viewModel.openAccountOverviewLiveData.value?.contractDocumentUrl.orEmpty(),
            lifecycleScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
