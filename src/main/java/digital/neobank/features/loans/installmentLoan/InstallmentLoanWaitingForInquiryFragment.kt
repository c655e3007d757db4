/*
 * Shows a titled waiting screen. On back press, it pops the navigation stack to one of two
 * targets, chosen by the destination argument read in onViewCreated. A right toolbar click goes
 * through the activity's back press.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding2
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanWaitingForInquiryFragment : BaseFragment<InstallmentLoanViewModel, LottieTextBinding2>() {

    private var toolbarMenuId = 0
    /**
     * Set from the destination argument. It stays null when there are no arguments, and then back
     * press pops nothing.
     */
    private var loanId: Long? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.waitingForInquiryTitle), Gravity.RIGHT, R.color.toolbarColor)
        loanId = arguments?.let {
            InstallmentLoanWaitingForInquiryFragmentArgs.fromBundle(it).destination
        }
        // back press logics
        registerBackPressCallback {
            navigateAfterInquiry()
        }

        // the live event is observed without reacting to its values
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
    }

    /**
     * A destination equal to R.id.inquiryDestinationId pops to inquiryDestinationPopTarget, and
     * any other non-null value pops to defaultPopTarget. Passing inclusive false keeps the target
     * itself on the stack.
     */
    private fun navigateAfterInquiry() {
        if (loanId != null) {
            if (loanId != R.id.inquiryDestinationId.toLong()) {
                findNavController().popBackStack(
                    R.id.defaultPopTarget, false
                )
            } else {
                findNavController().popBackStack(
                    R.id.inquiryDestinationPopTarget, false
                )
            }
        }

    }

    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }

    override fun inflateBinding(): LottieTextBinding2 =
        LottieTextBinding2.inflate(layoutInflater)

    override fun getRightIconRes() =
        R.drawable.inquiry_right_icon

    /**
     * toolbarMenuId is never changed here, so this always returns 0.
     */
    override fun getLeftIconRes() = toolbarMenuId
}
