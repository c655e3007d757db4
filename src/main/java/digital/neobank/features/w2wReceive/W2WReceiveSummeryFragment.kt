/*
 * Runs the confirmation step of a money request. It fills the labels and the amount from the view
 * model's live data, and on confirm it sends the shown amount and label text as a request and then
 * passes the note. The confirm button is switched off on each tap and switched back on only when
 * failure() emits. Any emission of invoiceResponse() moves the user on to the invoice screen.
 */
package digital.neobank.features.w2wReceive

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.textToLong as getLongValue
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.databinding.W2wReceiveSummeryBinding

class W2WReceiveSummeryFragment : BaseFragment<W2WReceiveViewModel, W2wReceiveSummeryBinding>() {

    override fun navigationMenuRes(): Int = 0
    override fun backIconRes(): Int = R.drawable.ico_back

    /**
     * Runs the base back handling, then also forwards the press to the hosting activity; if the
     * fragment has no activity, only the base handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    override fun createBinding(): W2wReceiveSummeryBinding = W2wReceiveSummeryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts enabled, so the first tap is always accepted.
        binding.btnVConfirmW2WTransferValue.setEnabledSelected(enabled = true)
        setToolbar(getString(R.string.str_request_money))

        // The failure value is ignored; any failure simply allows another confirm attempt.
        viewModel.failure().observe(viewLifecycleOwner) {
            binding.btnVConfirmW2WTransferValue.setEnabledSelected(true)
        }

        viewModel.valueLabel().observe(viewLifecycleOwner) { valueLabel ->
            valueLabel?.let { binding.tvValueLabel.text = it }
        }

        viewModel.secondaryText().observe(viewLifecycleOwner) { secondaryText ->
            secondaryText?.let { binding.tvSecondaryText.text = it }
        }

        // The emitted value is not read, so any emission navigates, including repeated ones.
        viewModel.invoiceResponse().observe(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_w2w__receive_summery_screen_to_w2w_receive_invoice_screen)
        }

        viewModel.confirmValue().observe(viewLifecycleOwner) { confirmValue ->
            confirmValue?.let { binding.tvW2WReceiveConfirmValue.setIntText(it) }
        }


        binding.btnVConfirmW2WTransferValue.setDebouncedClickListener {
            binding.btnVConfirmW2WTransferValue.setEnabledSelected(false)
            // The amount is parsed back from the displayed text, so it is whatever the
            // confirmValue observer last wrote there. The description is the label text, not the
            // note.
            viewModel.requestMoney(
                amount = binding.tvW2WReceiveConfirmValue.getLongValue(),
                description = binding.tvValueLabel.text.toString(),
            )

            // The note is handed over only after requestMoney has been called.
            viewModel.setNote(note = binding.etNote.text.toString())


        }

    }



}
