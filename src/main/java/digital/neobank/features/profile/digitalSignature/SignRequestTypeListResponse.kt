/*
 * Wraps the optional list of SignType entries, with equality, hash and text form based only on
 * that list.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class SignRequestTypeListResponse(
    val items: List<SignType>? = null

) {
    override fun toString(): String {
        return "SignRequestTypeListResponse(items=$items)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignRequestTypeListResponse) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return items?.hashCode() ?: 0
    }
}
