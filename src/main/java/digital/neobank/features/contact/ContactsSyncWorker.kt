/*
 * Runs as background work that reads the device's phone contacts and sends them in one sync
 * request marked as issued by the system. The work succeeds only when the call succeeds and its
 * response's success flag is true.
 */
package digital.neobank.features.contact

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.features.smartTransaction.SmartTransactionService
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncIssuer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The contacts screen's background sync (ContactsViewModel.sync): the phone book sent to the bank. */
class ContactsSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val request = SyncCustomerContactsRequest(applicationContext.readPhoneContacts(), syncIssuer = SyncIssuer.SYSTEM)
        // fold turns a failed call into false and a successful one into whether its success flag
        // is exactly true, so a null flag counts as false.
        val synced = get<SmartTransactionService>().syncCustomerContacts(request).fold({ false }) { it.success == true }
        // Any outcome other than true ends the work with Result.failure(), which WorkManager
        // treats as final and does not retry.
        return if (synced == true) Result.success() else Result.failure()
    }
}
