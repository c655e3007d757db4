/*
 * Contact sync request: by default not restoring deleted contacts and issued by the user.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep

@Keep
data class SyncCustomerContactsRequest(
    val contacts: List<SyncCustomerContactRequestItem>,
    val restoreDeleted: Boolean = false,
    val syncIssuer: SyncIssuer = SyncIssuer.USER
)
