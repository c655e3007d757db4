/*
 * Shows a waiting screen for digital signing with a titled toolbar; back press and the right
 * toolbar icon both pop the stack back to preferencesFragment.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class VaminoDigitalSignWaitingFragment : BaseFragment<InstallmentLoanViewModel, LottieTextBinding>() {
    private var leftIconRes = 0
    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = R.drawable.toolbar_icon

    override fun inflateBinding() = LottieTextBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.digitalSignTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { openNextScreen() }
    }
    override fun handleRightClick() {
        openNextScreen()
    }

    /**
     * Passing false keeps preferencesFragment on the stack while removing everything above it, the
     * same exit the processing screen uses.
     */
    private fun openNextScreen() {
        findNavController().popBackStack(R.id.preferencesFragment,false)
    }
}
