/*
 * Collects a home or work address during account opening, with province and city chosen from
 * searchable radio-list dialogs and the street and postal code typed in, then sends it through the
 * view model as an update request. onViewCreated reads the navigation arguments, wires the field
 * listeners and observes userAddressLiveData. Each profile it receives goes to
 * onUserProfileLoaded, which picks a saved address (or emptyAddress) and passes it to
 * setupAddressSubmit. That address DTO is shared by reference with the province and city dialogs,
 * which write the user's picks into it, and with buildUpdateRequest, which may rewrite its
 * category. Choosing a province triggers loadCities, whose result arrives on provinceListLiveData
 * and makes the city field clickable. A successful update then navigates either to the upload step
 * or to address-type selection, depending on fromAdditionalPage.
 */
package digital.neobank.features.openAccount

import digital.neobank.features.openAccount.identityInfo.AddressScreenDirections as OpenAccountAddressFragmentDirections
import digital.neobank.features.openAccount.OpenAccountViewModel as OpenAccountAddressTypeSelectionViewModel
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import digital.neobank.databinding.OpenAccountAddressBinding
import dialoghelpers.ContactUsDialogTextBuilder
import dialoghelpers.DialogBuilderFactory
import dialoghelpers.OptionalDialogBindingInflater
import dialoghelpers.OptionalRadioDialogBindingInflater
import dialogs.DialogExtensions
import digital.neobank.R
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.platform.BaseFragment
import digital.neobank.core.extentions.StringUtils
import digital.neobank.core.extentions.ValidationUtils
import digital.neobank.core.extentions.addTextChangeListener as addTextChangedListener
import digital.neobank.core.extentions.disableSoftKeyboard
import digital.neobank.core.extentions.setButtonEnabled as setActive
import digital.neobank.core.extentions.setButtonEnabled as setEnable
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely as navigateSafe
import digital.neobank.platform.custom_views.ProvinceCityFormatter as RadioListAdapter
import radiodialog.SearchClearListener
import radiodialog.SearchTextWatcher
import radiodialog.setData
import radiodialog.setOnItemSelectedListener

/**
 * Binds to OpenAccountViewModel under the alias OpenAccountAddressTypeSelectionViewModel, so
 * viewModel calls here go to that class.
 */
class OpenAccountAddressPageFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountAddressBinding>() {
    /**
     * The three dialog fields exist because button listeners are attached before the dialog is
     * created; the listeners read these fields at click time, after assignment. onAddressSaved
     * dismisses the city and province dialogs.
     */
    var cityDialog: AlertDialog? = null
    var provinceDialog: AlertDialog? = null
    var addressEditDialog: AlertDialog? = null
    /**
     * Set by onUserProfileLoaded to true when a saved home or work address was loaded into the
     * form, and to false when emptyAddress was used.
     */
    private var hasSavedAddress = false
    private var showHelpDialog = false
    private var hasSingleAddress = false

    /**
     * A single instance lives for the fragment's lifetime, and the pickers and buildUpdateRequest
     * mutate it in place. Province, city and category picks therefore stay on it if a later
     * profile emission falls back to it again.
     */
    val emptyAddress =
        UserAddressDto()

    /**
     * Defaults to true and is overwritten from the IS_HOME_ADDRESS argument; it drives the title,
     * which saved address is preferred, and the category written into the request.
     */
    private var isHomeAddress = true
    /**
     * Defaults to true when the FROM_ADDITIONAL_PAGE argument is absent; when true, the edit alert
     * opens on entry and success leads to the upload step instead of address-type selection.
     */
    private var fromAdditionalPage = true

    private fun setPostalCodeAlignment() {
        binding.etOpenAccountAddressPostalCode.textAlignment =
            View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Called from every field's text listener so the submit button tracks the current field
     * lengths on each keystroke.
     */
    private fun updateSubmitButtonState() {
        binding.btnSubmitOpenAccountAddressInfo.setEnable(isFormComplete())
    }

    /**
     * The form is complete when province, city and street are non-empty and the postal code has at
     * least 10 characters; for example, a 9-character code gives false and a 10-character one
     * gives true. There is no upper bound here.
     */
    private fun isFormComplete(): Boolean {
        return binding.etOpenAccountAddressProvince.length() > 0 &&
                binding.etOpenAccountAddressCity.length() > 0 &&
                binding.etOpenAccountAddressMainStreet.length() > 0 &&
                binding.etOpenAccountAddressPostalCode.length() > 0 &&
                binding.etOpenAccountAddressPostalCode.length() >= 10
    }

    /**
     * The branches are tried in order, so the postal-code length check wins over the general
     * completeness check. The data argument is only used when the request is actually sent.
     */
    private fun validateAndSubmitAddress(data: UserAddressDto) {
        when {
            // Example: all other fields are filled and the code has 9 characters, so this branch
            // shows the length message instead of the generic incomplete-form message.
            binding.etOpenAccountAddressPostalCode.length() < 10 -> {
                val ctx = requireActivity()
                val title = getString(R.string.str_enter_imformation)
                val body = getString(R.string.str_invalid_postal_code_length)
                val confirmButtonText =
                    ContactUsDialogTextBuilder.buildText(
                        body,
                        "getString(R.string.str_invalid_postal_code_length)",
                        ctx,
                        R.string.str_got_it,
                        "fun provideBaseActionDia\u2026return builder.create()\n}"
                    )
                val cancelButtonText = ctx.getString(R.string.cancel_txt)
                val builder = DialogBuilderFactory.create(
                    cancelButtonText,
                    "fun provideBaseActionDia\u2026return builder.create()\n}",
                    ctx,
                    R.style.full_screen_dialog_with_dim
                )
                val bindingDialog =
                    OptionalDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
                builder.setView(bindingDialog.root)
                bindingDialog.tvOptionalDialogTitle.text = title
                bindingDialog.btnOptionalDialogConfirm.setTypeface(
                    bindingDialog.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                bindingDialog.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.colorPrimary1
                    )
                )
                bindingDialog.btnOptionalDialogCancel.setVisible(false)
                bindingDialog.btnOptionalDialogConfirm.text = confirmButtonText
                bindingDialog.btnOptionalDialogCancel.text = cancelButtonText
                // Declared before the listener so the lambda can capture it; it is assigned by
                // createDialog before show(), so any click finds it non-null.
                var dialog: AlertDialog? = null
                bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                // The cancel button is hidden above, so its listener does nothing.
                bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                dialog = DialogExtensions.createDialog(
                    bindingDialog.llOptionalDialogContainer,
                    body,
                    builder,
                    false,
                    "builder.create()"
                )
                dialog.show()
            }

            isFormComplete() -> {
                hideKeyboard(requireView())
                view?.let {
                    // Any exception from unsubscribing, submitting or subscribing is caught and
                    // printed, leaving the user on this screen with no dialog.
                    try {
                        viewModel.updateAddressResponse().removeObservers(viewLifecycleOwner)
                        // buildUpdateRequest may overwrite data.category before the request is
                        // built, so the shared DTO changes here too.
                        viewModel.submitAddress(
                            buildUpdateRequest(data)
                        )
                        // Earlier observers are removed before one is registered on each successful
                        // submit, and any emitted response moves to the next step regardless of its content.
                        viewModel.updateAddressResponse().observe(viewLifecycleOwner) {
                            onAddressUpdated(it)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            else -> {
                // Reached when the postal code has 10 or more characters but another field is
                // empty, for example a blank city.
                val ctx = requireActivity()
                val title = getString(R.string.str_enter_imformation)
                val body = getString(R.string.str_enter_complete_information)
                val confirmButtonText =
                    ContactUsDialogTextBuilder.buildText(
                        body,
                        "getString(R.string.str_enter_complete_information)",
                        ctx,
                        R.string.str_got_it,
                        "fun provideBaseActionDia\u2026return builder.create()\n}"
                    )
                val cancelButtonText = ctx.getString(R.string.cancel_txt)
                val builder = DialogBuilderFactory.create(
                    cancelButtonText,
                    "fun provideBaseActionDia\u2026return builder.create()\n}",
                    ctx,
                    R.style.full_screen_dialog_with_dim
                )
                val bindingDialog =
                    OptionalDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
                builder.setView(bindingDialog.root)
                bindingDialog.tvOptionalDialogTitle.text = title
                bindingDialog.btnOptionalDialogConfirm.setTypeface(
                    bindingDialog.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                bindingDialog.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.colorPrimary1
                    )
                )
                bindingDialog.btnOptionalDialogCancel.setVisible(false)
                bindingDialog.btnOptionalDialogConfirm.text = confirmButtonText
                bindingDialog.btnOptionalDialogCancel.text = cancelButtonText
                var dialog: AlertDialog? = null
                bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                dialog = DialogExtensions.createDialog(
                    bindingDialog.llOptionalDialogContainer,
                    body,
                    builder,
                    false,
                    "builder.create()"
                )
                dialog.show()
            }
        }
    }

    private fun onAddressUpdated(status: UpdateUserAddressResponse) {
        navigateToNextStep()
    }

    /**
     * Province and city are filled only through the picker dialogs, so the soft keyboard is turned
     * off for them.
     */
    private fun hideKeyboardForFields() {
        binding.etOpenAccountAddressProvince.disableSoftKeyboard()
        binding.etOpenAccountAddressCity.disableSoftKeyboard()
    }

    /**
     * The view?.let guard skips navigation when the view is already gone.
     */
    private fun navigateToNextStep() {
        view?.let {
            if (fromAdditionalPage) {
                // The step-screen arguments select main step OPEN_ACCOUNT with sub-step
                // UPLOAD_INFO.
                val args = OpenAccountAddressFragmentDirections.toStepScreenWithDefaults()
                args.mainStep = MainStep.OPEN_ACCOUNT.mainStep
                args.subStep = OpenAccountStep.UPLOAD_INFO.openAccountStep
                Navigation.findNavController(requireView()).navigate(args)
            } else {
                Navigation.findNavController(it).navigateSafe(R.id.action_address_screen_to_address_type_selection)
            }
        }
    }

    private fun validateText(input: String): Boolean {
        return ValidationUtils.isValidText(input)
    }

    /**
     * The focus flag is ignored, so gaining and losing focus behave the same. An empty field has
     * length 0 and shows the helper here, whereas the text-change listener hides the helper for
     * empty input.
     */
    private fun onPostalCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (binding.etOpenAccountAddressPostalCode.text != null) {
            if (binding.etOpenAccountAddressPostalCode.text.toString().length < 10) {
                showPostalCodeHelper()
            } else
                binding.tvOpenAccountAddressPostalCodeInfo.setVisible(false)
        } else binding.tvOpenAccountAddressPostalCodeInfo.setVisible(false)
    }

    /**
     * Takes the first saved address of each category. The home address is used only when
     * isHomeAddress is true; otherwise, or when no home address exists, a work address is used if
     * present. Example: isHomeAddress is true and only a work address is saved, so the work
     * address fills the form, and buildUpdateRequest later relabels it HOME_ADDRESS.
     */
    private fun onUserProfileLoaded(view: View, profile: UserProfileDto) {
        val homeAddress = profile.userAddresses?.firstOrNull { address ->
            address.category == UserAddressCategory.HOME_ADDRESS.name
        }

        val workAddress = profile.userAddresses?.firstOrNull { address ->
            address.category == UserAddressCategory.WORK_ADDRESS.name
        }

        when {
            isHomeAddress && homeAddress != null -> {
                setupAddressSubmit(homeAddress, view)
                hasSavedAddress = true
            }

            workAddress != null -> {
                setupAddressSubmit(workAddress, view)
                hasSavedAddress = true
            }

            else -> {
                setupAddressSubmit(emptyAddress, view)
                hasSavedAddress = false
            }
        }
    }

    /**
     * Runs on every profileLiveData emission whatever its value: it clears the view model's
     * saved-address state and closes any open province or city picker.
     */
    private fun onAddressSaved(status: Boolean?) {
        viewModel.clearSavedAddress()
        cityDialog?.dismiss()
        provinceDialog?.dismiss()
    }

    /**
     * A null category, or one that does not match isHomeAddress, is set from isHomeAddress.
     * This mutates the passed DTO.
     */
    private fun buildUpdateRequest(userAddress: UserAddressDto): UpdateUserAddressRequest {
        // Example: the category is WORK_ADDRESS and isHomeAddress is true, so the comparison is
        // true != false, the branch runs and the category becomes HOME_ADDRESS.
        if (userAddress.category == null ||
            isHomeAddress != (userAddress.category == UserAddressCategory.HOME_ADDRESS.name)
        ) {
            if (isHomeAddress) {
                userAddress.category = UserAddressCategory.HOME_ADDRESS.name
            } else {
                userAddress.category = UserAddressCategory.WORK_ADDRESS.name
            }
        }
        // Ids and description come from the DTO, while names, street and postal code come from the
        // text fields. The pickers keep the province and city text in step with the ids they
        // store.
        return UpdateUserAddressRequest(
            userAddress.category,
            userAddress.cityId,
            binding.etOpenAccountAddressCity.text.toString(),
            binding.etOpenAccountAddressMainStreet.text.toString(),
            userAddress.description,
            binding.etOpenAccountAddressPostalCode.text.toString(),
            userAddress.provinceId,
            binding.etOpenAccountAddressProvince.text.toString()
        )
    }

    private fun setupInputListeners() {
        // Returning true on an Enter key-down consumes the event, so the Enter key is not passed
        // on to the street field.
        binding.etOpenAccountAddressMainStreet.setOnKeyListener { _, keyCode, event ->
            event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
        }

        binding.etOpenAccountAddressPostalCode.addTextChangedListener { inputNumber ->
            updateSubmitButtonState()
            binding.tvOpenAccountAddressPostalCodeInfo.setVisible(inputNumber.length < 10)
            if (inputNumber.isNotEmpty()) {
                if (inputNumber.length < 10) {
                    showPostalCodeHelper()
                } else {
                    binding.tvOpenAccountAddressPostalCodeInfo.setVisible(false)
                }
            } else {
                binding.tvOpenAccountAddressPostalCodeInfo.setVisible(false)
            }
        }

        // The 1024 cut-off matches the LengthFilter set in onViewCreated. setText fires this
        // listener again, but the second pass sees exactly 1024 characters and skips the cut.
        binding.etOpenAccountAddressMainStreet.addTextChangedListener { street ->
            if (street.length > 1024) {
                binding.etOpenAccountAddressMainStreet.setText(street.substring(0, 1024))
            }
            binding.tvOpenAccountAddressMainStreetCounter.text = getString(
                R.string.str_address_counter,
                binding.etOpenAccountAddressMainStreet.text?.length
            )
            updateSubmitButtonState()
        }

        binding.etOpenAccountAddressProvince.addTextChangedListener {
            updateSubmitButtonState()
        }

        binding.etOpenAccountAddressCity.addTextChangedListener {
            updateSubmitButtonState()
        }

        // Sets the counter once before any typing; the ?: 0 covers a null text.
        binding.tvOpenAccountAddressMainStreetCounter.text = getString(
            R.string.str_address_counter,
            binding.etOpenAccountAddressMainStreet.text?.length ?: 0
        )
    }

    /**
     * The error variant of the postal-code info line. It shares the view with the helper and
     * differs only in text, tertiary color and the attention icon.
     */
    private fun showPostalCodeError() {
        binding.tvOpenAccountAddressPostalCodeInfo.setVisible(true)
        binding.tvOpenAccountAddressPostalCodeInfo.text =
            getString(R.string.str_invalid_postal_code)
        binding.tvOpenAccountAddressPostalCodeInfo.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorTertiary1)
        )
        binding.tvOpenAccountAddressPostalCodeInfo.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_attention),
            null
        )
    }

    /**
     * The dialog is kept in addressEditDialog so that showAddressWithoutPostCodeDialog can check
     * whether it is still on screen. The cancel button is hidden, so only the confirm button
     * closes it.
     */
    private fun showAddressEditAlert() {
        val ctx = requireActivity()

        val title = getString(R.string.str_alert)
        val body = getString(R.string.str_alert_desc)
        val confirmButtonText = getString(R.string.str_understanded)
        val cancelButtonText = getString(R.string.str_address_edit)
        val builder = DialogBuilderFactory.create(
            cancelButtonText,
            "getString(R.string.str_address_edit)",
            ctx,
            R.style.full_screen_dialog_with_dim
        )
        val bindingDialog =
            OptionalDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
        builder.setView(bindingDialog.root)
        bindingDialog.tvOptionalDialogTitle.text = title
        bindingDialog.btnOptionalDialogConfirm.setTypeface(
            bindingDialog.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        bindingDialog.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorPrimary1
            )
        )
        bindingDialog.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        bindingDialog.imgOptionalDialog.setVisible(true)
        bindingDialog.btnOptionalDialogCancel.setVisible(false)
        bindingDialog.btnOptionalDialogConfirm.text = confirmButtonText
        bindingDialog.btnOptionalDialogCancel.text = cancelButtonText


        // Uses the field rather than a local, because the dialog is created after these listeners
        // are attached.
        bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            addressEditDialog!!.dismiss()
        }
        bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {
            addressEditDialog!!.dismiss()
        }

        addressEditDialog = DialogExtensions.createDialog(
            bindingDialog.llOptionalDialogContainer,
            body,
            builder,
            false,
            "builder.create()"
        )
        addressEditDialog?.show()
    }

    /**
     * Uses the same view as showPostalCodeError, in the secondary color with an info icon.
     */
    private fun showPostalCodeHelper() {
        binding.tvOpenAccountAddressPostalCodeInfo.setVisible(true)
        binding.tvOpenAccountAddressPostalCodeInfo.text =
            getString(R.string.str_helper_text)
        binding.tvOpenAccountAddressPostalCodeInfo.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary1)
        )
        binding.tvOpenAccountAddressPostalCodeInfo.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_16),
            null
        )
    }

    /**
     * Unlike the other alerts, this one leaves the cancel button visible; cancel only closes the
     * dialog so the user can edit.
     */
    private fun showAddressWithoutPostCodeDialog(dto: UserAddressDto) {
        val ctx = requireActivity()
        val title = getString(R.string.str_address_without_post_code)
        val body = getString(R.string.str_no_doorplate_inserted)
        val confirmButtonText = getString(R.string.str_confirm_continue)
        val cancelButtonText = getString(R.string.str_address_edit)
        val builder = DialogBuilderFactory.create(
            cancelButtonText,
            "getString(R.string.str_address_edit)",
            ctx,
            R.style.full_screen_dialog_with_dim
        )
        val bindingDialog =
            OptionalDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
        builder.setView(bindingDialog.root)
        bindingDialog.tvOptionalDialogTitle.text = title
        bindingDialog.btnOptionalDialogConfirm.setTypeface(
            bindingDialog.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        bindingDialog.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorPrimary1
            )
        )
        bindingDialog.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        bindingDialog.imgOptionalDialog.setVisible(true)
        bindingDialog.btnOptionalDialogConfirm.text = confirmButtonText
        bindingDialog.btnOptionalDialogCancel.text = cancelButtonText
        var dialog: AlertDialog? = null
        // Confirm runs the normal validation first, which may open another dialog or submit, and
        // then closes this one.
        bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            validateAndSubmitAddress(dto)
            dialog!!.dismiss()
        }
        bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialog = DialogExtensions.createDialog(
            bindingDialog.llOptionalDialogContainer,
            body,
            builder,
            false,
            "builder.create()"
        )
        // The != true check treats a never-created edit alert as not showing. While the edit alert
        // is up, this dialog is built but not shown.
        if (addressEditDialog?.isShowing != true)
            dialog.show()
    }

    /**
     * Runs on each userAddressLiveData emission. Every call registers another provincesLiveData
     * observer and attaches a new submit click listener bound to that call's DTO.
     */
    private fun setupAddressSubmit(data: UserAddressDto, view: View) {
        fillAddressFields(data)
        viewModel.clearProvinces()
        // Loads cities for a saved province up front, so the city picker becomes usable without
        // choosing the province again.
        data.provinceId?.let {
            viewModel.loadCities(it)
        }
        viewModel.provincesLiveData().observe(viewLifecycleOwner) {
            showProvinceDialog(data, it)
        }

        binding.btnSubmitOpenAccountAddressInfo.setOnDebouncedClickListener {
            hideKeyboard(view)
            // Records whether the entered street contains the doorplate marker
            viewModel.setMainStreet(
                StringUtils.normalize(binding.etOpenAccountAddressMainStreet.text.toString())
                    .contains(getString(R.string.str_doorplate))
            )
            // isHomeAddressSelected is a nullable Boolean: true validates directly, false asks for
            // confirmation first, and null does nothing.
            when (viewModel.isHomeAddressSelected()) {
                true -> validateAndSubmitAddress(data)
                false -> openNoPostCodeDialog(data)
                else -> {}
            }
        }
    }

    /**
     * Does not open a dialog itself. It binds the province field's click to build a fresh picker
     * from the given list, and it subscribes showCityDialog to the city lists that province
     * choices produce.
     */
    private fun showProvinceDialog(data: UserAddressDto, provinces: List<ProvinceCityDto>) {
        binding.etOpenAccountAddressProvince.setOnDebouncedClickListener {
            val ctx = requireActivity()
            val title = getString(R.string.str_province)
            val selectedProvinceId = data.provinceId
            val provinceList = provinces
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim_list);

            val bindingDialog =
                OptionalRadioDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
            builder.setView(bindingDialog.root)
            bindingDialog.tvOptionalRadioTitle.text = title

            // With no saved province, the adapter gets an empty id and preSelectedProvince is
            // null.
            val adapter = RadioListAdapter(selectedProvinceId ?: "")
            bindingDialog.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(ctx)
            bindingDialog.rcOptionalRadioDialog.adapter = adapter
            bindingDialog.rcOptionalRadioDialog.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard(bindingDialog.rcOptionalRadioDialog)
                    }
                }
            })

            var selectedItem: ProvinceCityDto? = null
            val preSelectedProvince = provinceList.firstOrNull { item ->
                item.id == selectedProvinceId
            }
            adapter.setData(provinceList, preSelectedProvince)

            bindingDialog.ivOptionalRadioClose.setOnClickListener(SearchClearListener(bindingDialog))
            bindingDialog.ivSearchClear.visibility = View.VISIBLE

            bindingDialog.etSearch.addTextChangedListener(SearchTextWatcher(bindingDialog, provinceList, adapter, selectedProvinceId))

            // A tap only records the item and enables the select button; nothing is written back
            // until that button is pressed.
            adapter.setOnItemSelectedListener { data ->
                selectedItem = data
                bindingDialog.btnSelectCardItems.setActive(true)
                hideKeyboard(bindingDialog.rcOptionalRadioDialog)
            }

            bindingDialog.btnSelectCardItems.setOnDebouncedClickListener {
                // With no item tapped, the select button does nothing.
                selectedItem?.let {
                    // The city is cleared because the earlier choice belongs to the old province.
                    // The DTO's cityId is left as it was until a new city is picked.
                    data.cityName = ""
                    binding.etOpenAccountAddressCity.setText("")

                    data.provinceName = it.name
                    data.provinceId = it.id
                    binding.etOpenAccountAddressProvince.setText(data.provinceName ?: "")

                    // The picked item is looked up again in the full list before its cities are
                    // requested, so the request runs only when the id is present in provinceList.
                    provinceList.firstOrNull { item: ProvinceCityDto -> item.id == it.id }?.let {
                        viewModel.loadCities(it.id)
                    }
                    provinceDialog!!.dismiss()
                }
            }

            bindingDialog.btnCancel.setOnDebouncedClickListener {
                provinceDialog!!.dismiss()
            }

            var dialog: AlertDialog? = null

            // This dialog receives the fullscreen flag and no-title feature and is the one shown.
            val providerBottomDialog = builder.create();

            providerBottomDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            providerBottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // This instance is stored in provinceDialog, which the select and cancel
            // buttons dismiss, so it must be assigned before show().
            dialog = providerBottomDialog
            provinceDialog = dialog

            provinceDialog?.show()
        }

        // provinceListLiveData carries city lists. Each emission rebinds the city field's click to
        // a picker over the new list.
        viewModel.provinceListLiveData().observe(viewLifecycleOwner) { cities ->
            showCityDialog(data, cities)
        }
    }

    /**
     * Enabling the city input layout here means the city cannot be picked until the first city
     * list arrives. The picker built on click follows the province picker step for step.
     */
    private fun showCityDialog(data: UserAddressDto, cities: List<ProvinceCityDto>) {
        binding.etOpenAccountAddressCity.apply {
            binding.tilOpenAccountAddressCity.isEnabled = true
            setOnDebouncedClickListener {
                val ctx = requireActivity()
                val title = getString(R.string.str_city)
                val selectedCityId = data.cityId
                val cityList = cities
                val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim_list);

                val bindingDialog =
                    OptionalRadioDialogBindingInflater.inflate(ctx, "inflate(LayoutInflater.from(ctx))")
                builder.setView(bindingDialog.root)
                bindingDialog.tvOptionalRadioTitle.text = title
                val adapter = RadioListAdapter(selectedCityId ?: "")
                bindingDialog.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(ctx)
                bindingDialog.rcOptionalRadioDialog.adapter = adapter
                bindingDialog.rcOptionalRadioDialog.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboard(bindingDialog.rcOptionalRadioDialog)
                        }
                    }
                })

                val preSelectedCity = cityList.firstOrNull { city ->
                    city.id == selectedCityId
                }
                adapter.setData(cityList, preSelectedCity)

                bindingDialog.ivOptionalRadioClose.setOnClickListener(
                    SearchClearListener(bindingDialog)
                )

                bindingDialog.ivSearchClear.visibility = View.VISIBLE

                bindingDialog.etSearch.addTextChangedListener(
                    SearchTextWatcher(
                        bindingDialog,
                        cityList,
                        adapter,
                        selectedCityId
                    )
                )

                var selectedItem: ProvinceCityDto? = null
                adapter.setOnItemSelectedListener { city ->
                    selectedItem = city
                    bindingDialog.btnSelectCardItems.setActive(true)
                    hideKeyboard(bindingDialog.rcOptionalRadioDialog)
                }

                // The chosen city's id and name go into the shared DTO, so buildUpdateRequest
                // sends this cityId.
                bindingDialog.btnSelectCardItems.setOnDebouncedClickListener {
                    selectedItem?.let {
                        data.cityName = it.name
                        data.cityId = it.id
                        binding.etOpenAccountAddressCity.setText(data.cityName ?: "")
                        cityDialog!!.dismiss()
                    }
                }

                bindingDialog.btnCancel.setOnDebouncedClickListener {
                    cityDialog!!.dismiss()
                }

                var dialog: AlertDialog? = null
                // This dialog receives the fullscreen flag and no-title feature and is the one
                // shown.
                val cityBottomDialog = builder.create();
                cityBottomDialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                cityBottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // This instance is stored in cityDialog, which the select and cancel
                // buttons dismiss, so it must be assigned before show().
                dialog = cityBottomDialog
                cityDialog = dialog

                cityDialog?.show()
            }
        }
    }

    private fun updateAddressTitle() {
        if (isHomeAddress)
            binding.tvOpenAccountAddressTitle.text = getString(R.string.str_home_address)
        else
            binding.tvOpenAccountAddressTitle.text = getString(R.string.str_work_address)
    }

    /**
     * setMainStreet(null) resets the doorplate flag before any submit can set it. The arguments
     * are then read, and the observers are registered after the listeners and filters are in
     * place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_open_account), Gravity.START)
        setPostalCodeAlignment()

        viewModel.setMainStreet(null)
        // When an argument key is missing, the defaults are: home true, single address false, help
        // dialog false, from additional page true. These match the field initialisers, so the
        // result is the same when there are no arguments at all.
        arguments?.let {
            isHomeAddress = it.getBoolean("IS_HOME_ADDRESS", true)
        }
        arguments?.let {
            hasSingleAddress = it.getBoolean("USER_HAS_SINGLE_ADDRESS", false)
        }
        arguments?.let {
            showHelpDialog = it.getBoolean("SHOW_HELP_DIALOG", false)
        }
        arguments?.let {
            fromAdditionalPage = it.getBoolean("FROM_ADDITIONAL_PAGE", true)
        }
        // Shown before any profile data arrives, on top of the still-empty form.
        if (fromAdditionalPage) showAddressEditAlert()

        binding.etOpenAccountAddressMainStreet.filters = arrayOf(
            InputFilter.LengthFilter(1024)
        )
        binding.etOpenAccountAddressPostalCode.setOnFocusChangeListener { view, b ->
            onPostalCodeFocusChanged(view, b)
        }

        viewModel.userAddressLiveData().observe(viewLifecycleOwner) {
            onUserProfileLoaded(view, it)
        }

        updateAddressTitle()
        // The fields are still empty here, so the button starts disabled until fillAddressFields
        // or typing completes the form.
        binding.btnSubmitOpenAccountAddressInfo.setEnable(isFormComplete())
        setupInputListeners()

        hideKeyboardForFields()

        // Each profile emission closes the pickers through onAddressSaved.
        viewModel.profileLiveData().observe(viewLifecycleOwner) {
            onAddressSaved(it)
        }
    }

    override fun inflateBinding() = OpenAccountAddressBinding.inflate(layoutInflater)

    /**
     * The right icon is the back icon from getRightIconRes, so tapping it acts as a back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Hint animation is turned off before the text is set, so the floating labels jump straight to
     * their filled position. Null DTO values become empty text.
     */
    fun fillAddressFields(data: UserAddressDto) {
        binding.apply {
            tilOpenAccountAddressProvince.setHintAnimationEnabled(false)
            etOpenAccountAddressProvince.setText(data.provinceName ?: "")
            tilOpenAccountAddressCity.setHintAnimationEnabled(false)
            etOpenAccountAddressCity.setText(data.cityName ?: "")
            tilOpenAccountAddressMainStreet.setHintAnimationEnabled(false)
            etOpenAccountAddressMainStreet.setText(data.mainStreet ?: "")
            tilOpenAccountAddressPostalCode.setHintAnimationEnabled(false)
            etOpenAccountAddressPostalCode.setText(data.postalCode ?: "")
            btnSubmitOpenAccountAddressInfo.setEnable(isFormComplete())
            // With no saved postal code, the info line is hidden so no helper appears on a form
            // the user has not touched yet.
            if (data.postalCode.isNullOrEmpty()) {
                tvOpenAccountAddressPostalCodeInfo.setVisible(false)
            }
        }
    }

    /**
     * Used when isHomeAddressSelected is false, so the user confirms an address that has no
     * postal-code doorplate before validation.
     */
    private fun openNoPostCodeDialog(dto: UserAddressDto) {
        showAddressWithoutPostCodeDialog(dto)
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }
}
