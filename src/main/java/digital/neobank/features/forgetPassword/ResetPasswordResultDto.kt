/*
 * Holds a nullable token and an expiration date kept as text rather than a Long; create() sets
 * both to empty strings, not null.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ResetPasswordResultDto(
    val token: String?,
    val expirationDate:String?
){
    companion object DefaultFactory{
        fun create():ResetPasswordResultDto{
            return ResetPasswordResultDto(
                "","")
        }
    }
}
