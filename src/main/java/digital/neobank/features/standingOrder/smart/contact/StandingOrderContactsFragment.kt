/*
 * Shows the customer's saved contacts for a standing order. The user can search them, tap one to
 * send its account number back to the previous screen, or select several and delete them. The
 * fragment creates a ContactsAdapter and wires its callbacks to companion helpers, which take the
 * fragment as an argument. It also observes contact, delete and sync results from the shared view
 * model. A finished delete or a successful sync starts another fetch, and the existing contacts
 * observer delivers the new list. Toolbar clicks move the screen between the default header,
 * selection mode and search mode.
 */
package digital.neobank.features.standingOrder.smart.contact

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.visibleOrInvisible as setVisibleOrHidden
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.hideKeyboard
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.smartTransaction.DeleteCustomerContactsRequest
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.features.smartTransaction.contact.ContactsAdapter
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.BankinoContactsBinding as BottomActionLayoutBinding
import digital.neobank.databinding.DialogOptionalBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StandingOrderContactsFragment
    : BaseFragment<StandingOrderViewModel, BottomActionLayoutBinding>() {


    // Created in onCreate, so it already exists when setupRecycler attaches it in onViewCreated
    // and when later clicks use it; every access uses a safe call, so nothing runs while it is
    // null.
    private var contactsAdapter: ContactsAdapter? = null
    // Mutable so updateLeftIconRes can change what getLeftIconRes returns; the right icon has no
    // such setter and stays the search drawable.
    private var leftIconRes = R.drawable.ic_header_default
    private val rightIconRes = R.drawable.ic_search

    // Runs on every entry into selection mode, from enterSelectionMode, and attaches the
    // select-all and delete handlers to the companion helpers.
    private fun setupSelectionListeners() {
        binding.included.checkAllSelect.setDebouncedClickListener { toggleSelectAll(this@StandingOrderContactsFragment) }

        binding.btnDelete.setDebouncedClickListener { confirmDelete(this@StandingOrderContactsFragment) }

    }

    // enterSelectionMode passes (true, 1f) and exitSelectionMode passes (false, 0f). The alpha
    // animations only start here, while visibility is applied at once, so on exit the views are
    // hidden without waiting for the fade.
    private fun setSelectionMode(visible: Boolean, alpha: Float) {

        binding.included.checkAllSelect
            .animate()
            .alpha(alpha)
        binding.included.txtSelectAll
            .animate()
            .alpha(alpha)

        binding.included.checkAllSelect.setVisible(visible)
        binding.container.setVisible(visible)
        binding.included.txtSelectAll.setVisible(visible)
        binding.btnDelete.setVisible(visible)
    }

    // Swaps the toolbar's left image in the base layout: the default header uses ic_header_default
    // and selection mode uses ic_header_selection.
    private fun setHeaderImage(image: Int) {
        baseBinding
            .toolbar
            .leftImg
            .setImageResource(image)
    }

    // Called from handleRightClick each time search opens; clearing empties the text, while back
    // tears the whole search UI down through closeSearch.
    private fun setupSearchListeners() {

        binding.included.imgCloseSearchOtherCarts.setDebouncedClickListener { clearSearch(this@StandingOrderContactsFragment) }

        binding.included.imgBack.setDebouncedClickListener { closeSearch(this@StandingOrderContactsFragment) }

        binding.included.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit passes the whole current text to the adapter, which reports empty or
            // search state back through filterListener into setNoAccountsState.
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field has text, so clearSearch, which
                // empties it, also hides the button on the next callback.
                binding.included
                    .imgCloseSearchOtherCarts
                    .setVisibleOrHidden(
                        s.isNullOrEmpty().not()
                    )
                contactsAdapter?.filter(s.toString())
            }
        })
    }

    // Restores the normal toolbar: default left image, the select-mode middle icon and the story
    // icon. It is used on first display and when selection mode ends.
    private fun showDefaultHeader() {

        setHeaderImage(R.drawable.ic_header_default)
        showLeftImageVisible()

        setMiddleIcon(R.drawable.ic_select_mode)
        setMiddleImageGone(false)

        setStoryIcon(R.drawable.ic_story)
        setStoryImageGone(false)
    }

    /**
     * Show a non-cancelable confirmation dialog; [onConfirm] runs before it is dismissed.
     */
    private fun showDeleteConfirmation(onConfirm: () -> Unit) {
        // Stays null until it is assigned just before show; the button handlers read it only on
        // clicks, which can happen only after that assignment.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.deleteContactsTitle)
        val message = getString(R.string.deleteContactsMessage)
        val confirmText = getString(R.string.deleteContactsConfirm)
        val imageRes = R.drawable.ic_delete_dialog
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(context, R.style.optionalDialogStyle)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        // The image view is revealed only when a drawable is given; with the fixed resource here
        // it always is.
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // onConfirm runs first, so the delete request is sent while the dialog is still on screen,
        // and then the dialog closes.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            onConfirm()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // With cancel disabled, back presses and outside taps leave the dialog open; only the two
        // buttons close it.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    override fun getLeftIconRes(): Int {
        return leftIconRes
    }
 override fun getRightIconRes(): Int {
        return rightIconRes
    }

    fun updateLeftIconRes(res: Int) {
        leftIconRes = res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactsAdapter = ContactsAdapter()
    }

    override fun handleMiddleClick() {
        enterSelectionMode()
    }
    // In selection mode the left icon acts as "cancel selection" and stays on this screen;
    // otherwise it leaves through R.id.backDestination.
    override fun handleLeftClick() {
        if (contactsAdapter?.selectable == true)
        {
            exitSelectionMode()
            return
        }
        findNavController()
            .navigateSafely(R.id.backDestination)
    }

    // Opens search mode: shows the search bar and container, focuses the keyboard on the field,
    // hides the toolbar and then attaches the search listeners.
    override fun handleRightClick() {
        binding.included.layoutSearch.setVisibleOrGone(true)
        binding.container.setVisible(true)
        showKeyboard(binding.included.etSearch, requireContext())
        hideToolbarLayout()
        setupSearchListeners()
    }

    // Order matters: the adapter is attached and its callbacks are set in setupRecycler before
    // observeContacts requests data, so the first result reaches a wired adapter.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.standingOrderContactsTitle), Gravity.RIGHT, R.color.toolbarColor)
        showDefaultHeader()
        setupRecycler()
        observeContacts()
        observeBanks()
    }

    fun closeScreen() {
        // Pops this screen off the back stack.
        findNavController()
            .popBackStack()
    }

    override fun inflateBinding() = BottomActionLayoutBinding.inflate(layoutInflater)

    // Hides the middle and story icons, switches the header, shows the select-all controls and
    // delete button, and sets the adapter's selectable flag that handleLeftClick checks to decide
    // between exiting and navigating.
    private fun enterSelectionMode() {
        hideMiddleIcon()
        setMiddleImageGone(true)

        hideStoryImage()
        setStoryImageGone(true)
        setHeaderImage(R.drawable.ic_header_selection)

        setSelectionMode(true, 1f)
        contactsAdapter?.selectable = true
        setupSelectionListeners()
    }

    // Starts the first fetch and registers the list observer. It also registers the delete
    // observer, so both are tied to viewLifecycleOwner and are removed when the view is destroyed.
    private fun observeContacts() {
        viewModel.fetchContacts("")
        viewModel.contactsList().observe(viewLifecycleOwner) { data ->
            updateContacts(this, data)
        }
        observeDeleteResult()
    }

    private fun observeDeleteResult() {
        viewModel.deleteContactsResult().observe(viewLifecycleOwner) { result ->
            onDeleteComplete(this, result)
        }
    }

    private fun observeBanks() {
        viewModel.syncContactsResult().observe(viewLifecycleOwner) { res ->
            handleSync(this, res)
        }
    }

    // Undoes enterSelectionMode: default header, select controls hidden, and the adapter back to
    // non-selectable, so taps open an account again.
    private fun exitSelectionMode() {

        showDefaultHeader()

        setSelectionMode(false, 0f)
        contactsAdapter?.selectable = false
    }

    // The list view is the binding's scrollView; it gets a vertical LinearLayoutManager and the
    // adapter created in onCreate.
    private fun setupRecycler() {
        binding.scrollView.layoutManager = LinearLayoutManager(requireContext())
        binding.scrollView.adapter = contactsAdapter

        // Toggle the empty state when the list becomes empty or filled
        contactsAdapter?.filterListener = { isEmpty, isSearching ->
            setNoAccountsState(this, isEmpty, isSearching)
        }

        // Return the clicked account number to the previous screen
        contactsAdapter?.accountClickListener = { accountNumber ->
            openIntraAccount(this, accountNumber)
        }

        // Update delete button and Select-All checkbox on selection changes
        contactsAdapter?.selectionListener = { count, allSelected ->
            updateSelection(this, count, allSelected)
        }
    }

    // Helpers live in the companion and receive the fragment explicitly; as members of the same
    // class they can reach its private adapter and methods.
    companion object {
        /**
         * Toggle the “Select All” checkbox.
         * If checked, select all; if unchecked, deselect all.
         */
        private fun toggleSelectAll(fragment: StandingOrderContactsFragment) {
            // A checkbox flips its checked state before its click listener runs, so the value read
            // here is the state the user just chose.
            if (fragment.binding.included.checkAllSelect.isChecked)
                fragment.contactsAdapter?.selectAll()
            else
                fragment.contactsAdapter?.deselectAll()
        }

        /**
         * Show delete confirmation, then delete if confirmed.
         */
        private fun confirmDelete(fragment: StandingOrderContactsFragment) {
            fragment.showDeleteConfirmation {
                deleteSelected(fragment)
            }
        }

        /**
         * Build deletion request from selected items and invoke viewModel.
         */
        private fun deleteSelected(fragment: StandingOrderContactsFragment) {
            // With no adapter the selection is empty and a request with an empty id list is still
            // sent.
            val selected = fragment.contactsAdapter?.getCheckedItems() ?: emptyList()
            // Null ids go through orEmpty, so the request holds exactly one entry per checked
            // item; for example, three checked items give three ids.
            val ids = selected.map { it.id.orEmpty() }
            val request = DeleteCustomerContactsRequest(ids)
            fragment.viewModel.deleteContacts(request)
        }

        private fun clearSearch(fragment: StandingOrderContactsFragment) {
            fragment
                .binding
                .included
                .etSearch
                .setText("")
        }

        /** Hide search UI, reset list and show all contacts. */
        private fun closeSearch(fragment: StandingOrderContactsFragment) {
            fragment
                .showToolbarLayout()

            fragment.contactsAdapter?.showAllContacts()

            hideKeyboard(
                fragment.requireContext(),
                fragment.requireView()
            )

            fragment
                .binding
                .included
                .etSearch
                .setText("")

            fragment.binding.included.layoutSearch.setVisibleOrGone(false)
            fragment.binding.container.setVisible(false)

            fragment.binding
                .included
                .imgCloseSearchOtherCarts
                .setVisibleOrHidden(false)
        }

        /**
         * Load freshly fetched contacts into the adapter.
         */
        private fun updateContacts(fragment: StandingOrderContactsFragment, data: List<GetCustomerContactsListResponseItem>) {
            fragment.contactsAdapter?.setContacts(data)
        }

        /**
         * Called when deletion completes: exit mode and refresh data.
         */
        private fun onDeleteComplete(fragment: StandingOrderContactsFragment, result: Unit) {
            // The Unit result carries no data; its arrival alone triggers leaving selection mode
            // and refetching.
            fragment.exitSelectionMode()
            // Each call starts a fresh fetch; the observers registered in onViewCreated deliver
            // the refreshed list.
            fragment.viewModel.fetchContacts("")
        }

        /**
         * Handle sync status response and show message.
         */
        private fun handleSync(fragment: StandingOrderContactsFragment, res: SyncCustomerContactsResponse) {
            // The if has no braces, so only the refetch depends on success; the snackbar below is
            // shown in both cases.
            if (res.success == true)
                // A successful sync refetches the contacts through the existing observers, in the
                // same way as after a delete.
                fragment.viewModel.fetchContacts("")

            // A new main-thread coroutine waits 250 ms and then shows the message, green for
            // success and red otherwise; a null message shows as empty text.
            CoroutineScope(Dispatchers.Main).launch {
                delay(250)
                fragment.showSnackbar(
                    if (res.success == true)
                        R.color.success
                    else
                        R.color.error,
                    res.message.orEmpty()
                )
            }
        }

        /**
         * Update UI depending on whether the list is empty.
         */
        private fun setNoAccountsState(fragment: StandingOrderContactsFragment, show: Boolean, append: Boolean) {

            // show is the adapter's isEmpty and append its isSearching. An empty search result
            // (true, true) shows noSearchResult, an empty list outside search (true, false) shows
            // noContacts, and any non-empty result restores the icons and hides the placeholder.
            if (show) {
                fragment.binding.llNoAccounts.setVisible(true)
                fragment.hideMiddleIcon()
                fragment.setMiddleImageGone(true)

                fragment.hideStoryImage()
                fragment.setStoryImageGone(true)

                fragment
                    .binding
                    .txtNoAccounts
                    .text = if (append) fragment.getString(R.string.noSearchResult)
                else fragment.getString(R.string.noContacts)
            }
            else {
                fragment.showMiddleIcon()
                fragment.setMiddleImageGone(false)

                fragment.setStoryIcon(R.drawable.ic_story)
                fragment.setStoryImageGone(false)

                fragment.binding.llNoAccounts.setVisible(false)
            }
        }

        /**
         * Pass the selected account number back as a fragment result and go back.
         */
        private fun openIntraAccount(fragment: StandingOrderContactsFragment, number: String) {

            // The number is normalized before it is stored under EXTRA_INTRA_ACCOUNT_NUMBER; the
            // receiving screen must listen for request key "248" to get it.
            val bundle = Bundle()
            bundle
                .putString(
                    "EXTRA_INTRA_ACCOUNT_NUMBER",
                    number.normalizeNumber()
                )
            fragment
                .setFragmentResult(
                    "248",
                    bundle
                )
            fragment
                .findNavController()
                .popBackStack()
        }

        /**
         * Update UI state based on selection count.
         */
        private fun updateSelection(fragment: StandingOrderContactsFragment, count: Int, allSelected: Boolean) {
            // The delete button is enabled only when at least one item is selected; for example, 0
            // selected disables it and 2 enables it. Setting isChecked in code does not fire the
            // click listener, so mirroring allSelected does not call toggleSelectAll again.
            fragment.binding.btnDelete.isEnabled = count > 0
            fragment.binding.included.checkAllSelect.isChecked = allSelected
        }
    }
}
