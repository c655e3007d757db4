/*
 * Drives a withdrawal-amount screen. The user types an amount, picks a destination account through
 * an account picker activity, and confirms to navigate on with that account's id, number, title
 * and logo. onViewCreated resets the view model, loads banks and observes the balance, amount
 * state and selected-account LiveData, each routed to a companion helper that receives the
 * fragment explicitly. The confirm button's enabled state is recomputed on text edits, amount
 * updates, account selection and picker results. Picker results arrive as comma-separated text,
 * are written into the form and view model, and then the listeners are bound again.
 */
package digital.neobank.features.withDraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.features.withDraw.WithdrawViewModel as WithDrawValueViewModel
import digital.neobank.core.extentions.editTextToInt as getIntValue
import digital.neobank.core.extentions.editTextToLong as getLongValue
import digital.neobank.core.extentions.getString as getTextString
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.loadResourceImage as setImageRes
import digital.neobank.core.extentions.setIntAmount
import digital.neobank.core.extentions.onTextChange as setOnTextChanged
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.WithdrawValueBinding

/**
 * Screen controller typed by the base class with the withdraw view model and the generated
 * WithdrawValueBinding.
 */
class WithDrawValueFragment :
    BaseFragment<WithDrawValueViewModel, WithdrawValueBinding>() {

    //region UI
    private fun bindListeners() {
        // Saves the typed amount in the view model first, then builds the navigation arguments
        // from the account values the view model currently holds.
        binding.btnConfirmWithdrawValue.setOnDebouncedClickListener {
            viewModel.setAmount(binding.etWithDrawValue.getIntValue())
            Navigation.findNavController(requireView()).navigate(
                WithdrawValueDirections.builder()
                    .setAccountId(viewModel.accountId())
                    .setAccountNo(viewModel.accountNo())
                    .setAccountTitle(viewModel.accountTitle())
                    .setBankLogo(viewModel.accountBankImage())
            )
        }
        // Opens the account picker; the chosen account comes back in onActivityResult under
        // RC_ADDRESS_PICKER.
        binding.etDestinationAccount.setOnDebouncedClickListener {
            navigator.openAccountSelectionForResult(
                this, RC_ADDRESS_PICKER, false,
                getString(R.string.select_destination_account)
            )
        }
        // Each of these four buttons passes the current amount, with a fixed second argument, to
        // the view model through a companion helper.
        binding.btnSmallTransfer.setOnClickListener { onSmallAmountTransfer(this, it) }
        binding.btnSmallWithdraw.setOnClickListener { onSmallAmountWithdraw(this, it) }
        binding.btnLargeWithdraw.setOnClickListener { onLargeAmountTransfer(this, it) }
        binding.btnLargeTransfer.setOnClickListener { onLargeAmountWithdraw(this, it) }
    }

    //endregion

    //region handle State
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested before showKeyboard so that the keyboard opens on the amount field.
        binding.etWithDrawValue.requestFocus()
        bindListeners()
        showKeyboard(binding.etWithDrawValue, requireContext())
        // reset runs before the observers below are registered, so their first values are whatever
        // state reset leaves.
        viewModel.reset()
        setToolbar(getString(R.string.withdraw))
        viewModel.loadBanks()
        viewModel.balance().observe(viewLifecycleOwner) { showBalances(this, it) }
        viewModel.amountState().observe(viewLifecycleOwner) { updateAmountState(this, it) }
        // Recomputed on every edit. For example, amount 500 with an empty destination keeps the
        // button disabled, and amount 0 disables it whatever account is set.
        binding.etWithDrawValue.setOnTextChanged {
            binding.btnConfirmWithdrawValue
                .setEnabledSelected(binding.etWithDrawValue.getLongValue() > 0 && binding.etDestinationAccount.getTextString().isNotEmpty())
        }
        viewModel.selectedAccount().observe(viewLifecycleOwner) { showSelectedAccount(this, view, it) }
    }


    /**
     * Helpers take the fragment as a parameter because companion functions have no fragment
     * instance of their own.
     */
    companion object {
        // Request code for the destination account picker
        private const val RC_ADDRESS_PICKER = 12

        /**
         * The headline balance is balance plus freezeBalance. For example, 700 available and 300
         * frozen shows 1000, with 700 and 300 in the two detail fields. A null balance leaves all
         * three fields untouched.
         */
        private fun showBalances(fragment: WithDrawValueFragment, balance: BalanceDto?) {
            balance?.let {
                fragment.binding.tvCurrentBalance.setFormattedAmount(it.balance + it.freezeBalance)
                fragment.binding.tvWithdrawBalanceValue.setFormattedAmount(it.balance)
                fragment.binding.tvBlockedBalanceValue.setFormattedAmount(it.freezeBalance)
            }
        }

        /**
         * A zero amount empties the field rather than writing a number, and null is ignored. The
         * button is then enabled only for a positive amount with a destination filled in.
         */
        private fun updateAmountState(fragment: WithDrawValueFragment, amount: Int?) {
            amount?.let { value ->
                fragment.binding.btnConfirmWithdrawValue.apply {
                    if (value == 0) {
                        fragment.binding.etWithDrawValue.setText("")
                    } else {
                        fragment.binding.etWithDrawValue.setIntAmount(value)
                    }
                    setEnabledSelected(value > 0 && fragment.binding.etDestinationAccount.getTextString().isNotEmpty())
                }
            }
        }

        private fun showSelectedAccount(
            fragment: WithDrawValueFragment,
            view: View,
            bankAccount: BankAccount?
        ) {
            // Replaces the confirm listener from bindListeners with one that navigates using the
            // selected account's own fields. A missing title or logo is sent as empty text.
            bankAccount?.let { account ->
                fragment.binding.etDestinationAccount.setText(account.accountNo)
                fragment.viewModel.bankLogoList()
                    .observe(fragment.viewLifecycleOwner) { showBankLogo(account, fragment, it) }
                // Only the amount is tested here, because the destination field was filled just
                // above.
                fragment.binding.btnConfirmWithdrawValue
                    .setEnabledSelected(fragment.binding.etWithDrawValue.getIntValue() > 0)

                fragment.binding.btnConfirmWithdrawValue.setOnDebouncedClickListener {
                    fragment.viewModel.setAmount(fragment.binding.etWithDrawValue.getIntValue())
                    fragment.hideKeyboard(view)
                    Navigation.findNavController(fragment.requireView()).navigate(
                        WithdrawValueDirections.builder()
                            .setAccountId(account.id.toString())
                            .setAccountNo(account.accountNo)
                            .setAccountTitle(account.title ?: "")
                            .setBankLogo(account.bankDto?.logo ?: "")
                    )
                }
            }
        }

        private fun showBankLogo(
            account: BankAccount, fragment: WithDrawValueFragment, bankDtoList: List<BankDto>?
        ) {
            // Matches the account's shebaPrefix against each bank's shebaCodePrefix and takes the
            // first match. With no list or no match, the logo image is left as it was.
            val bankLogo = bankDtoList?.firstOrNull { it.shebaCodePrefix == account.shebaPrefix }
                ?: return
            fragment.binding.imgWithdrawSelectedBankLogo.loadUrlImageWithCallback(bankLogo.logo ?: "")
        }


        private fun onLargeAmountTransfer(fragment: WithDrawValueFragment, view: View) {
            fragment.viewModel.transfer(fragment.binding.etWithDrawValue.getIntValue(), 100000)
        }

        private fun onLargeAmountWithdraw(fragment: WithDrawValueFragment, view: View) {
            fragment.viewModel.withdraw(
                fragment.binding.etWithDrawValue.getIntValue(),
                100000
            )
        }

        private fun onSmallAmountTransfer(fragment: WithDrawValueFragment, view: View) {
            fragment.viewModel.transfer(fragment.binding.etWithDrawValue.getIntValue(), 10000)
        }

        private fun onSmallAmountWithdraw(fragment: WithDrawValueFragment, view: View) {
            fragment.viewModel.withdraw(
                fragment.binding.etWithDrawValue.getIntValue(),
                10000
            )
        }
    }

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int {
        return 0
    }


    override fun inflateBinding(): WithdrawValueBinding =
        WithdrawValueBinding.inflate(layoutInflater)

    /**
     * The right toolbar icon is the back arrow, so it hands off to the activity's back handling.
     */
    override fun handleRightClick() {
        (activity as? ComponentActivity)?.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled result, changes nothing here.
        if (requestCode == RC_ADDRESS_PICKER && resultCode == Activity.RESULT_OK) {

            // The picker's data is read as text and split on commas into account number, id, logo
            // and title, in that order. For example, "123,45,,Savings" gives an empty logo, so the
            // app logo is shown instead.
            val infoList = data?.data.toString().split(",")
            val accountNo = infoList[0]
            val accountId = infoList[1]
            val bankLogo = infoList[2]
            val accountTitle = infoList[3]

            binding.etDestinationAccount.setText(accountNo)
            if (bankLogo.isEmpty()) {
                binding.imgWithdrawSelectedBankLogo.setImageRes(R.drawable.ic_app_logo)
            } else {
                binding.imgWithdrawSelectedBankLogo.loadUrlImageWithCallback(bankLogo)
            }

            binding.btnConfirmWithdrawValue
                .setEnabledSelected(binding.etWithDrawValue.getIntValue() > 0)
            // The view model keeps the picked destination, so the confirm listener from
            // bindListeners can later read the account id, number, title and logo from it.
            viewModel.setDestination(accountNo, accountId, bankLogo, accountTitle)
            // Binding again restores the confirm listener that navigates with the view model's
            // account values, replacing any listener set by showSelectedAccount.
            bindListeners()
        }
    }

    //endregion
}
