/*
 * Holds an optional verification flag and URL, both null unless given.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class GetOnlineUserDocumentResponse(
    val isVerified: Boolean? = null,
    val url: String? = null
)
