/*
 * Lists the sync actions a contact can carry; ContactDto.action stores their names.
 */
package digital.neobank.features.contact

import androidx.annotation.Keep

@Keep
enum class ContactSyncAction(label: String) {
    ADD("ADD"),
    UPDATE("UPDATE"),
    DELETE("DELETE"),
    NONE("NONE"),
}
