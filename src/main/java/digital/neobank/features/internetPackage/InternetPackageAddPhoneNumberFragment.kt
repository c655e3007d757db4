/*
 * Lets the user save a phone number under a name. It shows the number and operator from a
 * validation response passed in the fragment arguments, lists the operators the view model reports
 * as enabled, and takes a prepaid or postpaid choice plus a name. The first render of the passed
 * response waits until enabled operators arrive, and each change re-checks whether submit is
 * allowed. Submitting sends a SavedNumberRequest through the view model; when the saved number
 * comes back, it is stored on the response and the saved numbers screen opens.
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
import app.ui.binding.InputFormBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.platform.BaseFragment

class InternetPackageAddPhoneNumberFragment :
    BaseFragment<InternetPackageViewModel2, InputFormBinding>() {

    /**
     * Despite its name this is a drawable, returned as the toolbar's right icon, and its click
     * goes back.
     */
    private val titleRes = R.drawable.ic_toolbar_right
    private var layoutId = 0

    private var operatorAdapter: OperatorTypeAdapter? = null
    /**
     * Comes from the arguments and is changed in place when the user picks a SIM type or an
     * operator, or when a number is saved.
     */
    private var validationResponse: InternetValidationResponse? = null

    val contactPermissions: List<String> = ContactPermissionList()

    /**
     * Null until the passed response or a SIM button sets it, and while null, canSubmit stays
     * false.
     */
    private var selectedSimCard: SimCardType? = null

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = titleRes

    override fun handleLeftClick() {
        super.handleLeftClick()
    }



    override fun inflateBinding() = InputFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.toolbarTitle),
            Gravity.RIGHT,
            R.color.toolbarBackground
        )

        // With no arguments this stays null, so renderValidation returns early and nothing is
        // prefilled.
        validationResponse = arguments?.let {
            InternetPackageSelectOperatorFragmentArgs.fromBundle(it).response
        }

        binding.inputField.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        // Forcing left-to-right direction keeps the typed text in that order whatever the layout
        // direction, while the text still sits at the end of the field.
        binding.inputField.textDirection = View.TEXT_DIRECTION_LTR

        binding.primaryButton.text = getString(R.string.primaryButtonText)

        setupOperatorList()
        setupListeners()

        // The result reaches handleEnabledOperators through the observer registered in
        // setupListeners, which fills the list and then renders the passed response.
        viewModel.fetchEnabledOperatorTypes()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /** Render number + operator */
    private fun renderValidation(response: InternetValidationResponse?) {
        response ?: return

        response.operatorType?.getOperatorIcon()?.let {
            binding.iconImage.setImageResource(it)
        }

        binding.titleText.text =
            response.operatorType?.getOperatorName(requireContext())
                ?: getString(R.string.placeholderText)

        binding.subtitleText.text =
            response.number ?: getString(R.string.placeholderText)

        // This runs after setOperators in handleEnabledOperators, so the selection is applied to
        // the list that was just loaded.
        operatorAdapter?.selectOperatorType(
            response.operatorType,
            response.simCardType
        )

        // A null SIM type leaves selectedSimCard and both buttons unchanged, so the user has to
        // pick one.
        if (response.simCardType != null) {
            updateSimCardButtons(response.simCardType)
            selectedSimCard = response.simCardType
        }


        // Prefills the name from an earlier saved number or clears the field; the text watcher
        // re-runs canSubmit for this change too.
        binding.inputField.setText(
            response.savedNumberResponse?.name.orEmpty()
        )

        binding.primaryButton.setButtonEnabled(canSubmit())
    }

    /** Navigate to MyPhoneNumbers */
    private fun navigateToSavedNumbers(name: String?) {
        val directions =
            InternetPackageAddPhoneNumberDirections
                .actionToMyPhoneNumbers(name)

        Navigation.findNavController(requireView())
            .navigate(directions)
    }

    /** Prepaid / Postpaid UI state */
    private fun updateSimCardButtons(simCard: SimCardType?) {
        // secondaryButton stands for prepaid and tertiaryButton for postpaid, so a type selects
        // exactly one button and null selects neither.
        when (simCard) {
            SimCardType.PRE_PAID -> {
                binding.secondaryButton.isSelected = true
                binding.tertiaryButton.isSelected = false
            }
            SimCardType.POST_PAID -> {
                binding.tertiaryButton.isSelected = true
                binding.secondaryButton.isSelected = false
            }
            else -> {
                binding.secondaryButton.isSelected = false
                binding.tertiaryButton.isSelected = false
            }
        }
    }

    private fun setupListeners() {

        viewModel.enabledOperatorTypes.observe(viewLifecycleOwner) {
            handleEnabledOperators(this, it)
        }



        // Each SIM button writes the choice to selectedSimCard, which canSubmit reads, and also
        // onto the passed response object.
        binding.secondaryButton.setDebouncedClickListener {
            selectedSimCard = SimCardType.PRE_PAID
            validationResponse?.simCardType = SimCardType.PRE_PAID
            updateSimCardButtons(selectedSimCard)
            binding.primaryButton.setButtonEnabled(canSubmit())
        }

        binding.tertiaryButton.setDebouncedClickListener {
            selectedSimCard = SimCardType.POST_PAID
            validationResponse?.simCardType = SimCardType.POST_PAID
            updateSimCardButtons(selectedSimCard)
            binding.primaryButton.setButtonEnabled(canSubmit())
        }


        // Only afterTextChanged acts, re-checking submit after every edit, including programmatic
        // setText calls.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.primaryButton.setButtonEnabled(canSubmit())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.primaryButton.setDebouncedClickListener { onSubmitClicked(this) }
    }

    private fun setupOperatorList() {
        operatorAdapter = OperatorTypeAdapter()

        // Setting reverseLayout to true puts the first operator at the right edge and lays out the
        // rest leftwards.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                /* reverseLayout = */ true
            )

        binding.recyclerView.adapter = operatorAdapter
        operatorAdapter?.clickListener = { onOperatorSelected(this, it) }
    }


    /** Whether a SIM type, a name and an operator are all chosen */
    fun canSubmit(): Boolean {
        // The operator is read from the adapter's selection, so an operator set only on the
        // response does not count here.
        return selectedSimCard != null &&
                !binding.inputField.text.isNullOrEmpty() &&
                operatorAdapter?.getSelectedItem() != null
    }

    class ContactPermissionList :
        ArrayList<String>() {
        init {
            add("android.permission.READ_CONTACTS")
        }
    }

    /**
     * These helpers take the fragment explicitly, and as companion members they can reach its
     * private state.
     */
    companion object {
    private fun handleEnabledOperators(
        fragment: InternetPackageAddPhoneNumberFragment,
        response: EnabledOperatorTypeResponse,
    ) {
        // A null operators list skips both the list update and the render.
        response.operators?.let {
            fragment.operatorAdapter?.setOperators(it)
            fragment.renderValidation(fragment.validationResponse)
        }
    }
    private fun onOperatorSelected(
        fragment: InternetPackageAddPhoneNumberFragment,
        item: OperatorTypeAdapter.OperatorItem,
    ) {
        fragment.validationResponse?.operatorType = item.name
        fragment.binding.primaryButton.setButtonEnabled(
            fragment.canSubmit()
        )
    }
    private fun onSubmitClicked(fragment: InternetPackageAddPhoneNumberFragment) {
        val name = fragment.binding.inputField.text.toString()
        // The number sent is the text shown in subtitleText, which renderValidation filled from
        // response.number or the placeholder string.
        val number = fragment.binding.subtitleText.text.toString()
        // Both non-null assertions depend on canSubmit, which drives the button's enabled state
        // and requires a selected operator and SIM type.
        val operator = fragment.operatorAdapter?.getSelectedItem()?.name!!
        val simCard = fragment.selectedSimCard!!

        val request = SavedNumberRequest(
            name = name,
            number = number,
            simCardType = simCard,
            operatorType =operator
        )

        fragment.viewModel.addSavedNumber(request)

        // Removing earlier observers first leaves a single observer after repeated submits, so one
        // saved result navigates once rather than once per tap.
        fragment.viewModel.savedNumberUpdate.removeObservers(fragment.viewLifecycleOwner)

        fragment.viewModel.savedNumberUpdate.observe(fragment.viewLifecycleOwner) {
            onSavedNumber(fragment, it)
        }
    }
    private fun onSavedNumber(
        fragment: InternetPackageAddPhoneNumberFragment,
        response: SavedNumberResponse,
    ) {
        // Keeping the saved number on the response lets a later render prefill its name in the
        // input field.
        fragment.validationResponse?.savedNumberResponse = response
        fragment.navigateToSavedNumbers(response.name)
    }
    }
}
