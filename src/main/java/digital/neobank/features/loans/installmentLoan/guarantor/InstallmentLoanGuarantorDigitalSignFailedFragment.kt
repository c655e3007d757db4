/*
 * Shown when the guarantor's digital signature fails. Every exit follows one route. The toolbar's
 * right icon, the system back button and the screen's button all pop the back stack to
 * digital_sign_back_destination. That destination is kept rather than removed, so the user lands
 * on it.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieScrollBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorDigitalSignFailedFragment :
    BaseFragment<InstallmentLoanViewModel, LottieScrollBinding>() {

    lateinit var adapter: EPromissoryNoteAdapter
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = LottieScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EPromissoryNoteAdapter()
        setToolbar(
            getString(R.string.guarantor_digital_sign_title),
            Gravity.RIGHT,
            R.color.toolbar_tint
        )

        // Without this callback, system back would pop only this screen and could return the user
        // to the processing screen instead of the shared destination.
        registerBackPressCallback { onBackPressedClicked() }
        binding.button.setOnSafeClick { onCloseClickedStatic() }
    }

    override fun handleRightClick() {
        onCloseClickedStatic()
    }

    private fun navigateBack() {
        // Passing false as inclusive keeps digital_sign_back_destination on the stack and removes
        // only the screens above it.
        findNavController().popBackStack(R.id.digital_sign_back_destination, false)
    }


    private fun onCloseClickedStatic() {
        navigateBack()
    }

    private fun onBackPressedClicked() {
        navigateBack()
    }




}
