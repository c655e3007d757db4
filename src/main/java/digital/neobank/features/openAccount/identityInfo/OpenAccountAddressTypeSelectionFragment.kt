/*
 * Lets the user choose which saved address (home, work or delivery) to use for the
 * delivery-address step of account opening, and submits that choice. Each profile emission picks
 * out one address per category and shows a one-line summary for each. It preselects the address
 * whose id equals the view model's addressId, falling back to home. Three check controls act as
 * one single-choice group through their listeners. Submitting stores the category and address in
 * the shared view model, sends the step update and, on success, saves the id and pops back. Server
 * errors open a dialog, and some error codes offer to restart the account-opening flow.
 */
package digital.neobank.features.openAccount.identityInfo

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.binding.ChartSettingsBinding
import digital.neobank.databinding.DialogOptionalBinding as LottieInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UserAddressDto
import digital.neobank.platform.BaseFragment

class OpenAccountAddressTypeSelectionFragment :
    BaseFragment<OpenAccountViewModel, ChartSettingsBinding>() {

    /**
     * Zero means no left toolbar icon.
     */
    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): ChartSettingsBinding = ChartSettingsBinding.inflate(layoutInflater)

    /**
     * Each flag becomes true once the profile holds an address of that category, and is sent as
     * EDIT_MODE so the add-or-create screen edits that address instead of creating one.
     */
    var homeAddressEdit = false
    var deliveryAddressEdit = false
    var workAddressEdit = false
    private var selectedAddressCategory: String? = null

    override fun onStart() {
        super.onStart()
        // The value is cleared before observing, because LiveData hands its current value to a new
        // observer. A stale error would otherwise pop up again on every restart; the null it
        // receives instead is ignored by showServerErrorDialog.
        viewModel.serverError.value = null
        // Removing earlier observers first keeps repeated onStart calls from stacking duplicate
        // dialog observers.
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this, Observer<GeneralServerError?> {
            showServerErrorDialog(it)
        })
    }

    override fun onResume() {
        super.onResume()
        // Observers registered under the activity, the fragment or the view owner are all removed,
        // so only the one attached next handles failures.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { handleExceptions(it!!, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.address))
        setUpToolbar(Gravity.START)
        // Submit stays disabled until an address is chosen or preselected.
        binding.secondaryButton.setEnabledState(false)

        // These locals are captured by the click lambdas below and reassigned on every profile
        // emission, so a click always uses the latest addresses.
        var userHomeAddresses: UserAddressDto? = null
        var userDeliveryAddresses: UserAddressDto? = null
        var userWorkAddresses: UserAddressDto? = null

        viewModel.loadAccountDetails()

        viewModel.profileData.observe(viewLifecycleOwner) { profile ->
            val selectedAddress =
                profile.userAddresses?.firstOrNull { it.id == viewModel.addressId }
            userHomeAddresses =
                profile.userAddresses?.firstOrNull { it.category == "HOME_ADDRESS" }
            userDeliveryAddresses =
                profile.userAddresses?.firstOrNull { it.category == "DELIVERY_ADDRESS" }
            userHomeAddresses?.let { homeAddress ->
                homeAddressEdit = true
                // Home is the default. Example: if addressId matches nothing, home is checked and
                // submit is enabled. If addressId is the work address's id, this branch disables
                // submit, and the work block below checks work and enables it again.
                when {
                    selectedAddress == null -> {
                        binding.radioSecond.isChecked = true
                        binding.secondaryButton.setEnabledState(true)
                    }
                    homeAddress.id == viewModel.addressId -> {
                        binding.radioSecond.isChecked = true
                        binding.secondaryButton.setEnabledState(true)
                    }
                    else -> {
                        binding.radioSecond.isChecked = false
                        binding.secondaryButton.setEnabledState(false)
                    }
                }
                showAddressSummary(userHomeAddresses!!)
            }

            // The listener is rebound on each emission. If the home address is null, EDIT_MODE is
            // false and the destination opens for creating an address.
            binding.imageCenter.setSafeClickListener {
                navigateToHomeAddressEdit(userHomeAddresses, view)
            }

            userWorkAddresses =
                profile.userAddresses?.find { it.category == "WORK_ADDRESS" }

            userWorkAddresses?.let {
                workAddressEdit = true
                // Unlike home, work gets no default; it is checked only when its id matches the
                // stored addressId.
                if (it.id == viewModel.addressId) {
                    binding.radioFirst.isChecked = true
                    binding.secondaryButton.setEnabledState(true)
                }
                showAddressSummary(userWorkAddresses!!)
            }

            userDeliveryAddresses?.let { deliveryAddress ->
                deliveryAddressEdit = true
                if (deliveryAddress.id == viewModel.addressId) {
                    binding.radioPrimary.isChecked = true
                    binding.secondaryButton.setEnabledState(true)
                }
                showAddressSummary(userDeliveryAddresses!!)
            }

            // A category stored in the view model overrides the id-based preselection. The
            // navigation methods below store one before leaving this screen, so the same choice is
            // shown again when the view is rebuilt.
            viewModel.userAddressCategory.observe(viewLifecycleOwner) {
                updateAddressChecks(it)
            }
            // The add-delivery button is shown only when a home address exists and no delivery
            // address does.
            binding.actionButton.setVisible(
                userDeliveryAddresses == null && userHomeAddresses != null
            )

            binding.secondaryButton.setSafeClickListener {
                // Whichever control is checked decides the category and address. If neither work
                // nor delivery is checked, home is used.
                if (binding.radioFirst.isChecked) {
                    viewModel.setUserAddressCategory(UserAddressCategory.WORK_ADDRESS)
                    viewModel.setUserAddress(userWorkAddresses)
                } else if (binding.radioPrimary.isChecked) {
                    viewModel.setUserAddressCategory(UserAddressCategory.DELIVERY_ADDRESS)
                    viewModel.setUserAddress(userDeliveryAddresses)
                } else {
                    viewModel.setUserAddressCategory(UserAddressCategory.HOME_ADDRESS)
                    viewModel.setUserAddress(userHomeAddresses)
                }

                // Nothing is sent when the chosen address is null or has no id, for example when
                // home is chosen but the profile has no home address.
                viewModel.userAddress?.id?.let { id ->
                    viewModel.submitOpenAccount(
                        UpdateOpenAccountRequestDto(
                            openAccountStep = "DELIVERY_ADDRESS",
                            stepId = id
                        )
                    )
                    // A success observer left from an earlier click is removed before a new one is
                    // attached, so one success emission is handled only once.
                    viewModel.successEvent.removeObservers(viewLifecycleOwner)
                    viewModel.successEvent.observe(viewLifecycleOwner) {
                        // The saved id makes this address the one preselected the next time the
                        // profile is shown.
                        viewModel.addressId = id
                        Navigation.findNavController(view).popBackStack()
                    }
                }
            }
        }

        // showAddressSummary chooses which row to update from the DTO's category field, not from
        // which LiveData emitted it.
        viewModel.userAddressLiveData.observe(viewLifecycleOwner) {
            onHomeAddressChanged(it)
        }

        viewModel.secondaryAddressLiveData.observe(viewLifecycleOwner) {
            onWorkAddressChanged(it)
        }

        viewModel.mailingAddressLiveData.observe(viewLifecycleOwner) {
            onDeliveryAddressChanged(it)
        }

        // Each listener unchecks the other two when its control is checked, so the three behave as
        // one radio group. Setting isChecked in code fires these listeners as well, and an uncheck
        // event does nothing.
        binding.radioSecond.setOnCheckedChangeListener { buttonView, isChecked ->
            onHomeChecked(buttonView, isChecked)
        }
        binding.radioFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            onWorkChecked(buttonView, isChecked)
        }
        binding.radioPrimary.setOnCheckedChangeListener { buttonView, isChecked ->
            onDeliveryChecked(buttonView, isChecked)
        }
        // Tapping a whole row selects that address, just like its check control.
        binding.contentLayout.setSafeClickListener { selectHomeAddress() }
        binding.groupBottom.setSafeClickListener { selectWorkAddress() }
        binding.groupTop.setSafeClickListener { selectDeliveryAddress() }
        binding.actionButton.setSafeClickListener {
            addDeliveryAddress(view)
        }

        binding.imageRight.setSafeClickListener {
            navigateToEditDeliveryAddress(view)
        }

        binding.imageLeft.setSafeClickListener {
            navigateToEditWorkAddress(view)
        }
    }

    /**
     * Checking home here also unchecks delivery through onHomeChecked, and it enables submit
     * before the user leaves the screen.
     */
    private fun navigateToHomeAddressEdit(userHomeAddresses: UserAddressDto?, view: View) {
        binding.radioFirst.isChecked = false
        binding.radioSecond.isChecked = true
        binding.secondaryButton.setEnabledState(true)

        val bundle = Bundle().apply {
            putBoolean("IS_HOME_ADDRESS", true)
            putBoolean("EDIT_MODE", homeAddressEdit)
            putBoolean("FROM_ADDITIONAL_PAGE", false)
        }
        if (binding.radioSecond.isChecked) {
            // Storing the home category lets updateAddressChecks restore this choice when the view
            // is rebuilt.
            viewModel.setUserAddressCategory(UserAddressCategory.HOME_ADDRESS)
        }
        // The address is passed to the view model for editing only when one exists. Otherwise the
        // destination starts empty.
        if (homeAddressEdit) {
            viewModel.setAddressToEdit(userHomeAddresses)
        }
        Navigation.findNavController(view).navigateSafely(
            R.id.openAccountAddOrCreateAddressFragment,
            bundle
        )
    }

    /**
     * A null category leaves the controls as they are. The else branch covers HOME_ADDRESS and any
     * other category.
     */
    private fun updateAddressChecks(userAddressCategory: UserAddressCategory?) {
        if (userAddressCategory != null) {
            when {
                userAddressCategory == UserAddressCategory.WORK_ADDRESS -> {
                    binding.radioSecond.isChecked = false
                    binding.radioPrimary.isChecked = false
                    binding.radioFirst.isChecked = true
                }
                userAddressCategory == UserAddressCategory.DELIVERY_ADDRESS -> {
                    binding.radioSecond.isChecked = false
                    binding.radioPrimary.isChecked = true
                    binding.radioFirst.isChecked = false
                }
                else -> {
                    binding.radioSecond.isChecked = true
                    binding.radioFirst.isChecked = false
                    binding.radioPrimary.isChecked = false
                }
            }
        }
    }

    private fun onHomeAddressChanged(it: UserAddressDto?) {
        it?.let {
            showAddressSummary(it)
        }
    }

    private fun onWorkAddressChanged(it: UserAddressDto?) {
        it?.let {
            showAddressSummary(it)
        }
    }

    private fun onDeliveryAddressChanged(it: UserAddressDto?) {
        it?.let {
            showAddressSummary(it)
        }
    }

    /**
     * The summary joins province, city and main street with bare commas, and a missing part
     * becomes empty: province "A", city null and street "B" give "A,,B". A null or unrecognised
     * category matches no branch, so nothing changes.
     */
    @SuppressLint("SetTextI18n")
    private fun showAddressSummary(dto: UserAddressDto) {
        when {
            dto.category.equals("HOME_ADDRESS") -> {
                binding.textSix.setVisible(true)
                binding.textSix.text =
                    "${dto.provinceName.orEmpty()},${dto.cityName.orEmpty()},${dto.mainStreet.orEmpty()}"
            }
            dto.category.equals("WORK_ADDRESS") -> {
                // The work and delivery rows are made visible here when a summary is set; the home
                // branch shows only its text view.
                binding.groupBottom.setVisible(true)
                binding.textNine.text =
                    "${dto.provinceName.orEmpty()},${dto.cityName.orEmpty()},${dto.mainStreet.orEmpty()}"
            }
            dto.category.equals("DELIVERY_ADDRESS") -> {
                binding.groupTop.setVisible(true)
                binding.textFive.text =
                    "${dto.provinceName.orEmpty()},${dto.cityName.orEmpty()},${dto.mainStreet.orEmpty()}"
            }
        }
    }

    private fun onHomeChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.radioFirst.isChecked = false
            binding.radioPrimary.isChecked = false
            binding.secondaryButton.setEnabledState(true)
        }
    }

    private fun onWorkChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.radioSecond.isChecked = false
            binding.radioPrimary.isChecked = false
            binding.secondaryButton.setEnabledState(true)
        }
    }

    private fun onDeliveryChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.radioSecond.isChecked = false
            binding.radioFirst.isChecked = false
            binding.secondaryButton.setEnabledState(true)
        }
    }

    /**
     * Checking the control fires onHomeChecked, which clears the other two controls.
     */
    private fun selectHomeAddress() {
        binding.radioSecond.isChecked = true
        binding.secondaryButton.setEnabledState(true)
    }

    private fun selectWorkAddress() {
        binding.radioFirst.isChecked = true
        binding.secondaryButton.setEnabledState(true)
    }

    private fun selectDeliveryAddress() {
        binding.radioPrimary.isChecked = true
        binding.secondaryButton.setEnabledState(true)
    }

    /**
     * A delivery address is always created here, never edited, and no address or category is
     * placed in the view model first.
     */
    private fun addDeliveryAddress(view: View) {
        val bundle = Bundle().apply {
            putBoolean("IS_HOME_ADDRESS", false)
            putBoolean("IS_DELIVERY_ADDRESS", true)
            putBoolean("EDIT_MODE", false)
            putBoolean("FROM_ADDITIONAL_PAGE", false)
        }
        Navigation.findNavController(view).navigateSafely(
            R.id.openAccountAddOrCreateAddressFragment,
            bundle
        )
    }

    /**
     * EDIT_MODE follows workAddressEdit, so the destination creates a new address when the profile
     * has no work address.
     */
    private fun navigateToEditWorkAddress(view: View) {
        binding.radioFirst.isChecked = true
        binding.radioSecond.isChecked = false
        binding.radioPrimary.isChecked = false
        binding.secondaryButton.setEnabledState(true)

        val bundle = Bundle().apply {
            putBoolean("IS_HOME_ADDRESS", false)
            putBoolean("EDIT_MODE", workAddressEdit)
            putBoolean("FROM_ADDITIONAL_PAGE", false)
        }
        if (binding.radioFirst.isChecked) viewModel.setUserAddressCategory(UserAddressCategory.WORK_ADDRESS)
        Navigation.findNavController(view).navigateSafely(
            R.id.openAccountAddOrCreateAddressFragment,
            bundle
        )
    }

    private fun navigateToEditDeliveryAddress(view: View) {
        val bundle = Bundle().apply {
            putBoolean("IS_DELIVERY_ADDRESS", true)
            putBoolean("EDIT_MODE", deliveryAddressEdit)
            putBoolean("FROM_ADDITIONAL_PAGE", false)
        }
        // Delivery is checked first, so the delivery category is always set here.
        binding.radioPrimary.isChecked = true
        binding.secondaryButton.setEnabledState(true)
        if (binding.radioPrimary.isChecked) viewModel.setUserAddressCategory(UserAddressCategory.DELIVERY_ADDRESS)
        Navigation.findNavController(view).navigateSafely(
            R.id.openAccountAddOrCreateAddressFragment,
            bundle
        )
    }

    private fun showServerErrorDialog(e: GeneralServerError?) {
        // A null error, such as the one written in onStart, shows no dialog.
        if (e == null) return
        // These codes offer to restart the open-account flow from its step view
        if (e.code == getString(R.string.invalid_card_number)
            || e.code == getString(R.string.certificate_error)
            || e.code == getString(R.string.quest_version)
            || e.code == getString(R.string.empty_result_set)
            || e.code == getString(R.string.not_found_this_service)
        )
            showOptionalDialog(
                title = getString(R.string.update_new),
                message = e.message ?: "",
                confirmTitle = getString(R.string.got_it),
                cancelTitle = getString(R.string.cancel),
                icon = R.drawable.ic_update,
                confirmAction = {
                    navigateToOpenAccountActivity()
                }
            )
        else showOptionalDialog(
            title = "\u062e\u0637\u0627",
            message = e.message ?: "",
            confirmTitle = getString(R.string.got_it),
            cancelTitle = getString(R.string.cancel),
            icon = R.drawable.ic_update,
            confirmAction = {}
        )
    }

    // Non-cancelable dialog with a single visible confirm button; the dialog dismisses itself after the action
    private fun showOptionalDialog(
        title: String,
        message: String,
        confirmTitle: String,
        cancelTitle: String,
        icon: Int,
        confirmAction: () -> Unit
    ) {
        // The dialog variable is still null when the click lambdas are created. It is assigned
        // from builder.create() before show(), so it is set by the time any button can be clicked.
        val context = requireContext()
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, R.color.optional_dialog_confirm)
        )
        // An icon of 0 leaves the image view as the layout defines it.
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setSafeClickListener {
            confirmAction()
            // The dialog closes after the confirm action has run, including when that action
            // starts another activity.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setSafeClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Back presses and taps outside the dialog cannot close it, so the confirm button is the
        // only way out.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun navigateToOpenAccountActivity() {
        val intent = Intent(requireActivity(), OpenAccountActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing OpenAccountActivity in the
        // task are removed, so the flow restarts from that activity. The openStepView extra is
        // passed with the intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("openStepView", true)
        startActivity(intent)
    }

    override fun getRightIconRes(): Int {
        // The right toolbar icon acts as the back action; see handleRightClick.
        return R.drawable.ic_compt_version
    }

    override fun handleRightClick() {
        // The safe call does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }


}
