/*
 * Shows the details of one loan installment from the installment info the view model already
 * holds. It fills in the amount, the penalty and the day counts, and animates a gauge toward how
 * far the repayment window has gone. Overdue installments get penalty colours and the extra
 * penalty views. The button saves the installment back into the view model and then opens the
 * settlement summary. For the last unpaid installment, it first asks for confirmation in a dialog.
 * If the view model has no installment info, only the toolbar is set up and the button gets no
 * listener.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.R

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.GaugeDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentLoanSettlementDetailsFragment :
    BaseFragment<InstallmentLoanViewModel, GaugeDetailBinding>() {

    /**
     * Backs the left toolbar icon resource; onViewCreated resets it to 0 through setThemeRes.
     */
    private var themeRes: Int = 0
    override fun getLeftIconRes() = themeRes

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun handleLeftClick() {
        super.handleLeftClick()
        // The left icon leads to a fixed navigation action rather than going back.
        Navigation.findNavController(requireView()).navigate(R.id.settlementDetailsLeftAction)
    }

    override fun inflateBinding() = GaugeDetailBinding.inflate(layoutInflater)

    fun setThemeRes(themeRes: Int) {
        this.themeRes = themeRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.settlementDetailsTitle), Gravity.RIGHT, R.color.settlementDetailsToolbarColor)
        val installmentInfo = viewModel.getInstallmentInfoLiveData().value
        binding.viewThree.visibility = View.VISIBLE
        installmentInfo?.let {
            binding.viewFour.text =
                it.durationInWhichRepaymentIsAllowed.toString() + " " + getString(R.string.dayUnit)

            var animator = ValueAnimator.ofInt(0, 0)
            val startSynchWStartTime = 0
            // Penalty styling applies only when the installment is past its due date by at least
            // one day; a null or zero count keeps the default gauge colours.
            if (it.daysPassedSinceDueDate != null && it.daysPassedSinceDueDate!! > 0) {
                binding.progressBar.apply {
                    setProgressBarColor(
                        this@InstallmentLoanSettlementDetailsFragment.resources.getColor(R.color.penaltyProgressColor)
                    )
                    setProgressPlaceHolderColor(
                        this@InstallmentLoanSettlementDetailsFragment.resources.getColor(R.color.penaltyProgressColor)
                    )
                }
                binding.viewThree.visibility = View.VISIBLE
                binding.layout.visibility = View.VISIBLE
                binding.viewThree.text = it.penaltyDescription
                binding.viewSix.visibility = View.VISIBLE
                binding.viewSix.text =
                    it.daysPassedSinceDueDate.toString() + " " + getString(R.string.dayLateUnit)
            }

            val endSynchWStartTime =
                try {
                    // The gauge percent is days since opening times 100, divided by the allowed
                    // repayment days, in integer math and capped at 100. For example, 12 of 30
                    // days gives 1200 / 30 = 40, and 45 of 30 gives 150, which is capped to 100.
                    // With both values null the defaults give 200 / 1 = 200, which also becomes
                    // 100. A zero duration makes the Int division throw, and the catch turns that
                    // into 0.
                    var percent =
                        (((it.daysPassedSinceOpenDate ?: 2) * 100) / (it.durationInWhichRepaymentIsAllowed
                            ?: 1))
                    if (percent > 100)
                        percent = 100
                    percent
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

            animator.duration = 2000
            // Animates the gauge from 0 up to the computed percent, pushing each animated value
            // into progressBar.setPercent.
            animator = ValueAnimator.ofInt(startSynchWStartTime, endSynchWStartTime)
            animator.addUpdateListener { _: ValueAnimator ->
                binding.progressBar.setPercent(
                    animator.animatedValue.toString().toInt()
                )
            }
            animator.start()

            binding.viewFive.text =
                it.daysPassedSinceRepaymentIsAllowed.toString() + " " + getString(R.string.dayUnit)
            binding.viewTwo.setLongAmountPlain(it.installmentAmount ?: 0L)
            binding.viewEight.setLongAmountPlain(it.penaltyAmount ?: 0L)
            binding.viewSeven.text = it.installmentNumberTitle
            binding.viewTen.text = it.settlementDate
            setThemeRes(0)
            // Without a penalty amount, the penalty amount view and the two views beside it are
            // hidden instead of showing zero.
            if (it.penaltyAmount == null || it.penaltyAmount == 0L) {
                binding.viewEight.setVisible(false)
                binding.viewOne.setVisible(false)
                binding.viewNine.setVisible(false)
            }

            // The captured installment is stored in the view model before navigating, so the next
            // screens can read it from the shared view model.
            binding.button.setOnDebouncedClickListener {
                viewModel.setInstallmentInfo(it)
                // The dialog appears only for the last unpaid installment that also has a
                // non-empty description. Otherwise the flow navigates directly, but only when
                // installmentNumber is not null; with no number, a tap does nothing.
                if (it.isLastUnpaidInstallment == true && !it.lastUnPaidInstallmentDescription.isNullOrEmpty()) {
                    val description = it.lastUnPaidInstallmentDescription ?: ""
                    showLastUnpaidDialog(description, it.installmentNumber ?: 1)
                } else if (it.installmentNumber != null) {
                    findNavController().navigateSafely(
                        SettlementSummaryDirections2.actionToSettlementSummary2(
                            1L
                        )
                    )
                }
            }

        }
    }

    /**
     * The confirm button dismisses the dialog and goes to the same settlement summary as the
     * direct path. Cancel only dismisses, so the user stays on the details screen. The
     * installmentNumber parameter is not used in the body.
     */
    private fun showLastUnpaidDialog(description: String, installmentNumber: Int) {
        requireActivity().showOptionalDialog(
            title = getString(R.string.lastUnpaidInstallmentDialogTitle),
            description = description,
            icon = R.drawable.last_unpaid_installment_image,
            positive = getString(R.string.lastUnpaidInstallmentDialogConfirm),
            negative = getString(R.string.lastUnpaidInstallmentDialogCancel),
            colorId = R.color.dialogConfirmTextColor,
            positiveAction = {
                it.dismiss()
                findNavController().navigateSafely(
                    SettlementSummaryDirections2.actionToSettlementSummary2(
                        1L
                    )
                )
            }
        ) { it.dismiss() }
    }

    /**
     * The right icon acts like the system back button of the hosting activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
