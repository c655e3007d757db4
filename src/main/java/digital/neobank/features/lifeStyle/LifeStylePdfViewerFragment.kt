/*
 * Shows a PDF whose path the view model already holds, while blocking screenshots of the window.
 * FLAG_SECURE is set on every resume and cleared only when the fragment is destroyed, so it stays
 * on the activity window between pause and destroy.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PdfViewerBinding
import digital.neobank.platform.BaseFragment

class LifeStylePdfViewerFragment :
    BaseFragment<LifeStyleViewModel, PdfViewerBinding>() {

    /**
     * Never reassigned, so the left icon resource stays 0.
     */
    private var themeRes = 0

    override fun getLeftIconRes(): Int = themeRes
    override fun getRightIconRes(): Int = R.drawable.default_right_icon

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun inflateBinding(): PdfViewerBinding {
        return PdfViewerBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.pdfViewerTitle)

        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.defaultToolbarColor)

        // The path is read once, and an unset path loads an empty string. Passing lifecycleScope
        // and lifecycle ties the loading to this fragment's lifecycle.
        val pdfPath = viewModel.pdfPathLiveData().value.orEmpty()
        binding.pdfView.loadPdf(pdfPath, scope = lifecycleScope, lifecycle = lifecycle)
    }

    /**
     * The right icon pops this screen off the navigation back stack.
     */
    override fun handleRightClick() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }
}
