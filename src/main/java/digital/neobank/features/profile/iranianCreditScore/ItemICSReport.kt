/*
 * Holds one credit score report in the paged list. Each field defaults to null so a value can be
 * absent, and @Keep stops shrinking from renaming the fields.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ItemICSReport (
    val id : Long? = null,
    val userId : Long? = null,
    val createDate: String? = null,
    val score : Int? = null,
    val scoreBadge : BadgeType? = null,
    val scoreBadgeUrl : String? = null,
    val expirationDate : String? = null,
    val reportReference: String? = null,
    val status: Status? = null,
    val reportFile: String? = null
)
