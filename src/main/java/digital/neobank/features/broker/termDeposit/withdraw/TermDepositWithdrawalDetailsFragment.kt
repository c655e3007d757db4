/*
 * Shows the withdrawal overview that the selection screen requested. It reads the view model's
 * withdrawOverviewLiveData value once, when the view is created. Each missing field shows a shared
 * placeholder string, and the description row and its icon are hidden when the description is null
 * or empty. The action button passes the fullWithdrawal navigation argument on to the transaction
 * PIN step. If the overview has no value yet, nothing is bound and the button gets no click
 * listener.
 */
package digital.neobank.features.broker.termDeposit.withdraw

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollDetailBinding5
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositWithdrawalDetailsFragment :
    BaseFragment<TermDepositViewModel, ScrollDetailBinding5>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun inflateBinding() = ScrollDetailBinding5.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.termDepositWithdrawalTitle), Gravity.RIGHT, R.color.withdrawalDetailsToolbar)

        val activity = (activity as BaseActivity)

        // The empty lambda means values posted to the activity's liveEvent cause no action on this
        // screen.
        activity.liveEvent.observe(
            viewLifecycleOwner, FunctionObserver { }
        )
        bindDetails()
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails() {
        // Only the value present on entry is shown; later changes to the overview are not observed
        // here.
        viewModel.withdrawOverviewLiveData.value?.let { withdrawResponse ->
            binding.apply {
                // A missing requested amount shows as 0 rather than the placeholder.
                titleText.setLongAmountPlain(withdrawResponse.requestedAmount ?: 0L)
                footerCenter.text = withdrawResponse.requestedUnits?.toString() ?: getString(R.string.valuePlaceholder)
                dateText.text = withdrawResponse.accountNumber ?: getString(R.string.valuePlaceholder)
                descriptionText.text = withdrawResponse.accountHolder ?: getString(R.string.valuePlaceholder)
                subtitleText.text = withdrawResponse.description ?: getString(R.string.valuePlaceholder)
                // If interestRate or its inner value is null, this shows the placeholder used by
                // the other fields.
                categoryText.text = withdrawResponse.interestRate?.interestRate?.let { "$it%" }
                    ?: getString(R.string.valuePlaceholder)
                reviewsText.text =
                    withdrawResponse.interestPayable?.formatAmount() ?: getString(R.string.valuePlaceholder)
                statusText.text =
                    withdrawResponse.penaltyAmount?.formatAmount() ?: getString(R.string.valuePlaceholder)
                footerExtra.text =
                    withdrawResponse.withdrawalAmount?.formatAmount() ?: getString(R.string.valuePlaceholder)
                // For an empty description the text field shows the empty string, not the
                // placeholder, and this hides the row, as it does for null.
                subtitleText.setVisible(
                    !withdrawResponse.description.isNullOrEmpty()
                )
                iconOne.setVisible(
                    !withdrawResponse.description.isNullOrEmpty()
                )

                actionButton.setOnDebouncedClickListener {
                    // The previous screen sets fullWithdrawal from radioA; without arguments this
                    // defaults to false.
                    val isSaleAll = arguments?.let {
                        TermDepositWithdrawalDetailsFragmentArgs.fromBundle(
                            it
                        ).fullWithdrawal
                    } ?: false
                    findNavController().navigateSafely(TermDepositWithdrawalDetailsFragmentDirections.actionToTransactionPin(
                            isSaleAll
                        )
                    )
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    override fun handleLeftClick() {}
}
