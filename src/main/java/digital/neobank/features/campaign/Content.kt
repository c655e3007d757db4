/*
 * Campaign entry with identifiers, expiry and lottery timing, and light and dark image URLs.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Every field has a default: category is DEFAULT, status is UNKNOWN, and the others are null.
 */
@Keep
data class Content(
    val id: String? = null,
    val code: String? = null,
    val name: String? = null,
    val daysLeftTillExpiration: Int? = null,
    val expirationDate: String? = null,
    val category: Category? = Category.DEFAULT,
    val startDate: String? = null,
    val status: Status? = Status.UNKNOWN,
    val lotteryDate: String? = null,
    val iconUrl: String? = null,
    val iconDarkUrl: String? = null,
    val bannerUrl: String? = null,
    val bannerDarkUrl: String? = null
)
