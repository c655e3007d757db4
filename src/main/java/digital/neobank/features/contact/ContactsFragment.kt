/*
 * Shows the user's contacts, a horizontal strip of most-used contacts and a debounced search, and
 * passes a chosen contact on. On view creation it loads contacts if READ_CONTACTS is granted and
 * otherwise asks for it. Each resume and each activity liveEvent starts a forced sync through the
 * view model. When syncStarted fires, the WorkManager job for syncRequest() is watched, and once
 * it succeeds sync runs again unforced. Clicks in the three adapters and numbers from the phone
 * dialog all end in selectContact, which either returns the contact as the activity result or
 * calls navigator.handleDepositResult.
 */
package digital.neobank.features.contact

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.core.util.BankinoContactModel
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.SecurityHelper
import digital.neobank.core.util.createDialog
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.databinding.FragmentContactsBinding

class ContactsFragment : BaseFragment<ContactsViewModel, FragmentContactsBinding>() {

    /**
     * Counts system permission prompts shown by this instance; once it reaches
     * MAX_PERMISSION_REQUESTS, requestContactsPermission shows the settings dialog instead.
     */
    private var permissionRequestCount = 0
    private var contactsPermissionGranted = false
    /**
     * Receives search results through showSearchResults and is exposed by getContactsAdapter; it
     * is a different adapter from the full-list one built in onViewCreated.
     */
    private val contactsAdapter = ContactsAdapter()

    /**
     * force defaults to true; only onWorkStateChanged passes false, after the sync job has
     * succeeded.
     */
    private fun fetchContacts(force: Boolean = true) {
        viewModel.sync(force)
    }

    private fun onSyncStarted(started: Boolean) {
        if (started) {
            // syncRequest() must be non-null whenever syncStarted emits true, or the !! throws;
            // the observer is tied to viewLifecycleOwner and stops with the view.
            viewModel.workManager().getWorkInfoByIdLiveData(viewModel.syncRequest()!!.id)
                .observe(viewLifecycleOwner) {
                    onWorkStateChanged(it)
                }
        }
    }

    private fun onWorkStateChanged(info: WorkInfo?) {
        // A null info or any state other than SUCCEEDED (running, failed, cancelled) does nothing.
        if (info?.state == WorkInfo.State.SUCCEEDED) fetchContacts(false)
    }

    private fun onSyncFinished(done: Boolean) {
        // The flag is not read, so any activity liveEvent causes a forced sync.
        fetchContacts()
    }

    private fun onSearchResultsUpdate(results: List<ContactDto>?) {
        results?.let { showSearchResults(it) }
    }

    private fun submitContactsToAdapter(adapter: ContactsAdapter, list: List<ContactDto>?) {
        list?.let { adapter.submit(it) }
    }

    private fun submitMostUsedContacts(adapter: MostUsedContactsAdapter, list: List<ContactDto>?) {
        list?.let { adapter.submit(it) }
    }

    private fun showEmptyState() {
        // Sets j, i and d together, so that only one of them, or none, is left visible.
        binding.j.visibility = View.GONE
        binding.i.visibility = View.GONE
        binding.d.visibility = View.VISIBLE
    }


    private fun hideAllStates() {
        binding.j.visibility = View.GONE
        binding.i.visibility = View.GONE
        binding.d.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.j.visibility = View.GONE
        binding.i.visibility = View.VISIBLE
        binding.d.visibility = View.GONE
    }

    private fun showSearchResults(results: List<ContactDto>) {
        binding.j.visibility = View.VISIBLE
        // INVISIBLE keeps i and d taking up layout space, unlike the GONE used by the other state
        // helpers.
        binding.i.visibility = View.INVISIBLE
        binding.d.visibility = View.INVISIBLE
        contactsAdapter.submit(results)
    }

    private fun hideResultViews() {
        // Called from the close click and the text listener; any exception from the binding is
        // printed and swallowed.
        try {
            binding.j.visibility = View.INVISIBLE
            binding.i.visibility = View.INVISIBLE
            binding.d.visibility = View.GONE
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    fun hasContactsPermission(): Boolean {
        // A detached fragment has no activity and counts as not granted.
        val activity = activity ?: return false
        return SecurityHelper.checkReadContacts(activity) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestContactsPermission() {
        // Re-checks the real permission on every call. Example: count 0 becomes 1 and the system
        // prompt shows; after a denial the result callback comes back here and count 1 becomes 2
        // with a second prompt; after another denial count 2 is not below 2, so the settings
        // dialog opens. A grant at any step loads contacts.
        contactsPermissionGranted = hasContactsPermission()
        if (!contactsPermissionGranted) {
            if (permissionRequestCount < MAX_PERMISSION_REQUESTS) {
                permissionRequestCount++
                requestPermissions(CONTACT_PERMISSIONS.toTypedArray(), PERMISSIONS_REQUEST_CODE)
            } else {
                // Declared before assignment so the button lambdas can dismiss it; they only run
                // after show(), by which time it is set.
                var dialog: AlertDialog? = null

                dialog = requireActivity().createDialog(
                    getString(R.string.str_contacts_access),
                    getString(R.string.str_contacts_access_description),
                    {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The settings page opened is for this fixed package name, not one read
                        // from the context.
                        val uri = Uri.fromParts("package", "digital.neobank", null)
                        intent.data = uri
                        startActivity(intent)
                        dialog!!.dismiss()
                    },
                    { dialog!!.dismiss() },
                    R.drawable.ic_pay_attention, getString(R.string.dialogConfirm), getString(R.string.cancel)
                )
                dialog.show()
            }
        } else {
            viewModel.loadContacts()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is not read; requestContactsPermission queries the current state
            // itself.
            PERMISSIONS_REQUEST_CODE -> requestContactsPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after the first onViewCreated, so the syncStarted observer is already
        // registered when the first forced sync starts.
        fetchContacts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_contacts))

        if (hasContactsPermission()) {
            viewModel.loadContacts()
        } else {
            requestContactsPermission()
        }

        viewModel.syncStarted.observe(viewLifecycleOwner) { onSyncStarted(it) }

        binding.k.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Separate adapter for the full list, fed from viewModel.contacts; each click handler
        // passes completeName, or nickName when that is null, with a trailing space.
        val contactsListAdapter = ContactsAdapter()
        binding.k.adapter = contactsListAdapter
        contactsListAdapter.onContactClick = { it ->
            val name = (it.completeName ?: it.nickName) + " "
            selectContact(it.phoneNumber, name, it.avatar ?: "")
        }

        binding.j.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.j.adapter = contactsAdapter
        contactsAdapter.onContactClick = {
            val name = (it.completeName ?: it.nickName) + " "
            selectContact(it.phoneNumber, name, it.avatar ?: "")
            try {
                // Runs after selectContact, even in result mode where the activity is already
                // finishing; any failure is turned into a string and discarded.
                getContactsAdapter().setSelectionEnabled(true)
            } catch (e1: Exception) {
                e1.toString()
            }
        }
        // With no item animator, each new result set replaces the list without change animations.
        binding.j.itemAnimator = null

        // Closes search, undoing handleLeftClick: the toolbar comes back, and o, the result views
        // and n are hidden.
        binding.h.setOnDebouncedClickListener {
            showToolbarLayout()
            binding.o.setVisible(false)
            hideResultViews()
            binding.n.visibility = View.INVISIBLE
        }

        // Last non-empty trimmed query, shared by the listener and its delayed coroutines for the
        // staleness check.
        var query: String? = ""

        binding.e.onTextChange { text ->
            if (text.isEmpty()) {
                hideResultViews()
                binding.n.visibility = View.INVISIBLE
            } else {
                // Only trimmed text is compared, so "ali " after "ali" returns early without
                // searching.
                val trimmed = text.trim().toString()
                if (trimmed == (query ?: ""))
                    return@onTextChange
                query = trimmed
                // Wait briefly and search only if the query has not changed meanwhile
                CoroutineScope(Dispatchers.Main).launch {
                    // Debounce: if "a", "al", "ali" are typed within 300 ms, the first two
                    // coroutines wake to find query is "ali" and skip; only the last one searches.
                    delay(300)
                    if (trimmed == (query ?: "")) {
                        binding.n.visibility = View.VISIBLE
                        showLoadingView()
                        viewModel.search(text)
                    }
                }
            }
        }

        binding.l.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val mostUsedAdapter = MostUsedContactsAdapter()
        binding.l.adapter = mostUsedAdapter
        mostUsedAdapter.onContactClick = { it ->
            val name = (it.completeName ?: it.nickName) + " "
            selectContact(it.phoneNumber, name, it.avatar ?: "")
        }

        // Null results are ignored; non-null results show j and go into contactsAdapter.
        viewModel.searchResults.observe(viewLifecycleOwner) { onSearchResultsUpdate(it) }
        viewModel.contacts.observe(viewLifecycleOwner) { submitContactsToAdapter(contactsListAdapter, it) }
        viewModel.mostUsed.observe(viewLifecycleOwner) { submitMostUsedContacts(mostUsedAdapter, it) }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onSyncFinished(it) }

        binding.b.setOnDebouncedClickListener {
            var dialog: AlertDialog? = null

            // The entered number goes to findContactByNumber; any match comes back through
            // selectedBankinoContact and then onBankinoContactSelected.
            dialog = DialogHelper.createPhoneDialog(
                requireActivity(),
                getString(R.string.str_enter_reelated_phone_number)
            ) { number ->
                viewModel.findContactByNumber(number)
                dialog!!.dismiss()
            }
            dialog.show()
        }

        viewModel.selectedBankinoContact.observe(viewLifecycleOwner) {
            onBankinoContactSelected(it)
        }

    }

    fun selectContact(number: String, name: String, avatar: String) {
        // Opened for a result, the choice is returned and the activity closes; otherwise it goes
        // to the wallet-to-wallet transfer to it.
        if (requireActivity().intent.hasExtra("CONTACT_RESULT_MODE")) {
            val resultIntent = Intent()
            // The three values are joined with commas into one URI string; callers add a trailing
            // space to name, so "X Y " with number 0900 and no avatar becomes "X Y ,0900,".
            resultIntent.data = Uri.parse("$name,$number,$avatar")
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        } else navigator.handleDepositResult(number, name)
    }

    /**
     * Returns the search-results adapter, not the full-list adapter built in onViewCreated.
     */
    fun getContactsAdapter() = contactsAdapter

    override fun inflateBinding(): FragmentContactsBinding {
        return FragmentContactsBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_search
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        // Opens search: hides the toolbar, shows o and puts focus in e for typing.
        hideToolbarLayout()
        binding.o.setVisible(true)
        binding.e.requestFocus()
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }


    private fun onBankinoContactSelected(model: BankinoContactModel) {
        val phoneNumber = model.phoneNumber ?: ""
        // Missing name parts become empty strings, so a null first and last name gives " "; no
        // avatar is passed on this path.
        val name = (model.firstName ?: "") + " " + (model.lastName ?: "")
        val avatar = ""

        selectContact(phoneNumber, name, avatar)

    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    companion object {
        private const val PERMISSIONS_REQUEST_COUNT_KEY = "KEY_PERMISSIONS_REQUEST_COUNT"
        /**
         * Allows two system prompts before the settings dialog is used.
         */
        private const val MAX_PERMISSION_REQUESTS = 2
        private const val PERMISSIONS_REQUEST_CODE = 101

        private val CONTACT_PERMISSIONS = arrayListOf(
            Manifest.permission.READ_CONTACTS
        )

        fun getPermissions(): List<String> {
            // Returns the same ArrayList instance, typed as a read-only List.
            return CONTACT_PERMISSIONS
        }
    }
}
