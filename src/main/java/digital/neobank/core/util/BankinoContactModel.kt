/*
 * Holds one contact's names, phone, email, user id and a mutable action; only nickName, email and
 * action are non-null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BankinoContactModel(
    val firstName: String?,
    val lastName: String?,
    val nickName: String,
    val phoneNumber: String?,
    val email: String,
    val userId: String?,
    var action: String,
) {
    companion object {
        /**
         * Fills every field, nullable ones included, with an empty string.
         */
        fun createDefault(): BankinoContactModel {
            return BankinoContactModel("","","","","","","")
        }
    }
}
