package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment
import app.resources2.ColorIds
import resources.DrawableIds
import resources.StringIds
import resources.ViewIds

class VaminoDigitalSignWaitingFragment : BaseFragment<InstallmentLoanViewModel, LottieTextBinding>() {
    private var leftIconRes = 0
    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = DrawableIds.toolbarIcon

    override fun inflateBinding() = LottieTextBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar matches the processing screen, with the same title, the value 5 and the same
        // colour.
        setToolbar(getString(StringIds.digitalSignTitle), 5, ColorIds.toolbarColor)
        // Back press returns to the same destination as onContentReady, so the waiting screen
        // cannot be stepped back through.
        registerBackPressCallback { openNextScreen() }
    }
    override fun onContentReady() {
        openNextScreen()
    }

    private fun openNextScreen() {
        // Passing false keeps the return destination on the stack and removes only the screens
        // above it.
        findNavController().popBackStack(ViewIds.returnDestination,false)
    }
}
