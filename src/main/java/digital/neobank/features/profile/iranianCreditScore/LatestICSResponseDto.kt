/*
 * Holds the newest credit score report, with ItemICSReport's fields minus the badge URL. All
 * fields are nullable with null defaults and are kept by @Keep.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class LatestICSResponseDto (
    val id : Long? = null,
    val userId : Long? = null,
    val createDate: String? = null,
    val score : Int? = null,
    val scoreBadge : BadgeType? = null,
    val expirationDate : String? = null,
    val reportReference: String? = null,
    val status: Status? = null,
    val reportFile: String? = null
)
