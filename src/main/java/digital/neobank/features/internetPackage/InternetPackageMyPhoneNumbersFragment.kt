/*
 * Shows the user's saved phone numbers and lets them open the internet-package flow for one
 * number, add a number by first picking an operator, or switch into a selection mode to delete
 * several numbers at once. Each emission of viewModel.savedNumbers goes through
 * handleSavedNumbersResult, which leaves selection mode, sets the empty views, colors and toolbar
 * icons, and hands the items to SavedNumberAdapter2. The middle toolbar icon's current drawable
 * doubles as the delete-mode flag. Deletion runs from a confirm dialog through deleteSavedNumber,
 * whose generalStatus observer shows a snackbar and fetches the list again. Every list fetch asks
 * for a page size of 100.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ProfileDetailsBinding
import digital.neobank.databinding.StatusFilterDialogBinding
import androidx.navigation.ActionOnlyNavDirections
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import kotlinx.coroutines.delay

class InternetPackageMyPhoneNumbersFragment :
    BaseFragment<InternetPackageViewModel2, ProfileDetailsBinding>() {

    override fun inflateBinding() = ProfileDetailsBinding.inflate(layoutInflater)

    /**
     * The left icon is the add-number action and the right icon goes back; both are wired in
     * setupListeners and handleRightClick.
     */
    override fun getLeftIconRes(): Int = R.drawable.add_phone_icon
    override fun getRightIconRes(): Int = R.drawable.phone_list_icon

    /**
     * Fetches the list each time the fragment resumes, including on return from the add-number
     * screen that navigateToAddNumber opens.
     */
    override fun onResume() {
        super.onResume()

        viewModel.fetchPackagesByOperator(pageSize = 100, refresh = false)
    }

    /**
     * The middle and left icons start hidden and only reappear once handleSavedNumbersResult
     * receives the first result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.myPhoneNumbersTitle), Gravity.RIGHT, R.color.listBackground)
        showNewPhoneNumberMessage()
        binding.passwordButton.text = getString(R.string.addNewPhoneNumber)
        setMiddleIcon(R.drawable.delete_mode_icon)
        binding.passwordButton.isClickable = true
        hideMiddleIcon()
        hideLeftImage()
        setupListeners()
        setupRecyclerView()
    }

    /**
     * Kept as a field because the confirm and cancel buttons built in createOperatorDialog dismiss
     * whichever dialog was last assigned here, not their local reference.
     */
    private var operatorDialog: AlertDialog? = null
    private var phoneNumbersAdapter: SavedNumberAdapter2? = null
    /**
     * Second element of the savedNumbers pair; while true, the add icon fetches the list again
     * instead of opening the operator dialog, and applyListColors keeps the list colors even for
     * an empty list.
     */
    var phoneNotFound: Boolean = false
    var operationSucceeded: Boolean = false

    /**
     * Picks listBackground and shows the divider when there are items or phoneNotFound is set,
     * otherwise emptyListBackground without the divider. For example, an empty list with
     * phoneNotFound false gives emptyListBackground on the toolbar, content and bottom layouts.
     */
    private fun applyListColors(list: List<SavedNumberResponse>?) {
        if (!list.isNullOrEmpty() || phoneNotFound) {
            binding.contentDivider.setVisible(true)
            val color = ContextCompat.getColor(requireContext(), R.color.listBackground)
            setToolbarBackgroundColor(color)
            binding.contentLayout.setBackgroundColor(color)
            binding.bottomLayout.setBackgroundColor(color)
        } else {
            binding.contentDivider.setVisible(false)
            val color = ContextCompat.getColor(requireContext(), R.color.emptyListBackground)
            setToolbarBackgroundColor(color)
            binding.contentLayout.setBackgroundColor(color)
            binding.bottomLayout.setBackgroundColor(color)
        }
    }

    private fun setEmptyIcon(number: Int) {
        requireViewBinding().lottieView.setImageResource(number)
    }

    private fun setupListeners() {

        onMiddleClick = {
            toggleDeleteMode()
        }

        setOnLeftClick {
            onAddPhoneClicked()
        }

        binding.passwordButton.setOnDebouncedClickListener {
            navigateToAddNumber()
        }
        // onSelectAllChanged uses the checkbox state as it stands after the tap, while a tap on
        // the surrounding actionsLayout goes to onSelectAllToggled, which flips the checkbox
        // itself first.
        binding.termsCheckBox.setOnClickListener { onSelectAllChanged() }
        binding.actionsLayout.setOnClickListener { onSelectAllToggled() }

        binding.logoutButton.setOnDebouncedClickListener {
            onDeleteClicked()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // This single observer drives the whole screen state; nothing else updates the list views.
        viewModel.savedNumbers
            .observe(viewLifecycleOwner) { result ->
                handleSavedNumbersResult(result)
            }
    }

    private fun setupRecyclerView() {
        phoneNumbersAdapter = SavedNumberAdapter2()
        binding.resultsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.resultsRecyclerView.adapter = phoneNumbersAdapter
        // The same tap callback either updates the selection controls or navigates, depending on
        // the adapter's selection mode (see onNumberSelected).
        phoneNumbersAdapter?.onItemAction = { phoneNumber ->
            onNumberSelected(phoneNumber)
        }
    }

    private fun navigateToAddNumber() {
        Navigation.findNavController(requireView()).navigate(
            ActionOnlyNavDirections(R.id.actionInternetPackageAddPhoneNumberStep1FragmentToInternetPackageAddPhoneNumberFragment)
        )
    }

    private fun onRefresh() {
        // The spinner is stopped at once rather than when the data arrives.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.fetchPackagesByOperator(pageSize = 100, refresh = false)
    }

    /**
     * Every result leaves delete mode: selection is switched off, the delete button and select-all
     * bar are hidden, and the middle icon goes back to delete_mode_icon so the next tap on it
     * enters delete mode again.
     */
    private fun handleSavedNumbersResult(result: Pair<SavedNumberListResponse, Boolean>) {
        val response = result.first
        phoneNotFound = result.second

        phoneNumbersAdapter?.setSelectionModeEnabled(false)
        binding.logoutButton.setVisible(false)
        setMiddleIcon(R.drawable.delete_mode_icon)
        binding.actionsLayout.setVisible(false)
        showLeftImage()
        showMiddleIcon()

        when {
            // With phoneNotFound set, the clear-filter empty group appears only when there are no
            // items, and the middle image is removed from the layout.
            phoneNotFound -> {
                setEmptyIcon(R.drawable.clear_filter_icon)
                binding.emptyGroup.setVisible(response.items.isNullOrEmpty())
                binding.emptyTextView.setVisible(false)
                setMiddleImageGone(true)
            }
            else -> {
                // Example: phoneNotFound false with no items shows emptyTextView, hides the list,
                // hides both the middle and left icons so delete mode can't be entered, and
                // applyListColors then picks emptyListBackground.
                setEmptyIcon(R.drawable.add_phone_icon)
                binding.emptyGroup.setVisible(false)
                binding.emptyTextView.setVisible(response.items.isNullOrEmpty())
                setMiddleImageGone(false)
                showLeftImageVisible()

                if(response.items.isNullOrEmpty()) {
                    hideMiddleIcon()
                    hideLeftImage()
                }
            }
        }

        applyListColors(response.items)
        binding.resultsRecyclerView.setVisible(!response.items.isNullOrEmpty())

        // When items is null the adapter keeps its previous numbers, although the list itself is
        // hidden.
        response.items?.let {
            phoneNumbersAdapter?.submitNumbers(it)
        }
    }

    /**
     * In selection mode the adapter's selection is read after the tap: the delete button shows
     * when at least one number is selected, the checkbox is checked only when all are, and
     * indeterminate when some but not all are. Example: 2 of 3 selected gives unchecked,
     * indeterminate, delete visible. With no adapter the tap navigates.
     */
    private fun onNumberSelected(response: SavedNumberResponse) {
        phoneNumbersAdapter?.let { adapter ->
            if (adapter.isSelectionMode) {
                binding.logoutButton.setVisible(!phoneNumbersAdapter?.selectedNumbers.isNullOrEmpty())
                binding.termsCheckBox.isChecked = phoneNumbersAdapter?.allNumbersSelected() == true
                binding.termsCheckBox.setIndeterminate(
                    phoneNumbersAdapter?.allNumbersSelected() == false && phoneNumbersAdapter?.selectedNumbers?.isNotEmpty() == true
                )
            } else {
                openInternetType(response)
            }
        } ?: run {
            openInternetType(response)
        }
    }

    private fun openInternetType(
        response: SavedNumberResponse
    ) {
        // Navigation needs the phone number, operator type and SIM card type; if any is null the
        // tap does nothing.
        if(response.phoneNumber != null && response.operatorType != null && response.simCardType != null) {
            val action = PhoneNumberInquiryDirections.actionToSelectInternetType(
                response.phoneNumber,
                response.operatorType,
                response.simCardType
            )
            findNavController().navigateSafely(action)
        }

    }

    /**
     * Entering delete mode hides the left add icon and shows the select-all bar; leaving it
     * reverses both. The current middle icon decides which way the toggle goes.
     */
    private fun toggleDeleteMode() {
        if (middleIconRes == R.drawable.delete_mode_icon) {
            binding.actionsLayout.setVisible(true)
            hideLeftImage()
            setMiddleIcon(R.drawable.close_delete_mode_icon)
            phoneNumbersAdapter?.setSelectionModeEnabled(true)
        } else {
            binding.actionsLayout.setVisible(false)
            showLeftImageVisible()
            setMiddleIcon(R.drawable.delete_mode_icon)
            phoneNumbersAdapter?.setSelectionModeEnabled(false)
        }
    }

    /**
     * Runs only when the arguments carry the newPhoneNumber key, e.g. after adding a number.
     */
    private fun showNewPhoneNumberMessage() {

        if (arguments?.containsKey("newPhoneNumber") == true) {
            lifecycleScope.launchWhenCreated {
                // Waits 250 ms after the view is created before showing the snackbar.
                delay(250L)
                arguments?.let { args ->
                    val phoneNumber = MyPhoneNumbersFragmentArgs.fromBundle(args).newPhoneNumber
                    if (phoneNumber != null) {
                        showSnackbar(
                            backgroundTint = R.color.successMessage,
                            text = getString(R.string.newPhoneNumberAdded, phoneNumber)
                        )
                        // The key is removed after showing, so a later view creation with the same
                        // arguments does not show the message again.
                        arguments?.remove("newPhoneNumber")
                    }
                }
            }
        }
    }

    /**
     * When phoneNotFound is set, the add icon fetches the list again instead of offering
     * operators. Otherwise operators already held in enabledOperatorTypes open the dialog at once;
     * if there are none yet, they are fetched and the observer opens the dialog when they arrive.
     */
    private fun onAddPhoneClicked() {
        if (!phoneNotFound) {
            val operators = viewModel.enabledOperatorTypes.value?.operators
            if (operators != null) {
                operatorDialog = createOperatorDialog(operators)
                operatorDialog?.show()
                return
            }
            viewModel.fetchEnabledOperatorTypes()
            // An observer left from an earlier tap while the operator list was still missing is
            // removed first, so only one observer opens the operator dialog.
            viewModel.enabledOperatorTypes.removeObservers(viewLifecycleOwner)
            viewModel.enabledOperatorTypes.observe(viewLifecycleOwner) { response ->
                operatorDialog = createOperatorDialog(response.operators)
                operatorDialog?.show()
            }
        } else {
            viewModel.fetchPackagesByOperator(pageSize = 100, refresh = false)
        }
    }

    /**
     * Checking selects every number the adapter holds, and unchecking passes null to clear the
     * selection; the delete button follows the checkbox.
     */
    private fun onSelectAllToggled() {
        binding.termsCheckBox.isChecked = !binding.termsCheckBox.isChecked
        if (binding.termsCheckBox.isChecked) {
            phoneNumbersAdapter?.updateSelection(phoneNumbersAdapter?.savedNumbers)
        } else {
            phoneNumbersAdapter?.updateSelection(null)
        }
        binding.logoutButton.setVisible(binding.termsCheckBox.isChecked)
    }

    private fun onSelectAllChanged() {
        if (binding.termsCheckBox.isChecked) {
            phoneNumbersAdapter?.updateSelection(phoneNumbersAdapter?.savedNumbers)
        } else {
            phoneNumbersAdapter?.updateSelection(null)
        }
        binding.logoutButton.setVisible(binding.termsCheckBox.isChecked)
    }

    /**
     * Exactly one selected number gives texts naming that number and its operator; none, several
     * or a null selection fall through to the generic plural texts.
     */
    private fun onDeleteClicked() {
        val selected = phoneNumbersAdapter?.selectedNumbers
        if (selected != null && selected.size == 1) {
            val selectedNumber = phoneNumbersAdapter?.selectedNumbers?.firstOrNull()
            val message = getString(
                R.string.singleNumberDeleted,
                selectedNumber?.name ?: ""

            )

            val text1= getString(
                R.string.deleteSingleNumberConfirm,
                selectedNumber?.name ?: "",
                selectedNumber?.operatorType?.getOperatorName(requireContext()) ?: ""
            )

            showConfirmDialog(text1, message)
        } else {
            showConfirmDialog(
                getString(R.string.deleteSelectedNumbersConfirm),
                getString(R.string.selectedNumbersDeleted)
            )
        }
    }

    /**
     * dialog is declared before the button listeners that capture it and assigned after create, so
     * those listeners can dismiss it. The fixed delete title goes in the title view, title goes in
     * the message view, and body is passed on as the success message shown after the delete.
     */
    private fun showConfirmDialog(title: String, body: String) {
        var dialog: AlertDialog? = null

        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity, R.style.roundedDialog)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            txtOptionalDialogTitle.text = getString(R.string.deleteDialogTitle)
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.confirmButtonText))
            if (R.drawable.delete_dialog_icon != 0) {
                imgOptionalDialog.setImageResource(R.drawable.delete_dialog_icon)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = getString(R.string.confirm)
            btnOptionalDialogCancel.text = getString(R.string.cancel)
            // The delete is started before the dialog is dismissed; since the dialog is not
            // cancelable, only these two buttons close it.
            btnOptionalDialogConfirm.setOnDebouncedClickListener{
                deleteSavedNumber(body)
                dialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener{
                dialog?.dismiss()
            }
            // Shows the title in the caption view and builds the dialog
            val createdDialog = run { txtOptionalDialogMessage.text = title; builder.setCancelable(false).create() }
            dialog = createdDialog
            createdDialog.show()
        }
    }

    /**
     * The text passed as title is the message handleDeleteResult shows. The delete request is only
     * sent when something is selected, but the status observer is registered either way.
     */
    private fun deleteSavedNumber(title:String){
        if (!phoneNumbersAdapter?.selectedNumbers.isNullOrEmpty()) {
            viewModel.deleteSavedNumbers(
                phoneNumbersAdapter?.selectedNumbers!!, true
            )
        }

        // An observer left from an earlier delete is removed first, so this delete's result shows
        // this delete's message, once.
        viewModel.generalStatus.removeObservers(viewLifecycleOwner)
        viewModel.generalStatus
            .observe(viewLifecycleOwner) { result ->
                handleDeleteResult(title, result)
            }
    }

    /**
     * Shows the message and fetches the list again, and the new result then takes the screen out
     * of delete mode through handleSavedNumbersResult.
     */
    private fun handleDeleteResult(message: String, result: Pair<GeneralStatus, Boolean>) {
        val response = result.first
        operationSucceeded = result.second

        showSnackbar(
            backgroundTint = R.color.successMessage,
            text = message
        )

        viewModel.fetchPackagesByOperator(pageSize = 100, refresh = false)
    }

    /**
     * Each operator becomes an item with its title, or an empty name when the title is null, the
     * URL of its first image, and its name as the type; a null list gives an empty dialog. The
     * confirm button becomes enabled once an item is selected.
     */
    private fun createOperatorDialog(operators: List<OperatorTypeDetail>?) : AlertDialog {
        val items = operators.orEmpty().map { operator ->
            ItemModel(
                name = operator.title ?: "",
                imageUrl = operator.image?.firstOrNull()?.url,
                type = operator.name
            )
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.roundedDialog)
        val dialogBinding = StatusFilterDialogBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)

        dialogBinding.titleText.text = getString(R.string.selectOperatorTitle)

        val itemSelectAdapter = ItemSelectAdapter()
        dialogBinding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemSelectAdapter
        }

        itemSelectAdapter.replaceItems(items)

        itemSelectAdapter.onSelect = { item ->
            dialogBinding.btnSelectCardItems.setEnabledSelected(true)
            itemSelectAdapter.selectedItem = item
        }

        val dialog = builder.create()
        // Shows the dialog window full screen and without a title bar.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Fetches the numbers for the chosen operator with refresh set to true, then dismisses the
        // dialog held in operatorDialog.
        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            viewModel.fetchPackagesByOperator(
                status = itemSelectAdapter.selectedItem?.type as OperatorType,
                pageSize = 100,
                refresh = true
            )
            operatorDialog?.dismiss()
        }

        // Cancelling puts the add-phone icon back into the empty-state image before dismissing.
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            requireViewBinding().lottieView.setImageResource(R.drawable.add_phone_icon)
            operatorDialog?.dismiss()
        }

        return dialog
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
