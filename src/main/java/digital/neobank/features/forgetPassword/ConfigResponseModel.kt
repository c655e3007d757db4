/*
 * Wraps one publicKey string; createEmpty gives an instance with no key text.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ConfigResponseModel(val publicKey: String) {
    companion object {
        fun createEmpty(): ConfigResponseModel {
            return ConfigResponseModel(
                publicKey = ""
            )
        }
    }
}
