package digital.neobank.features.loans.installmentLoan.icsStep

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanICSTransactionPinFragment :
    BaseFragment<InstallmentLoanViewModel, ContentPinFieldFormBinding>() {
    private val leftIcon = 0

    override fun inflateBinding(): ContentPinFieldFormBinding =
        ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun handleRightClick() = Unit
    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTitle), Gravity.RIGHT, R.color.colorStateDefaultOnPrimary)
        // The button is enabled unconditionally before anything is typed, so in this fragment it
        // never waits on PIN input.
        binding.btnSubmitEnterTransactionPin.setButtonEnabled(true)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            InstallmentLoanICSTransactionPinObserver(::onResultChanged)
        )
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener { openSuccess() }
    }

    private fun openSuccess() {
        // Navigates through the Navigation Safe Args action to the eligibility success screen. The
        // PIN form's contents are neither read nor passed along.
        InstallmentLoanICSTransactionPinFragmentDirections.actionInstallmentLoanICSTransactionPinFragmentToInstallmentLoanICSEligibilitySuccessFragment().also {
            findNavController().navigate(it)
        }
    }

    // The event is observed without further handling.
    private fun onResultChanged(result: Boolean) {
    }
}
