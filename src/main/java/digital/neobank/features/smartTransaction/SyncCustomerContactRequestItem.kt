/*
 * One contact, as a phone number and title, in a sync request.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep

@Keep
data class SyncCustomerContactRequestItem(
    val phoneNumber: String,
    val title: String
)
