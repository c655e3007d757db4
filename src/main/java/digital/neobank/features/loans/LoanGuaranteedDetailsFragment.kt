/*
 * Shows a guarantor request's details for one loan. When the fragment has arguments,
 * advanceMoneyId is passed to fetchLoanPaymentInfo and guarantorRequestInfo is observed. Each
 * emitted response writes five guarantor fields into text views. With no arguments nothing is
 * fetched or observed. The right icon pops the back stack.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.LoanGuaranteedDetailsBinding
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse
import digital.neobank.features.loans.installmentLoan.DynamicDetailsItem
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class LoanGuaranteedDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, LoanGuaranteedDetailsBinding>() {

    lateinit var details: List<DynamicDetailsItem>
    private var detailsLayoutRes: Int = 0
    override fun getLeftIconRes() = detailsLayoutRes
    override fun getRightIconRes() = R.drawable.right_icon
    lateinit var adapter: DynamicDetailsAdapter

    override fun inflateBinding(): LoanGuaranteedDetailsBinding {
        return LoanGuaranteedDetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guaranteed_details_title), Gravity.RIGHT, R.color.detailsToolbarColor)

        // The value is null only when the fragment was opened without an arguments Bundle.
        val loanId = arguments?.let {
            val args = LoanGuaranteedDetailsFragmentArgs.fromBundle(it)
            args.advanceMoneyId
        }

        if (loanId != null) {
            // The fetch starts before the observer is attached, so the view relies on the LiveData
            // holding or later emitting the result.
            viewModel.fetchLoanPaymentInfo(loanId)
            // Because the observer is bound to viewLifecycleOwner, it stops receiving updates once
            // this view is destroyed.
            viewModel.guarantorRequestInfo().observe(
                viewLifecycleOwner,
                onGuarantorInfoLoaded()
            )
        }
    }

    private fun onGuarantorInfoLoaded(): (GetGuarantorRequestInfoResponse) -> Unit {
        // Each emission overwrites all five text views, so the most recent response always wins.
        return { info ->
            binding.addressText.setText(info.guarantorFirstName)
            binding.emailText.setText(info.guarantorLastName)
            binding.statusText.setText(info.guarantorNationalCode)
            binding.followingText.setText(info.guarantorMobileNumber)
            binding.nameText.setText(info.guarantorBirthDate)
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
