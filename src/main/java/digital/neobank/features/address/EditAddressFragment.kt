/*
 * Lets the user edit a saved address. The form is filled from the view model's savedAddress, and
 * province and city are chosen in searchable radio-list dialogs. The submit button is enabled only
 * while every required field is non-empty and the postal code has at least ten characters. On
 * submit, a failing postal-code or completeness check shows an error dialog. Otherwise a copy of
 * the saved address holding the normalized field texts goes to updateUserAddress, first through a
 * confirmation dialog when the street text lacks the streetKeyword string. An addressUpdate or
 * submitDone emission triggers an address reload, and the next addressesLoaded emission navigates
 * up.
 */
package digital.neobank.features.address

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.EditAddressBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.toEnglishDigits as normalizeDigits
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.core.extentions.setEnabledSelected as setActiveIf
import digital.neobank.core.extentions.setButtonEnabled as setEnabledIf
import digital.neobank.core.extentions.setFilterWithMaxLength as setInputFilter
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible as setVisibleIf
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.ClearTextClickListener
import digital.neobank.platform.custom_views.ProvinceCityFormatter
import digital.neobank.platform.custom_views.ProvinceCityCallback
import digital.neobank.platform.custom_views.ProvinceSearchCallback

/**
 * Works against AddressViewModel and EditAddressBinding through BaseFragment; viewModel and
 * binding are used here as inherited from that base.
 */
class EditAddressFragment : BaseFragment<AddressViewModel, EditAddressBinding>() {

    /**
     * Navigation arguments for this destination; only isUpdate is read, and it is passed to
     * updateUserAddress as isNewAdd.
     */
    private val addressViewModel: EditAddressFragmentArgs by navArgs()

    /**
     * Each picker dialog is stored here when shown, and its select and cancel buttons dismiss it
     * through this field with !!, so the field must be set before those buttons can be clicked.
     * Opening a picker again replaces the stored reference.
     */
    var provinceDialog: AlertDialog? = null
    var cityDialog: AlertDialog? = null
    /**
     * Holds the most recent validation error dialog from onSubmitClicked; its confirm button
     * dismisses whichever dialog is stored here at click time.
     */
    var confirmDialog: AlertDialog? = null
    /**
     * Nothing in this class changes it, so getLeftIconRes always returns 0.
     */
    private var themeId: Int = 0
    private val layoutResId: Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int {
        return themeId
    }

    /**
     * The right toolbar icon, whose click goes to handleRightClick.
     */
    override fun getRightIconRes(): Int {
        return layoutResId
    }

    override fun inflateBinding(): EditAddressBinding = EditAddressBinding.inflate(layoutInflater)

    /**
     * Province loading starts before the view exists. loadProvinceFromAddress requests cities only
     * if savedAddress already holds a value with a provinceId at this moment; otherwise no cities
     * are loaded until a province is picked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadProvinces()
        loadProvinceFromAddress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from addressDetails, or is empty when that is null, and is placed at the
        // right.
        setToolbar(viewModel.addressDetails?.addressToolbarName.orEmpty(), Gravity.RIGHT, R.color.toolbarTint)

        // The savedAddress observer registered in setupClickListeners is delivered only once the
        // view lifecycle is started, after this method returns. Its setText calls therefore reach
        // every text watcher attached here, so the counters and submit button reflect the loaded
        // address.
        setupPostalCodeField()
        setupTextLimits()
        setupClickListeners()
        setupSubmitButton()
        setupDescriptionWatcher()
        setupStreetWatcher()
        observeViewModel()
    }

    /**
     * Leaves the screen without saving anything.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun observeViewModel() {
        // A completed update and a submit both reload the address list with the current
        // open-account state and id; that reload's result then closes the screen through the
        // observer below.
        viewModel.addressUpdate.observe(viewLifecycleOwner) {
            viewModel.loadAddresses(showLoading = true, isOpenAccount = viewModel.getOpenAccountState(), openAccountId = viewModel.getOpenAccountStateId())
        }
        viewModel.submitDone.observe(viewLifecycleOwner) {
            viewModel.loadAddresses(showLoading = true, isOpenAccount = viewModel.getOpenAccountState(), openAccountId = viewModel.getOpenAccountStateId())
        }
        // Any addressesLoaded emission closes this screen, whatever value it carries.
        viewModel.addressesLoaded.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    /**
     * Registers the observer that fills the form and the listeners that open the pickers; the
     * label and the input of province and city each open the same picker.
     */
    private fun setupClickListeners() = with(binding) {
        viewModel.savedAddress.observe(viewLifecycleOwner) { addr ->
            addr ?: return@observe

            // The footer gets the category label, or null text when the address has no category.
            footerLink.text = addr.category?.let { it.toCategoryLabel(requireContext()) }

            // Each setText here fires that field's watcher, so the submit state and character
            // counters are recomputed from the loaded values.
            etAddressProvince.setText(addr.province)
            etCityAddress.setText(addr.city)
            etPostalCode.setText(addr.postalCode)
            etMainStreetAddress.setText(addr.mainStreet)
            etDescription.setText(addr.description)
        }
        tvInputAddressProvince.setOnSafeClick { showProvincePicker() }
        etAddressProvince.setOnSafeClick { showProvincePicker() }

        tvInputCityAddress.setOnSafeClick { showCityPicker() }
        etCityAddress.setOnSafeClick { showCityPicker() }

        // Province and city change only through the pickers or the observer, and these watchers
        // are what keep the submit button in step with them.
        binding.etCityAddress.onTextChanged { updateSubmitEnabled() }
        binding.etAddressProvince.onTextChanged { updateSubmitEnabled() }
    }

    private fun setupStreetWatcher() {
        // Shows addressInfo only while the street text is non-empty, and writes the field's
        // current length into titleText through the mainStreetCharCount format.
        binding.etMainStreetAddress.onTextChanged { text ->
            binding.addressInfo.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            binding.titleText.text = getString(R.string.mainStreetCharCount, binding.etMainStreetAddress.text?.length)
            updateSubmitEnabled()
        }
    }

    private fun setupDescriptionWatcher() {
        // The description is optional, so this watcher updates only its length counter and never
        // touches the submit button.
        binding.etDescription.onTextChanged {
            binding.descriptionText.text = getString(R.string.descriptionCharCount, binding.etDescription.text?.length)
        }
    }

    private fun isFormValid(): Boolean {
        // Each of the first four checks needs at least one character of normalized text, while the
        // last reads the raw field length. For example, a 10-character postal code passes and a
        // 9-character one fails. Province and city are checked by text only, not by their stored
        // ids.
        return binding.etAddressProvince.getNormalizedText().length > 0 &&
                binding.etCityAddress.getNormalizedText().length > 0 &&
                binding.etMainStreetAddress.getNormalizedText().length > 0 &&
                binding.etPostalCode.getNormalizedText().length > 0 &&
                binding.etPostalCode.length() >= 10
    }

    private fun updateSubmitEnabled() {
        // Called from every watcher on the required fields, so the button state follows each edit.
        binding.btnEditAddressInfo.setEnabledIf(isFormValid())
    }

    private fun setupTextLimits() = with(binding) {
        // Called with no arguments, so both fields get whatever default filter that extension
        // applies.
        etMainStreetAddress.setInputFilter()
        etDescription.setInputFilter()
    }

    private fun setupSubmitButton() {
        binding.btnEditAddressInfo.setOnSafeClick { onSubmitClicked() }
    }

    /**
     * Checks run in order: postal-code length first, then the whole form. Each failing check shows
     * a non-cancelable error dialog and returns. Only after both pass is the saved address copied
     * and submitted.
     */
    private fun onSubmitClicked() {
        hideKeyboard(requireView())
        val enTest = getString(R.string.streetKeyword)

        // isEn is true when the street text, after normalizeDigits, contains the streetKeyword
        // string; it only decides whether the confirmation dialog is shown.
        val isEn = binding.etMainStreetAddress.text.toString().normalizeDigits().contains(enTest)

        // This check uses the normalized text, whereas isFormValid also checks the raw field
        // length.
        if (binding.etPostalCode.getNormalizedText().length < 10) {
            val activity = requireActivity()
            val title = getString(R.string.errorDialogTitle)
            val message = getString(R.string.postalCodeLengthError)
            val confirmText = activity.getString(R.string.dialogConfirm)
            val cancelText = activity.getString(R.string.dialogCancel)
            val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
            val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.confirmText))
            // With the cancel button hidden and setCancelable(false) blocking back and outside
            // touches, the confirm button is the only way to close this dialog.
            dialogBinding.btnOptionalDialogCancel.setVisibleIf(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            // confirmDialog is assigned below before show, so it is already set when this click
            // can run.
            dialogBinding.btnOptionalDialogConfirm.setOnSafeClick { confirmDialog!!.dismiss() }
            dialogBinding.btnOptionalDialogCancel.setOnSafeClick { }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val dialog = builder.create()
            confirmDialog = dialog
            dialog.show()
            return
        }
        if (!isFormValid()) {
            val activity = requireActivity()
            val title = getString(R.string.errorDialogTitle)
            val message = getString(R.string.incompleteFormError)
            val confirmText = activity.getString(R.string.dialogConfirm)
            val cancelText = activity.getString(R.string.dialogCancel)
            val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
            val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.confirmText))
            dialogBinding.btnOptionalDialogCancel.setVisibleIf(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnSafeClick { confirmDialog!!.dismiss() }
            dialogBinding.btnOptionalDialogCancel.setOnSafeClick { }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val dialog = builder.create()
            confirmDialog = dialog
            dialog.show()
            return
        }
        // Submission stops without feedback when no saved address is loaded, because the update
        // needs its id.
        val saved = viewModel.savedAddress.value ?: return
        // copy keeps every other field of the saved object, including the provinceId and cityId
        // that the pickers write directly into it.
        val updated = saved.copy(
            province = binding.etAddressProvince.getNormalizedText(),
            city = binding.etCityAddress.getNormalizedText(),
            mainStreet = binding.etMainStreetAddress.getNormalizedText(),
            postalCode = binding.etPostalCode.getNormalizedText(),
            description = binding.etDescription.getNormalizedText(),
        )
        // Without the keyword in the street text the user has to confirm first
        if (!isEn) {
            showAddressConfirmDialog { submitAddress(updated) }
        } else {
            submitAddress(updated)
        }
    }

    private fun submitAddress(addressDto: AddressInfoDto) {
        // The id is read again from savedAddress; if it is null now, the update call is skipped
        // without feedback.
        viewModel.updateUserAddress(
            addressId = viewModel.savedAddress.value?.id ?: return,
            data = addressDto,
            isOpenAccount = viewModel.getOpenAccountState(),
            openAccountId = viewModel.getOpenAccountStateId(),
            isNewAdd = addressViewModel.isUpdate
        )
    }

    private fun setupPostalCodeField() {
        // Runs both when focus is gained and when it is lost. Any code under ten characters, an
        // empty one included, shows the error; anything else hides the info view.
        binding.etPostalCode.setOnFocusChangeListener { v, hasFocus ->
            val text = binding.etPostalCode.text?.toString().orEmpty()
            when {
                binding.etPostalCode.text == null -> {
                    binding.tvPostalCodeInfo.setVisibleIf(false)
                }

                text.length < 10 -> {
                    showPostalCodeError()
                    return@setOnFocusChangeListener
                }

                else -> {
                    binding.tvPostalCodeInfo.setVisibleIf(false)
                }
            }
        }

        // On each edit the info view is first made visible for any length under ten, and then the
        // branches settle it. Empty input hides it, one to nine characters show the error text and
        // icon, and ten or more hide it. For example, typing the ninth digit shows the error and
        // the tenth hides it.
        binding.etPostalCode.onTextChanged { input ->
            input.let { input ->
                updateSubmitEnabled()
                binding.tvPostalCodeInfo.setVisibleIf(input.length < 10)
                when {
                    input.isNotEmpty() -> {
                        when {
                            input.length < 10 -> {
                                showPostalCodeError()
                                return@onTextChanged
                            }

                            else -> {
                                binding.tvPostalCodeInfo.setVisibleIf(false)
                            }
                        }
                    }

                    else -> {
                        binding.tvPostalCodeInfo.setVisibleIf(false)
                    }
                }
            }
        }
    }

    /**
     * Makes the info view visible and restyles it as an error, with the postalCodeError text,
     * errorText colour and a right-side icon. Later hides only change visibility and leave that
     * styling in place.
     */
    private fun showPostalCodeError() = with(binding.tvPostalCodeInfo) {
        this.setVisibleIf(true)
        text = getString(R.string.postalCodeError)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.errorText))
        setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(requireContext(), R.drawable.postal_code_error_icon),
            null
        )
    }

    /**
     * Builds a two-button confirmation with an icon. Confirm runs onConfirm before dismissing, and
     * cancel only dismisses, so nothing is submitted. The local dialog variable is captured by
     * both click lambdas and assigned before show.
     */
    private fun showAddressConfirmDialog(onConfirm: () -> Unit) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.addressConfirmTitle)
        val message = getString(R.string.addressConfirmMessage)
        val iconRes = R.drawable.address_confirm_icon
        val confirmText = getString(R.string.addressConfirmButton)
        val cancelText = getString(R.string.addressConfirmCancel)
        val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.confirmText))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleIf(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            onConfirm()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClick { dialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Returns without opening until both a saved address and the province list are loaded. The
     * choice is held in the local selected and applied only when the select button is pressed;
     * tapping an item alone changes nothing outside the dialog.
     */
    private fun showProvincePicker() {
        val addr = viewModel.savedAddress.value ?: return
        val provinces = viewModel.provinces.value ?: return

        val activity = requireActivity()
        val title = getString(R.string.selectProvinceTitle)
        val initialSelectedId = addr.provinceId
        var selected: ProvinceCityDto? = null
        val builder = AlertDialog.Builder(activity, R.style.radioDialog)
        val dialogBinding = DialogOptionalRadioBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title
        // The adapter starts from the saved provinceId, or an empty id when there is none.
        // setItems also receives the matching province, which is null when no id matches.
        val adapter = ProvinceCityFormatter(initialSelectedId ?: "")
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(activity)
        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        // Dragging the list hides the keyboard that the search field may have opened.
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        adapter.setItems(provinces, provinces.firstOrNull { it.id == initialSelectedId })
        dialogBinding.imgClearSearch.setOnClickListener(ClearTextClickListener(dialogBinding))
        dialogBinding.layoutSearch.visibility = View.VISIBLE
        // Search input is handled by ProvinceSearchCallback, given the full list, the adapter and
        // the initial id.
        dialogBinding.etSearch.onTextChanged(ProvinceSearchCallback(dialogBinding, provinces, adapter, initialSelectedId))
        adapter.setOnItemSelectListener(object : ProvinceCityCallback {
            override fun onProvinceCitySelected(data: ProvinceCityDto) {
                selected = data
                dialogBinding.btnSelectCardItems.setActiveIf(true)
                hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })
        // Without a selection the button does nothing. With one, the name and id go into the saved
        // address object itself, cities are requested for that province, and the city field is
        // cleared. Clearing the city disables submit until a new city is picked.
        dialogBinding.btnSelectCardItems.setOnSafeClick {
            val item = selected
            if (item != null) {
                addr.province = item.name
                addr.provinceId = item.id
                binding.etAddressProvince.setText(addr.province ?: "")
                // Cities are requested only when the picked id is found in the loaded province
                // list.
                val match = provinces.firstOrNull { it.id == item.id }
                if (match != null) {
                    viewModel.loadCities(match.id)
                }
                binding.etCityAddress.setText("")
                provinceDialog!!.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnSafeClick {
            provinceDialog!!.dismiss()
        }
        val dialog = builder.create()
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flags and window feature above are applied to this dialog, which is the one stored
        // and displayed.
        val created = dialog
        provinceDialog = created
        created.show()
    }

    /**
     * Follows the province picker's flow over viewModel.cities. It returns without opening while
     * no city list is loaded, for example when no provinceId was present at onCreate and no
     * province has been picked yet.
     */
    private fun showCityPicker() {
        val addr = viewModel.savedAddress.value ?: return
        val cities = viewModel.cities.value ?: return

        val activity = requireActivity()
        val title = getString(R.string.selectCityTitle)
        val initialSelectedId = addr.cityId
        var selected: ProvinceCityDto? = null
        val builder = AlertDialog.Builder(activity, R.style.radioDialog)
        val dialogBinding = DialogOptionalRadioBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title
        val adapter = ProvinceCityFormatter(initialSelectedId ?: "")
        dialogBinding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(activity)
        dialogBinding.rcOptionalRadioDialog.adapter = adapter
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        // The preselected city is found by the cityId stored on the saved address, so after a
        // province change it may match nothing.
        adapter.setItems(cities, cities.firstOrNull { it.id == initialSelectedId })
        dialogBinding.imgClearSearch.setOnClickListener(ClearTextClickListener(dialogBinding))
        dialogBinding.layoutSearch.visibility = View.VISIBLE
        dialogBinding.etSearch.onTextChanged(ProvinceSearchCallback(dialogBinding, cities, adapter, initialSelectedId))
        adapter.setOnItemSelectListener(object : ProvinceCityCallback {
            override fun onProvinceCitySelected(data: ProvinceCityDto) {
                selected = data
                dialogBinding.btnSelectCardItems.setActiveIf(true)
                hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })
        // Writes the picked city's name and id into the saved address object and the field; the
        // field's watcher then re-checks the submit button.
        dialogBinding.btnSelectCardItems.setOnSafeClick {
            val item = selected
            if (item != null) {
                addr.city = item.name
                addr.cityId = item.id
                binding.etCityAddress.setText(addr.city ?: "")
                cityDialog!!.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnSafeClick {
            cityDialog!!.dismiss()
        }
        val dialog = builder.create()
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flags and window feature above are applied to this dialog, which is the one stored
        // and displayed.
        val created = dialog
        cityDialog = created
        created.show()
    }

    /**
     * Requests cities for the province already on the saved address, so the city picker has a list
     * without a new province pick.
     */
    private fun loadProvinceFromAddress() {
        viewModel.savedAddress.value?.provinceId?.let { viewModel.loadCities(it) }
    }
}
