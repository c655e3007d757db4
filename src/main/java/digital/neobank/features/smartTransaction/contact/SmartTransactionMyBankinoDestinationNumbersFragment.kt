/*
 * Shows the customer's saved destination contacts from SmartTransactionViewModel in a
 * ContactsAdapter, and returns a tapped number to the previous screen. The fragment also offers a
 * search mode and a multi-select delete mode. onCreate builds the adapter, and onViewCreated then
 * binds it to the list and starts observing the view model, so the adapter callbacks are in place
 * before any data arrives. Toolbar clicks switch modes: the middle icon enters selection, the left
 * icon leaves selection or navigates back, and the right icon opens search. Deletion runs through
 * a confirmation dialog, and the contactsDeleted observer then leaves selection mode and reloads
 * the list.
 */
package digital.neobank.features.smartTransaction.contact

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
import digital.neobank.databinding.BankinoContactsBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.smartTransaction.DeleteCustomerContactsRequest
import digital.neobank.features.smartTransaction.SmartTransactionViewModel
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmartTransactionMyBankinoDestinationNumbersFragment :
    BaseFragment<SmartTransactionViewModel, BankinoContactsBinding>() {

    /**
     * Created in onCreate, so one adapter serves the fragment instance even if its view is
     * rebuilt; setupRecyclerView attaches it to the list.
     */
    private var adapter: ContactsAdapter? = null
    /**
     * Returned by getLeftIconRes; setIconRes can replace it.
     */
    private var iconRes = R.drawable.default_icon
    private val titleRes = R.drawable.ic_search

    // ── Toolbar ───────────────────────────────────────────────────────────────

    override fun getLeftIconRes()  = iconRes
    override fun getRightIconRes() = titleRes

    fun setIconRes(res: Int) {
        iconRes = res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ContactsAdapter()
    }

    override fun handleMiddleClick()  = setupInitialState()

    /**
     * While the list is in selection mode, the left icon only exits that mode; it navigates back
     * only when nothing is selectable.
     */
    override fun handleLeftClick() {
        val currentAdapter = adapter
        if (currentAdapter != null && currentAdapter.selectable) {
            resetSelection()
            return
        }
        findNavController().navigateSafely(R.id.backDestination)
    }

    /**
     * Search mode hides the toolbar, shows the search bar and keyboard, and attaches the search
     * listeners.
     */
    override fun handleRightClick() {
        binding.included.layoutSearch.setVisible(true)
        binding.container.setVisible(true)
        showKeyboard(binding.included.etSearch, requireContext())
        hideToolbarLayout()
        setupSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbarTitle), Gravity.RIGHT, R.color.toolbarColor)
        showContactsView()
        setupRecyclerView()
        observeContacts()
        observeAccountsState()
    }

    override fun inflateBinding() = BankinoContactsBinding.inflate(layoutInflater)

    /**
     * Calls the base class's right-click handling rather than this class's search override, then
     * pops the screen.
     */
    fun closeScreen() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setupRecyclerView() {
        binding.scrollView.layoutManager = LinearLayoutManager(requireContext())
        binding.scrollView.adapter = adapter
        // The adapter reports whether the filtered list is empty; if it is, the middle and story
        // icons are hidden and one of two empty messages is shown, chosen by useAlternateMessage.
        adapter?.filterListener = { isEmpty, useAlternateMessage ->
            if (isEmpty) {
                binding.llNoAccounts.setVisible(true)
                hideMiddleIcon()
                setMiddleImageGone(true)
                hideStoryImage()
                setStoryImageGone(true)
                binding.txtNoAccounts.text = getString(
                    if (useAlternateMessage) R.string.emptyMessageAlternate else R.string.emptyMessage
                )
            } else {
                showMiddleIcon()
                setMiddleImageGone(false)
                setStoryIcon(R.drawable.story_icon)
                setStoryImageGone(false)
                binding.llNoAccounts.setVisible(false)
            }
        }
        // A tapped row's number is normalized and delivered as a fragment result under key "248",
        // then the screen pops so the listener registered for that key receives it.
        adapter?.accountClickListener = { number ->
            val bundle = Bundle()
            bundle.putString(
                "EXTRA_INTRA_ACCOUNT_NUMBER",
                number.normalizeNumber()
            )
            setFragmentResult("248", bundle)
            findNavController().popBackStack()
        }
        // With count 0 the delete button is disabled, and with 3 it is enabled; the select-all box
        // mirrors whether every row is checked.
        adapter?.selectionListener = { count, allChecked ->
            binding.btnDelete.isEnabled = count > 0
            binding.included.checkAllSelect.isChecked = allChecked
        }
    }

    private fun observeContacts() {
        // An empty query asks for the full list; each result replaces the adapter's contacts.
        viewModel.searchDestinations("")
        viewModel.searchResult.observe(viewLifecycleOwner) { contacts ->
            adapter?.setContacts(contacts!!)
        }
        observeSyncState()
    }

    /**
     * A successful sync clears the search filter so the existing contact observer reloads the
     * full list.
     */
    private fun observeSyncState() {
        // The snackbar waits 250 ms on a main-thread coroutine, colored by success, with an empty
        // text when the response has no message.
        viewModel.syncContactsResult.observe(viewLifecycleOwner) { response ->
            if (response.success == true) viewModel.searchDestinations("")
            CoroutineScope(Dispatchers.Main).launch {
                delay(250)
                showSnackbar(
                    if (response.success == true) R.color.successMessage else R.color.failureMessage,
                    response.message ?: ""
                )
            }
        }
    }

    private fun observeAccountsState() {
        // After a delete, selection mode is left and observeContacts runs again, re-issuing the
        // empty search so the list reloads without the removed rows.
        viewModel.contactsDeleted.observe(viewLifecycleOwner) {
            resetSelection()
            observeContacts()
        }
    }

    // ── Selection ─────────────────────────────────────────────────────────────

    private fun bindSelectionListeners() {
        // The checkbox state after the click decides the action: checked selects every row,
        // unchecked clears them all.
        binding.included.checkAllSelect.setOnDebouncedClickListener {
            if (binding.included.checkAllSelect.isChecked) adapter?.selectAll()
            else adapter?.deselectAll()
        }
        // Checked items are read only when the user confirms, so rows changed while the dialog is
        // open are included; an item without an id is sent as an empty string.
        binding.btnDelete.setOnDebouncedClickListener {
            showConfirmDialog {
                val selected = adapter?.getCheckedItems() ?: emptyList()
                viewModel.deleteCustomerContacts(
                    DeleteCustomerContactsRequest(selected.map { it.id ?: "" })
                )
            }
        }
    }

    // ── Search ────────────────────────────────────────────────────────────────

    private fun setupSearch() {
        binding.included.imgCloseSearchOtherCarts.setOnDebouncedClickListener { clearSearchText() }
        // Leaving search restores the toolbar and the full list, hides the keyboard, clears the
        // query and hides every search control.
        binding.included.imgBack.setOnDebouncedClickListener {
            showToolbarLayout()
            adapter?.showAllContacts()
            hideKeyboard(requireView())
            binding.included.etSearch.setText("")
            binding.included.layoutSearch.setVisible(false)
            binding.container.setVisible(false)
            binding.included.imgCloseSearchOtherCarts.setVisible(false)
        }
        binding.included.etSearch.addTextChangedListener(object : TextWatcher {
            // The clear icon shows only while there is text, and every edit re-filters the adapter
            // with the current query.
            override fun afterTextChanged(s: Editable?) {
                binding.included.imgCloseSearchOtherCarts
                    .setVisible(!s.isNullOrEmpty())
                adapter?.filter(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Setting empty text fires afterTextChanged, which hides the clear icon and filters with an
     * empty query.
     */
    private fun clearSearchText() {
        binding.included.etSearch.setText("")
    }

    // ── View state helpers ────────────────────────────────────────────────────

    private fun showContactsView() {
        // Normal-mode toolbar: default left icon, with the middle and story icons visible.
        setEmptyIcon(R.drawable.default_icon)
        showLeftImageVisible()
        setMiddleIcon(R.drawable.middle_icon)
        setMiddleImageGone(false)
        setStoryIcon(R.drawable.story_icon)
        setStoryImageGone(false)
    }

    /**
     * Selection mode swaps the left icon, hides the middle and story icons, and shows the
     * select-all and delete controls at full opacity. It makes rows checkable and binds the
     * selection listeners.
     */
    private fun setupInitialState() {
        hideMiddleIcon()
        setMiddleImageGone(true)
        hideStoryImage()
        setStoryImageGone(true)
        setEmptyIcon(R.drawable.selection_icon)
        setSelectionMode(true, 1f)
        adapter?.selectable = true
        bindSelectionListeners()
    }

    /**
     * Undoes setupInitialState by restoring the normal toolbar, fading out the selection controls
     * and making rows no longer checkable.
     */
    private fun resetSelection() {
        showContactsView()
        setSelectionMode(false, 0f)
        adapter?.selectable = false
    }

    /**
     * Visibility changes at once, while alpha animates toward the given value, so a fade-out is
     * not visible once the views are hidden.
     */
    private fun setSelectionMode(visible: Boolean, alpha: Float) {
        binding.included.checkAllSelect.animate().alpha(alpha)
        binding.included.txtSelectAll.animate().alpha(alpha)
        binding.included.checkAllSelect.setVisible(visible)
        binding.container.setVisible(visible)
        binding.included.txtSelectAll.setVisible(visible)
        binding.btnDelete.setVisible(visible)
    }

    private fun setEmptyIcon(iconRes: Int) {
        baseBinding.toolbar.leftImg.setImageResource(iconRes)
    }

    /**
     * Sends the device's phone contacts with the first-sync flag; the outcome arrives through
     * syncContactsResult, which observeSyncState handles.
     */
    private fun syncCustomerContacts(isFirstSync: Boolean) {
        viewModel.syncCustomerContacts(
            SyncCustomerContactsRequest(
                requireContext().readPhoneContacts(),
                isFirstSync
            )
        )
    }

    // ── Confirm dialog ────────────────────────────────────────────────────────

    private fun showConfirmDialog(onConfirm: () -> Unit) {
        // Assigned once the dialog is created; the button listeners dismiss it.
        var dialog: AlertDialog? = null
        val ctx = requireContext()
        val title = getString(R.string.deleteContactsTitle)
        val subtitle = getString(R.string.deleteContactsMessage)
        val desc = getString(R.string.confirmText)
        val iconRes = R.drawable.dialog_icon
        val yesText = ctx.getString(R.string.cancelText)
        val titleColor = R.color.confirmTextColor

        // Builds the dialog from a custom layout whose title, message, icon and both button texts
        // are filled in below.
        val builder = AlertDialog.Builder(ctx, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, titleColor))

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = desc
        dialogBinding.btnOptionalDialogCancel.text = yesText

        // Confirm runs the callback before dismissing. The non-null assertion holds because clicks
        // can only happen after show, which follows the assignment to dialog.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { onConfirm(); dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = subtitle
        // Back presses and outside touches don't close the dialog, so it ends only through one of
        // its two buttons.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
