/*
 * Lets the user type a cheque identifier, enables the confirm button only while its length fits
 * the bounds sent with the hints, and submits it for inquiry. onViewCreated wires the confirm
 * click to submitChequeId and subscribes to two view-model streams. The inquiry result drives
 * navigation to a success or failure screen, while the hints response fills the hint list and sets
 * the length rules. The button state is set once when hints arrive and is then rechecked by a text
 * listener on every edit.
 */
package digital.neobank.features.collatral.cheque

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ChequeEnterIdBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setHints
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.addTextChangeListener as setTextChangeListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.HintsChequesResponse
import digital.neobank.features.collatral.InquiryChequeResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ChequeEnterIdFragment : BaseFragment<CollateralViewModel, ChequeEnterIdBinding>() {

    /**
     * Never changed from 0, so getLeftIconRes always passes 0 as the left toolbar icon.
     */
    private var layoutId = 0

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): ChequeEnterIdBinding = ChequeEnterIdBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.cheque_toolbar_title), Gravity.RIGHT, R.color.cheque_toolbar_color)
        binding.btnConfirmAndWaitingApprove.setOnDebouncedClickListener {
            submitChequeId()
        }

        viewModel.refreshAccountData()

        viewModel.getGuarantorList().observe(viewLifecycleOwner){
            handleInquiryResponse(it)
        }
        viewModel.getOtpResult().observe(viewLifecycleOwner) { hints ->
            applyHints(hints)
        }
    }

    private fun submitChequeId() {
        val chequeId = binding.etChequeId.text.toString()
        // The collateral id and product type come from the shared view model; a null product type
        // is sent as an empty string.
        viewModel.fetchSayadRecord(
            viewModel.getCollateralId(),
            chequeId,
            viewModel.productType ?: ""
        )
    }

    private fun handleInquiryResponse(response: InquiryChequeResponse) {
        // A null flag counts as failure, so any response without an explicit true goes to the
        // failed screen.
        if (response.inquirySuccessful == true) {
            findNavController().navigateSafely(R.id.action_inquiry_success)
        } else {
            findNavController().navigateSafely(R.id.action_inquiry_failed)
        }
    }

    private fun applyHints(response: HintsChequesResponse) {
        response.hints?.let {
            binding.rcHints.setHints(
                *it.toTypedArray(),
                isHorizontal = false,
                isSelectable = true,
                itemStyle = R.style.hint_text_style,
                textColor = R.color.hint_color
            )
        }
        // The listener below reacts only to later edits, so the button state for text already in
        // the field is set here; with bounds 16..16, a 15-character entry leaves it disabled.
        binding.btnConfirmAndWaitingApprove.setButtonEnabled(
            binding.etChequeId.text.toString().length >= response.sayadIdMinLength &&
                    binding.etChequeId.text.toString().length <= response.sayadIdMaxLength
        )
        binding.etChequeId.setTextChangeListener {
            // The lambda captures this response, so edits are checked against the bounds from the
            // hints emission that attached it.
            updateConfirmButton(response, it)
        }
    }

    /**
     * A null response leaves the button in whatever state it already has.
     */
    private fun updateConfirmButton(response: HintsChequesResponse?, text: String) {
        response?.let {
            if (text.length >= it.sayadIdMinLength && text.length <= it.sayadIdMaxLength) {
                binding.btnConfirmAndWaitingApprove.setButtonEnabled(true)
            } else {
                binding.btnConfirmAndWaitingApprove.setButtonEnabled(false)
            }
        }
    }

}
