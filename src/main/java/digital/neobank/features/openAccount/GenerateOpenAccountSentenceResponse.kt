/*
 * Holds a generated sentence with its expiration time and the user's disability type, all
 * nullable.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class GenerateOpenAccountSentenceResponse(
    var expirationTime: Long?,
    var sentence: String?,
    val userDisabilityType: DisabilityType?
) {

    companion object {
        /**
         * The default sets expiration to 0, the sentence to an empty string and the disability
         * type to null.
         */
        fun createDefault(): GenerateOpenAccountSentenceResponse {
            return GenerateOpenAccountSentenceResponse(0L, "", null)
        }
    }
}
