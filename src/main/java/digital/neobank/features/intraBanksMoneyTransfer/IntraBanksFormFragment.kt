/*
 * Wires the IBAN transfer form to IntraBankTransferViewModel as a chain of observers. Loading the
 * accounts fills the spinner, and each edit re-checks the submit button. Submit calls checkSehba,
 * and its answer triggers transferFunds. A true transferCheck then stores the amount and a PAYA
 * submit request before navigating. The fragment keeps its own copy of the account list and the
 * chosen source, so spinner positions index straight into that list.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.databinding.IntraBanksFormBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * The IBAN transfer's start: the source account (the customer's accounts, the first chosen), the
 * destination IBAN and the amount. Continue asks the bank for the destination's holder, then for the
 * transfer types of the amount, and opens the type choice with the IBAN and the amount.
 */
class IntraBanksFormFragment : BaseFragment<IntraBankTransferViewModel, IntraBanksFormBinding>() {

    /**
     * Mirrors the spinner adapter in the same order, because onItemSelected indexes it by
     * position; it must be replaced together with the adapter.
     */
    private var accounts: List<BankAccountBriefDto> = emptyList()
    /**
     * Null until the accounts arrive. While it is null the submit button stays off, and accountNo
     * falls back to an empty string.
     */
    private var source: BankAccountBriefDto? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding() = IntraBanksFormBinding.inflate(layoutInflater)

    /**
     * The field holds only the digits after the country code, so 24 typed digits become a
     * 26-character IBAN starting with IR.
     */
    private val iban get() = "IR" + binding.shebaInput.text.toString()

    /**
     * Text that does not parse, including an empty field, counts as 0.0, which keeps the submit
     * button disabled.
     */
    private val amount get() = binding.amountInput.text.toString().toDoubleOrNull() ?: 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.intra_transfer), Gravity.RIGHT, R.color.toolbarColor)
        viewModel.sourceAccounts.observe(viewLifecycleOwner) { onBanksLoaded(it) }
        binding.sourceAccount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                onAccountSelected(accounts[position])

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.shebaInput.doAfterTextChanged { updateSubmitButton() }
        binding.amountInput.doAfterTextChanged { updateSubmitButton() }
        binding.submitButton.setOnDebouncedClickListener { viewModel.checkSehba(iban) }
        // The holder's title is stored before transferFunds runs, so the name is already set when
        // the transfer types come back.
        viewModel.sehbaInquiry.observe(viewLifecycleOwner) { holder ->
            viewModel.setTransferName(holder.title)
            viewModel.transferFunds(amount, source?.accountNo.orEmpty(), iban)
        }
        // Only true opens the next screen. openTransferTypes resets it to false, so the value
        // LiveData replays to a new observer does not navigate again.
        viewModel.transferCheck.observe(viewLifecycleOwner) { if (it == true) openTransferTypes() }
        viewModel.loadBankAccounts()
    }

    /** The customer's accounts, by number; the view model's first is selected. */
    private fun onBanksLoaded(list: List<BankAccountBriefDto>) {
        accounts = list
        // The source is the view model's chosen account rather than list's first item. Later
        // spinner selections overwrite it through onAccountSelected.
        source = viewModel.selectedAccountBrief
        binding.sourceAccount.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.accountNo })
        updateSubmitButton()
    }

    private fun onAccountSelected(account: BankAccountBriefDto) {
        source = account
    }

    /**
     * Needs a source, exactly 24 IBAN digits and a positive amount. For example, 23 digits or an
     * amount of 0 keeps the button off.
     */
    private fun updateSubmitButton() =
        binding.submitButton.setEnabledSelected(source != null && binding.shebaInput.length() == 24 && amount > 0)

    private fun openTransferTypes() {
        viewModel.transferCheck.value = false
        viewModel.setAmount(amount)
        viewModel.setSubmitRequest(IntraTransferSubmitRequestDto(
            amount, "", "", iban, "", source?.accountNo.orEmpty(), "", false, "", IntraTransferProcessingType.PAYA))
        // The amount travels as a whole-number string: 1500.75 becomes "1500".
        findNavController().navigateSafely(IntraBanksNavDirections.toTransactionTypeSelection(iban, amount.toLong().toString()))
    }
}
