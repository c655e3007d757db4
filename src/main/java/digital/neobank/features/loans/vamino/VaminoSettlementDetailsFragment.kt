/*
 * Shows the details of a loan settlement from the view model's loan-details value, which is read
 * once when the view is created rather than observed. When actualRemainingDay is set, it animates
 * a progress gauge from the days already spent, and it switches to an overdue look if remainingDay
 * has reached zero or below. The action button either opens a confirmation dialog, when collateral
 * is provided, or goes straight to the settlement summary; both paths end at the same summary
 * destination. The toolbar's left click opens the main menu and the right click goes back.
 */
package digital.neobank.features.loans.vamino

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment
import app.ui.binding.GaugeBinding
import digital.neobank.databinding.DialogOptionalBinding

class VaminoSettlementDetailsFragment : BaseFragment<InstallmentLoanViewModel, GaugeBinding>() {
    override fun getRightIconRes(): Int = R.drawable.ic_menu
    override fun getLeftIconRes(): Int = leftIcon

    /**
     * Returned by getLeftIconRes; it starts at 0 and is set to 0 again while the details are
     * bound.
     */
    private var leftIcon: Int = 0

    /**
     * Opens the main menu after the base class has handled the click.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        requireView().findNavController()
            .navigate(R.id.action_settlementDetailsFragment_to_mainMenuFragment)
    }

    override fun inflateBinding() = GaugeBinding.inflate(layoutInflater)

    fun setLeftIcon(iconRes: Int) {
        leftIcon = iconRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.settlement), Gravity.RIGHT, R.color.colorU)

        // If the loan-details value is still null, nothing is bound and the button gets no click
        // listener.
        viewModel.getLoanDetailsState.value?.let {
            binding.label6Text.text = it.settlementDate
            binding.label5Text.text = it.openDate

            // Placeholder animator from 0 to 0; it is only replaced and started inside the branch
            // below, so without actualRemainingDay the gauge is never animated.
            var animator: ValueAnimator = ValueAnimator.ofInt(0, 0)
            // The null check is on actualRemainingDay; remainingDay and depositSpentDay may still
            // be null here.
            if (it.actualRemainingDay != null) {
                // A null remainingDay makes the let yield null, which is not equal to true, so the
                // overdue styling is skipped; only zero or negative days enter this branch.
                if (it.remainingDay?.let { day -> day <= 0 } == true) {
                    binding.apply {
                        progressBar.setProgressBarColor(resources.getColor(R.color.colorA0))
                        progressBar.setProgressPlaceHolderColor(resources.getColor(R.color.colorA0))
                        binding.amountText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorA0
                            )
                        )
                        noteText.setText(it.repaymentDescription)
                        noteText.visibility = View.VISIBLE
                        noteText.text = it.repaymentDescription
                        dateText.visibility = View.VISIBLE
                        leftIcon.visibility = View.VISIBLE
                        // remainingDay is non-null here because the condition above passed, and
                        // negating it shows the overdue days as a positive count, so -3 becomes 3.
                        dateText.text =
                            (it.remainingDay!! * -1).toString() + " " + getString(R.string.forward)
                    }
                }
                // Progress is the share of a 30-day period, capped at 100
                val depositPercent = (it.depositSpentDay ?: 0) * 100 / 30
                // Integer math truncates: 12 spent days give 40, 7 give 23, and 45 give 150, which
                // is clamped to 100.
                animator = ValueAnimator.ofInt(
                    0,
                    if (depositPercent <= 100) depositPercent else 100
                )
                animator.duration = 2000
                animator.addUpdateListener {
                    // animatedValue comes back as Any, so on each frame it is turned into an Int
                    // percent through its string form.
                    binding.progressBar.setPercent(animator.animatedValue.toString().toInt())
                }
                animator.start()
                binding.amountText.text = "${it.depositSpentDay}" + " ${getString(R.string.mali_day)}"
            }
            binding.label1Text.setLongAmountPlain(it.receiveAmount ?: 0)
            binding.label2Text.setLongAmountPlain(it.interestAmount ?: 0)
            binding.label3Text.setLongAmountPlain(it.totalAmount ?: 0)
            binding.label4Text.setLongAmountPlain(it.penaltyAmount ?: 0)
            setLeftIcon(0)
            // A zero or null penalty hides the penalty amount together with label7Text and
            // label8Text.
            if (it.penaltyAmount == 0L || it.penaltyAmount == null) {
                binding.label4Text.setVisible(false)
                binding.label7Text.setVisible(false)
                binding.label8Text.setVisible(false)
            }

            // A true isCollateralProvided asks for confirmation first; false or null navigates to
            // the summary directly.
            binding.button.setOnDebouncedClickListener {
                if (it.isCollateralProvided == true)
                    showOptionalDialog()
                else
                    view.findNavController()
                        .navigate(VaminoSettlementDetailsFragmentDirections.actionVaminoSettlementDetailsFragmentToVaminoSettlementSummeryFragment())
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose only visible button navigates to the settlement summary
     * and then dismisses the dialog.
     */
    private fun showOptionalDialog() {
        // Declared before the click lambdas so they can dismiss the dialog, which is only created
        // at the end.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = getString(R.string.data)
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.colorJ)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.dialog_icon)
        dialogBinding.imgOptionalDialog.setVisible(true)
        // The cancel button is hidden, though it still gets a label and a dismiss handler below.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.yes_toggle_on)
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.no_toggle_off)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            findNavController()
                .navigate(VaminoSettlementDetailsFragmentDirections.actionVaminoSettlementDetailsFragmentToVaminoSettlementSummeryFragment())
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = getString(R.string.settlement_dialog_message)
        // Non-cancelable, so a back press or an outside tap does not close it and the confirm
        // button is the way out.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Goes back through the activity instead of through the navigation controller.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
