/*
 * A data class that holds the fields of a sign-up response: a token with its expiry, phone and
 * device flags, roles and optional navigation hints. @Keep stops code shrinking from removing or
 * renaming the class or its members.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class SignUpResposeModel(
    val token: String,
    val expirationDate: String,
    val securePhoneNumber:String,
    val resetPhoneNumberRequired:Boolean,
    val trustedDeviceRequired:Boolean,
    val roles:MutableList<String>,
    val userHasVerifiedAccountRole:Boolean?,
    val navigateToHomePageAfterLogin:Boolean?,
    val showUnActivatedCardWelcomePage:Boolean?,
    val trustedDeviceRequiredMessage:String?,
    val userDisabilityType: String?,

    ) {
    companion object {
        /**
         * Builds a placeholder with empty strings, false flags and an empty mutable role list; it
         * mixes null and non-null values for the optional fields.
         */
        fun createDefault(): SignUpResposeModel = SignUpResposeModel(
            "",
            "" ,
            "",
            false,
            false,
            mutableListOf(),
            null,
            null,
            false,
            "",
            null
        )
    }
}
