/*
 * Lets the user choose a home or work address as the card delivery address during account opening,
 * then sends that choice to the server. onViewCreated asks the view model for the user's
 * addresses, and the profile observer checks the matching radio button and fills the address texts
 * through showAddress. Submitting stores the category and address in the view model, calls
 * updateOpenAccount and moves to the next step once a result arrives. The error observer in
 * onResume and the failure observer in onStart are removed and added again on each call, so only
 * one of each stays attached.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import base.BaseFragment
import compat.ColorCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentOpenAccountAddressTypeSelectionBinding
import digital.neobank.R
import digital.neobank.features.myCards.UserAddressCategory
import extensions.enable
import extensions.onClick
import extensions.visible
import navigation.safeNavigate
import viewmodel.OpenAccountAddressTypeSelectionViewModel

class OpenAccountAddressTypeSelectionFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountAddressTypeSelectionBinding>() {

    /**
     * Set to true by the profile observer when a home address is found and never set back to
     * false; the edit button passes it on as EDIT_MODE.
     */
    var hasHomeAddress: Boolean = false
    /**
     * Set to true when a work address is found; passed as EDIT_MODE by the workspace edit button.
     */
    var hasWorkAddress: Boolean = false
    private var selectedAddressId: String? = null

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP returns to a running OpenAccountActivity and clears the activities
     * above it instead of stacking a new copy; the openStepView extra tells that activity to show
     * its step view.
     */
    private fun navigateToOpenAccountStep() {
        val intent = Intent(requireActivity(), OpenAccountActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("openStepView", true)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // LiveData gives its current value to a new observer, so clearing it first stops an old
        // error from showing its dialog again on every resume; removing observers stops copies
        // from piling up across resumes.
        viewModel.errorLiveData().value = null
        viewModel.errorLiveData().removeObservers(this)
        viewModel.errorLiveData().observe(this) { error ->
            if (error != null) {
                // These error codes ask the user to correct the open-account information
                if (error.code == getString(R.string.str_error_code_status_change)
                    || error.code == getString(R.string.str_error_code1)
                    || error.code == getString(R.string.str_error_code2)
                    || error.code == getString(R.string.str_error_code3)
                    || error.code == getString(R.string.str_video_expire_error_code)
                ) {
                    // Declared before the click lambdas so they can dismiss it, and assigned only
                    // at create(); the lambdas read it when clicked, which is after show().
                    var dialog: AlertDialog? = null
                    val context = requireContext()
                    val title = getString(R.string.str_request_information_correction)
                    val message = error.message ?: ""
                    val confirmText = getString(R.string.str_got_it)
                    val cancelText = context.getString(R.string.cancel_txt)
                    val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(context, R.color.colorPrimary1))
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                    dialogBinding.imgOptionalDialog.visible(true)
                    // The cancel button is hidden, so confirm is the only way to close;
                    // setCancelable(false) also blocks back presses and outside taps.
                    dialogBinding.btnOptionalDialogCancel.visible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.onClick {
                        // open open account and return with [openStepView] flag
                        navigateToOpenAccountStep()
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.onClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog.show()
                } else {
                    // Same dialog layout as above, but with a fixed title and a confirm button
                    // that only dismisses.
                    var dialog: AlertDialog? = null
                    val context = requireContext()
                    val message = error.message ?: ""
                    val confirmText = context.getString(R.string.str_got_it)
                    val cancelText = context.getString(R.string.cancel_txt)
                    val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)
                    dialogBinding.tvOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(context, R.color.colorPrimary1))
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                    dialogBinding.imgOptionalDialog.visible(true)
                    dialogBinding.btnOptionalDialogCancel.visible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.onClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.onClick {
                        dialog!!.dismiss()
                    }
                    dialogBinding.tvOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears observers that may have been added under any of the three owners before adding
        // one tied to the view lifecycle, so each failure is shown once.
        viewModel.failureLiveData().removeObservers(requireActivity())
        viewModel.failureLiveData().removeObservers(this)
        viewModel.failureLiveData().removeObservers(viewLifecycleOwner)
        viewModel.failureLiveData().observe(viewLifecycleOwner) { failure ->
            showFailure(failure, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)

        // Stays disabled until a radio is checked, either by default here, by an earlier selection
        // or by a tap.
        binding.btnSubmitOpenAccountAddressType.enable(false)


        // Local variables captured by the lambdas below; the profile observer updates them, so
        // submit and edit handlers use the latest fetched addresses.
        var homeAddress: UserAddressDto? = null
        var workAddress: UserAddressDto? = null

        // Only starts the fetch; the result arrives through userProfileLiveData.
        viewModel.getUserAllAddresses()

        viewModel.userProfileLiveData().observe(viewLifecycleOwner) { userProfileDto ->
            val selectedAddress = userProfileDto.userAddresses?.firstOrNull {
                it.id == viewModel.getSelectedAddressId()
            }
            homeAddress = userProfileDto.userAddresses?.firstOrNull {
                it.category == UserAddressCategory.HOME_ADDRESS.name
            }
            if (homeAddress != null) {
                hasHomeAddress = true
                // With no earlier choice, home is checked by default. If the earlier choice was
                // the work address, home stays unchecked and the work branch below checks the work
                // radio.
                if (selectedAddress == null) {
                    // Default address Type is Home
                    binding.radioOpenAccountSelectHomeAddress.isChecked = true
                    binding.btnSubmitOpenAccountAddressType.enable(true)
                } else {
                    if (homeAddress!!.id == viewModel.getSelectedAddressId()) {
                        //Validate Home button
                        binding.radioOpenAccountSelectHomeAddress.isChecked = true
                        binding.btnSubmitOpenAccountAddressType.enable(true)
                    } else {
                        //Do not validate Home button
                        binding.radioOpenAccountSelectHomeAddress.isChecked = false
                        binding.btnSubmitOpenAccountAddressType.enable(false)
                    }
                }
                showAddress(homeAddress!!)
            }


            workAddress = userProfileDto.userAddresses?.firstOrNull {
                it.category == UserAddressCategory.WORK_ADDRESS.name
            }

            // Both views are shown only when a work address exists, so with a home address alone
            // the home radio is checked but not visible.
            binding.selectPostAddress.visible(workAddress != null)
            binding.radioOpenAccountSelectHomeAddress.visible(workAddress != null)
            if (workAddress != null) {
                hasWorkAddress = true
                // Checking the work radio fires its change listener, which unchecks home and
                // enables submit.
                if (workAddress!!.id == viewModel.getSelectedAddressId()) {
                    binding.radioWorkAddressSelection.isChecked = true
                    binding.btnSubmitOpenAccountAddressType.enable(true)
                }

                showAddress(workAddress!!)
            }

            // Addresses the view model sends after an edit are shown through showAddress, which
            // also stores them back in the view model.
            viewModel.updatedAddressLiveData().observe(viewLifecycleOwner) { address ->
                if (address != null) {
                    showAddress(address)
                }
            }


            // Adding a work address is offered only after a home address exists and while no work
            // address exists.
            binding.btnOpenAccountAddWorkAddress.visible(workAddress == null && homeAddress != null)

            // Replaced on each profile emission, so the handler always sees the latest captured
            // homeAddress and workAddress.
            binding.btnSubmitOpenAccountAddressType.onClick {
                if (binding.radioWorkAddressSelection.isChecked) {
                    viewModel.setAddressCategory(UserAddressCategory.WORK_ADDRESS)
                    viewModel.setSelectedAddress(workAddress)
                } else {
                    viewModel.setAddressCategory(UserAddressCategory.HOME_ADDRESS)
                    viewModel.setSelectedAddress(homeAddress)
                }
                // A null id, for example when the chosen category has no address, makes the click
                // do nothing.
                val addressId = viewModel.getSelectedAddress()?.id
                if (addressId != null) {
                    viewModel.updateOpenAccountLiveData().removeObservers(viewLifecycleOwner)
                    // Observing replays the last stored result at once while the flag is still
                    // false, so an old result is ignored; the flag turns true just before the
                    // request, so only a later emission navigates.
                    var awaitingResult = false
                    viewModel.updateOpenAccountLiveData().observe(viewLifecycleOwner) {
                        if (awaitingResult) {
                            // Saved so that the lookup in the profile observer can check this
                            // address again when the user returns.
                            viewModel.setSelectedAddressId(addressId)
                            navigator.goToNextStep()
                        }
                    }
                    awaitingResult = true
                    viewModel.updateOpenAccount(
                        UpdateOpenAccountRequestDto(OpenAccountLastSteps.DELIVERY_ADDRESS.name, addressId)
                    )
                }
            }
        }

        // Restores the radio pair from the category kept in the view model, for example after
        // returning from the address screen.
        viewModel.addressCategoryLiveData().observe(viewLifecycleOwner) { category ->
            if (category != null) {
                if (category == UserAddressCategory.WORK_ADDRESS) {
                    binding.radioOpenAccountSelectHomeAddress.isChecked = false
                    binding.radioWorkAddressSelection.isChecked = true
                } else {
                    binding.radioOpenAccountSelectHomeAddress.isChecked = true
                    binding.radioWorkAddressSelection.isChecked = false
                }
            }
        }

        viewModel.addressLiveData().observe(viewLifecycleOwner) { address ->
            if (address != null) {
                showAddress(address)
            }
        }


        // The two radios uncheck each other in these listeners, keeping at most one checked.
        // Unchecking never disables submit.
        binding.radioWorkAddressSelection.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.radioOpenAccountSelectHomeAddress.isChecked = false
                binding.btnSubmitOpenAccountAddressType.enable(true)
            }
        }

        binding.radioOpenAccountSelectHomeAddress.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.radioWorkAddressSelection.isChecked = false
                binding.btnSubmitOpenAccountAddressType.enable(true)
            }
        }

        // Tapping the whole home row selects home, the same as tapping its radio.
        binding.groupOpenAccountAddHomeAddress.onClick {
            binding.radioOpenAccountSelectHomeAddress.isChecked = true
            binding.btnSubmitOpenAccountAddressType.enable(true)
        }

        binding.groupOpenAccountAddWorkspaceAddress.onClick {
            binding.radioWorkAddressSelection.isChecked = true
            binding.btnSubmitOpenAccountAddressType.enable(true)
        }

        binding.btnOpenAccountAddWorkAddress.onClick {
            // Opens the address screen to create a new work address, not in edit mode.
            val bundle = bundleOf("IS_HOME_ADDRESS" to false ,"EDIT_MODE" to false , "FROM_ADDITIONAL_PAGE" to false)
            Navigation.findNavController(view)
                .safeNavigate(R.id.action_address_type_selection_to_address_screen, bundle)
        }

        // Selects work before leaving so the category and radio state are the same when the user
        // returns.
        binding.btnOpenAccountEditWorkspaceAddress.onClick {
            binding.radioWorkAddressSelection.isChecked = true
            binding.radioOpenAccountSelectHomeAddress.isChecked = false
            binding.btnSubmitOpenAccountAddressType.enable(true)

            val bundle = bundleOf("IS_HOME_ADDRESS" to false, "EDIT_MODE" to hasWorkAddress, "FROM_ADDITIONAL_PAGE" to false)
            // Always true here, because the radio was checked just above, so the category is set
            // to WORK_ADDRESS.
            if (binding.radioWorkAddressSelection.isChecked) {
                viewModel.setAddressCategory(UserAddressCategory.WORK_ADDRESS)
            }
            if (hasWorkAddress) {
                // Puts the current work address into the view model so the address screen can
                // prefill it.
                viewModel.fillWorkAddress(workAddress)
            }
            Navigation.findNavController(view)
                .safeNavigate(R.id.action_address_type_selection_to_address_screen, bundle)
        }

        binding.btnOpenAccountEditHomeAddress.onClick {
            binding.radioWorkAddressSelection.isChecked = false
            binding.radioOpenAccountSelectHomeAddress.isChecked = true
            binding.btnSubmitOpenAccountAddressType.enable(true)

            // EDIT_MODE follows hasHomeAddress: edit the existing home address if one was loaded,
            // otherwise create one.
            val bundle = bundleOf("IS_HOME_ADDRESS" to true, "EDIT_MODE" to hasHomeAddress, "FROM_ADDITIONAL_PAGE" to false)
            if (binding.radioOpenAccountSelectHomeAddress.isChecked) {
                viewModel.setAddressCategory(UserAddressCategory.HOME_ADDRESS)
            }
            if (hasHomeAddress) {
                viewModel.fillHomeAddress(homeAddress)
            }
            Navigation.findNavController(view)
                .safeNavigate(R.id.action_address_type_selection_to_address_screen, bundle)
        }
    }

    /**
     * Only HOME_ADDRESS and WORK_ADDRESS categories are shown; any other category is ignored. Each
     * shown address is also stored in the view model. The text is province, city and main street
     * joined by commas, with null parts left empty: province "A", city null and street "B" give
     * "A,,B".
     */
    private fun showAddress(address: UserAddressDto) {
        if (address.category.equals(UserAddressCategory.HOME_ADDRESS.name)) {
            binding.tvOpenAccountHomeAddress.visible(true)
            viewModel.fillHomeAddress(address)
            binding.tvOpenAccountHomeAddress.text =
                (address.provinceName ?: "").plus(",").plus((address.cityName ?: ""))
                    .plus(",").plus(address.mainStreet ?: "")
        } else if (address.category.equals(UserAddressCategory.WORK_ADDRESS.name)) {
            binding.groupOpenAccountAddWorkspaceAddress.visible(true)
            viewModel.fillWorkAddress(address)
            binding.tvOpenAccountAddressTypeSelectionWorkAddress.text =
                (address.provinceName ?: "").plus(",").plus((address.cityName ?: ""))
                    .plus(",").plus(address.mainStreet ?: "")
        }
    }

    /**
     * Inflated from the fragment's layoutInflater without a parent; BaseFragment calls this to
     * build the view.
     */
    override fun createBinding(): FragmentOpenAccountAddressTypeSelectionBinding {
        return FragmentOpenAccountAddressTypeSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Returns 0 instead of a drawable id for the toolbar action icon.
     */
    override fun getToolbarActionIconRes(): Int = 0

    override fun getNavigationIconRes(): Int = R.drawable.ico_back

}
