/*
 * Lets the user choose an amount to request, either by typing it or with four step buttons whose
 * changes come back from the view model. The confirmValue and amountEntered streams both rewrite
 * the field, and a zero empties it. Continue goes ahead only for a positive amount: it stores the
 * amount, hides the keyboard and opens the summary screen, which uses the same view model type. A
 * contact pick result is split into a receiver id and a nick name.
 */
package digital.neobank.features.w2wReceive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.editTextToInt as getIntValue
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.core.extentions.addTextChangeListener as setTextChangeListener
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.databinding.W2wReceiveValueBinding

class W2WReceiveValueFragment : BaseFragment<W2WReceiveViewModel, W2wReceiveValueBinding>() {

    override fun navigationMenuRes(): Int = 0
    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    override fun createBinding(): W2wReceiveValueBinding = W2wReceiveValueBinding.inflate(layoutInflater)

    /**
     * Each button passes the current field value and a fixed step, for example 25000 and 10000 for
     * the small increase. The field itself changes only when the view model emits a new amount to
     * the observers below.
     */
    private fun setupClickListeners() {
        binding.btnIncreaseLarge.setOnClickListener {
            viewModel.addAmount(binding.etW2WConfirmValue.getIntValue(), 100000)
        }
        binding.btnDecreaseLarge.setOnClickListener {
            viewModel.subtractAmount(binding.etW2WConfirmValue.getIntValue(), 100000)
        }
        binding.btnIncreaseSmall.setOnClickListener {
            viewModel.addAmount(binding.etW2WConfirmValue.getIntValue(), 10000)
        }
        binding.btnDecreaseSmall.setOnClickListener {
            viewModel.subtractAmount(binding.etW2WConfirmValue.getIntValue(), 10000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_request_money))
        setupClickListeners()

        binding.etW2WConfirmValue.run {
            requestFocus()
            // The text change callback intentionally does nothing
            setTextChangeListener { }

        }
            // The continue button is enabled only after a non-null label arrives. The label string
            // is then passed to setAmount.
            viewModel.valueLabel().observe(viewLifecycleOwner) {
                it?.let {
                    binding.tvValueLabel.text = it

                    binding.btnVContinueW2WTransferValue.setEnabledSelected(true)
                    viewModel.setAmount(it)
                }
            }

        viewModel.secondaryText().observe(viewLifecycleOwner) {
            it?.let {
                binding.tvSecondaryText.text = it
            }
        }

        viewModel.confirmValue().observe(viewLifecycleOwner) {
            it?.let {
                // A zero is shown as an empty field rather than as the digit 0.
                if (it!= 0) {
                    binding.etW2WConfirmValue.setIntText(it)
                } else {
                    binding.etW2WConfirmValue.setText("")
                }
            }
        }

        // This is handled the same way as confirmValue, so whichever stream emits last decides the
        // field text.
        viewModel.amountEntered().observe(viewLifecycleOwner) {
            it?.let {
                if (it!= 0) {
                    binding.etW2WConfirmValue.setIntText(it)
                } else {
                    binding.etW2WConfirmValue.setText("")
                }
            }
        }

        binding.btnVContinueW2WTransferValue.setDebouncedClickListener {
            // Nothing happens for 0 or below. The field is read twice: once for this check and
            // once for the stored amount.
            if (binding.etW2WConfirmValue.getIntValue() > 0) {
                viewModel.setRequestAmount(binding.etW2WConfirmValue.getIntValue())
                hideKeyboard(view)
                view.findNavController().navigate(R.id.action_w2w_receive_value_screen_to_w2w__receive_summery_screen)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == W2W_TRANSFER_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result data holds the receiver id and nick name separated by a comma
            val data = intent?.data.toString()
            // For example, data "42,abc" gives the id "42" and the nick name "abc". Only the text
            // between the first and second comma becomes the nick name.
            val info = data.split(",")
            viewModel.setReceiverNickName(info[1])
            viewModel.setReceiverId(info[0])
        }
    }

}
