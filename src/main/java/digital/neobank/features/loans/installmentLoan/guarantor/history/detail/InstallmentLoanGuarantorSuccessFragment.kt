/*
 * Shows who asked the user to act as guarantor: the GuaranteeRequest passed as the selectedItem
 * argument supplies the requester's name and mobile number. Tapping the header opens the
 * installment loan details screen for that request's advanceMoneyId. The right toolbar icon pops
 * the back stack.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailsScrollBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanGuarantorSuccessFragment : BaseFragment<InstallmentLoanViewModel, DetailsScrollBinding>() {

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    private var menuResId: Int = 0
    override fun handleLeftClick() {}

    override fun inflateBinding(): DetailsScrollBinding {
        return DetailsScrollBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.loan_request_description_title),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Null when the fragment has no arguments; then bindGuaranteeRequest gets null, binds
        // nothing and leaves the header without a click listener.
        val args = arguments?.let { InstallmentLoanGuarantorSuccessFragmentArgs.fromBundle(it) }
        bindGuaranteeRequest(args?.selectedItem)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::onFlagChanged)
    }

    private fun bindGuaranteeRequest(request: GuaranteeRequest?) {
        request?.let {
            // Fields that are null show label_empty instead of staying blank.
            binding.emailText.text = it.requesterFullName ?: getString(R.string.label_empty)
            binding.zipText.text = it.requesterMobileNumber ?: getString(R.string.label_empty)
            // The debounced listener keeps rapid repeated taps from starting several navigations;
            // it passes along the same request that filled the text views.
            binding.headerView.setOnDebouncedClickListener { navigateToLoanDetails(request, this) }
        }
    }

    /**
     * With a null advanceMoneyId a tap does nothing. Otherwise the id is the only argument sent to
     * the details screen, which fetches the loan by it.
     */
    private fun navigateToLoanDetails(request: GuaranteeRequest, fragment: InstallmentLoanGuarantorSuccessFragment) {
        request.advanceMoneyId?.let {
            val action =
                InstallmentLoanGuarantorSuccessFragmentDirections.actionToInstallmentLoanDetails(
                    it
                )
            fragment.findNavController().navigateSafely(action)
        }
    }

    private fun onFlagChanged(isFlagConsumed: Boolean?) {

    }

    /**
     * Runs the base handling first, then returns to the previous screen.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }


}
