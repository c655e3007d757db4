/*
 * Lets the user enter an amount to settle from the wallet to a destination account, checked live
 * against the wallet balance. balanceData fills the destination card and the balance field. A
 * TextWatcher on the amount field recolors the input, shows an error or the amount in words, and
 * toggles submit on every edit. Submit stores the field's text in the view model and navigates to
 * the settlement submit screen.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.util.BalanceDto
import jg.amountFormat
import jg.amountToWords
import jg.getAmountValue
import jg.loadImage
import jg.parseAmount
import jg.setAmountFormatter
import jg.setEnabledState
import jg.setSafeClickListener
import jg.setTextSafely
import ki.BaseFragment
import ug.WalletSettlementBinding
import yh.ProfileViewModel

class ProfileWalletSettlementFragment : BaseFragment<ProfileViewModel, WalletSettlementBinding>() {
    override val leftIconRes: Int
        get() = R.drawable.ico_back
    override var rightIconRes: Int = 0

    /**
     * Last balance from balanceData; it stays 0 until the first emission, so before that any
     * positive amount is treated as above the balance.
     */
    var balance: Long = 0

    private fun updateSubmitButton() {
        // Enabled exactly when getAmountValue() is non-zero; the watcher may disable it again
        // straight after.
        if (binding.etWalletAmount.getAmountValue() == 0) binding.btnSubmit.setEnabledState(false)
        else binding.btnSubmit.setEnabledState(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(
            getString(R.string.str_wallet_settlement),
            iconPadding = 5,
            leftIconColor = R.color.colorPrimary3
        )

        binding.etWalletAmount.setTextSafely("")
        binding.etWalletAmount.setAmountFormatter(requireContext())

        viewModel.balanceData.observe(viewLifecycleOwner) { onBalanceLoaded(it) }

        binding.etWalletAmount.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(etSart: Editable?) {
                    // updateSubmitButton runs before the balance check, so an over-balance amount
                    // ends disabled: with balance 500 and amount 700, the button is first enabled
                    // for the non-zero value, then disabled in the branch below.
                    val amount = etSart.toString().parseAmount()
                    updateSubmitButton()
                    if (balance < amount) {
                        binding.tilAmount.apply {
                            boxStrokeColor = getColor(requireContext(), R.color.colorTertiary1)
                            hintTextColor = jg.toColorStateList(
                                resources.getColor(R.color.colorTertiary1)
                            )
                            error =
                                getString(R.string.str_transaction_amount_more_than_wallet_balance)
                        }
                        binding.btnSubmit.setEnabledState(false)
                    } else {
                        binding.tilAmount.apply {
                            boxStrokeColor = getColor(requireContext(), R.color.colorPrimary1)
                            hintTextColor = jg.toColorStateList(
                                resources.getColor(R.color.colorPrimary1)
                            )
                            // The words helper appears only while the amount is within the
                            // balance.
                            helperText = amountToWords(amount.toInt())
                        }
                    }
                    // Runs after the balance branches and overrides them for empty or
                    // whitespace-only text, returning to primary colors and removing the helper.
                    if (etSart.toString().trim().isEmpty()) {
                        binding.tilAmount.apply {
                            boxStrokeColor = getColor(
                                requireContext(), R.color.colorPrimary1
                            )
                            hintTextColor = jg.toColorStateList(
                                resources.getColor(R.color.colorPrimary1)
                            )
                            helperText = null
                        }
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            })

        binding.btnSubmit.setSafeClickListener {
            // Stores the field's formatted text as it stands, not the parsed amount.
            viewModel.setWalletAmount(binding.etWalletAmount.text.toString())
            findNavController().navigate(R.id.action_profileWalletSettlementFragment_to_profileWalletSettlementSubmitFragment)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().navigateUp()
    }

    override fun createBinding(): WalletSettlementBinding =
        WalletSettlementBinding.inflate(layoutInflater)

    private fun onBalanceLoaded(result: BalanceDto) {
        binding.destinationAccount.apply {
            lblAccountName.text = getString(R.string.str_destination_account_name)
            tvAccountName.text = viewModel.accountNameLiveData.value.orEmpty()
            // A null or empty logo falls back to a fixed bank drawable; otherwise the logo is
            // loaded with loadImage.
            if (viewModel.destinationBank.logo.isNullOrEmpty()) imgInfoDestinationAccount.setImageResource(
                R.drawable.ic_middle_east_bank1
            )
            else imgInfoDestinationAccount.loadImage(viewModel.destinationBank.logo)
            lblWalletBalance.text = getString(R.string.str_wallet_balance_amount)
            tvWalletBalance.text = result.balance.amountFormat()
            // Tapping the balance fills the amount field with the full balance.
            layoutBalance.setOnClickListener { onFillAmountClick(result) }
        }
        // Set after the card is filled, so the watcher compares against this value from now on.
        balance = result.balance.toLong()
    }

    private fun onFillAmountClick(balance: BalanceDto) {
        // setText fires the TextWatcher, so the full balance is validated and the submit button
        // updated just as for typed input.
        binding.etWalletAmount.setText(balance.balance.amountFormat())
    }
}
