/*
 * Result of a PIN1 request: seconds until expiry and a phone number; empty() gives 0 and "".
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class RequestPin1ResultDto(
    val expireInSeconds: Int,
    val securePhoneNumber: String
){
    companion object{
        fun empty() = RequestPin1ResultDto(
            0,"")
    }
}
