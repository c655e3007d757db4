/*
 * Shows the outcome of a wallet charge from the PaymentHandShakeResult emitted by the view model's
 * invoice stream. Both the system back press and the toolbar's right icon leave through
 * navigateToMainWallet. That method restarts MainActivity with the wallet route and finishes the
 * hosting activity, so back never returns to the payment form.
 */
package digital.neobank.features.wallet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.core.extentions.setFormattedAmount as setMoneyText
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ChargeWalletInvoiceBinding

class ChargeWalletInvoiceFragment : BaseFragment<ChargeWalletViewModel, ChargeWalletInvoiceBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.str_increase_wallet_charge)
        setToolbar(title)
        // The callback is enabled from creation and bound to the view lifecycle, replacing default
        // back navigation only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    navigateToMainWallet()
                }
            })

        viewModel.invoice.observe(viewLifecycleOwner) {
            populateInvoice(it)
        }
    }

    private fun populateInvoice(invoice: PaymentHandShakeResult) {
        binding.tvChargeWalletInvoiceName.text = invoice.name
        // A null amount is passed to the formatter as Double.MIN_VALUE.
        binding.tvChargeWalletInvoiceValue.setMoneyText(invoice.amount ?: Double.MIN_VALUE)
        binding.tvChargeWalletInvoiceMobile.text = invoice.mobile
        binding.tvChargeWalletInvoiceDate.text = invoice.createDate
        // The two branches below overwrite this: traceCode is shown on success and paymentId
        // otherwise.
        binding.tvChargeWalletInvoiceReference.text = invoice.referenceNumber
        // Only an explicit true counts as success; false and null both take the else branch.
        if (invoice.success == true) {
            binding.tvChargeWalletInvoiceStatus.text = getString(R.string.str_success_charge_wallet)
            // API 23 and later use the theme-aware getColor; older versions use the
            // single-argument form. Both paths apply white text and the ico_bill icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvChargeWalletInvoiceStatus.setTextColor(resources.getColor(R.color.white, activity?.theme))
                binding.ivChargeWalletInvoiceIcon.setImageDrawable(ContextCompat.getDrawable(
                    requireContext(), R.drawable.ico_bill
                ))
            } else {
                binding.tvChargeWalletInvoiceStatus.setTextColor(resources.getColor(R.color.white))
                binding.ivChargeWalletInvoiceIcon.setImageDrawable(ContextCompat.getDrawable(
                    requireContext(), R.drawable.ico_bill
                ))
            }
            binding.tvChargeWalletInvoiceReference.text = invoice.traceCode
        } else {
            binding.tvChargeWalletInvoiceReference.text = invoice.paymentId
        }
    }

    private fun navigateToMainWallet() {
        // CLEAR_TOP together with NEW_TASK reuses or clears down to MainActivity. The
        // "EXTRA_MAIN_ROUTE" extra carries "EXTRA_WALLET", and the current activity is then
        // finished.
        startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("EXTRA_MAIN_ROUTE", "EXTRA_WALLET"))
        activity?.finish()
    }

    override fun handleRightClick() {
        navigateToMainWallet()
    }

    override fun inflateBinding(): ChargeWalletInvoiceBinding = ChargeWalletInvoiceBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }
}
