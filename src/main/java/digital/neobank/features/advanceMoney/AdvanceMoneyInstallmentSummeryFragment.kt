/*
 * Shows the installment summary for an advance money request and lets the user confirm it with the
 * currently selected account. Once the view exists it asks the view model for banks. Each
 * bank-list emission triggers loading products and binds the selected account. For every account
 * emission, the account number, total amount and balance are written into the layout, and the
 * account is stored on the advance money DTO taken from the navigation arguments. A non-null
 * settle result from the view model navigates to the wait-for-settle screen with its tracking
 * code.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.databinding.AdvanceMoneyInstallmentSummeryBinding as PageDetailBinding2
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmountText
import digital.neobank.core.extentions.setImageTint as setTintColor
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.platform.BaseFragment

class AdvanceMoneyInstallmentSummeryFragment :
    BaseFragment<AdvanceMoneyViewModel, PageDetailBinding2>() {
    private var menuResId = 0
    private val themeResId = R.drawable.toolbar_end_icon

    override fun getLeftIconRes(): Int = menuResId
    override fun getRightIconRes(): Int = themeResId
    override fun handleLeftClick() {}

    override fun inflateBinding(): PageDetailBinding2 =
        PageDetailBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentSummaryTitle), Gravity.RIGHT, R.color.summaryToolbarColor)
        viewModel.getChequeSettleResult().observe(viewLifecycleOwner) { result ->
            navigateToSettleScreen(view, result)
        }
        viewModel.loadBanks()
        binding.iconEnd.setImageResource(R.drawable.installment_summary_icon)
        // Each emission of the bank list re-runs loadProducts and replaces the selected account
        // observer, so the account summary is bound by one observer at a time.
        viewModel.repositoryStatus.observe(viewLifecycleOwner) { banks ->
            observeInstallments(this, view, banks)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    companion object {

        private fun navigateToSettleScreen(
            view: View,
            settledAdvance: RequestSettleAdvanceMoneyResultDto?,
        ) {
            // A null settle result is ignored, so navigation waits until a real result arrives.
            settledAdvance ?: return

            // A missing tracking code is passed on as an empty string rather than null.
            val dto = settledAdvance.trackingCode.orEmpty()
            val direction = AdvanceMoneyInstallmentSummeryFragmentDirections
                .actionToWaitForSettle(dto)
            Navigation.findNavController(view).navigate(direction)
        }

        private fun observeInstallments(
            fragment: AdvanceMoneyInstallmentSummeryFragment,
            view: View,
            installments: List<BankDto>?,
        ) {
            fragment.viewModel.loadProducts()
            fragment.viewModel.selectedAccount.removeObservers(fragment.viewLifecycleOwner)
            // The lambda captures this emission's bank list, so the bank lookup in
            // bindAccountSummary always uses the most recent list.
            fragment.viewModel.selectedAccount.observe(fragment.viewLifecycleOwner) { account ->
                bindAccountSummary(fragment, installments, view, account)
            }
        }

        /**
         * Runs once per selected-account emission and fills the layout again from scratch for that
         * account.
         */
        private fun bindAccountSummary(
            fragment: AdvanceMoneyInstallmentSummeryFragment,
            installments: List<BankDto>?,
            view: View,
            account: BankAccount,
        ) {
            // Set before the argument check, so the account number appears even when no advance
            // money DTO was passed.
            fragment.binding.subtitleText.text = account.accountNo

            // Retrieve advance money DTO from arguments
            val advanceDto = fragment.arguments?.let { args ->
                AdvanceMoneyInstallmentSummeryFragmentArgs.fromBundle(args).advanceMoneyDto
            }

            // Match bank from installments
            val bank = installments!!.firstOrNull { bank ->
                bank.id == account.bankId
            }

            // Without navigation arguments the DTO is null, and the amount, balance and confirm
            // listener stay unbound.
            advanceDto?.let { dto ->
                // Show total amount and link the selected account
                fragment.binding.tvAdvanceMoneyInstallmentSummeryAmount.setDoubleAmountText(dto.totalAmount ?: 0.0)
                // Writes the chosen account into the argument DTO itself, so the transaction pin
                // screen receives the account selected last.
                dto.accountId = account.id.toString()

                // Each account emission replaces the previous listener, so a click always sends
                // the DTO as last updated.
                fragment.binding.btnConfirmAdvanceMoneyInstallment.setOnDebouncedClickListener(action = {
                    // Navigate to transaction pin
                    navigateToTransactionPin(dto, view)
                })

                // Show balance
                account.balance?.let { balance ->
                    fragment.binding.tvAccountBalanceValue.setDoubleAmountText(balance)
                }

                // Insufficient balance handling
                account.balance?.takeIf { dto.totalAmount != null && it < dto.totalAmount }?.let {
                    // Reached only when both balance and totalAmount are non-null and balance is
                    // lower. For example, balance 500.0 and total 800.0 turns the balance red and
                    // disables confirming, while balance 900.0 leaves it untouched.
                    fragment.binding.tvAccountBalanceValue.setTextColor(
                        fragment.resources.getColor(R.color.insufficientBalanceColor)
                    )
                    fragment.binding.icRial.setTintColor(
                        fragment.resources.getColor(R.color.insufficientBalanceColor)
                    )
                    fragment.binding.icRial.setColorFilter(
                        fragment.resources.getColor(R.color.insufficientBalanceColor)
                    )
                    fragment.binding.labelPrimary.setTextColor(
                        fragment.resources.getColor(R.color.insufficientBalanceColor)
                    )
                    fragment.binding.labelPrimary.text = fragment.getString(
                        R.string.insufficientBalance
                    )
                    // Confirming is blocked, so a request that the balance cannot cover never
                    // reaches the pin screen.
                    fragment.binding.btnConfirmAdvanceMoneyInstallment.setButtonEnabled(false)
                }
            }
        }

        private fun navigateToTransactionPin(adMoneyDto: AdvanceMoneyDto, view: View) {
            val direction = AdvanceMoneyInstallmentSummeryFragmentDirections
                .actionToTransactionPin(adMoneyDto)
            // The nav controller is looked up from the fragment's root view, which the callers
            // pass in.
            Navigation.findNavController(view).navigate(direction)
        }

    }
}
