/*
 * Shows a card-renewal address for the user to confirm. On confirm it saves or updates the address
 * through the shared CardsViewModel, then returns to the address screen once the view model posts
 * a result. onViewCreated sets the titles from the actionName argument and warns with a dialog
 * when doorplateInserted() reports false. It then observes confirmResult(), and each address
 * emitted fills the fields and wires the buttons through one of two companion binders chosen by
 * category. Both binders observe selectedLive and clearedLive, and any non-null value on either
 * navigates back to the address screen. Back presses finish the hosting activity instead of
 * popping the navigation stack.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.extentions.setEnabledSelected as enable
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.features.myCards.RenewCardAddressInfoVerifyFragmentArgs as RenewCardAddressEditArgs
import digital.neobank.features.myCards.RenewCardAddressInfoVerifyFragmentArgs as RenewCardAddressVerifyArgs
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.RenewCardAddressInfoVerifyBinding

/**
 * The view model type is CardsViewModel under a local alias, shared with the other card screens
 * through the base fragment.
 */
class RenewCardAddressInfoVerifyFragment : BaseFragment<EditBankCardViewModel, RenewCardAddressInfoVerifyBinding>() {

    /**
     * Inflates without a parent container, using the fragment's own layoutInflater.
     */
    override fun createBinding(): RenewCardAddressInfoVerifyBinding {
        return RenewCardAddressInfoVerifyBinding.inflate(layoutInflater)
    }

    override fun navigationMenuRes(): Int {
        return 0
    }

    override fun backIconRes(): Int {
        return R.drawable.ico_back
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirm button is enabled from the start, but its click action is attached only once
        // confirmResult emits an address.
        binding.btnRenewCardConfirmAddressInfo.enable(true)

        // actionName comes from the navigation arguments; missing arguments or a name matching
        // neither category leave both titles as the layout set them.
        when (arguments?.let { RenewCardAddressVerifyArgs.fromBundle(it).actionName }) {
            UserAddressCategory.HOME_ADDRESS.name -> {
                getString(R.string.str_home_address).also { setToolbarTitle(it) }
                binding.renewPersonalAddressCategoryTitle.text = getString(R.string.str_home_address)
            }
            UserAddressCategory.WORK_ADDRESS.name -> {
                getString(R.string.str_work_address).also { setToolbarTitle(it) }
                binding.renewPersonalAddressCategoryTitle.text = getString(R.string.str_work_address)
            }
        }

        // The warning dialog opens only when the view model reports false, before any address has
        // been bound.
        if (viewModel.doorplateInserted() == false) {
            showNoDoorplateDialog()
        }

        // Both this callback and the onBackPressed override close the whole activity rather than
        // returning to an earlier fragment.
        setOnBackPressedAction { activity?.finish() }

        // The address being confirmed fills the screen: work addresses through bindAddressInfoAlt, every
        // other category (a null or unknown action name too) through bindAddressInfoForFragment.
        if (arguments?.let { RenewCardAddressVerifyArgs.fromBundle(it).actionName } == UserAddressCategory.WORK_ADDRESS.name)
            // Every emission runs the chosen binder again, which replaces the click listeners and
            // adds one more observer to each of selectedLive and clearedLive.
            viewModel.confirmResult().observe(viewLifecycleOwner) { bindAddressInfoAlt(this, it) }
        else
            viewModel.confirmResult().observe(viewLifecycleOwner) { bindAddressInfoForFragment(this, it) }
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    /**
     * Builds a full-screen dimmed dialog from DialogOptionalBinding whose only visible button,
     * confirm, dismisses it.
     */
    private fun showNoDoorplateDialog() {
        // Declared lateinit so the confirm listener can refer to the dialog, which is assigned
        // further down; the dialog is shown only after that assignment.
        lateinit var address1Dialog: AlertDialog
        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
        val bindingDialog = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
        builder.setView(bindingDialog.root)
        bindingDialog.txtOptionalDialogTitle.text = getString(R.string.str_address_details)
        bindingDialog.btnOptionalDialogConfirm.setTypeface(bindingDialog.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bindingDialog.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary1))
        bindingDialog.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        bindingDialog.imgOptionalDialog.setVisible(true)
        // With the cancel button hidden, its text and empty click listener below have no visible
        // effect.
        bindingDialog.btnOptionalDialogCancel.setVisible(false)
        bindingDialog.btnOptionalDialogConfirm.text = getString(R.string.str_understanded)
        bindingDialog.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)
        bindingDialog.btnOptionalDialogConfirm.setOnClick { address1Dialog.dismiss() }
        bindingDialog.btnOptionalDialogCancel.setOnClick {
        }
        bindingDialog.txtOptionalDialogMessage.text = getString(R.string.str_no_doorplate_inserted)
        // Back presses and taps outside cannot close the dialog, so the confirm button is the only
        // way out.
        builder.setCancelable(false)
        address1Dialog = builder.create()
        address1Dialog.show()
    }

    companion object {
        /**
         * Entry point for work addresses; forwards to bindAddressInfoWithActions.
         */
        fun bindAddressInfoAlt(
            fragment: RenewCardAddressInfoVerifyFragment,
            addressInfo: AddressInfoDto,
        ) {
            RenewCardAddressInfoVerifyFragment.bindAddressInfoWithActions(fragment, addressInfo)
        }

        /**
         * Reached from clearedLive in the work-address binder; forwards to
         * navigateToRenewCardAddressOnChange.
         */
        fun navigateToRenewCardAddressFromChange(
            fragment: RenewCardAddressInfoVerifyFragment,
            aBoolean: Boolean?,
        ) {
            RenewCardAddressInfoVerifyFragment.navigateToRenewCardAddressOnChange(
                fragment,
                aBoolean
            )
        }

        /**
         * Reached from selectedLive in the work-address binder; forwards to
         * navigateToRenewCardAddressAfterSave.
         */
        fun navigateToRenewCardAddressFromDelete(
            fragment: RenewCardAddressInfoVerifyFragment,
            aBoolean: Boolean?,
        ) {
            RenewCardAddressInfoVerifyFragment.navigateToRenewCardAddressAfterSave(
                fragment,
                aBoolean
            )
        }

        /**
         * Reached from clearedLive in the other-category binder; forwards to
         * navigateToRenewCardAddressAfterEdit.
         */
        fun navigateToRenewCardAddressFromEdit(
            fragment: RenewCardAddressInfoVerifyFragment,
            aBoolean: Boolean?,
        ) {
            RenewCardAddressInfoVerifyFragment.navigateToRenewCardAddressAfterEdit(
                fragment,
                aBoolean
            )
        }

        /**
         * Reached from selectedLive in the other-category binder; forwards to
         * navigateToRenewCardAddress.
         */
        fun navigateToRenewCardAddressFromSave(
            fragment: RenewCardAddressInfoVerifyFragment,
            aBoolean: Boolean?,
        ) {
            RenewCardAddressInfoVerifyFragment.navigateToRenewCardAddress(fragment, aBoolean)
        }

        /**
         * Entry point for every category other than work; forwards to bindAddressInfoWithHelpers.
         */
        fun bindAddressInfoForFragment(
            fragment: RenewCardAddressInfoVerifyFragment,
            addressInfo: AddressInfoDto,
        ) {
            RenewCardAddressInfoVerifyFragment.bindAddressInfoWithHelpers(fragment, addressInfo)
        }

        /**
         * Fills the four address fields, makes confirm save or update, makes edit go back, and
         * ties both result streams to navigation.
         */
        private fun bindAddressInfoWithActions(
            fragment: RenewCardAddressInfoVerifyFragment,
            addressInfo: AddressInfoDto,
        ) {
            val binding = fragment.binding

            // A null field shows as an empty text box instead of the text "null".
            binding.txtCardInfoAddressProvince.setText(addressInfo.province ?: "")
            binding.txtCardInfoAddressCity.setText(addressInfo.city ?: "")
            binding.txtCardInfoAddressMainStreet.setText(addressInfo.mainStreet ?: "")
            binding.txtCardInfoAddressPostalCode.setText(addressInfo.postalCode ?: "")

            // The category is written onto the DTO in place from the actionName argument before
            // sending, so the stored category follows this screen's arguments, not the value the
            // DTO arrived with.
            binding.btnRenewCardConfirmAddressInfo.setOnClick {
                addressInfo.category = fragment.arguments?.let {
                    RenewCardAddressEditArgs.fromBundle(it).actionName
                } ?: ""

                // Only an isEdit argument of true updates the existing record, keyed by the id as
                // text (an id of 42 is sent as "42"); false or missing arguments save it as a new
                // address.
                if (fragment.arguments?.let { RenewCardAddressEditArgs.fromBundle(it).isEdit } == true)
                    fragment.viewModel.updateAddressInfo(
                        addressInfo.id.toString(),
                        addressInfo
                    )
                else
                    fragment.viewModel.saveAddressInfo(addressInfo)
            }

            // Editing goes through the activity's back path, the same one a system back press
            // takes.
            binding.btnRenewCardEditAddressInfo.setOnClick {
                fragment.activity?.onBackPressed()
            }

            // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed;
            // a selectedLive value leads to navigateToRenewCardAddressAfterSave.
            fragment.viewModel.selectedLive
                .observe(fragment.viewLifecycleOwner) {
                    navigateToRenewCardAddressFromDelete(fragment, it)
                }

            // A clearedLive value leads to navigateToRenewCardAddressOnChange.
            fragment.viewModel.clearedLive
                .observe(fragment.viewLifecycleOwner) {
                    navigateToRenewCardAddressFromChange(fragment, it)
                }
        }

        // Any posted result, true or false, leads back to the address screen.
        private fun navigateToRenewCardAddress(
            fragment: RenewCardAddressInfoVerifyFragment,
            it: Boolean?,
        ) {
            // A null value means no result yet and leaves the screen in place; exceptions from
            // finding the controller or navigating are printed and swallowed, so a failed
            // navigation also leaves the screen in place.
            if (it != null) {
                try {
                    val controller = Navigation.findNavController(fragment.requireView())
                    controller.navigateTo(R.id.action_renewcard_address_verify_screen_to_renew_card_address_screen)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same null check and navigation as navigateToRenewCardAddress; reached from clearedLive
         * through navigateToRenewCardAddressFromEdit.
         */
        private fun navigateToRenewCardAddressAfterEdit(
            fragment: RenewCardAddressInfoVerifyFragment,
            it: Boolean?,
        ) {
            if (it != null) {
                try {
                    val controller = Navigation.findNavController(fragment.requireView())
                    controller.navigateTo(R.id.action_renewcard_address_verify_screen_to_renew_card_address_screen)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Fills and wires the screen exactly like bindAddressInfoWithActions; only the helper
         * chain the two observers call differs.
         */
        private fun bindAddressInfoWithHelpers(
            fragment: RenewCardAddressInfoVerifyFragment,
            addressInfo: AddressInfoDto,
        ) {
            val binding = fragment.binding

            binding.txtCardInfoAddressProvince.setText(addressInfo.province ?: "")
            binding.txtCardInfoAddressCity.setText(addressInfo.city ?: "")
            binding.txtCardInfoAddressMainStreet.setText(addressInfo.mainStreet ?: "")
            binding.txtCardInfoAddressPostalCode.setText(addressInfo.postalCode ?: "")

            // Same confirm logic as the work-address binder: category from actionName, then update
            // when isEdit is true, otherwise save.
            binding.btnRenewCardConfirmAddressInfo.setOnClick {
                addressInfo.category = fragment.arguments?.let {
                    RenewCardAddressEditArgs.fromBundle(it).actionName
                } ?: ""

                if (fragment.arguments?.let { RenewCardAddressEditArgs.fromBundle(it).isEdit } == true)
                    fragment.viewModel.updateAddressInfo(
                        addressInfo.id.toString(),
                        addressInfo
                    )
                else
                    fragment.viewModel.saveAddressInfo(addressInfo)
            }

            binding.btnRenewCardEditAddressInfo.setOnClick {
                fragment.activity?.onBackPressed()
            }

            // A selectedLive value here ends in navigateToRenewCardAddress, and a clearedLive
            // value below ends in navigateToRenewCardAddressAfterEdit.
            fragment.viewModel.selectedLive
                .observe(fragment.viewLifecycleOwner) {
                    navigateToRenewCardAddressFromSave(
                        fragment,
                        it
                    )
                }

            fragment.viewModel.clearedLive
                .observe(fragment.viewLifecycleOwner) {
                    navigateToRenewCardAddressFromEdit(
                        fragment,
                        it
                    )
                }
        }

        /**
         * Same null check and navigation as navigateToRenewCardAddress; reached from selectedLive
         * in the work-address binder.
         */
        private fun navigateToRenewCardAddressAfterSave(
            fragment: RenewCardAddressInfoVerifyFragment,
            it: Boolean?,
        ) {
            if (it != null) {
                try {
                    val controller = Navigation.findNavController(fragment.requireView())
                    controller.navigateTo(R.id.action_renewcard_address_verify_screen_to_renew_card_address_screen)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same null check and navigation as navigateToRenewCardAddress; reached from clearedLive
         * in the work-address binder.
         */
        private fun navigateToRenewCardAddressOnChange(
            fragment: RenewCardAddressInfoVerifyFragment,
            it: Boolean?,
        ) {
            if (it != null) {
                try {
                    val controller = Navigation.findNavController(fragment.requireView())
                    controller.navigateTo(R.id.action_renewcard_address_verify_screen_to_renew_card_address_screen)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
