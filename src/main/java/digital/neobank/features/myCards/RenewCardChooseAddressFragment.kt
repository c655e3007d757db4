/*
 * Lets the user choose which saved address, home, work or delivery, a renewed card is sent to,
 * then passes that choice to the shared card view model and moves to a payment screen. The view
 * model's address LiveData feeds bindAddressList, which fills the three rows, keeps their radio
 * buttons mutually exclusive and wires the submit button. A submit click observes
 * selectedAddressLiveData. Its first non-null emission records the chosen address id and
 * subscribes to pinResultLive, whose payment method picks the internal or external payment
 * destination. The edit buttons open the add/edit address screen. Editing the home address goes
 * through a confirmation dialog that deep-links into MainActivity instead.
 */
package digital.neobank.features.myCards

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.databinding.RenewCardAddressBinding
import digital.neobank.core.extentions.setEnabledSelected as enable
import digital.neobank.core.extentions.sendDeepLinkIntent as openActivity
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.extentions.setVisible as visible
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.R
import digital.neobank.features.myCards.CardsViewModel as RenewCardAddressViewModel

/**
 * Screen bound to RenewCardAddressBinding, sharing CardsViewModel (aliased
 * RenewCardAddressViewModel) with the other card-renewal screens, so its fields such as cardNo and
 * address carry across them.
 */
class RenewCardChooseAddressFragment : BaseFragment<RenewCardAddressViewModel, RenewCardAddressBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun navigationMenuRes(): Int = 0

    override fun createBinding() = RenewCardAddressBinding.inflate(layoutInflater)

    override fun backIconRes(): Int = R.drawable.ic_toolbar_renew_card

    /**
     * Reloads addresses and cards on each resume, so an address added or edited on another screen
     * shows up when the user comes back here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadAddresses()
        viewModel.refreshCards()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.select_address_toolbar_title), Gravity.RIGHT, R.color.color_accent)

        viewModel.loadAddresses()
        viewModel.refreshCards()
        // Clears the card type, address and posted update so that a selection left from an earlier
        // pass through the flow does not carry into this one.
        viewModel.cardType = null
        viewModel.address = null
        viewModel.postUpdate(null)

        // When the activity was started with this return extra, the toolbar is retitled and cardNo
        // is taken from the extra; a missing string value becomes an empty string.
        if (requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")) {
            setToolbar(
                getString(R.string.open_account),
                Gravity.RIGHT,
                R.color.color_accent
            )
            viewModel.cardNo = (
                requireActivity().intent.getStringExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID") ?: ""
            )

        }

        // This extra only resets the toolbar to the same title already set above.
        if (requireActivity().intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID")) {
            setToolbar(
                getString(R.string.select_address_toolbar_title),
                Gravity.RIGHT,
                R.color.color_accent
            )
        }

        // Every emission rebuilds the rows from scratch, including re-registering the radio
        // listeners and the submit click handler.
        viewModel.addressesLiveData().observe(this.viewLifecycleOwner, { addresses ->
            bindAddressList(addresses, view)
        })

        // Any card-fee emission checks the delivery radio; its listener then unchecks the other
        // two. The emitted value itself is not read.
        viewModel.cardFeeLive.observe(viewLifecycleOwner, Observer(::selectDeliveryOption))

        // Checking one radio unchecks the other two and enables submit. Unchecking does nothing,
        // so the nested isChecked = false calls do not cascade. bindAddressList replaces these
        // listeners once addresses arrive.
        binding.radioButtonHomeAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.enable(true)
                binding.radioButtonWorkAddress.isChecked = false
                binding.radioButtonDeliveryAddress.isChecked = false
            }
        }

        binding.radioButtonWorkAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.enable(true)
                binding.radioButtonHomeAddress.isChecked = false
                binding.radioButtonDeliveryAddress.isChecked = false
            }
        }

        binding.radioButtonDeliveryAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.enable(true)
                binding.radioButtonHomeAddress.isChecked = false
                binding.radioButtonWorkAddress.isChecked = false
            }
        }

        // Tapping anywhere on a row checks that row's radio, the same as tapping the radio itself.
        binding.groupRenewCardAddHomeAddress.setDebouncedClick {
            binding.radioButtonHomeAddress.isChecked = true
            binding.btnSubmitRenewCardAddress.enable(true)
        }

        binding.groupRenewCardAddWorkspaceAddress.setDebouncedClick {
            binding.radioButtonWorkAddress.isChecked = true
            binding.btnSubmitRenewCardAddress.enable(true)
        }

        binding.groupRenewCardAddDeliveryAddress.setDebouncedClick {
            binding.radioButtonDeliveryAddress.isChecked = true
            binding.btnSubmitRenewCardAddress.enable(true)
        }

        // Despite its name, this button opens the add/edit screen for a new delivery address.
        binding.btnRenewCardAddWorkspaceAddress.setDebouncedClick {
            openDeliveryAddressScreen(view)
        }
    }

    /**
     * Takes the first address of each category. The list is asserted non-null with !!, so a null
     * emission throws here.
     */
    private fun bindAddressList(addresses: List<AddressInfoDto>?, view: View) {
        val homeAddrInfo = addresses!!.find { it.category == "HOME_ADDRESS" }
        val workAddrInfo = addresses.find { it.category == "WORK_ADDRESS" }
        val deliveryAddrInfo = addresses.find { it.category == "DELIVERY_ADDRESS" }

        // With a home address present, submit starts enabled only when it is the sole address, and
        // the first list entry's id is preselected. For example, [home] enables submit and [home,
        // work] leaves it disabled. The final state is set again from the radios at the end of
        // this method.
        if (homeAddrInfo != null) {
            binding.btnSubmitRenewCardAddress.isEnabled = addresses.size == 1
            viewModel.selectAddress(addresses[0].id!!)
        }

        if (homeAddrInfo != null) {
            // Formats as province,city,mainStreet, with nulls as empty text, and adds
            // ",streetAddress" only when that is non-empty. For example, A, B, C and null give
            // "A,B,C".
            binding.txtHomeAddress.text = homeAddrInfo.let { addrInfo ->
                "${addrInfo.province ?: ""},${addrInfo.city ?: ""}," +
                        "${addrInfo.mainStreet ?: ""}${if (addrInfo.streetAddress.isNullOrEmpty()) "" else ",${addrInfo.streetAddress}"}"
            }
            if (binding.radioButtonHomeAddress.isChecked || binding.radioButtonWorkAddress.isChecked)
                binding.btnSubmitRenewCardAddress.isEnabled = true
            // Editing home first checks the home radio, then asks for confirmation through a
            // dialog instead of navigating directly.
            binding.btnRenewCardEditHomeAddress.setDebouncedClick {
                binding.radioButtonHomeAddress.isChecked = true
                showEditHomeAddressDialog()
            }
        }

        // These replace the listeners set in onViewCreated, with the same exclusion rule. They set
        // isEnabled directly rather than going through the enable extension.
        binding.radioButtonHomeAddress.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.isEnabled = true
                binding.radioButtonDeliveryAddress.isChecked = !isChecked
                binding.radioButtonWorkAddress.isChecked = !isChecked
            }
        }
        binding.radioButtonWorkAddress.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.isEnabled = true
                binding.radioButtonDeliveryAddress.isChecked = !isChecked
                binding.radioButtonHomeAddress.isChecked = !isChecked
            }
        }
        binding.radioButtonDeliveryAddress.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.btnSubmitRenewCardAddress.isEnabled = true
                binding.radioButtonWorkAddress.isChecked = !isChecked
                binding.radioButtonHomeAddress.isChecked = !isChecked
            }
        }

        // The work row becomes visible. The add button stays visible only while no delivery
        // address exists. The work text puts a space before the optional part, so A, B, C, D gives
        // "A,B,C ,D".
        if (workAddrInfo != null) {
            binding.groupRenewCardAddWorkspaceAddress.visible(true)
            binding.btnRenewCardAddWorkspaceAddress.visible(deliveryAddrInfo == null)
            binding.txtWorkAddress.text =
                "${workAddrInfo.province ?: ""},${workAddrInfo.city ?: ""}," +
                        "${workAddrInfo.mainStreet ?: ""} ${if (workAddrInfo.streetAddress.isNullOrEmpty()) "" else ",${workAddrInfo.streetAddress}"}"
            binding.btnRenewCardEditWorkspaceAddress.setDebouncedClick {
                openWorkAddressEditor(workAddrInfo)
            }
        }

        // This runs after the work block, so whenever a delivery address exists the add button
        // ends up hidden.
        if (deliveryAddrInfo != null) {
            binding.groupRenewCardAddDeliveryAddress.visible(true)
            binding.btnRenewCardAddWorkspaceAddress.visible(false)
            binding.txtDeliveryAddress.text =
                "${deliveryAddrInfo.province ?: ""},${deliveryAddrInfo.city ?: ""},${deliveryAddrInfo.mainStreet ?: ""}${if (deliveryAddrInfo.streetAddress.isNullOrEmpty()) "" else ",${deliveryAddrInfo.streetAddress}"}"
            binding.btnRenewCardEditDeliveryAddress.setDebouncedClick {
                openDeliveryAddressEditor(deliveryAddrInfo)
            }
        }

        // The handler captures the address objects of this binding pass, so it is replaced each
        // time the list re-emits.
        binding.btnSubmitRenewCardAddress.setDebouncedClick {
            observeAddressSelection(workAddrInfo, homeAddrInfo, deliveryAddrInfo, view)
        }
        binding.btnSubmitRenewCardAddress.enable(
            binding.radioButtonDeliveryAddress.isChecked || binding.radioButtonWorkAddress.isChecked || binding.radioButtonHomeAddress.isChecked
        )
    }

    /**
     * The parameter is ignored; any emission just selects the delivery option.
     */
    private fun selectDeliveryOption(isLoveEventSecondTimeEmitted: Boolean?) {
        binding.radioButtonDeliveryAddress.isChecked = true
    }

    private fun observeAddressSelection(
        workAddrInfo: AddressInfoDto?,
        homeAddrInfo: AddressInfoDto?,
        deliveryAddrInfo: AddressInfoDto?,
        view: View
    ) {
        // The selection is reset before observing, and the previous observer is replaced on every
        // submit click, so only one observer stays on the LiveData.
        viewModel.resetSelection()
        viewModel.selectedAddressLiveData().removeObservers(viewLifecycleOwner)
        viewModel.selectedAddressLiveData().observe(viewLifecycleOwner, { addresses ->
            submitSelectedAddress(workAddrInfo, homeAddrInfo, deliveryAddrInfo, view, addresses)
        })
    }

    /**
     * Acts only on a non-null emission while the fragment is still attached, so binding is not
     * touched after detach.
     */
    private fun submitSelectedAddress(
        workAddrInfo: AddressInfoDto?,
        homeAddrInfo: AddressInfoDto?,
        deliveryAddrInfo: AddressInfoDto?,
        view: View,
        addresses: List<String>?
    ) {
        if (addresses != null && isAdded) {
            // Radios are checked in the order work, home, delivery, and the first checked one
            // wins. A missing address gives an empty id.
            when {
                binding.radioButtonWorkAddress.isChecked -> viewModel.selectAddress(workAddrInfo?.id ?: "")
                binding.radioButtonHomeAddress.isChecked -> viewModel.selectAddress(homeAddrInfo?.id ?: "")
                binding.radioButtonDeliveryAddress.isChecked -> viewModel.selectAddress(deliveryAddrInfo?.id ?: "")
            }
            // Copies the selected id into the view model's address id, using an empty string when
            // nothing is selected.
            viewModel.setAddressId(viewModel.getSelectedAddressId() ?: "")
            // Old observers are removed first so that repeated submits do not stack navigation
            // callbacks.
            viewModel.pinResultLive.removeObservers(this@RenewCardChooseAddressFragment.viewLifecycleOwner)
            viewModel.pinResultLive.observe(this@RenewCardChooseAddressFragment.viewLifecycleOwner,
                { response ->
                    if (response != null) {
                        // Clearing the update and transaction values keeps stale data from being
                        // reused on the payment screens.
                        viewModel.postUpdate(null)
                        viewModel.transactionsLive.value = null
                        response.paymentMethod?.let {
                            // INTERNAL goes to internal payment and any other method goes to
                            // external. A null paymentMethod leaves the user on this screen.
                            if (PaymentMethod.INTERNAL == it) {
                                view.findNavController().navigateSafely(R.id.renew_card_internal_payment)
                            } else {
                                view.findNavController().navigateSafely(R.id.renew_card_external_payment)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Checks the work radio so the choice survives the round trip, then opens the editor with the
     * existing address, the flag set to true and the WORK_ADDRESS category.
     */
    private fun openWorkAddressEditor(workAddrInfo: AddressInfoDto) {
        binding.radioButtonWorkAddress.isChecked = true
        // view!! throws if the view has already been destroyed when the click arrives.
        view!!.findNavController()
            .navigate(
                RenewCardAddressDirections
                    .actionRenewCardAddressScreenToAddEditAddressScreen(workAddrInfo, true, "WORK_ADDRESS"))
    }

    private fun openDeliveryAddressEditor(addrInfo: AddressInfoDto) {
        binding.radioButtonDeliveryAddress.isChecked = true
        view!!.findNavController()
            .navigate(
                RenewCardAddressDirections
                    .actionRenewCardAddressScreenToAddEditAddressScreen(addrInfo, true, "DELIVERY_ADDRESS")
            )
    }

    /**
     * Opens the same destination with an empty address and the flag false, unlike both editors,
     * which pass true, under the DELIVERY_ADDRESS category.
     */
    private fun openDeliveryAddressScreen(view: View) {
        view.findNavController()
            .navigate(
                RenewCardAddressDirections
                    .actionRenewCardAddressScreenToAddEditAddressScreen(AddressInfoDto.createEmpty(), false, "DELIVERY_ADDRESS")
            )
    }

    /**
     * Builds the custom optional dialog by hand. Because it is not cancelable, only its two
     * buttons close it.
     */
    fun showEditHomeAddressDialog() {
        // Declared before the builder so the click lambdas can refer to it. It is assigned before
        // show(), so it is set by the time a button can be tapped.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.edit_home_address_dialog_title)
        val message = getString(R.string.edit_home_address_dialog_message)
        val icon = R.drawable.ic_edit_home_address_dialog
        val confirmText = getString(R.string.edit_home_address_dialog_confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.visible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
            try {
                // Sends a deep link to edit_home_address_screen in the main nav graph, hosted by
                // MainActivity, with no arguments.
                requireContext().openActivity(
                    R.navigation.nav_graph,
                    R.id.edit_home_address_screen,
                    null,
                    MainActivity::class.java
                )
            } catch (e: Exception) {
                // failures while opening the screen are ignored; the dialog is closed anyway
            }
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Hands back presses straight to the hosting activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }
}
