/*
 * Request body sending a contact list together with a version string.
 */
package digital.neobank.features.contact

import androidx.annotation.Keep

@Keep
data class UploadContactsRequestModel(
    private val contacts: List<ContactDto>,
    val version: String
)
