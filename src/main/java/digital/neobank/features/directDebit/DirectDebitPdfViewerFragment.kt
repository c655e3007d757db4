/*
 * Shows the mandate contract PDF whose address comes from the view model's mandateDigest, with
 * screenshots blocked while this screen is in front. The viewer is given the fragment's lifecycle
 * and scope so its loading follows the screen's life. The right toolbar icon pops back to the
 * previous destination.
 */
package digital.neobank.features.directDebit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PdfViewerBinding
import digital.neobank.R
import digital.neobank.platform.BaseFragment

class DirectDebitPdfViewerFragment : BaseFragment<DirectDebitViewModel, PdfViewerBinding>() {

    private var themeId = 0

    override fun getLeftIconRes() = themeId

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = PdfViewerBinding.inflate(layoutInflater)

    /**
     * FLAG_SECURE is cleared on pause and set again in onResume, so screenshots are blocked only
     * while this screen is in front.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.md_pdf_viewer_fragment_title), Gravity.RIGHT, R.color.dest_green)
        with(binding.pdfView) {
            // Falls back to an empty string when the digest has not loaded or holds no contract
            // URL.
            initWithUrl(
                viewModel.mandateDigest.value?.mandateContractUrl.orEmpty(),
                lifecycleScope = this@DirectDebitPdfViewerFragment.lifecycleScope,
                lifecycle = this@DirectDebitPdfViewerFragment.lifecycle
            )
        }
    }


    override fun handleRightClick() {
        // Leaves the viewer by popping it off the back stack.
        findNavController().popBackStack()
    }
}
