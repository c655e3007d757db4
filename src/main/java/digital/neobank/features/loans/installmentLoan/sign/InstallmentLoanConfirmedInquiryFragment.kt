/*
 * Shows a result screen titled with the message from its navigation arguments, and keeps a
 * destination id from the same arguments. The close button navigates forward to that id, loading
 * the account through the view model first when it is the installment loan next step. Back press
 * and the right toolbar button instead pop the back stack, to a root chosen by the same id.
 */
package digital.neobank.features.loans.installmentLoan.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.vamino.VaminoConfirmedInquiryFragmentArgs
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanConfirmedInquiryFragment:
    BaseFragment<InstallmentLoanViewModel, LottieDetailBinding>() {

    override fun inflateBinding() =
        LottieDetailBinding.inflate(layoutInflater)

    private var titleRes = 0

    /**
     * Destination id from the arguments, kept as a Long. It is null when no arguments are given,
     * and then the close button, back press and right button all do nothing.
     */
    private var loanId: Long? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.confirmedInquiryTitle), Gravity.RIGHT, R.color.toolbarBackground)
        registerBackPressCallback {
            navigateAfterConfirm()
        }

        // The activity event is observed, but its value is not used here
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        val arguments = arguments
        if (arguments == null)
            loanId = null
        else {
            loanId = VaminoConfirmedInquiryFragmentArgs.fromBundle(arguments).destination
        }

        val argument =
            arguments?.let { VaminoConfirmedInquiryFragmentArgs.fromBundle(it).message }

        binding.titleText.text = argument

        binding.closeButton.setOnDebouncedClickListener {
            val destination = loanId
            if (destination != null) {
                if (destination == R.id.installmentLoanNextStepFragment.toLong()) {
                    // This destination is opened only after the bank account has been loaded
                    viewModel.fetchAccount()
                    viewModel.accountLiveData.observe(viewLifecycleOwner) {
                        // Navigation runs inside the observer, so it fires on each value
                        // accountLiveData delivers while the view is alive, and at once if the
                        // LiveData already holds a value.
                        findNavController().navigate(destination.toInt())
                    }
                } else {
                    findNavController().navigate(destination.toInt())
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        navigateAfterConfirm()
    }

    private fun navigateAfterConfirm() {
        if (loanId != null) {
            // With inclusive false, the named root stays on top. The early return stops the second
            // pop, to the loan request destination, from running.
            if (loanId == R.id.alternateEntryDestination.toLong()) {
                findNavController().popBackStack(R.id.alternateEntryRoot, false)
                return
            }
            findNavController().popBackStack(R.id.loanRequestDestination, false)
        }
    }

    override fun getLeftIconRes(): Int = titleRes

    override fun handleLeftClick() {
    }

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
}
