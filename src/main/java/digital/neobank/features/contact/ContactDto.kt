/*
 * Holds one contact record and builds it from a PhoneContact, marking new records with the ADD
 * sync action; since equality uses only the phone number, sets and maps keep one entry per number.
 */
package digital.neobank.features.contact

import android.net.Uri
import androidx.annotation.Keep
import common.PhoneContact
import utils.PhoneNumbers

@Keep
data class ContactDto(
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val completeName: String?,
    val phoneNumber: String,
    val email: String,
    val defaultAccountId: String,
    var action: String,
    var avatar: String?
) {

    // Contacts are identified by their phone number only.
    override fun equals(other: Any?): Boolean =
        other is ContactDto && other.phoneNumber == phoneNumber

    /**
     * Hashes the same single field that equals compares, so equal contacts share a hash; both must
     * change together.
     */
    override fun hashCode(): Int = phoneNumber.hashCode()

    fun getAvatarUri(): Uri = Uri.parse(avatar)

    companion object ContactFactory {
        // The full name joins the names with spaces, adding the middle name only when it is
        // non-empty: "Ali", "", "Rezaei" gives "Ali Rezaei". The default account starts empty, and
        // a null avatar becomes "".
        fun fromPhoneContact(phoneContact: PhoneContact): ContactDto = ContactDto(
            phoneContact.firstName,
            phoneContact.lastName,
            phoneContact.nickName,
            if (phoneContact.middleName.length > 0) phoneContact.firstName + " " + phoneContact.middleName + " " + phoneContact.lastName else phoneContact.firstName + " " + phoneContact.lastName,
            // Country code 98 is replaced by a leading 0.
            PhoneNumbers.replacePrefix(PhoneNumbers.clean(phoneContact.phoneNumber), "98", "0"),
            phoneContact.email,
            "",
            ContactSyncAction.ADD.name,
            phoneContact.avatar ?: ""
        )

        // Every empty() instance has the same blank phone number, so any two are equal.
        fun empty(): ContactDto = ContactDto("", "", "", "", "", "", "", "", "")
    }
}
