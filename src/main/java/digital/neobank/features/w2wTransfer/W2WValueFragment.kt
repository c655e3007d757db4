/*
 * Takes the amount for a W2W transfer and hands it to a shared view model. The quick-amount
 * buttons send the current field value and a fixed step to the view model, which answers through
 * confirmValue, and that answer rewrites the field. The recipient can come from the contact picker
 * result, a verified QR payload, or a notification action read before start(). A valid amount
 * above zero is stored and the screen moves to the summary.
 */
package digital.neobank.features.w2wTransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.features.w2wTransfer.W2WTransferViewModel as W2WValueViewModel
import digital.neobank.core.extentions.setButtonEnabled as setEnableState
import digital.neobank.core.extentions.setOnDebouncedClickListener as debounceClick
import digital.neobank.core.extentions.editTextToInt as getIntValue
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.core.extentions.setSelectionToEnd
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.W2wValueBinding as W2WValueBinding

class W2WValueFragment : BaseFragment<W2WValueViewModel, W2WValueBinding>() {

    /**
     * Buttons only pass the parsed field value and a step of 10_000 or 100_000; the field itself
     * changes only when confirmValue emits.
     */
    private fun bindClickListeners() {
        binding.btnW2WValue10000.setOnClickListener {
            viewModel.addAmount(binding.etW2WConfirmValue.getIntValue(), 10_000)
        }
        binding.btnW2WSetValue10000.setOnClickListener {
            viewModel.setAmount(binding.etW2WConfirmValue.getIntValue(), 10_000)
        }
        binding.btnW2WValue100000.setOnClickListener {
            viewModel.addAmount(binding.etW2WConfirmValue.getIntValue(), 100_000)
        }
        binding.btnW2WSetValue100000.setOnClickListener {
            viewModel.setAmount(binding.etW2WConfirmValue.getIntValue(), 100_000)
        }
    }

    private fun observeWalletValue() {
        viewModel.valueText.observe(viewLifecycleOwner) {
            onValueTextReceived(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        val title = getString(R.string.str_w2w_transfer)
        setToolbar(title)
        // The notification action is read once, before start(), and the actionData observer below
        // uses this captured value.
        val action = getNotificationAction()
        viewModel.start()
        viewModel.actionData.observe(viewLifecycleOwner) {
            onActionAmountReceived(action, it)
        }
        // Focus comes first, then the cursor moves past any existing digits so typing appends.
        binding.etW2WConfirmValue.requestFocus()
        binding.etW2WConfirmValue.setSelectionToEnd()
        binding.etW2WConfirmValue.onTextChanged { }
        viewModel.displayName.observe(viewLifecycleOwner) {
            onDisplayNameReceived(it)
        }
        viewModel.qrVerified.observe(viewLifecycleOwner) {
            onQrVerified(it)
        }
        viewModel.confirmValue.observe(viewLifecycleOwner) {
            setConfirmValue(it)
        }

        binding.btnVContinueW2WTransferValue.debounceClick {
            // Empty or zero input does nothing here, so the summary screen is never reached
            // without a positive amount.
            if (binding.etW2WConfirmValue.getIntValue() > 0) {
                viewModel.setTransferAmount(binding.etW2WConfirmValue.getIntValue())
                hideKeyboard(view)
                Navigation.findNavController(view)
                    .navigate(R.id.action_w2w_value_screen_to_w2w_summery_screen)
            }
        }
    }

    override fun inflateBinding(): W2WValueBinding = W2WValueBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * A null value is ignored, and zero clears the field instead of showing "0"; for example,
     * 25_000 is written through setIntText.
     */
    private fun setConfirmValue(value: Int?) {
        value?.let {
            if (it != 0) binding.etW2WConfirmValue.setIntText(it) else
                binding.etW2WConfirmValue.setText("")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is split on commas. For "name,123", list[0] becomes the display name and
        // list[1] becomes the msisdn.
        if (requestCode == W2W_TRANSFER_CONTACT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // the returned data holds "displayName,msisdn"
                val list = data?.data.toString().split(",")
                viewModel.setMsisdn(list[1])
                viewModel.setDisplayName(list[0])
            }
        }
    }

    /**
     * A null amount skips everything. When the action type contains "wallet-money-request", the
     * notification id and type are used; otherwise one containing "pay" sends the token with
     * "LINK". Because the first match wins, a type containing both takes the first branch.
     */
    private fun onActionAmountReceived(action: BaseNotificationAction?, amount: Double?) {
        amount?.let {
            action?.let { notification ->
                if (notification.actionType?.contains("wallet-money-request") == true) {
                    viewModel.startAction(notification.id, notification.type)
                } else if (notification.actionType?.contains("pay") == true) {
                    viewModel.startAction(notification.token, "LINK")
                }
                viewModel.actionSuccess.observe(viewLifecycleOwner) {
                    setConfirmValue(it)
                }
            }
            // valueText is observed only after a non-null amount arrives, even when no
            // notification action exists.
            observeWalletValue()
        }
    }

    /**
     * Any non-null text is shown and enables Continue, but only non-empty text is pushed back to
     * the view model.
     */
    private fun onValueTextReceived(it: String?) {
        it?.let {
            binding.tvW2WValue.text = it
            binding.btnVContinueW2WTransferValue.setEnableState(true)
            if (it != "") viewModel.setValueText(it)
        }
    }

    private fun onQrVerified(it: VerifyQrMessageResponseDto) {
        it.msisdn?.let { it1 -> viewModel.setMsisdn(it1) }
        it.displayName?.let { it1 -> viewModel.setDisplayName(it1) }
        it.amount?.let { it2 -> binding.etW2WConfirmValue.setIntText(it2.toDouble().toInt()) }
    }

    private fun onDisplayNameReceived(it: String?) {
        it?.let {
            binding.tvW2WDisplayName.text = it
        }
    }
}
