/*
 * Lets the user pick an operator and a SIM card type for an internet package purchase, and
 * optionally save the number under a name. It reads an InternetValidationResponse argument and
 * loads the enabled operator types. When they arrive, it fills the operator list and pre-fills the
 * form from that response. Every input change (the switch, the two SIM buttons, the text field, an
 * operator click) re-runs canSubmit to set the save button state. Save either stores the number
 * and navigates once savedNumberUpdate emits, or navigates straight to the internet type screen.
 * Navigation needs a phone number, an operator and a SIM type.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FormBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class InternetPackageSelectOperatorFragment : BaseFragment<InternetPackageViewModel2, FormBinding3>() {

    override fun getRightIconRes(): Int = 0
    override fun getLeftIconRes(): Int = R.drawable.left_icon

    private var simCardType: SimCardType? = null
    lateinit var adapter: OperatorTypeAdapter

    /**
     * Changed in place as the user picks a SIM type or operator or saves a number, so a later bind
     * shows the latest choices.
     */
    private var validationResponse: InternetValidationResponse? = null

    override fun inflateBinding(): FormBinding3 = FormBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbarTitle), Gravity.RIGHT, R.color.operatorToolbar)
        binding.inputField.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.inputField.textDirection = View.TEXT_DIRECTION_LTR
        validationResponse = arguments?.let {
            InternetPackageSelectOperatorFragmentArgs.fromBundle(it).response
        }
        binding.saveButton.text = getString(R.string.actionButtonTitle)
        setupOperatorList()
        setupListeners()
        // Requested last, because the lateinit adapter and the observer must exist before the
        // operator list can arrive.
        viewModel.fetchEnabledOperatorTypes()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupListeners() {
        viewModel.enabledOperatorTypes.observe(viewLifecycleOwner) {
            if (it.operators != null) {
                adapter.setOperators(it.operators)
                // Runs after setOperators, so selectOperatorType works on the loaded list.
                bindValidationResponse(validationResponse)
            }
        }
        // Turning the switch off hides the name field and also drops the non-empty name rule from
        // canSubmit.
        binding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.inputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.saveButton.setEnabledSelected(canSubmit())
        }
        // The cancel button selects PRE_PAID and the retry button selects POST_PAID. Both copy the
        // choice into validationResponse.
        binding.cancelButton.setOnDebouncedClickListener {
            simCardType = SimCardType.PRE_PAID
            validationResponse?.simCardType = simCardType
            updateSimCardSelection(simCardType)
            binding.saveButton.setEnabledSelected(canSubmit())
        }
        binding.retryButton.setOnDebouncedClickListener {
            simCardType = SimCardType.POST_PAID
            validationResponse?.simCardType = simCardType
            updateSimCardSelection(simCardType)
            binding.saveButton.setEnabledSelected(canSubmit())
        }
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.saveButton.setEnabledSelected(canSubmit())
            }
        })
        binding.saveButton.setOnDebouncedClickListener {
            val savedNumber = binding.inputField.text.toString()
            // The phone number is read from footerText, which bindValidationResponse filled from
            // the response's number.
            val validatedNumber = binding.footerText.text.toString()
            val operatorType = adapter.getSelectedItem()?.name
            // With the switch on, navigation waits for the save result and takes the phone number
            // and operator type from that result, not from the form.
            if (binding.enableSwitch.isChecked) {
                val request = SavedNumberRequest(
                    savedNumber,
                    validatedNumber,
                    operatorType!!,
                    simCardType!!
                )
                viewModel.savedNumberUpdate.removeObservers(viewLifecycleOwner)
                viewModel.addSavedNumber(request)
                // Each tap replaces the earlier observer, so only one observer navigates on the
                // result.
                viewModel.savedNumberUpdate.observe(viewLifecycleOwner) {
                    validationResponse?.savedNumberResponse = it
                    navigateToInternetType(it.phoneNumber, it.operatorType, simCardType)
                }
            } else
                navigateToInternetType(validatedNumber, operatorType, simCardType)
        }
    }


    /**
     * Does nothing when any value is null.
     */
    private fun navigateToInternetType(phoneNumber: String?, operatorType: OperatorType?, simCardType: SimCardType?) {
        if (phoneNumber != null && operatorType != null && simCardType != null) {
            val action = InternetPackageSelectOperatorFragmentDirections.actionToSelectInternetType(
                phoneNumber,
                operatorType,
                simCardType
            )
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    /**
     * Example: switch off, PRE_PAID chosen and an operator selected gives true even with an empty
     * name field. Turning the switch on with the field still empty gives false.
     */
    fun canSubmit(): Boolean {
        if (simCardType == null) return false
        if (binding.enableSwitch.isChecked) {
            val savedNumber = binding.inputField.text
            if (savedNumber.isNullOrEmpty()) return false
        }
        if (adapter.getSelectedItem() == null) return false
        return true
    }

    private fun setupOperatorList() {
        adapter = OperatorTypeAdapter()
        // reverseLayout is true, so the horizontal list lays out its items from the end side.
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        binding.itemsList.adapter = adapter
        // Records the picked operator's name in validationResponse, so it survives the next bind.
        adapter.clickListener = {
            binding.saveButton.setEnabledSelected(canSubmit())
            validationResponse?.operatorType = it.name
        }
    }

    private fun bindValidationResponse(it: InternetValidationResponse?) {
        it ?: return
        it.operatorType?.let { item -> binding.iconImage.setImageResource(item.getOperatorIcon()) }
        // The run block returns the operator's display name, or the placeholder string when there
        // is no operator type.
        it.operatorType.run {
            it.operatorType?.getOperatorName(requireContext())
                ?: getString(R.string.emptyPlaceholder)
        }.let { item -> binding.summaryText.text = item }
        // A null number shows the placeholder text instead.
        it.number.let { item -> binding.footerText.text = item ?: getString(R.string.emptyPlaceholder) }

        adapter.selectOperatorType(it.operatorType, it.simCardType)
        // Restoring the SIM type from the response lets canSubmit pass without the user tapping a
        // SIM button again.
        it.simCardType?.let { item ->
            updateSimCardSelection(item)
            simCardType = it.simCardType
        }
        // The header is shown only while no saved-number response exists yet.
        binding.headerLayout.setVisible(it.savedNumberResponse == null)
        // Every bind resets the switch to off and puts any saved name into the field, so returning
        // after a save does not ask for the name again.
        binding.enableSwitch.isChecked = false
        binding.inputField.setText(it.savedNumberResponse?.name ?: "")
        binding.saveButton.setEnabledSelected(canSubmit())
    }

    /**
     * cancelButton stands for PRE_PAID and retryButton for POST_PAID. At most one of them is
     * selected, and null clears both.
     */
    private fun updateSimCardSelection(it: SimCardType?) {
        when(it) {
            null -> {
                binding.retryButton.isSelected = false
                binding.cancelButton.isSelected = false
            }
            SimCardType.PRE_PAID -> {
                binding.retryButton.isSelected = false
                binding.cancelButton.isSelected = true
            }
            SimCardType.POST_PAID -> {
                binding.retryButton.isSelected = true
                binding.cancelButton.isSelected = false
            }
        }
        return
    }

}
