/*
 * Shows the details of a failed SatnaPlus request, using data that IntraBankTransferViewModel
 * already holds. Once the bank list is observed, each details emission fills the row's text views
 * and picks the bank logo by matching the request's bank id against that list.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LinearRowBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.BankDto
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class SatnaPlusUnSuccessFragment : BaseFragment<IntraBankTransferViewModel, LinearRowBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_white_arrow_back

    override fun inflateBinding() = LinearRowBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_fail_payment_details), Gravity.RIGHT, R.color.light_background)
        viewModel.banks.observe(viewLifecycleOwner) {
            observeBankList(it)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun observeBankList(bankList: List<BankDto>) {
        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner) {
            bindDetails(bankList, it)
        }
    }

    private fun bindDetails(
        bankList: List<BankDto>,
        details: GetSatnaPlusDetailsResponseDto,
    ) {
        // failReason and reasonTitle are bound to separate views, actionText and footerText.
        binding.actionText.text = details.failReason
        binding.extraTextSecond.text = details.amount?.formatAmount()
        binding.statusText.text = details.destinationAccountHolderName
        // Removes every "IR" in the IBAN; for example "IR12345" becomes "12345". A null IBAN
        // becomes an empty string.
        binding.valueText.text = details.destinationIban?.replace("IR", "") ?: ""
        binding.subtitleText.text = details.createDate
        binding.footerText.text = details.reasonTitle
        // The bank id is converted to Long to compare with BankDto.id. When bankId is null or no
        // bank matches, a null logo is passed to the loader.
        binding.icon.loadUrlImageWithCallback(bankList.firstOrNull { bank ->
            bank.id == details.bankId?.toLong()
        }?.logo)
    }
}
