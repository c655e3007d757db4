/*
 * Holds one service entry in which every field is nullable; enabled defaults to true, every field
 * from cardNumber onward defaults to null, and the rest must be given explicitly.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ServiceItem(
    val target: String?,
    val title: String?,
    val image: ImageUrlDto?,
    val action: ServiceActions?,
    val text: String?,
    val enabled: Boolean? = true,
    val condition: String?,
    val extraId: Long?,

    val cardNumber: String? = null,
    val accountNumber: String? = null,
    val businessProductType: String? = null,

    val enabledConsideringConditions: Boolean? = null,
    val description: String? = null,

    val viewType: String? = null,
    val isTheTextInEnglish: Boolean? = null,
    val viewOrder: Int? = null,
)
