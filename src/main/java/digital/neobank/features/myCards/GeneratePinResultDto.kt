/*
 * Holds a PIN and its lifetime in seconds; createEmpty returns a blank PIN with zero lifetime.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class GeneratePinResultDto(val pin: String, val expireInSeconds: Int) {

    companion object {

        fun createEmpty(): GeneratePinResultDto = GeneratePinResultDto("", 0)

    }

}
