/*
 * Lets the user settle part or all of the wallet balance to a selected bank account. The balance
 * LiveData fills the destination card and stores the balance in a field. The amount TextWatcher
 * compares each typed amount against that field, switching the input between an error style and a
 * helper text that shows the formatted amount. Submitting passes the typed text to the view model
 * and moves on to the invoice screen.
 */
package digital.neobank.features.profile.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileWalletSettlementBinding
import digital.neobank.core.extentions.AmountFormatter
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.formatAsAmount
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.parseAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setTextOrEmpty
import digital.neobank.core.extentions.toColorStateList
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.extentions.getTextLength
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileWalletSettlementFragment : BaseFragment<ProfileViewModel, FragmentProfileWalletSettlementBinding>() {

    private var toolbarLeftIcon = 0
    /**
     * Holds the available balance used for the limit check. It stays 0 until the balance LiveData
     * emits, so until then any positive amount shows the exceed error.
     */
    private var balance = 0L

    override fun inflateBinding(): FragmentProfileWalletSettlementBinding {
        return FragmentProfileWalletSettlementBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return toolbarLeftIcon
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.wallet_settlement_title), Gravity.RIGHT, R.color.toolbar_default)
        // The field is cleared before the amount formatter is attached to it.
        binding.etWalletAmount.setTextOrEmpty("")
        binding.etWalletAmount.formatAsAmount(
            requireContext()
        )
        viewModel.getBalanceLiveData().observe(viewLifecycleOwner) { response ->
            bindBalanceResponse(response)
        }

        binding.etWalletAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val txtAmount = s.toString().parseAmount()
                // The button is first enabled by text length, and the exceed check below may then
                // disable it again, so this call must stay before that check.
                updateSubmitButton()
                // Example: with a balance of 500000, typing 600000 shows the error and disables
                // the button. Typing 400000 clears the error and puts AmountFormatter's text for
                // 400000 in the helper.
                if (balance < txtAmount) {
                    binding.tilWalletAmount.apply {
                        boxStrokeColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.input_error
                        )
                        setHintTextColor(resources.getColor(R.color.input_error).toColorStateList())
                        error = this@ProfileWalletSettlementFragment.getString(R.string.amount_exceeds_balance_error)
                    }
                    binding.btnSubmit.setButtonEnabled(false)
                } else {
                    binding.tilWalletAmount.apply {
                        boxStrokeColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.input_stroke_default
                        )
                        setHintTextColor(resources.getColor(R.color.input_stroke_default).toColorStateList())
                        error = null
                        helperText = AmountFormatter.format(txtAmount)
                    }
                }
                // A blank field restores the default colors and drops the helper text set just
                // above.
                if (s.toString().trim().isEmpty()) {
                    binding.tilWalletAmount.apply {
                        boxStrokeColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.input_stroke_default
                        )
                        setHintTextColor(resources.getColor(R.color.input_stroke_default).toColorStateList())
                        helperText = null
                    }
                }
            }
        })

        binding.btnSubmit.setDebouncedClickListener { submitSettlement() }
    }

    private fun updateSubmitButton() {
        // The button is enabled whenever getTextLength reports a non-zero length for the amount
        // field. The balance limit is not checked here.
        val isEnabled = getTextLength(
            binding.etWalletAmount,
            "etWalletAmount",
            binding.etWalletAmount
        ) != 0
        binding.btnSubmit.setButtonEnabled(isEnabled)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    private fun submitSettlement() {
        // The field's text is sent as a string without parsing. Navigation follows at once,
        // without waiting for any result.
        viewModel.submitBalanceAmount(binding.etWalletAmount.text.toString())
        findNavController().navigate(R.id.action_settlement_to_invoice)
    }

    private fun bindBalanceResponse(response: BalanceDto) {
        binding.clBalanceItem.apply {
            tvTitle.text = getString(R.string.settlement_destination_title)
            // The description falls back to an empty string when no account title is held. The
            // logo falls back to the default bank icon when it is null or empty.
            tvDescription.text = viewModel.getAccountTitleLiveData().value ?: ""

            if (viewModel.getSelectedBankInfo().logo.isNullOrEmpty())
                imgInfoDestinationAccount.setImageResource(R.drawable.ic_bank_default)
            else
                imgInfoDestinationAccount.loadImage(viewModel.getSelectedBankInfo().logo)

            tvAmount.text = getString(R.string.wallet_balance_label)
            tvPrice.text = response.balance.formatAmount()

            btnUseBalance.setOnClickListener {
                // Filling the field this way fires the TextWatcher, so the full balance goes
                // through the same limit check and helper text.
                binding.etWalletAmount.setText(response.balance.formatAmount())
            }
        }


        // The balance is stored after the card is bound. The TextWatcher reads it only on its next
        // run, so text already in the field is not rechecked until it changes.
        setBalance(response.balance.toLong())
    }

    fun getBalance(): Long {
        return balance
    }

    /**
     * This public setter does not re-run the amount check on the current text.
     */
    fun setBalance(newBalance: Long) {
        balance = newBalance
    }

}
