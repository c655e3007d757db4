/*
 * Wraps one publicKey string; empty() returns an instance whose publicKey is empty.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class ConfigResponseModel(
    val publicKey: String
) {
    companion object {
        fun empty() = ConfigResponseModel(
            publicKey = ""
        )
    }
}
