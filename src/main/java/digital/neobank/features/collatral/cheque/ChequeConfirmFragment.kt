/*
 * Shows a read-only summary of the cheque request held in the current value of the view model's
 * getGuarantorList LiveData, and asks the user to confirm it. Every field is read once when the
 * view is created, so later changes to that value do not refresh the screen. The continue button
 * follows the check box, and tapping the cheque id also toggles the box. Continue calls
 * cancelCollateral with the request id. Each value from getFundingOptions then either navigates to
 * the done destination, when singleCollateral is set, or finishes the host activity.
 */
package digital.neobank.features.collatral.cheque

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.ChequeConfirmBinding as SettingsItemBinding
import digital.neobank.core.extentions.setEnabledSelected as setEnableState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.formatAmount as toFormattedAmount
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.RegisterChequeResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ChequeConfirmFragment : BaseFragment<CollateralViewModel, SettingsItemBinding>() {

    /**
     * handleRightClick below pairs with this icon and pops this screen off the back stack.
     */
    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var menuId = 0
    override fun getLeftIconRes(): Int {
        return menuId
    }

    override fun inflateBinding() = SettingsItemBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cheque_confirm_title), side = Gravity.RIGHT, backgroundColor = R.color.toolbar_color)
        binding.apply {

            // Each change copies the checked state into the button, so after any toggle the button
            // is enabled exactly when the box is checked; before the first toggle, the layout sets
            // the button's state.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                btnContinue.setEnableState(isChecked)
            }

            // Tapping the cheque id toggles the confirmation check box
            tvChequeIdResult.setOnDebouncedClickListener {
                // Setting isChecked, rather than styling the box directly, fires the listener
                // above, so the button state stays in step with the box.
                checkBox.isChecked = !checkBox.isChecked
            }

            // If the LiveData has no value or no chequeRequest, this view and the ones below get
            // null text; the amount is formatted only when it is non-null.
            amountText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.amount?.let {
                    it.toFormattedAmount()
                }
            tvChequeIdResult.text =
                viewModel.getGuarantorList().value?.chequeRequest?.sayadId
            serialNoText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.serialNo
            dueDateText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.dueDate
            reasonText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.reason
            holderNameText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.holderName
            holderIdCodeText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.holderIdCode
            issuerNameText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.issuerName
            issuerIdCodeText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.issuerIdCode
            issuerPhoneText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.issuerPhoneNumber
            issuerIbanText.text =
                viewModel.getGuarantorList().value?.chequeRequest?.issuerIban

            btnContinue.setOnDebouncedClickListener {
                // A missing request or id still makes the call, with an empty id.
                val cancelId =
                    viewModel.getGuarantorList().value?.chequeRequest?.id
                        ?: ""
                viewModel.cancelCollateral(cancelId)
            }
        }

        // Tied to the view lifecycle so the callback stops with the view; if the LiveData already
        // holds a value, it is delivered at once on subscribing.
        viewModel.getFundingOptions().observe(viewLifecycleOwner, ::onRegisterResponse)

    }

    /**
     * The response itself is not read; only singleCollateral picks the exit path.
     */
    private fun onRegisterResponse(response: RegisterChequeResponse) {
        if (viewModel.singleCollateral) {
            findNavController().navigateSafely(R.id.cheque_confirm_done)
        } else {
            // activity is null once the fragment is detached, so the finish call is skipped then.
            val activity = activity
            activity?.finish()
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
