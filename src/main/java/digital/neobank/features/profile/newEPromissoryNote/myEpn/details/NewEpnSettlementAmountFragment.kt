/*
 * Collects a settlement amount for an EPN action, submits it, and moves on to the pre-sign screen.
 * onViewCreated reads the request and an optional preset amount from the navigation arguments and
 * prefills the input. It also adds a text watcher that keeps the submit button and the
 * amount-in-words helper text in step with the typed value. A tap goes through submitAmount, which
 * writes the amount into the request, asks the view model to create the action, and navigates once
 * actionResultLiveData delivers a non-null response. Server errors from serverError appear in a
 * one-button, non-cancelable dialog, and failureEvent values go to handleExceptions.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.InputFormBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.*
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.*
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnSettlementAmountFragment : BaseFragment<EpnPromissoryNoteViewModel, InputFormBinding>() {
    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var layoutId = 0

    // --- Private handlers ---

    private fun handleServerError(e: GeneralServerError?) {
        if (e != null) {
            // A code equal to expectedErrorCode gets the settlement-specific title and icon. Any
            // other code gets the generic title and the default icon parameter. A null error shows
            // nothing.
            if (e.code == expectedErrorCode) {
                showOptionalDialog(
                    getString(R.string.settlementErrorTitle),
                    e?.message ?: "",
                    R.drawable.settlement_error_icon
                )
            } else {
                showOptionalDialog(
                    getString(R.string.errorTitle),
                    e?.message ?: ""
                )
            }

        }
    }

    private fun handleFailure(it: Failure) {
        // The false flag is passed unchanged to the base handler for every failure.
        handleExceptions(it, false)

    }

    private fun observeServerErrors() {
        // LiveData hands its current value to a new observer, so clearing it first keeps an error
        // left over from an earlier screen from opening a dialog as soon as this view starts
        // observing.
        viewModel.serverError.value = null
        viewModel.serverError
            .observe(viewLifecycleOwner, Observer<GeneralServerError?> {
                handleServerError(it)
            })
    }
    private fun navigateToPreSign(response: CreateEpnActionResponse?) {
        // A null response is ignored; otherwise it is passed as the navigation argument of the
        // pre-sign destination.
        response?.let {
            findNavController()
                .navigateSafely(
                    NewEpnSettlementAmountFragmentDirections
                        .toNewEpnSettlementPreSignFragment(it)
                )
        }
    }

    /**
     * Compared by string equality against GeneralServerError.code in handleServerError.
     */
    val expectedErrorCode: String = "4021"

    private fun submitAmount(
        request: CreateEpnActionRequest?
    ) {
        // With no request in the arguments, the button click does nothing. Otherwise the request
        // object itself is changed before it is sent.
        request?.let {
            request.settlementAmount = binding.inputField.editTextToLong().toDouble()
            viewModel.createEpnAction(request)
            // Dropping earlier observers first means repeated clicks leave only one observer, so a
            // single result triggers at most one navigation.
            viewModel.actionResultLiveData.removeObservers(viewLifecycleOwner)
            viewModel.actionResultLiveData
                .observe(viewLifecycleOwner, Observer {
                    navigateToPreSign(it)
                })
        }
    }

    private fun showOptionalDialog(
        title: String,
        message: String?,
        iconRes: Int = R.drawable.default_dialog_icon
    ) {
        // Declared before the click listeners so they can capture it. It is assigned at creation
        // time, before show, so both buttons dismiss the dialog that is actually shown.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val messageText = message ?: ""
        val confirmText = getString(R.string.optionalDialogConfirm)
        val cancelText = activity.getString(R.string.optionalDialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(activity, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // The image is set and shown only for a non-zero resource id. With 0, the image view keeps
        // its inflated state.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and the dialog made non-cancelable below, the confirm
        // button is the only way to close it.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = messageText
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Clearing observers registered under the activity, the fragment and the view owner leaves
        // exactly one failure observer each time the fragment starts again.
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.failureEvent
            .observe(viewLifecycleOwner, Observer {
                handleFailure(it!!)
            })
    }

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): InputFormBinding =
        InputFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBarTitle = getString(R.string.epnSettlementToolbarTitle)
        setToolbar(
            toolBarTitle,
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Both values are null when the fragment has no arguments bundle.
        val request = arguments?.let { NewEpnSettlementAmountFragmentArgs.fromBundle(it).request }
        val settlementAmount = arguments?.let { NewEpnSettlementAmountFragmentArgs.fromBundle(it).settlementAmount }
        // A preset amount fills the field and shows its words before the watcher is added, so this
        // setText does not pass through the watcher.
        settlementAmount?.let {
            binding.inputField.setText(it)
            binding.inputLayout.helperText = toPersianWords(it.toLongLoose())
        }
        binding.inputField.setFormattedAmountHint("")
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The amount is read before leading zeros are cleared. Clearing them changes the
                // text, which runs this watcher again with the cleaned value.
                val amount = binding.inputField.editTextToLong()

                binding.inputField.clearLeadingZero()
                // Empty or zero input disables the button and removes the words, so a zero amount
                // cannot be submitted.
                if (amount <= 0L) {
                    binding.inputLayout.helperText = null
                    binding.primaryButton.setEnabledSelected(false)
                } else {
                    binding.primaryButton.setEnabledSelected(true)
                    // Amounts of 13 or more digits are replaced by the amount passed in the arguments
                    if (amount.toString().length >= 13) {
                        // For example, typing the 13-digit value 1234567890123 puts the preset
                        // argument amount back into the field. That setText runs this watcher
                        // again on the restored text.
                        binding.inputField.setText(settlementAmount)
                        binding.inputLayout.helperText =
                            settlementAmount?.toLongLoose()?.let { toPersianWords(it) }
                    } else
                        binding.inputLayout.helperText = toPersianWords(amount)
                }
            }
        })

        // The request captured from the arguments is reused on every click.
        binding.primaryButton.setOnDebouncedClickListener { submitAmount(request) }
        observeServerErrors()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

}
