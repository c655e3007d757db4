/*
 * Result of a contact sync, with a nullable message and success flag.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep

@Keep
data class SyncCustomerContactsResponse(
    val message: String?,
    val success: Boolean?
) {
    companion object {
        /**
         * A placeholder response in which both fields are null.
         */
        fun empty(): SyncCustomerContactsResponse {
            return SyncCustomerContactsResponse(
                message = null,
                success = null
            )
        }
    }
}
