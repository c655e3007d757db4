/*
 * Payload holding the client's current contacts version; @Keep exempts it from code shrinking.
 */
package digital.neobank.features.contact

import androidx.annotation.Keep

@Keep
data class ContactsRequestModel(val currentVersion: Int)
