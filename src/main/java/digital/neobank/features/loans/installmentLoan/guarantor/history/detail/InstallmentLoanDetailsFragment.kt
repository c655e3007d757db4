/*
 * Shows the details of one installment loan. In onViewCreated it reads advanceMoneyId from the
 * navigation arguments and asks the shared InstallmentLoanViewModel to fetch it. It then observes
 * requestDetailsLiveData, so each emitted response fills the text fields of ProfileDetailBinding
 * through onDetailsResponse. Amounts fall back to 0, while dates, status, counts and the period
 * unit fall back to the label_empty string. The right toolbar icon leaves the screen.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileDetailBinding
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanDetailsFragment : BaseFragment<InstallmentLoanViewModel, ProfileDetailBinding>() {

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    private var menuResId: Int = 0
    override fun handleLeftClick() {}

    override fun inflateBinding(): ProfileDetailBinding {
        return ProfileDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.loan_details_title),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Without arguments, or with a null advanceMoneyId, nothing is fetched and
        // requestDetailsLiveData is never observed, so this fragment fills none of the fields.
        arguments?.let {
            val args = InstallmentLoanDetailsFragmentArgs.fromBundle(it)
            args.advanceMoneyId?.let { advanceMoneyId ->
                viewModel.fetchInstallmentsDefault(advanceMoneyId)
                // Bound to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed and added again on the next onViewCreated.
                viewModel.requestDetailsLiveData.observe(viewLifecycleOwner, ::onDetailsResponse)
            }
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::onFlagChanged)
    }

    private fun onDetailsResponse(response: GetAdvanceMoneyRequestDetailsResponse?) {
        // A null response is ignored, which leaves whatever values were shown before.
        response?.apply {
            // A missing amount shows as 0 rather than the empty label, so a null receivedAmount
            // looks the same as a real 0.
            binding.titleOne.setLongAmountPlain(this.installmentLoanDetails?.receivedAmount ?: 0L)
            binding.titleThree.setLongAmountPlain(this.installmentLoanDetails?.payedAmount ?: 0L)
            binding.titleFive.setLongAmountPlain(this.installmentLoanDetails?.remainedAmount ?: 0L)
            binding.titleFive.setLongAmountPlain(this.installmentLoanDetails?.remainedAmount ?: 0L)

            binding.titleTwo.text = this.installmentLoanDetails?.disbursementDate ?: getString(R.string.label_empty)
            binding.titleFourteen.text = this.installmentLoanDetails?.settlementDueDate ?: getString(R.string.label_empty)

            binding.titleSix.text = this.installmentLoanDetails?.statusTitleInPersian ?: getString(R.string.label_empty)
            // A count of 0 prints as "0"; only a null count shows label_empty.
            binding.titleEight.text = this.installmentLoanDetails?.installmentCount?.toString() ?: getString(R.string.label_empty)
            binding.titleNineteen.text = this.installmentLoanDetails?.paidInstallmentCount?.toString() ?: getString(R.string.label_empty)
            binding.titleTwenty.text = this.installmentLoanDetails?.unpaidInstallmentCount?.toString() ?: getString(R.string.label_empty)

            binding.titleFour.text = this.installmentLoanDetails?.settlementPeriodUnitTitle ?: getString(R.string.label_empty)
        }
    }

    private fun onFlagChanged(isFlagConsumed: Boolean?) {

    }

    /**
     * Runs the base handling first, then pops this screen off the back stack.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }


}
