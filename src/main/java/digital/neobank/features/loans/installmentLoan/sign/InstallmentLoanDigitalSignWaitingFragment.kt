/*
 * Shows a static waiting screen for document signing, with a title in the toolbar. It observes no
 * data, so it leaves only on back press or the right toolbar icon. Both pop back to the loan
 * request destination and keep that destination.
 */
package digital.neobank.features.loans.installmentLoan.sign

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.LottieTextBinding
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignWaitingFragment :
    BaseFragment<InstallmentLoanViewModel, LottieTextBinding>() {

    /**
     * Used as the left icon resource; 0 is never a valid resource id.
     */
    private val layoutId = 0
    override fun getLeftIconRes(): Int = layoutId
    override fun getRightIconRes(): Int = R.drawable.ic_vector_blue

    override fun inflateBinding() = LottieTextBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.document_sign)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback {
            navigateBack()
        }

    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack(R.id.loanRequestDestination, false)
    }
}
