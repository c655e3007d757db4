/*
 * Holds a contact list and its version string; @Keep exempts it from code shrinking.
 */
package digital.neobank.features.contact

import androidx.annotation.Keep

@Keep
data class ContactsResponseModel(
    val contacts: List<ContactDto>,
    val version: String
)
