package digital.neobank.features.internetPackage

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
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
import com.google.android.exoplayer2.audio.O_2
import app.ui.binding.ProfileDetailsBinding
import digital.neobank.databinding.StatusFilterDialogBinding
import digital.neobank.core.extentions.makeClickable
import digital.neobank.core.extentions.makeEnabled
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

    override fun getLeftIconRes(): Int = R.drawable.add_phone_icon
    override fun getRightIconRes(): Int = R.drawable.phone_list_icon

    override fun onResume() {
        super.onResume()

        // The list is reloaded on every resume, so a number added on another screen shows up here
        // when the user returns.
        viewModel.refreshSavedNumbers(size = 100, returnPhoneNotFound = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.myPhoneNumbersTitle), 5, R.color.listBackground)
        showNewPhoneNumberMessage()
        binding.btnAddNewPhone.text = getString(R.string.addNewPhoneNumber)
        setToolbarIcon(R.drawable.delete_mode_icon)
        binding.btnAddNewPhone.makeClickable(true)
        hideMiddleIcon()
        hideLeftImage()
        setupListeners()
        setupRecyclerView()
    }

    private var operatorDialog: AlertDialog? = null
    private var phoneNumbersAdapter: PhoneNumbersAdapter? = null
    var phoneNotFound: Boolean = false
    var operationSucceeded: Boolean = false

    private fun applyListColors(list: List<SavedNumberResponse>?) {
        // The list colours are kept in the phone-not-found state even when it has no items, so
        // that state never uses the empty-list background.
        if (!list.isNullOrEmpty() || phoneNotFound) {
            binding.view9.setVisible(true)
            val color = ContextCompat.getColor(requireContext(), R.color.listBackground)
            setToolbarBackgroundColor(color)
            binding.contentLayout.setBackgroundColor(color)
            binding.footerLayout.setBackgroundColor(color)
        } else {
            binding.view9.setVisible(false)
            val color = ContextCompat.getColor(requireContext(), R.color.emptyListBackground)
            setToolbarBackgroundColor(color)
            binding.contentLayout.setBackgroundColor(color)
            binding.footerLayout.setBackgroundColor(color)
        }
    }

    private fun setEmptyIcon(number: Int) {
        requireViewBinding().toolbarLayout.animationView.setImageResource(number)
    }

    private fun setupListeners() {

        setOnRightClick {
            toggleDeleteMode()
        }

        setOnLeftClick {
            onAddPhoneClicked()
        }

        binding.btnAddNewPhone.setOnDebouncedClickListener {
            navigateToAddNumber()
        }
        binding.agreeCheckBox.setOnClickListener { onSelectAllChanged() }
        binding.allDeleteContainer.setOnClickListener { onSelectAllToggled() }

        binding.btnRemove.setOnDebouncedClickListener {
            onDeleteClicked()
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        viewModel.getSavedNumbers
            .observe(viewLifecycleOwner) { result ->
                handleSavedNumbersResult(result)
            }
    }

    private fun setupRecyclerView() {
        phoneNumbersAdapter = PhoneNumbersAdapter()
        binding.myPhoneNumbers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.myPhoneNumbers.adapter = phoneNumbersAdapter
        phoneNumbersAdapter?.setOnNumberClickListener { phoneNumber ->
            onNumberSelected(phoneNumber)
        }
    }

    private fun navigateToAddNumber() {
        Navigation.findNavController(requireView()).navigate(
            PhoneNumberInquiryDirections.actionToAddPhoneNumberStep1()
        )
    }

    private fun onRefresh() {
        // The spinner is stopped at once, so the result arriving through getSavedNumbers is the
        // only sign that the reload happened.
        binding.refreshLayout.isRefreshing = false
        viewModel.refreshSavedNumbers(size = 100, returnPhoneNotFound = false)
    }

    /**
     * Each new list result resets the screen out of delete mode, so selections made before a
     * refresh or delete never carry over to the new items.
     */
    private fun handleSavedNumbersResult(result: Pair<SavedNumberListResponse, Boolean>) {
        val response = result.first
        phoneNotFound = result.second

        phoneNumbersAdapter?.setDeleteMode(false)
        binding.btnRemove.setVisible(false)
        setToolbarIcon(R.drawable.delete_mode_icon)
        binding.allDeleteContainer.setVisible(false)
        showLeftImage()
        showMiddleIcon()

        when {
            phoneNotFound -> {
                setEmptyIcon(R.drawable.clear_filter_icon)
                // When phoneNotFound is true, the not-found view appears only if the filter also
                // returned no items; a non-empty filtered result shows the list.
                binding.viewPhoneNotFound.setVisible(response.items.isNullOrEmpty())
                binding.empty.setVisible(false)
                setMiddleImageVisible(false)
            }
            else -> {
                setEmptyIcon(R.drawable.add_phone_icon)
                binding.viewPhoneNotFound.setVisible(false)
                binding.empty.setVisible(response.items.isNullOrEmpty())
                setMiddleImageVisible(true)
                setLeftImageVisible(true)

                // An empty unfiltered list leaves nothing to delete or filter, so the middle and
                // left icons are hidden even though they were made visible just above.
                if(response.items.isNullOrEmpty()) {
                    hideMiddleIcon()
                    hideLeftImage()
                }
            }
        }

        applyListColors(response.items)
        binding.myPhoneNumbers.setVisible(!response.items.isNullOrEmpty())

        // A null item list is never submitted, so the adapter keeps its previous rows; they stay
        // hidden because the list view is hidden whenever items are null or empty.
        response.items?.let {
            phoneNumbersAdapter?.submitNumbers(it)
        }
    }

    private fun onNumberSelected(response: SavedNumberResponse) {
        phoneNumbersAdapter?.let { adapter ->
            if (adapter.isDeleteMode()) {
                // In delete mode a tap only toggles a selection, so the remove button and the
                // select-all checkbox are rebuilt from the adapter's current selection.
                binding.btnRemove.setVisible(!phoneNumbersAdapter?.getSelectedNumbers().isNullOrEmpty())
                binding.agreeCheckBox.isChecked = phoneNumbersAdapter?.isAllSelected() == true
                // The checkbox is indeterminate only for a partial selection: some numbers are
                // selected but not all.
                binding.agreeCheckBox.setIndeterminate(
                    phoneNumbersAdapter?.isAllSelected() == false && phoneNumbersAdapter?.getSelectedNumbers()?.isNotEmpty() == true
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
        // Navigation needs all three fields, so an incomplete saved number does nothing when
        // tapped.
        if(response.phoneNumber != null && response.operatorType != null && response.simCardType != null) {
            val action = PhoneNumberInquiryDirections.actionToSelectInternetType(
                response.phoneNumber,
                response.operatorType,
                response.simCardType
            )
            findNavController().navigateSafely(action)
        }

    }

    private fun toggleDeleteMode() {
        // The toolbar icon doubles as the delete-mode flag: the deleteModeIcon means the screen is
        // currently out of delete mode.
        if (getHeaderIconRes() == R.drawable.delete_mode_icon) {
            binding.allDeleteContainer.setVisible(true)
            setLeftImageVisible(false)
            setToolbarIcon(R.drawable.close_delete_mode_icon)
            phoneNumbersAdapter?.setDeleteMode(true)
        } else {
            binding.allDeleteContainer.setVisible(false)
            setLeftImageVisible(true)
            setToolbarIcon(R.drawable.delete_mode_icon)
            phoneNumbersAdapter?.setDeleteMode(false)
        }
    }

    private fun showNewPhoneNumberMessage() {

        if (arguments?.containsKey("newPhoneNumber") == true) {
            // The short delay lets the screen finish its setup before the message is shown. The
            // argument is removed afterwards so the message does not show again when the fragment
            // is recreated with the same arguments.
            lifecycleScope.launchWhenCreated {
                delay(250L)
                arguments?.let { args ->
                    val phoneNumber = MyPhoneNumbersFragmentArgs.fromBundle(args).newPhoneNumber
                    if (phoneNumber != null) {
                        showMessage(
                            colorId = R.color.successMessage,
                            message = getString(R.string.newPhoneNumberAdded, phoneNumber)
                        )
                        arguments?.remove("newPhoneNumber")
                    }
                }
            }
        }
    }

    private fun onAddPhoneClicked() {
        // In the phone-not-found state the left icon leaves the filtered view: it reloads the full
        // list with no operator filter instead of opening the operator picker.
        if (!phoneNotFound) {
            val operators = viewModel.getEnabledOperatorTypes.value?.operators
            if (operators != null) {
                operatorDialog = createOperatorDialog(operators)
                operatorDialog?.show()
                return
            }
            viewModel.fetchEnabledOperatorTypes()
            // This observer is added on each tap while the operator list is still missing, and
            // LiveData replays its current value to each new observer. Several taps before the
            // fetch finishes can therefore open several operator dialogs.
            viewModel.getEnabledOperatorTypes.observe(viewLifecycleOwner) { response ->
                operatorDialog = createOperatorDialog(response.operators)
                operatorDialog?.show()
            }
        } else {
            viewModel.refreshSavedNumbers(size = 100, returnPhoneNotFound = false)
        }
    }

    private fun onSelectAllToggled() {
        // Tapping the container does not change the checkbox itself, so its state is flipped here
        // by hand; onSelectAllChanged handles direct taps on the checkbox, which flip it on their
        // own.
        binding.agreeCheckBox.isChecked = !binding.agreeCheckBox.isChecked
        if (binding.agreeCheckBox.isChecked) {
            phoneNumbersAdapter?.setSelectedNumbers(phoneNumbersAdapter?.getNumbers())
        } else {
            phoneNumbersAdapter?.setSelectedNumbers(null)
        }
        binding.btnRemove.setVisible(binding.agreeCheckBox.isChecked)
    }

    private fun onSelectAllChanged() {
        if (binding.agreeCheckBox.isChecked) {
            phoneNumbersAdapter?.setSelectedNumbers(phoneNumbersAdapter?.getNumbers())
        } else {
            phoneNumbersAdapter?.setSelectedNumbers(null)
        }
        binding.btnRemove.setVisible(binding.agreeCheckBox.isChecked)
    }

    private fun onDeleteClicked() {
        val selected = phoneNumbersAdapter?.getSelectedNumbers()
        // A single selection gets a confirmation naming the number and its operator; any other
        // count gets the generic text.
        if (selected != null && selected.size == 1) {
            val selectedNumber = phoneNumbersAdapter?.getSelectedNumbers()?.firstOrNull()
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

    private fun showConfirmDialog(title: String, body: String) {
        var dialog: AlertDialog? = null

        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity, R.style.roundedDialog)
        val dialogBinding = O_2.n(activity, "inflate(...)")
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            titleText.text = getString(R.string.deleteDialogTitle)
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.confirmButtonText))
            // A resource id of 0 means no icon, so the image view keeps its default visibility.
            if (R.drawable.delete_dialog_icon != 0) {
                imgOptionalDialog.setImageResource(R.drawable.delete_dialog_icon)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = getString(R.string.confirm)
            // The confirm action ignores the dialog's title and passes only the body text on; that
            // body becomes the success message shown once the delete result arrives.
            btnOptionalDialogCancel.text = getString(R.string.cancel)
            btnOptionalDialogConfirm.setOnDebouncedClickListener{
                deleteSavedNumber(body)
                // dialog is assigned only after create(), which happens further down; by the time
                // any button can be clicked it has been set, so the dismiss reaches the real
                // dialog.
                dialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener{
                dialog?.dismiss()
            }
            // Shows the title in the caption view and builds the dialog
            val createdDialog = run { captionText.text = title; builder.setCancelable(false).create() }
            dialog = createdDialog
            createdDialog.show()
        }
    }

    private fun deleteSavedNumber(title:String){
        if (!phoneNumbersAdapter?.getSelectedNumbers().isNullOrEmpty()) {
            viewModel.deleteSavedNumbers(
                phoneNumbersAdapter?.getSelectedNumbers()!!, true
            )
        }

        // A new observer is added on every confirmed delete. LiveData replays its current value to
        // a new observer, so an earlier status can show the message and trigger a refresh straight
        // away.
        viewModel.getGeneralStatus
            .observe(viewLifecycleOwner) { result ->
                handleDeleteResult(title, result)
            }
    }

    private fun handleDeleteResult(message: String, result: Pair<GeneralStatus, Boolean>) {
        val response = result.first
        // The status flag is stored but the success message below is shown either way.
        operationSucceeded = result.second

        showMessage(
            colorId = R.color.successMessage,
            message = message
        )

        viewModel.refreshSavedNumbers(size = 100, returnPhoneNotFound = false)
    }

    private fun createOperatorDialog(operators: List<OperatorTypeDetail>?) : AlertDialog {
        val items = operators.orEmpty().map { operator ->
            ItemModel(
                title = operator.title ?: "",
                imagePath = operator.image?.firstOrNull()?.url,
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

        itemSelectAdapter.setOnSelect { item ->
            dialogBinding.btnSelectCardItems.makeEnabled(true)
            itemSelectAdapter.setSelectedItem(item)
        }

        val dialog = builder.create()
        // These window flags are set before show(), which is required for requestWindowFeature.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            viewModel.refreshSavedNumbers(
                operatorType = itemSelectAdapter.getSelectedItem()?.type as OperatorType,
                size = 100,
                returnPhoneNotFound = true
            )
            // This dismisses the instance stored in operatorDialog, which is the dialog that
            // onAddPhoneClicked assigns and shows.
            operatorDialog?.dismiss()
        }

        dialogBinding.btnCancel.setOnDebouncedClickListener {
            requireViewBinding().toolbarLayout.animationView.setImageResource(R.drawable.add_phone_icon)
            operatorDialog?.dismiss()
        }

        return dialog
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }
}
