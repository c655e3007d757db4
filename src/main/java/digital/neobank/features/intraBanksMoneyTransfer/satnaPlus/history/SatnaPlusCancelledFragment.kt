/*
 * Shows the satna-plus transfer held in the view model's satnaPlusDetailsById on the list binding,
 * along with its bank's logo. Drawing is driven only by the banks LiveData: each time it emits,
 * the current details value is read once and bound. If the details are still null at that moment,
 * nothing is drawn.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.ui.binding.DetailListBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.BankDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment

class SatnaPlusCancelledFragment : BaseFragment<IntraBankTransferViewModel, DetailListBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun inflateBinding() = DetailListBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.satnaPlusCancelledTitle), Gravity.RIGHT, R.color.toolbarColor)
        val aa = binding
        viewModel.banks.observe(viewLifecycleOwner,
            Observer { bankDtoList -> updateDetails(aa, bankDtoList) })

    }

    private fun updateDetails(
        aa: DetailListBinding,
        it: List<BankDto>?

    ) {
        bindDetails(aa, it)
    }

    private fun bindDetails(
        aa: DetailListBinding,
        it: List<BankDto>?
    ) {
        val dto = viewModel.satnaPlusDetailsById.value

        if (dto != null) {
            aa.footerText.text = dto.amount?.formatAmount()
            aa.noteText.text = dto.destinationAccountHolderName
            // Every "IR" substring is removed, so "IR12…" is shown as "12…". A null IBAN becomes
            // empty text.
            aa.amountText.text = dto.destinationIban?.replace("IR", "") ?: ""
            aa.subtitleText.text = dto.createDate
            aa.typeText.text = dto.reasonTitle
            aa.detailTwoText.text = dto.updateDate

            // bankId is converted with toLong and compared to each bank's id. A null bankId
            // matches nothing, so bank stays null and the logo loader receives null.
            val bank: BankDto? = it!!.find { item ->
                dto.bankId?.let { id -> item.id == id.toLong() } ?: false
            }

            binding.imageView.loadUrlImageWithCallback(bank?.logo)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
