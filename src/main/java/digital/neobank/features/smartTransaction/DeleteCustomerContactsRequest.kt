/*
 * Request body listing the ids of the customer contacts to delete in one call.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep

@Keep
data class DeleteCustomerContactsRequest(
    val contactIds: List<String>
)
