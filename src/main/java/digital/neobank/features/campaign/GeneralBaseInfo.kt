/*
 * Abstract base holding the identity, date and banner fields that campaign info types share.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Every constructor argument is optional; category and status default to DEFAULT and UNKNOWN
 * instead of null.
 */
@Keep
abstract class GeneralBaseInfo(
    val id: String? = null,
    val code: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val category: Category = Category.DEFAULT,
    val status: Status = Status.UNKNOWN,
    val bannerUrl: String? = null,
    val bannerDarkUrl: String? = null,
    val expirationDate: String? = null
)
