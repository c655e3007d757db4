/*
 * Shows the loan contract PDF from the URL in the view model's installment request while marking
 * the window secure. onResume sets FLAG_SECURE on the activity window and onDestroy clears it,
 * which blocks screenshots and recording in between. The toolbar's right icon pops the back stack.
 */
package digital.neobank.features.loans

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PdfViewerBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class LoanDigitalContractPDFViewerFragment :
    BaseFragment<InstallmentLoanViewModel, PdfViewerBinding>() {
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun getLeftIconRes(): Int = layoutId

    private var layoutId = 0
    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared on destroy rather than on pause, so it stays on the shared activity
        // window while this fragment is only paused or stopped.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun inflateBinding(): PdfViewerBinding =
        PdfViewerBinding
            .inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the window is secure again each time the fragment comes back;
        // the flag covers the whole activity window, not just this view.
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.contractTitle),
            Gravity.RIGHT,
            backgroundColor = R.color.contract_toolbar_background
        )
        // A missing request or contractUrl passes an empty string; the fragment's lifecycleScope
        // and lifecycle go to the view with it.
        binding.pdfView.loadPdfFromUrl(
            viewModel.installmentRequestLiveData.value?.contractUrl ?: "",
            lifecycleScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    override fun handleRightClick() {
        // Unlike LoanDetailsFragment, this does not call super.handleRightClick before popping.
        findNavController().popBackStack()
    }
}
