/*
 * Holds the token and expiration date returned after a password is set; createEmpty gives a blank
 * placeholder.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class SetPasswordResultDto(val token: String?, val expirationDate: String?) {
    companion object {

        fun createEmpty() = SetPasswordResultDto(
            token = "",
            expirationDate = ""
        )

    }
}
