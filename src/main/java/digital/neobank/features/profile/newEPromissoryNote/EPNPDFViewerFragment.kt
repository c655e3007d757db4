/*
 * Shows the PDF at the view model's draftPdfUrl in a viewer that blocks screenshots while it is on
 * screen. The view is set up in onViewCreated: the toolbar gets its title with right gravity, then
 * the PDF view starts loading, bound to this fragment's lifecycle.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PdfViewerBinding
import digital.neobank.core.components.pdf.PdfRendererView
import digital.neobank.platform.BaseFragment

class EPNPDFViewerFragment : BaseFragment<EpnPromissoryNoteViewModel, PdfViewerBinding>() {

    override fun getLeftIconRes() = contentId
    override fun getRightIconRes() = R.drawable.pdf_viewer_right_icon

    override fun inflateBinding() = PdfViewerBinding.inflate(layoutInflater)

    private var contentId: Int = 0

    /**
     * The right toolbar icon closes the viewer by popping this fragment off the navigation back
     * stack.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()

    }

    /**
     * FLAG_SECURE is set on resume and cleared on pause, so screenshots and screen recording are
     * blocked only while this screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle = getString(R.string.pdfViewerTitle)
        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbarIconTint)

        // A null draftPdfUrl is passed as an empty string, and lifecycleScope plus lifecycle tie
        // the load to this fragment.
        binding.pdfView.load(
            viewModel.draftPdfUrl ?: "", coroutineScope = lifecycleScope, lifecycle = lifecycle
        )
    }
}
