/*
 * Confirms a W2W transfer before it is sent: it shows the receiver, the amount and the wallet
 * balance from W2WTransferViewModel and works out how much is left to pay when the balance is
 * used. The confirm button is disabled on each tap and enabled again on failure, on resume and
 * when the view is created, to block repeated taps while a request is running. A checked and
 * enabled balance switch sends the tap to confirmTransfer, otherwise to requestPayment. A transfer
 * result moves on to the invoice screen.
 */
package digital.neobank.features.w2wTransfer

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import digital.neobank.features.bankCardPayment.BankCardPaymentFragment as BaseConfirmFragment

import digital.neobank.R
import digital.neobank.core.util.W2WTransferResponsetDto

import digital.neobank.features.w2wTransfer.W2WTransferViewModel as W2WViewModel

import digital.neobank.core.extentions.textToInt as getTextAsInt
import digital.neobank.core.extentions.setFormattedAmount as setDoubleText
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setEnabledSelected

import digital.neobank.databinding.FragmentW2wSummeryBinding

class W2WSummeryFragment() : BaseConfirmFragment<W2WViewModel, FragmentW2wSummeryBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    /**
     * The base handler runs first, then a system back press is dispatched to the activity.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun showError(resultError: String) {
        showSnackbar(text = resultError)
    }

    /**
     * When the base fragment reports a result message, the transfer is confirmed with the amount
     * currently shown on screen.
     */
    override fun showMessage(resultMessage: String) {
        viewModel.confirmTransfer(binding.tvW2WConfirmValue.getTextAsInt())
    }

    override fun navigateToResult() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnVConfirmW2WTransferValue.setEnabledSelected(true)

        getString(R.string.str_w2w_transfer)?.let { setToolbar(it) }

        // Any failure enables the confirm button again after it was disabled by a tap.
        viewModel.failure().observe(viewLifecycleOwner) {
            binding.btnVConfirmW2WTransferValue.setEnabledSelected(true)
        }

        // Toggling the switch first resets the payable amount to the full transfer amount, then
        // notifies the view model.
        binding.switchUseBalance.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvW2WValueToPaySummery.setIntText(binding.tvW2WConfirmValue.getTextAsInt())
            viewModel.onUseBalanceChanged()
        }


        viewModel.receiverPhoneNumber().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvW2WReceiverPhone.text = it
            }
        }

        viewModel.receiverName().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvW2WReceiverName.text = it
            }
        }

        viewModel.transferAmount().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvW2WConfirmValue.setIntText(it)
            }
        }

        viewModel.walletBalance().observe(viewLifecycleOwner) {
            it?.let {
                binding.tvW2WSummeryBalance2.setDoubleText(it)
                // A balance of 0.0 disables the switch, so a tap with no balance always goes to
                // requestPayment.
                binding.switchUseBalance.isEnabled = it > 0.0
                // A missing transfer amount counts as 0.
                var amount = viewModel.transferAmount().value ?: 0

                // With the balance in use, only the remainder is left to pay
                if (binding.switchUseBalance.isChecked) {
                    // The balance is truncated before subtracting; for example an amount of 500000
                    // with a balance of 120000.75 leaves 380000.
                    amount -= it.toInt()
                    binding.tvW2WValueToPaySummery.setIntText(amount)
                } else {
                    binding.tvW2WValueToPaySummery.setIntText(amount)
                }

                // A balance larger than the amount gives a negative remainder, which is shown as
                // 0; for example 500000 minus 600000 gives -100000 and the screen shows 0.
                if (amount < 0) {
                    binding.tvW2WValueToPaySummery.setIntText(0)
                }
            }
        }

        viewModel.transferResult().observe(viewLifecycleOwner) {
            navigateToInvoiceScreen(view, it)
        }

        // The button is disabled at once; it is enabled again by a failure, on resume, or when the
        // view is created again.
        binding.btnVConfirmW2WTransferValue.setOnSafeClick {
            binding.btnVConfirmW2WTransferValue.setEnabledSelected(false)
            // Both branches pass the full amount shown in tvW2WConfirmValue, not the remainder
            // displayed in tvW2WValueToPaySummery.
            if (binding.switchUseBalance.isChecked && binding.switchUseBalance.isEnabled) {
                viewModel.confirmTransfer(binding.tvW2WConfirmValue.getTextAsInt())
            } else {
                viewModel.requestPayment(binding.tvW2WConfirmValue.getTextAsInt())
            }
        }

    }

    /**
     * Enables the confirm button again whenever this screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.btnVConfirmW2WTransferValue.setEnabledSelected(true)
    }

    override fun inflateBinding(): FragmentW2wSummeryBinding {
        return FragmentW2wSummeryBinding.inflate(
            layoutInflater,
        )
    }

    private fun navigateToInvoiceScreen(view: View, dto: W2WTransferResponsetDto) {
        Navigation.findNavController(view)
            .navigate(R.id.action_w2w_summery_screen_to_w2w_invoice_screen)
    }
}
