/*
 * Shows a merchant payment summary and lets the user set part of the amount against their balance.
 * On view creation it copies the merchant's name, icon, color, attributes, product id and value
 * from the host activity's intent into the view model, then fills the header from it. The view
 * model's confirmValue sets the confirm-value text, and its balance sets the balance text and the
 * toggle. The to-pay text is derived from both, and the confirm button and showMessage send an
 * amount back through updateAmount.
 */
package digital.neobank.features.merchantPayment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setFormattedAmount as setDoubleText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.textToInt
import digital.neobank.databinding.MerchantPaymentSummeryBinding
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment as PaymentBaseFragment

class MerchantPaymentSummeryFragment : PaymentBaseFragment<MerchantPaymentViewModel, MerchantPaymentSummeryBinding>() {
    override fun inflateBinding() = MerchantPaymentSummeryBinding.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = 0



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! on each string extra throws if the activity was started without that extra; the
        // long and double extras fall back to 0 and 0.0 instead.
        viewModel.setMerchantName(requireActivity().intent.getStringExtra("EXTERA_MERCHANT_PAY_NAME")!!)
        viewModel.setIconUrl(requireActivity().intent.getStringExtra("EXTERA_MERCHANT_PAY_ICON")!!)
        viewModel.setIconUrl(requireActivity().intent.getStringExtra("EXTERA_MERCHANT_PAY_ICON")!!)
        viewModel.setColor(requireActivity().intent.getStringExtra("EXTERA_MERCHANT_PAY_COLOR")!!)
        viewModel.setAttributes(requireActivity().intent.getStringExtra("EXTERA_MERCHANT_PAY_ATTRS")!!)
        viewModel.setProductId(requireActivity().intent.getLongExtra("EXTERA_MERCHANT_PAY_PRODUCT_ID", 0))
        viewModel.setValue(requireActivity().intent.getDoubleExtra("EXTERA_MERCHANT_PAY_VALUE", 0.0))

        binding.btnVConfirmMerchantPaymentValue.setEnabledSelected(true)
        binding.merchantPaymentServiceHeader.setServiceIconWitUrl(viewModel.iconUrl)
        binding.merchantPaymentServiceHeader.setColor(viewModel.color)
        binding.merchantPaymentServiceHeader.setServiceName(viewModel.name)

        // Sends the to-pay amount as it is shown, after any balance deduction, rather than the
        // full confirm value.
        binding.btnVConfirmMerchantPaymentValue.setOnClick {
            viewModel.updateAmount(binding.tvMerchantPaymentValueToPaySummery.textToInt())
        }

        viewModel.balance.observe(viewLifecycleOwner) { onBalanceUpdated(it) }
        // This observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        viewModel.failure.observe(viewLifecycleOwner) { enableConfirmButton(it) }
        binding.toggleMerchantPaymentUseBalance.setOnCheckedChangeListener { button, isChecked ->
            onPaymentToggled(button, isChecked)
        }
        viewModel.confirmValue.observe(viewLifecycleOwner) { showConfirmValue(it) }
    }

    /**
     * Double.toString renders 1500.0 as "1500.0", and the other handlers read this text back with
     * textToInt.
     */
    private fun showConfirmValue(d: Double) {
        binding.tvMerchantPaymentConfirmValue.text = d.toString()
    }

    /**
     * Any failure, whatever its kind, makes the confirm button enabled and selected again.
     */
    private fun enableConfirmButton(failure: Failure) {
        binding.btnVConfirmMerchantPaymentValue.setEnabledSelected(true)
    }

    /**
     * Whatever the new checked state, the to-pay amount is first reset to the full confirm value;
     * a deduction is applied only in onBalanceUpdated.
     */
    private fun onPaymentToggled(button: CompoundButton, value: Boolean) {
        binding.tvMerchantPaymentValueToPaySummery.setIntText(binding.tvMerchantPaymentConfirmValue.textToInt())
        viewModel.togglePayment()
    }

    /**
     * Example: a confirm value of 1000 with a balance of 300.0 and the toggle checked gives 700; a
     * balance of 1500.0 gives -500, which the next line clamps to 0. d.toInt() drops the fraction,
     * so 300.9 deducts 300. A balance of 0 or less disables the toggle.
     */
    private fun onBalanceUpdated(d: Double) {
        binding.tvMerchantPaymentBalance.setDoubleText(d)
        binding.toggleMerchantPaymentUseBalance.isEnabled = (d > .0)
        if (binding.toggleMerchantPaymentUseBalance.isChecked) binding.tvMerchantPaymentValueToPaySummery.setIntText(binding.tvMerchantPaymentConfirmValue.textToInt() - d.toInt())
        if (binding.tvMerchantPaymentValueToPaySummery.textToInt() < 0) binding.tvMerchantPaymentValueToPaySummery.setIntText(0)
    }

    override fun showError(resultError: String) {

    }

    /**
     * A message from the payment flow sends the full confirm value to updateAmount, not the to-pay
     * amount.
     */
    override fun showMessage(resultMessage: String) {
        viewModel.updateAmount(binding.tvMerchantPaymentConfirmValue.textToInt())
    }

    override fun navigateToResult() {
    }
}
