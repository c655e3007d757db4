/*
 * Holds one bank's identity, logos, colors and number prefixes, with a companion factory that
 * builds an empty placeholder.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ServerBankDto(
    val id: Long,
    val bic: String,
    val title: String,
    val code: String?,
    val logos: ImageUrlDto?,
    val startColor: String,
    val endColor: String,
    val cardPrefix: List<String>,
    var bankAccountWildCard: String,
    var shebaCodePrefix: String,
    var accountPrefix: List<String>
) {
    companion object {
        /**
         * Uses id 0, empty strings and empty lists, and an ImageUrlDto of three empty strings, so
         * neither nullable field comes back null.
         */
        fun defaultDto() : ServerBankDto {
            return ServerBankDto(
                0,
                "",
                "",
                "",
                ImageUrlDto("", "", ""),
                "",
                "",
                listOf(),
                "",
                "",
                listOf()
            )
        }
    }
}
