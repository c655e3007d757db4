/*
 * Request holding a national code and a Jalali birth date, both required.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class IdentificationRequestDto(
    val nationalCode: String,
    val jalaliBirthDate: String
)
