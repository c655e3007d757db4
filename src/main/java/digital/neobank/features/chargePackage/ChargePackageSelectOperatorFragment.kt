/*
 * Lets the user pick an operator and a pre-paid or post-paid SIM type for a phone number passed in
 * as JSON, optionally name it as a favourite, and then either save it through the view model or go
 * straight to the operator's charge screen. onViewCreated decodes the argument, reuses or loads
 * the operator list cached in the view model, and wires the switch, text field and two SIM buttons
 * so each change re-runs isSubmitEnabled to set the save button. handleSubmit picks the route: on
 * the saved-number destination it saves, elsewhere it saves only when the switch is on and a name
 * is typed, otherwise it converts the DTO and navigates. Server errors arrive through serverError
 * and are shown in a non-cancelable dialog held in the dialog field, which the activity's
 * liveEvent can dismiss.
 */
package digital.neobank.features.chargePackage

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.FormBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.fromJson
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SimCardType
import digital.neobank.features.chargePackage.adapter.OperatorAdapter2
import digital.neobank.features.chargePackage.adapter.OperatorChoiceListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class ChargePackageSelectOperatorFragment : BaseFragment<ChargePackageViewModel, FormBinding3>() {
    val navArgs by navArgs<SelectOperatorFragmentArgs>()
    lateinit var adapter: OperatorAdapter2
    /**
     * Starts as the DTO's operator and changes when the user picks one in the list; when null, MTN
     * is used for conversion and saving.
     */
    var selectedOperator: OperatorType? = null
    var validationDto: PhoneNumberValidationDto? = null
    /**
     * Null until one of the two SIM buttons is tapped; while null, isSubmitEnabled returns false.
     */
    private var simCardType: SimCardType? = null
    /**
     * Holds the most recent error dialog so the liveEvent observer can dismiss it.
     */
    var dialog: AlertDialog? = null

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_icon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.selectOperatorTitle), Gravity.RIGHT)
        binding.inputField.apply {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            textDirection = View.TEXT_DIRECTION_LTR
        }

        val validationDtoJson = navArgs.validationPhoneNumberDto
        // If decoding yields null, every DTO-based step (operator picker, phone info, direct
        // navigation) does nothing.
        validationDto = fromJson(validationDtoJson, PhoneNumberValidationDto::class.java)

        validationDto?.let { selectedOperator = it.operatorType }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            dialog?.dismiss()
        }
        // The listener set near the end of this method replaces this one, so only that later one,
        // which also updates the save button, stays in effect.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.inputLayout.setVisible(isChecked)
        }

        setupOperatorList()
        // The list is cached in the view model, so a return to this screen reuses it; otherwise
        // each emission refills the cache and rebuilds the picker.
        if (viewModel.operators.isNotEmpty()) {
            setupOperatorPicker(viewModel.operators)
        } else {
            viewModel.loadOperatorTypes()
            viewModel.operatorTypesLive.observe(viewLifecycleOwner) {
                viewModel.operators.clear()
                viewModel.operators.addAll(it!!)
                setupOperatorPicker(viewModel.operators)
            }
        }

        // No SIM type is chosen yet at this point, so the button starts disabled.
        binding.saveButton.setEnabledSelected(isSubmitEnabled())
        // On the saved-number destination the switch and label are hidden and the name field is
        // always shown, since a name is then required; elsewhere the field shows only while the
        // switch is on.
        binding.enableSwitch.setVisible(!isCurrentDestinationCharge())
        binding.labelText.setVisible(!isCurrentDestinationCharge())
        binding.inputLayout.setVisible(isCurrentDestinationCharge())

        showPhoneNumberInfo(validationDto)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.saveButton.setEnabledSelected(isSubmitEnabled())
            }
        })
        observeOperatorSelection()
        // cancelButton means PRE_PAID and retryButton means POST_PAID; both the local field and
        // the view model copy are set, then the button state is re-checked because a SIM type is a
        // precondition for submit.
        binding.cancelButton.setOnDebouncedClickListener {
            simCardType = SimCardType.PRE_PAID
            viewModel.simCardType = SimCardType.PRE_PAID
            updateSimCardSelection(simCardType)
            binding.saveButton.setEnabledSelected(isSubmitEnabled())
        }
        binding.retryButton.setOnDebouncedClickListener {
            simCardType = SimCardType.POST_PAID
            viewModel.simCardType = SimCardType.POST_PAID
            updateSimCardSelection(simCardType)
            binding.saveButton.setEnabledSelected(isSubmitEnabled())
        }
        binding.saveButton.setOnDebouncedClickListener(action = { handleSubmit() }
        )
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.inputLayout.setVisible(isChecked)
            binding.saveButton.setEnabledSelected(isSubmitEnabled())
        }
    }

    private fun setupOperatorList() {
        adapter = OperatorAdapter2()
        binding.itemsList.apply {
            // reverseLayout is true, so items are laid out from the opposite end of the row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
            adapter = this@ChargePackageSelectOperatorFragment.adapter
        }
    }

    private fun observeOperatorSelection() {
        // Clears any pending failure value and this screen's observers of it; server errors are
        // handled by the observer below.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // Reset first so an error left from earlier is not shown when observation starts; the null
        // check below ignores it.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            if (error != null) {
                // error 3810 also navigates up on confirm when the current destination is the saved-number one
                val shouldLeaveOnConfirm = error.code == "3810"
                val activity = requireActivity()
                val title = getString(R.string.errorDialogTitle)
                val message = error.message ?: ""
                val icon = R.drawable.dialog_error_icon
                val confirmText = activity.getString(R.string.dialogConfirm)
                val cancelText = activity.getString(R.string.dialogCancel)
                val confirmColor = R.color.dialogConfirmText
                val builder = AlertDialog.Builder(activity, R.style.alertDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Only the confirm button is shown, and with setCancelable(false) the dialog
                // closes only through that button or the liveEvent observer.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // lateinit lets the click handlers refer to the dialog before builder.create()
                // assigns it; they run only after it is shown.
                lateinit var errorDialog: AlertDialog
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    if (shouldLeaveOnConfirm && isCurrentDestinationCharge()) {
                        findNavController().navigateUp()
                    }
                    errorDialog.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    errorDialog.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                // The dialog is stored in a field so the activity's liveEvent observer can dismiss
                // the one that is showing; a newer error replaces the reference.
                errorDialog = builder.create()
                dialog = errorDialog
                dialog?.show()
            }
        }
    }

    /**
     * Null clears both buttons; otherwise exactly one of cancelButton (PRE_PAID) or retryButton
     * (POST_PAID) is selected.
     */
    private fun updateSimCardSelection(cardType: SimCardType?) {
        if (cardType == null) {
            binding.cancelButton.isSelected = false
            binding.retryButton.isSelected = false
            return
        }

        when (cardType) {
            SimCardType.PRE_PAID -> {
                binding.cancelButton.isSelected = true
                binding.retryButton.isSelected = false
            }

            SimCardType.POST_PAID -> {
                binding.cancelButton.isSelected = false
                binding.retryButton.isSelected = true
            }
        }
    }

    private fun setupOperatorPicker(operators: List<Operator>) {
        // Without a DTO nothing is submitted, so the list stays empty and has no listener.
        validationDto?.let { dto ->
            val operatorName = dto.operatorType?.name ?: OperatorType.MTN.name
            adapter.submitWithSelection(operators, operatorName)

            adapter.setListener(object : OperatorChoiceListener {
                override fun onOperatorChosen(item: Operator) {
                    // item.name is an OperatorType; resubmitting the same list with the new name
                    // moves the highlight to the chosen item.
                    selectedOperator = item.name

                    adapter.submitWithSelection(operators, selectedOperator?.name ?: OperatorType.MTN.name)
                }
            })
        }
    }

    override fun inflateBinding(): FormBinding3 {
        return FormBinding3.inflate(layoutInflater)
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Clearing the error on pause keeps the last value from being shown again when the observer
     * becomes active on return.
     */
    override fun onPause() {
        super.onPause()
        viewModel.serverError.postValue(null)
    }

    override fun onStart() {
        super.onStart()
        // These observers are bound to the fragment, not its view, so existing ones are removed
        // before observing again to avoid adding one per onStart.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) {
            handleExceptions(it!!, false)
        }
    }

    /**
     * The result switches the screen between saved-number mode and the purchase flow.
     */
    private fun isCurrentDestinationCharge() =
        findNavController().currentBackStackEntry?.destination?.id == R.id.saveNumberOperatorDestination

    /**
     * A missing operator leaves the icon unchanged and shows notAvailable as the name; a missing
     * number shows notAvailable in footerText.
     */
    private fun showPhoneNumberInfo(validationDto: PhoneNumberValidationDto?) {
        validationDto?.let {
            if (it.operatorType != null) {
                binding.iconImage.setImageResource(it.operatorType!!.getOperatorIcon())
            }
            binding.summaryText.text = it.operatorType?.getOperatorName(requireContext())
                ?: getString(R.string.notAvailable)
            binding.footerText.text = it.number ?: getString(R.string.notAvailable)
        }
    }

    /**
     * Needs a SIM type, plus a non-empty name when in saved-number mode or when the switch is on.
     * Example: switch off, POST_PAID chosen, empty field gives true; switch on with the same empty
     * field gives false.
     */
    fun isSubmitEnabled(): Boolean {
        val isPhoneFilled = if (isCurrentDestinationCharge()) true else binding.enableSwitch.isChecked
        if (simCardType == null) return false
        if (isPhoneFilled && binding.inputField.text.isNullOrEmpty()) return false
        if (isPhoneFilled) {
            val acceptedLength = binding.inputField.text?.length
            if (acceptedLength != null) {
            }
        }
        return true
    }

    private fun handleSubmit() {
        // In saved-number mode the number is always saved and the flow ends on the saved numbers
        // list.
        if (isCurrentDestinationCharge()) {
            submitPackageRequest(isToAddMyBillCell = true)
        } else {
            val binding = this.binding.inputField
            // True when the field is empty or the switch is off; then nothing is saved and the
            // DTO, converted with the chosen operator, is passed as JSON to the matching charge
            // screen. Operators other than MTN, MCI and RIGHTEL do not navigate.
            if (binding.text.isNullOrEmpty()
                || (!binding.text.isNullOrEmpty() && !this.binding.enableSwitch.isChecked)
            ) {
                validationDto?.let { r ->
                    val opt = r.toSavedNumberResponse(selectedOperator ?: OperatorType.MTN)
                    when (opt.operatorType) {
                        OperatorType.MTN -> {
                            findNavController().navigateSafely(directions = ChargePackageSelectOperatorFragmentDirections.actionToSelectTypeChargeAndAmountIranCell()
                                    .setSavePhoneNumberResponseDto(Gson().toJson(opt))
                            )
                        }
                        OperatorType.MCI, OperatorType.RIGHTEL -> {
                            findNavController().navigateSafely(directions = ChargePackageSelectOperatorFragmentDirections.actionToHamraheAvalAndRightTel()
                                    .setSavePhoneNumberResponseDto(Gson().toJson(opt))
                            )
                        }
                        else -> {}
                    }
                }
            } else if (binding.text?.isNotEmpty() == true && this.binding.enableSwitch.isChecked) {
                // Only a typed name with the switch on saves before navigating.
                submitPackageRequest()
            }
        }
    }

    /**
     * footerText holds the phone number set by showPhoneNumberInfo; MTN and POST_PAID are
     * fallbacks when nothing was chosen.
     */
    private fun submitPackageRequest(isToAddMyBillCell: Boolean = false) {
        binding.apply {
            val favoriteName = inputField.text.toString()
            viewModel.saveNumber(
                favoriteName,
                footerText.text.toString(),
                selectedOperator ?: OperatorType.MTN,
                simCardType ?: SimCardType.POST_PAID
            )
            // Navigation waits for savedNumberLive; in saved-number mode it posts a message with
            // the name and opens the saved numbers list, otherwise the response's operator picks
            // the next screen in the same way as handleSubmit.
            viewModel.savedNumberLive.observe(viewLifecycleOwner) { response ->
                if (isToAddMyBillCell) {
                    viewModel.postMessage(getString(R.string.favoriteSavedMessage, favoriteName))
                    findNavController().navigateSafely(R.id.savedNumbersDestination)
                } else {
                    when (response.operatorType) {
                        OperatorType.MTN -> {
                            findNavController().navigateSafely(directions = ChargePackageSelectOperatorFragmentDirections.actionToSelectTypeChargeAndAmountIranCell()
                                    .setSavePhoneNumberResponseDto(Gson().toJson(response))
                            )
                        }
                        OperatorType.MCI, OperatorType.RIGHTEL -> {
                            findNavController().navigateSafely(directions = ChargePackageSelectOperatorFragmentDirections.actionToHamraheAvalAndRightTel()
                                    .setSavePhoneNumberResponseDto(Gson().toJson(response))
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
