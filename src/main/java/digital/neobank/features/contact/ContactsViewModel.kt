package digital.neobank.features.contact

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import common.PhoneContact
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankinoContactModel
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem
import digital.neobank.features.smartTransaction.SmartTransactionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.PhoneNumbers

/**
 * The device's contacts (ContactsFragment), written from the screen's calls: the phone book, sent to the bank in the
 * background (ContactsSyncWorker on WorkManager, POST …/customer/contacts/sync), its search, the bank's contacts of
 * that phone book (GET …/customer/contacts: the ones who bank here) as the most used, and a typed number's contact.
 */
class ContactsViewModel(private val context: Context, private val repository: SmartTransactionService) : BaseViewModel() {

    private val started = MutableLiveData<Boolean>()
    private val phoneBook = MutableLiveData<List<ContactDto>>()
    private val found = MutableLiveData<List<ContactDto>>()
    private val bankContacts = MutableLiveData<List<ContactDto>>()
    private val bankinoContact = EventLiveData<BankinoContactModel>()
    private var request: OneTimeWorkRequest? = null

    val syncStarted: LiveData<Boolean> get() = started
    val contacts: LiveData<List<ContactDto>> get() = phoneBook
    val searchResults: LiveData<List<ContactDto>> get() = found
    val mostUsed: LiveData<List<ContactDto>> get() = bankContacts
    val selectedBankinoContact: LiveData<BankinoContactModel> get() = bankinoContact

    override fun loadData() {}

    /** WorkManager, started here when the app's start has not (no library manifest is merged), in the app's own process. */
    fun workManager(): WorkManager {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        return WorkManager.getInstance(context)
    }

    fun syncRequest(): OneTimeWorkRequest? = request

    /** A forced sync sends the phone book again; the screen asks for an unforced one once that is done: the lists reload. */
    fun sync(force: Boolean) {
        if (!force) return loadContacts()
        request = OneTimeWorkRequest.Builder(ContactsSyncWorker::class.java).build().also { workManager().enqueue(it) }
        started.value = true
    }

    fun loadContacts() {
        viewModelScope.launch {
            phoneBook.value = withContext(Dispatchers.IO) {
                context.readPhoneContacts().map { item ->
                    val names = item.title.split(" ", limit = 2)
                    ContactDto.fromPhoneContact(PhoneContact(names[0], "", names.getOrElse(1) { "" }, "", item.phoneNumber, "", null))
                }.distinct()
            }
            repository.searchCustomerContacts("").fold(::onFailure) { list -> bankContacts.value = list.map(::toContact) }
        }
    }

    /** The phone book's entries whose name or number holds [text]. */
    fun search(text: String) {
        val query = text.trim().lowercase()
        found.value = phoneBook.value.orEmpty().filter {
            it.completeName.orEmpty().lowercase().contains(query) || it.phoneNumber.contains(PhoneNumbers.clean(query).ifEmpty { query })
        }
    }

    /** The bank's contact with [number], else the number alone. */
    fun findContactByNumber(number: String) {
        viewModelScope.launch {
            repository.searchCustomerContacts(number).fold(::onFailure) { list ->
                val contact = list.firstOrNull { PhoneNumbers.clean(it.phoneNumber.orEmpty()).endsWith(PhoneNumbers.clean(number).takeLast(10)) }
                bankinoContact.value = BankinoContactModel(contact?.title, null, "", contact?.phoneNumber ?: number, "", contact?.id, ContactSyncAction.NONE.name)
            }
        }
    }

    private fun toContact(item: GetCustomerContactsListResponseItem) = ContactDto(
        item.title.orEmpty(), "", "", item.title, PhoneNumbers.clean(item.phoneNumber.orEmpty()), "", item.accountNumber.orEmpty(),
        ContactSyncAction.NONE.name, null
    )
}
