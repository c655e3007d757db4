/*
 * Shows the collateral contract as a PDF. When the view is created, it reads the contract URL once
 * from the shared view model's current collateral list and hands it to the PDF view with this
 * fragment's lifecycle scope and lifecycle. The secure window flag is set in onResume and cleared
 * in onPause, so it applies only while this screen is in the foreground.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PdfViewBinding
import digital.neobank.R
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralPdfReviewFragment : BaseFragment<CollateralViewModel, PdfViewBinding>() {

    private var toolbarMenu = 0
    private val navigationIcon = R.drawable.ic_close_toolbar

    override fun getLeftIconRes(): Int = toolbarMenu

    override fun getRightIconRes(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.collateral_contract_title), Gravity.RIGHT, R.color.toolbar_color)

        // This reads the LiveData's current value without observing it, so the list must already
        // be loaded before this screen opens. A null list or a null URL both fall back through
        // orEmpty.
        val pdfUrl = viewModel.getUserCollateralList().value?.contractUrl.orEmpty()
        binding.pdfView.initWithUrl(
            pdfUrl,
            lifecycleScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    // Block screenshots while the contract is on screen
    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * This mirrors onResume. Without it, the secure flag would stay on the shared activity window
     * after this screen is left.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The close icon pops one step in the navigation graph and returns to the screen that opened
     * the contract.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun inflateBinding() = PdfViewBinding.inflate(layoutInflater)
}
