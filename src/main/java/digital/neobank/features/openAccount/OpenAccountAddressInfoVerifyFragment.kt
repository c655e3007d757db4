/*
 * Shows one saved address, home or work as chosen by the fragment arguments, in read-only fields
 * so the user can confirm it while opening an account. The confirm and edit buttons call the
 * shared OpenAccountViewModel. onViewCreated reads the arguments, then observes either the home or
 * the work address LiveData. Each emission fills the fields and rebinds both buttons to action
 * objects that hold the shown dto, this fragment and the root view. A confirm action either
 * updates the address by id (edit mode) or saves a new one, then observes a result stream and
 * navigates once that result is non-null.
 */
package digital.neobank.features.openAccount

import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import digital.neobank.databinding.OpenAccountAddressInfoVerifyBinding
import digital.neobank.R
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.core.util.createDialog
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickAction
import digital.neobank.features.mainPage.navigateSafely as navigateTo

class OpenAccountAddressInfoVerifyFragment :
    BaseBindingFragment<OpenAccountViewModel, OpenAccountAddressInfoVerifyBinding>() {

    /**
     * These flags are filled by extractFragmentArgs and read by the nested action classes, so they
     * must be set before any address observer fires.
     */
    private var isEditMode: Boolean = false
    private var hasSingleAddress: Boolean = false
    private var isHomeAddress: Boolean = false

    /**
     * Used as the edit button's handler for a work address: it clears the editing flag before
     * going back, then also clears the view model's pending user address.
     */
    private class EditAddressCancelAction(
        val fragment: OpenAccountAddressInfoVerifyFragment
    ) : () -> Unit {
        override fun invoke() {
            dismissEditAndGoBack()
        }

        private fun dismissEditAndGoBack() {
            fragment.viewModel.setEditingAddress(false)
            fragment.activity?.onBackPressed()
            fragment.viewModel.setUserAddress(null)
        }
    }

    /**
     * Used as the edit button's handler for a home address: it goes back first and only then
     * clears the editing flag; the pending user address is left as it is.
     */
    private class EditAddressBackAction(
        val fragment: OpenAccountAddressInfoVerifyFragment
    ) : () -> Unit {
        override fun invoke() {
            goBackAndDismissEdit()
        }

        private fun goBackAndDismissEdit() {
            fragment.activity?.onBackPressed()
            fragment.viewModel.setEditingAddress(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickHandlers()
        // Must run before setAddressTitle and the when below, since both branch on isHomeAddress;
        // called later, a home address would get the work title and the work observer.
        extractFragmentArgs()
        enableConfirmButton()
        setAddressTitle()

        // The result is nullable: only an explicit false shows the missing-doorplate dialog, and
        // null shows nothing.
        val doorplateInserted = viewModel.isHomeAddressSelected()
        if (doorplateInserted != null && !doorplateInserted) {
            showAddressDetailsDialog()
        }

        // In edit mode the list is not reloaded, so the observed address LiveData keeps whatever
        // value it already holds.
        if (!isEditMode) viewModel.loadAddresses()

        // The observer is bound to viewLifecycleOwner. Every new emission rebinds the buttons to
        // fresh action objects built around the latest dto.
        when (isHomeAddress) {
            true -> viewModel.homeAddress()
                .observe(viewLifecycleOwner) { showHomeAddressData(view, it) }
            else -> viewModel.workAddress()
                .observe(viewLifecycleOwner) { showWorkAddressData(view, it) }
        }
    }

    private fun showAddressDetailsDialog() {
        // Declared first as a nullable var so the dismiss lambda can capture it; the lambda can
        // only run after show(), by which point the assignment below has finished.
        var dialog: AlertDialog? = null
        dialog = requireActivity().createDialog(
            getString(R.string.str_address_details),
            getString(R.string.str_no_doorplate_inserted),
            { dialog!!.dismiss() },
            {},
            R.drawable.ic_pay_attention,
            getString(R.string.str_understanded),
            null
        )
        dialog.show()
    }

    private fun setupClickHandlers() {
    }

    /**
     * Confirm handler for the home address; it changes the captured dto's category in place before
     * sending it.
     */
    private class HomeAddressConfirmAction(
        val dto: AddressInfoDto,
        val fragment: OpenAccountAddressInfoVerifyFragment,
        val view: View
    ) : () -> Unit {
        override fun invoke() {
            saveHomeAddress()
        }

        private fun saveHomeAddress() {
            this.dto.category = UserAddressCategory.HOME_ADDRESS.name
            if (fragment.isEditMode) {
                fragment.viewModel
                    .updateAddress(dto.id.toString(), dto)
                // Existing observers are removed before observing again, so repeated confirm
                // clicks do not stack observers that would each navigate.
                fragment.viewModel.updateHomeAddressResult()
                    .removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.updateHomeAddressResult()
                    .observe(fragment.viewLifecycleOwner) {
                        navigateToAddressTypeSelection(view, fragment, it)
                    }
            } else {
                fragment.viewModel.updateAddress(dto)
                fragment.viewModel.saveEvent
                    .removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.saveEvent
                    .observe(fragment.viewLifecycleOwner) {
                        navigateAfterHomeSave(view, fragment, it)
                    }
            }
        }

        companion object {
            /**
             * Null results are ignored. A navigation exception is caught and printed, and
             * onHomeAddressEdited still runs for any non-null result, even when navigation fails.
             */
            private fun navigateToAddressTypeSelection(
                view: View,
                fragment: OpenAccountAddressInfoVerifyFragment,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        fragment.viewModel.setUserAddressCategory(UserAddressCategory.HOME_ADDRESS)
                        fragment.viewModel.setUserAddress(null)
                        Navigation.findNavController(view).navigateTo(
                            R.id.action_address_verify_screen_to_address_type_selection
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.viewModel.onHomeAddressEdited()
                }
            }

            /**
             * With a single address it reloads the addresses and moves on to the national card
             * type screen; otherwise it returns to address type selection. In both cases the
             * pending user address is cleared first.
             */
            private fun navigateAfterHomeSave(
                view: View,
                fragment: OpenAccountAddressInfoVerifyFragment,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        fragment.viewModel.setUserAddressCategory(UserAddressCategory.HOME_ADDRESS)
                        if (fragment.hasSingleAddress) {
                            fragment.viewModel.loadAddresses()
                            fragment.viewModel.setUserAddress(null)
                            Navigation.findNavController(fragment.requireView()).navigateTo(
                                R.id.action_address_verify_screen_to_select_national_card_type_screen
                            )
                        } else {
                            fragment.viewModel.setUserAddress(null)
                            Navigation.findNavController(view).navigateTo(
                                R.id.action_address_verify_screen_to_address_type_selection
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This runs outside the null check, so even a null save event marks the home
                // address as added.
                fragment.viewModel.onHomeAddressAdded()
            }
        }
    }

    /**
     * Confirm handler for the work address: it sets the WORK category on the captured dto, then
     * saves it the same way as the home flow but with different result streams.
     */
    private class WorkAddressConfirmAction(
        val dto: AddressInfoDto,
        val fragment: OpenAccountAddressInfoVerifyFragment,
        val view: View
    ) : () -> Unit {
        override fun invoke() {
            saveWorkAddress()
        }

        private fun saveWorkAddress() {
            this.dto.category = UserAddressCategory.WORK_ADDRESS.name
            if (fragment.isEditMode) {
                fragment.viewModel
                    .updateAddress(dto.id.toString(), dto)
                fragment.viewModel.updateWorkAddressResult()
                    .observe(fragment.viewLifecycleOwner) {
                        navigateAfterWorkSave(view, fragment, dto, it)
                    }
            } else {
                fragment.viewModel.updateAddress(dto)
                fragment.viewModel.mailingAddressEvent
                    .observe(fragment.viewLifecycleOwner) {
                        navigateAfterWorkSelect(view, fragment, dto, it)
                    }
            }
        }

        companion object {
            private fun navigateAfterWorkSelect(
                view: View,
                fragment: OpenAccountAddressInfoVerifyFragment,
                dto: AddressInfoDto,
                resultDto: AddressInfoDto?
            ) {
                resultDto?.let {
                    try {
                        // The view model receives the dto that was shown and sent, not resultDto;
                        // resultDto only signals completion.
                        fragment.viewModel.setWorkAddress(dto)
                        fragment.viewModel.setUserAddressCategory(UserAddressCategory.WORK_ADDRESS)
                        fragment.viewModel.setUserAddress(null)
                        Navigation.findNavController(view)
                            .navigateTo(R.id.action_address_verify_screen_to_address_type_selection)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * Runs the same steps as navigateAfterWorkSelect, but is triggered by the edit-mode
             * update result instead of the mailing address event.
             */
            private fun navigateAfterWorkSave(
                view: View,
                fragment: OpenAccountAddressInfoVerifyFragment,
                dto: AddressInfoDto,
                resultDto: AddressInfoDto?
            ) {
                resultDto?.let {
                    try {
                        fragment.viewModel.setWorkAddress(dto)
                        fragment.viewModel.setUserAddressCategory(UserAddressCategory.WORK_ADDRESS)
                        fragment.viewModel.setUserAddress(null)
                        Navigation.findNavController(view)
                            .navigateTo(R.id.action_address_verify_screen_to_address_type_selection)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun showHomeAddressData(view: View, dto: AddressInfoDto) {
        setupHomeAddressViews(view, dto)
    }

    private fun setupHomeAddressViews(view: View, dto: AddressInfoDto) {
        // A null field is shown as empty text rather than left with its previous content.
        binding.etProvince.setText(dto.province ?: "")
        binding.etCity.setText(dto.city ?: "")
        binding.etMainStreet.setText(dto.mainStreet ?: "")
        binding.etPostalCode.setText(dto.postalCode ?: "")

        // The home address pairs with the back action, which keeps the pending user address; the
        // work address pairs with the cancel action, which clears it.
        binding.btnConfirmAddressInfo.setOnClickAction(HomeAddressConfirmAction(dto, this, view))
        binding.btnEditAddressInfo.setOnClickAction(EditAddressBackAction(this))
    }

    private fun showWorkAddressData(view: View, dto: AddressInfoDto) {
        setupWorkAddressViews(view, dto)
    }

    private fun setupWorkAddressViews(view: View, dto: AddressInfoDto) {
        binding.etProvince.setText(dto.province ?: "")
        binding.etCity.setText(dto.city ?: "")
        binding.etMainStreet.setText(dto.mainStreet ?: "")
        binding.etPostalCode.setText(dto.postalCode ?: "")

        binding.btnConfirmAddressInfo.setOnClickAction(WorkAddressConfirmAction(dto, this, view))
        binding.btnEditAddressInfo.setOnClickAction(EditAddressCancelAction(this))
    }

    private fun extractFragmentArgs() {
        // A missing bundle gives false through the elvis operator, and Bundle.getBoolean also
        // returns false for a missing key, so each flag defaults to false.
        isHomeAddress = arguments?.getBoolean("IS_HOME_ADDRESS") ?: false
        isEditMode = arguments?.getBoolean("EDIT_MODE") ?: false
        hasSingleAddress = arguments?.getBoolean("USER_HAS_SINGLE_ADDRESS") ?: false
    }

    private fun setAddressTitle() {
        when (isHomeAddress) {
            true -> binding.tvAddressTitle.text = getString(R.string.str_home_address)
            else -> binding.tvAddressTitle.text = getString(R.string.str_work_address)
        }
    }

    /**
     * The confirm button is enabled as soon as the view is created, before any address data has
     * arrived.
     */
    private fun enableConfirmButton() {
        binding.btnConfirmAddressInfo.setEnabledState(true)
    }

    override fun onBackPressed() {
        // The editing flag is cleared before delegating to the activity, the same order used by
        // EditAddressCancelAction.
        viewModel.setEditingAddress(false)
        activity?.onBackPressed()
    }

    override fun createBinding(): OpenAccountAddressInfoVerifyBinding =
        OpenAccountAddressInfoVerifyBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back
}
