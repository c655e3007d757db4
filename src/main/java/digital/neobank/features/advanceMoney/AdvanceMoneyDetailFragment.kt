/*
 * Displays one advance-money loan on a gauge dashboard, filling dates, amounts, a penalty row and
 * an action button. In onViewCreated the fields are first filled from an AdvanceMoneyDto in the
 * navigation arguments. When that dto has a remaining-day value, a ValueAnimator drives the gauge
 * through onProgressAnimated. The view model's transaction status is then observed, and each
 * emission overwrites the same fields and rebinds the button, but leaves the gauge as it is. The
 * toolbar's left icon comes from tabIndex, which is reset to 0 once an argument dto is bound.
 */
package digital.neobank.features.advanceMoney

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import app.ui.binding.GaugeDashboardBinding

class AdvanceMoneyDetailFragment : BaseFragment<AdvanceMoneyViewModel, GaugeDashboardBinding>() {

    /**
     * Returned unchanged by getLeftIconRes, so it serves as the left icon resource id.
     */
    private var tabIndex:Int=0



    override fun getLeftIconRes(): Int {
        return tabIndex
    }

    override fun getRightIconRes(): Int {
        return R.drawable.abc_vector_test
    }

    /**
     * The base handler runs before navigating to left_click_target.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()

        Navigation.findNavController(requireView()).navigate(R.id.left_click_target)
    }


    /**
     * When the fragment has no activity, the safe call makes this do nothing.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }


    override fun inflateBinding(): GaugeDashboardBinding =
        GaugeDashboardBinding.inflate(layoutInflater)


    fun setTabIndex(_tabIndex: Int) {
        tabIndex = _tabIndex
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.profile_placeholder),
            Gravity.RIGHT,
            R.color.toolbar_color_statement
        )
        // Without arguments the dto is null, the whole block below is skipped, and only the
        // observer fills the screen.
        val advanceMoneyDto = arguments?.let {
            AdvanceMoneyDetailFragmentArgs.fromBundle(it).advanceMoneyDto
        }
        if (advanceMoneyDto != null) {
            with(binding){
                with(valueSix){
                    this.text=advanceMoneyDto.settlementDate
                }
                with(valueFive){
                    this.text=advanceMoneyDto.openDate
                }
                // This zero-range animator is only kept when actualRemainingDay is null, and in
                // that case it is never started.
                var valueAnimator: ValueAnimator = ValueAnimator.ofInt(
                    0,
                    0
                )
                // Inside this branch depositSpentDay is force-unwrapped, so a null value here
                // throws.
                if (advanceMoneyDto.actualRemainingDay != null) {
                    // With no remaining days left, the gauge is recoloured. Past 30 spent days the
                    // overdue footer shows the excess, for example 42 spent days gives "12" days.
                    if (advanceMoneyDto.actualRemainingDay!! <= 0) {
                        gauge.setProgressBarColor(this@AdvanceMoneyDetailFragment.resources.getColor(R.color.progress_color))
                        gauge.setProgressPlaceHolderColor(this@AdvanceMoneyDetailFragment.resources.getColor(R.color.progress_color))
                        if (advanceMoneyDto.depositSpentDay!! > 30) {
                            footer6.visibility = View.VISIBLE
                            footer2.visibility = View.VISIBLE
                            footer2.text =
                                "${advanceMoneyDto.depositSpentDay!! - 30} ${getString(R.string.days)}"
                            iconLeft.visibility = View.VISIBLE
                        }
                    }


                    // Integer share of a 30-day span, truncated: 7 days gives 700/30 = 23, and 45
                    // days gives 150, which is clamped to 100 below.
                    val percentageValue =
                        advanceMoneyDto.depositSpentDay!! * 100 / 30
                    val animator = ValueAnimator.ofInt(
                        0, if (percentageValue <= 100) {
                            percentageValue
                        } else {
                            100
                        }
                    )
                    valueAnimator = animator
                    valueAnimator.duration = 2000
                    // Each frame hands the animator to onProgressAnimated. It is the same object
                    // as animator, because of the assignment above.
                    animator.addUpdateListener {
                        onProgressAnimated(valueAnimator)
                    }

                    valueAnimator.start()
                    trendText.text =
                        "${advanceMoneyDto.depositSpentDay} ${getString(R.string.daySpent)}"
                }
                // Null amounts are displayed as 0.0.
                with(valueFour){
                    setDoubleAmount(advanceMoneyDto.receiveAmount ?: 0.0)
                }
                with(valueOne){
                    setDoubleAmount(advanceMoneyDto.interestAmount ?: 0.0)
                }
                with(valueSeven){
                    setDoubleAmount(advanceMoneyDto.totalAmount ?: 0.0)
                }
                with(valueTwo){
                    setDoubleAmount(advanceMoneyDto.penaltyAmount ?: 0.0)
                }
                setTabIndex(0)
                // Null and zero penalties both hide the penalty views, and this path never shows
                // them again.
                if (advanceMoneyDto.penaltyAmount == 0.0 || advanceMoneyDto.penaltyAmount == null){
                    valueTwo.setVisible(false)
                    valueThree.setVisible(false)
                    trendIcon.setVisible(false)
                }
                // The button forwards the dto from the arguments unchanged.
                actionButton.setOnDebouncedClickListener {
                  val action=AdvanceMoneyDetailFragmentDirections.actionToInstallmentSummery(advanceMoneyDto)
                  Navigation.findNavController(view).navigate(action)
                }
            }
        }

        // Each emission replaces the argument-based values in the same views, tied to the view
        // lifecycle.
        viewModel.getTransactionStatus().observe(viewLifecycleOwner,  { result ->
            binding.valueSix.text = result.settleDate
            binding.valueFive.text = result.createDate
            binding.valueFour.setDoubleAmount(result.requestAmount ?: 0.0)
            binding.valueOne.setDoubleAmount(result.loanInterestAmount ?: 0.0)
            binding.valueSeven.setDoubleAmount(result.loanTotalAmount ?: 0.0)
            binding.valueTwo.setDoubleAmount(result.loanPenaltyAmount ?: 0.0)
            // Null and zero penalty are treated alike; the penalty row and its icon are hidden.
            // A later non-zero result makes them visible again.
            if (result.loanPenaltyAmount == null || result.loanPenaltyAmount == 0.0) {
                binding.valueTwo.setVisible(false)
                binding.valueThree.setVisible(false)
                binding.trendIcon.setVisible(false)
            } else {
                binding.valueTwo.setVisible(true)
                binding.valueThree.setVisible(true)
                binding.trendIcon.setVisible(true)
            }
            // loanId and settleDate are force-unwrapped only when the button is clicked, so a null
            // in either throws at that point.
            binding.actionButton.setOnDebouncedClickListener {
                // Builds a detail dto from the loan result for the installment summary screen
                val action = AdvanceMoneyDetailFragmentDirections.actionToInstallmentSummery(
                    AdvanceMoneyDto(
                        result.loanId!!,
                        result.loanInterestAmount,
                        "",
                        result.settleAccountNumber,
                        result.settleAccountOwnerTitle,
                        0,
                        result.settleRemainingAmount,
                        result.actualRemainingDay,
                        result.depositSpentDay,
                        result.settlementLoyaltyPoint,
                        result.wageAmount,
                        result.wageAmount,
                        result.settleDate!!,
                        result.loanTotalAmount,
                        result.loanPenaltyAmount,
                        0,
                        result.settlementAmount,
                        result.createDate,
                        null,
                        result.loanSettlementTimeState,
                        "",
                        "",
                        result.settleDate,
                        null,
                        false,
                        "",
                        result.loanId,
                        result.loanId
                    )
                )
                // The nav controller is found from the fragment's root view.
                Navigation.findNavController(view).navigate(action)
            }
        })

    }
    /**
     * animatedValue is typed Any. The ofInt animator yields an Int, and the toString/toInt round
     * trip recovers it for setPercent.
     */
    private fun onProgressAnimated(finalValueAnimator:ValueAnimator) {
        binding.gauge.setPercent(
            finalValueAnimator.animatedValue.toString().toInt())
    }


}
