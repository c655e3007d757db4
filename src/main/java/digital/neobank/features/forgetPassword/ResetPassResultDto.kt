/*
 * Holds one non-null token; create() yields an instance whose token is an empty string.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ResetPassResultDto(
    val token: String,
) {
    companion object DefaultFactory {
        fun create(): ResetPassResultDto {
            return ResetPassResultDto("")
        }
    }
}
