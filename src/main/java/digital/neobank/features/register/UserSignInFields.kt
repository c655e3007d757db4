/*
 * Groups the national ID, password and phone number given for sign-in.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class UserSignInFields(
    val nationalId: String,
    val password: String,
    val phoneNumber: String
)
