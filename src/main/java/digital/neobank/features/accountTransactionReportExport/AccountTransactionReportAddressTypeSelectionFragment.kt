/*
 * Lets the user choose which saved address (home, work or delivery) a transaction report export
 * should use, then sends that choice to the view model and moves on to the wage step. On each
 * resume the fragment clears the view model's edit mode and selection and subscribes to exitEvent,
 * whose address list fills the three address slots, shows their summaries and restores any earlier
 * chosen category. The three checkboxes act as a single-choice group, and the submit button stays
 * disabled until a choice exists. Submitting stores the category and address in the view model and
 * sends updated report details. A details response triggers submitDetails, and an exitLiveData
 * emission navigates onward.
 */
package digital.neobank.features.accountTransactionReportExport

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.AccountTransactionReportAddressTypeSelectionBinding
import digital.neobank.databinding.ExtTv1Br2Action2IconDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.openActivity
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.extentions.visible
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.features.mainPage.navigateWithAction
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.platform.BaseFragment

class AccountTransactionReportAddressTypeSelectionFragment : BaseFragment<AccountTransactionReportViewModel, AccountTransactionReportAddressTypeSelectionBinding>() {

    /**
     * These flags are only ever set to true, in onAddressListLoaded, when an address of that
     * category is found; the edit buttons use them to decide between edit and add mode.
     */
    var hasHomeAddress = false
    var hasWorkAddress = false
    var hasDeliveryAddress = false

    /**
     * Each holds the first address of its category from the last loaded list, or null when the
     * list has none; submitting a category whose address is null passes null to
     * setSelectedAddress.
     */
    var homeAddress: AddressInfoDto? = null
    var workAddress: AddressInfoDto? = null
    var deliveryAddress: AddressInfoDto? = null

    private var addressId: String? = null


    override fun getLayoutId(): Int {
        return R.drawable.ic_address_type_selection
    }

    override fun createBinding(): AccountTransactionReportAddressTypeSelectionBinding {
        return AccountTransactionReportAddressTypeSelectionBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.select_address_delivery_debit), 5, R.color.toolbar_color)

        // Nothing is chosen yet, so submit starts disabled; checking any box or loading a home
        // address enables it.
        binding.btnSubmitOpenAccountAddressType.enable(false)

        // homeSelectedEvent delivers one address, possibly null, whose summary is shown in the
        // slot matching its category.
        viewModel.homeSelectedEvent().observe(viewLifecycleOwner) { dto ->
            onAddressFetched(dto)
        }

        binding.homeAddressCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onHomeCheckedChanged(buttonView = buttonView, isChecked = isChecked)
        }

        binding.workAddressCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onWorkCheckedChanged(buttonView = buttonView, isChecked = isChecked)
        }

        binding.deliveryAddressCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onDeliveryCheckedChanged(buttonView = buttonView, isChecked = isChecked)
        }

        // Tapping a group only checks its box; the checked-change listener then unchecks the other
        // two.
        binding.groupOpenAccountAddHomeAddress.setSafeOnClickListener {
            selectHomeAddress()
        }

        binding.groupOpenAccountAddWorkspaceAddress.setSafeOnClickListener {
            selectWorkAddress()
        }

        // This button opens the add screen for a new delivery address; onAddressListLoaded shows
        // it only when a home address exists and no delivery address does.
        binding.btnOpenAccountAddWorkAddress.setSafeOnClickListener {
            navigateAddDeliveryAddress(view = view)
        }

        binding.btnOpenAccountEditWorkspaceAddress.setSafeOnClickListener {
            navigateEditWorkAddress(view)
        }

        binding.btnOpenAccountEditDeliveryAddress.setSafeOnClickListener {
            navigateEditDeliveryAddress(view)
        }

        // The home address cannot be edited here; the dialog leads the user elsewhere
        binding.btnOpenAccountEditHomeAddress.setSafeOnClickListener {
            showExitDialog()
        }
    }

    /**
     * Together the three listeners keep at most one box checked. Only the checked transition acts,
     * so the unchecks fired from here arrive with isChecked false and return at once, with no
     * recursion; unchecking never disables submit again.
     */
    private fun onHomeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.workAddressCheckBox.isChecked = false
            binding.deliveryAddressCheckBox.isChecked = false
            binding.btnSubmitOpenAccountAddressType.enable(true)
        }
    }

    private fun onWorkCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.deliveryAddressCheckBox.isChecked = false
            binding.homeAddressCheckBox.isChecked = false
            binding.btnSubmitOpenAccountAddressType.enable(true)
        }
    }

    private fun onDeliveryCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.homeAddressCheckBox.isChecked = false
            binding.workAddressCheckBox.isChecked = false
            binding.btnSubmitOpenAccountAddressType.enable(true)
        }
    }

    /**
     * Setting isChecked fires onHomeCheckedChanged, which already unchecks the other boxes and
     * enables submit.
     */
    private fun selectHomeAddress() {
        binding.homeAddressCheckBox.isChecked = true
        binding.btnSubmitOpenAccountAddressType.enable(true)
    }

    //For managing the user's work address
    private fun selectWorkAddress() {
        binding.workAddressCheckBox.isChecked = true
        binding.btnSubmitOpenAccountAddressType.enable(true)
    }

    /**
     * Edit mode is set in the view model, but the bundle sends EDIT_MODE false with the delivery
     * flag, so the shared add/edit screen is opened for a new delivery address; onResume sets edit
     * mode back to false on return.
     */
    private fun navigateAddDeliveryAddress(view: View) {
        viewModel.setEditMode(true)

        val bundle = Bundle().apply {
            putBoolean("IS_DELIVERY_ADDRESS", true)
            putBoolean("EDIT_MODE", false)
        }

        navigateTo(
            Navigation.findNavController(view),
            R.id.addAddressFragment,
            bundle
        )
    }

    /**
     * EDIT_MODE is true only when a work address was loaded, and only then is that address handed
     * to the view model; the category is recorded only if the work box is currently checked.
     */
    private fun navigateEditWorkAddress(view: View) {
        val bundle = Bundle().apply {
            putBoolean("IS_DELIVERY_ADDRESS", false)
            putBoolean("EDIT_MODE", hasWorkAddress == true)
        }

        if (binding.workAddressCheckBox.isChecked) viewModel.setCategory(digital.neobank.features.myCards.UserAddressCategory.WORK_ADDRESS)

        if (hasWorkAddress == true) viewModel.setEditWork(workAddress)

        navigateTo(
            Navigation.findNavController(view),
            R.id.addAddressFragment,
            bundle
        )
    }

    /**
     * Same flow as the work case, but with the delivery flag set and the delivery address handed
     * over when one exists.
     */
    private fun navigateEditDeliveryAddress(view: View) {
        val bundle = Bundle().apply {
            putBoolean("IS_DELIVERY_ADDRESS", true)
            putBoolean("EDIT_MODE", hasDeliveryAddress == true)
        }

        if (binding.deliveryAddressCheckBox.isChecked) viewModel.setCategory(digital.neobank.features.myCards.UserAddressCategory.DELIVERY_ADDRESS)

        if (hasDeliveryAddress == true) viewModel.setEditDelivery(deliveryAddress)


        navigateTo(
            Navigation.findNavController(view), R.id.addAddressFragment, bundle
        )
    }

    /**
     * Only the first address per category is kept: for a list [WORK a, HOME b, WORK c],
     * homeAddress is b, workAddress is a and c is ignored. A found home address is pre-checked and
     * enables submit, while work and delivery addresses only get their summaries shown.
     */
    private fun onAddressListLoaded(addresses: List<AddressInfoDto>) {
        homeAddress = addresses.firstOrNull { it.category == "HOME_ADDRESS" }
        homeAddress?.let {
            hasHomeAddress = true
            binding.homeAddressCheckBox.isChecked = true
            binding.btnSubmitOpenAccountAddressType.enable(true)
            showAddressSummary(homeAddress!!)
        }

        workAddress = addresses.firstOrNull { it.category == "WORK_ADDRESS" }
        workAddress?.let {
            hasWorkAddress = true
            showAddressSummary(it)
        }

        deliveryAddress = addresses.firstOrNull { it.category == "DELIVERY_ADDRESS" }
        deliveryAddress?.let {
            hasDeliveryAddress = true
            showAddressSummary(it)
        }

        // This runs on every exitEvent emission, so removing first keeps a single addressListEvent
        // observer instead of adding another each time.
        viewModel.addressListEvent().removeObservers(viewLifecycleOwner)
        viewModel.addressListEvent().observe(viewLifecycleOwner) { category ->
            restoreSelectedCategory(category)
        }

        // Example: home found and no delivery address shows the button; with no home address, or
        // with a delivery address already present, it stays hidden.
        binding.btnOpenAccountAddWorkAddress.visible(deliveryAddress == null && homeAddress != null)
        // The submit click handler is attached only here, so tapping submit does nothing until an
        // address list has been loaded at least once.
        binding.btnSubmitOpenAccountAddressType.setSafeOnClickListener {
            submitAddressSelection()
        }
    }

    /**
     * A null category leaves the boxes unchanged; any category other than work or delivery checks
     * home.
     */
    private fun restoreSelectedCategory(category: UserAddressCategory?) {
        if (category != null) {
            when (category) {
                UserAddressCategory.WORK_ADDRESS -> {
                    binding.homeAddressCheckBox.isChecked = false
                    binding.workAddressCheckBox.isChecked = true
                    binding.deliveryAddressCheckBox.isChecked = false
                }
                UserAddressCategory.DELIVERY_ADDRESS -> {
                    binding.deliveryAddressCheckBox.isChecked = true
                    binding.workAddressCheckBox.isChecked = false
                    binding.homeAddressCheckBox.isChecked = false
                }
                else -> {
                    binding.homeAddressCheckBox.isChecked = true
                    binding.workAddressCheckBox.isChecked = false
                    binding.deliveryAddressCheckBox.isChecked = false
                }
            }
        }
    }

    /**
     * A null address is ignored and leaves every summary as it was.
     */
    private fun onAddressFetched(dto: AddressInfoDto?) {
        dto?.let { showAddressSummary(it) }
    }

    private fun showAddressSummary(dto: AddressInfoDto) {
        // The match uses contains, checked in the order home, work, delivery, so the first
        // matching branch wins. Missing parts become empty text: province "A", city null and
        // street "C" show as "A,,C".
        if (dto.category.contains("HOME_ADDRESS")) {
            binding.tvOpenAccountHomeAddress.visible(true)
            binding.tvOpenAccountHomeAddress.setText(
                (dto.province ?: "") + "," +
                        (dto.city ?: "") + "," +
                        (dto.mainStreet ?: "")
            )
        } else if (dto.category.contains("WORK_ADDRESS")) {
            binding.groupOpenAccountAddWorkspaceAddress.visible(true)
            binding.modifyWorkAddress.text = (dto.province ?: "") + "," +
                    (dto.city ?: "") + "," +
                    (dto.mainStreet ?: "")
        } else if (dto.category.contains("DELIVERY_ADDRESS")) {
            binding.groupOpenAccountAddDeliveryAddress.visible(true)
            binding.modifyDeliveryAddress.text = (dto.province ?: "") + "," +
                    (dto.city ?: "") + "," +
                    (dto.mainStreet ?: "")
        }
    }

    /**
     * If neither work nor delivery is checked, home is used, even when the home box is unchecked
     * too.
     */
    private fun submitAddressSelection() {
        if (binding.workAddressCheckBox.isChecked) {
            viewModel.setCategory(UserAddressCategory.WORK_ADDRESS)
            viewModel.setSelectedAddress(workAddress)
            binding.modifyWorkAddress.text.toString()
        } else if (binding.deliveryAddressCheckBox.isChecked) {
            viewModel.setCategory(UserAddressCategory.DELIVERY_ADDRESS)
            viewModel.setSelectedAddress(deliveryAddress)
            binding.modifyDeliveryAddress.text.toString()
        } else {
            viewModel.setCategory(UserAddressCategory.HOME_ADDRESS)
            viewModel.setSelectedAddress(homeAddress)
            binding.tvOpenAccountHomeAddress.text.toString()
        }

        // Nothing more happens when the selected address or its id is null, or when
        // reportInformation is null; empty English names are sent as null instead of empty
        // strings.
        viewModel.selectedAddress()?.id?.let { addrId ->
            viewModel.setAddressId(addrId)
            val info = viewModel.reportInformation()
            if (info != null)  submitReportDetails(
                info.id,
                addrId,
                info.englishFirstName.ifEmpty { null },
                info.englishLastName.ifEmpty { null }
            )
        }
    }

    private fun submitReportDetails(
        uuid: String?,
        address: String?,
        englishFirstName: String?,
        englishLastName: String?
    ) {
        // The report id from reportInformation is the uuid; the chosen address id is sent together
        // with the English names.
        viewModel.updateReportDetails(uuid, UpdateTransactionReportDetailsRequest(address, englishFirstName, englishLastName))

        // Each submit replaces the pair of observers on the view lifecycle owner.
        viewModel.updateDetailsLiveData().removeObservers(viewLifecycleOwner)
        viewModel.exitLiveData().removeObservers(viewLifecycleOwner)
        // A details response leads to submitDetails with the same uuid; the response body itself
        // is not read here.
        viewModel.updateDetailsLiveData().observe(viewLifecycleOwner) {
            onDetailsLoaded(uuid, it)
        }

        // Any report emitted on exitLiveData moves to the wage step; its contents are not passed
        // along.
        viewModel.exitLiveData().observe(viewLifecycleOwner) {
            navigateToReportWage(it)
        }
    }

    private fun onDetailsLoaded(uuid: String?, details: TransactionReportDetailsResponse) {
        viewModel.submitDetails(uuid)
    }

    private fun navigateToReportWage(report: GetTransactionReportResponse) {
        val nav = AccountTransactionReportAddressTypeSelectionFragmentDirections
            .actionAccountTransactionReportAddressTypeSelectionFragmentToAccountTransactionReportWageFragment()
        navigateWithAction(findNavController(), nav)
    }

    /**
     * dialog is assigned after create() and before show(), so the button handlers, which can only
     * run once the dialog is shown, see it as non-null.
     */
    fun showExitDialog() {
        var dialog: AlertDialog? = null

        val ctx: Context = requireActivity()
        val title = getString(R.string.exit_report_dialog_title)
        val message = getString(R.string.exit_report_dialog_message)
        val icon = R.drawable.ic_optional_dialog
        val primaryAction = getString(R.string.exit_report_dialog_action)
        val secondaryAction = ctx.getString(R.string.cancel)

        val confirmColor = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(ctx, R.style.FloatingDialogTheme)
        val binding = ExtTv1Br2Action2IconDialogBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(binding.root)

        binding.tv1.text = title

        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, confirmColor))

        // icon is a fixed resource id, which is nonzero, so the image is always set and shown.
        if (icon != 0) {
            binding.imgOptionalDialog.setImageResource(icon)
            binding.imgOptionalDialog.visible(true)
        }

        binding.btnOptionalDialogConfirm.text = primaryAction
        binding.btnOptionalDialogCancel.text = secondaryAction


        binding.btnOptionalDialogConfirm.setSafeOnClickListener {
            navigateToMainAndFinish()
            dialog!!.dismiss()
        }

        binding.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog?.dismiss()
        }

        binding.tvOptionalDialogMessage.text = message
        // Not cancellable, so only the two buttons close the dialog; back presses and outside taps
        // leave it open.
        val created = builder.setCancelable(false)
            .create()
        dialog = created
        created.show()
    }


    /**
     * Exceptions are swallowed, for example requireContext throwing when the fragment is detached,
     * so the confirm handler still goes on to dismiss the dialog.
     */
    private fun navigateToMainAndFinish() {
        try {
            val context: Context = requireContext()
            context.openActivity(R.navigation.main_navigation, R.id.mainPageDestination, null, MainActivity::class.java)
        } catch (_: Exception) {
        }
    }


    /**
     * Back handling is passed straight to the host activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun getTheme(): Int = 0

    /**
     * Every resume, including the return from the add/edit screen, resets edit mode and the
     * selection before resubscribing, so the next address list is applied to a fresh selection.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            setEditMode(false)
            clearSelection()

            // Observe the loaded address list
            exitEvent().removeObservers(viewLifecycleOwner)
            exitEvent().observe(viewLifecycleOwner) {
                onAddressListLoaded(it!!)
            }
        }
    }
}
