/*
 * Holds a credit score result whose fields are all nullable and null by default.
 * hasSufficientScore judges the result by its badge alone.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ConfirmICSResponseDto(
    val id: Long? = null,
    val userId: Long? = null,
    val createDate: String? = null,
    val score: Int? = null,
    val scoreBadge: BadgeType? = null,
    val scoreBadgeUrl: String? = null,
    val expirationDate: String? = null,
    val reportReference: String? = null,
    val status: Status? = null,
    val reportFile: String? = null
) {
    /**
     * Returns true only for A, B and C badges; a D, E or N badge, or a null badge, gives false.
     */
    fun hasSufficientScore(): Boolean {
        return when (scoreBadge) {
            BadgeType.A1, BadgeType.A2, BadgeType.A3, BadgeType.B1, BadgeType.B2, BadgeType.B3, BadgeType.C1, BadgeType.C2, BadgeType.C3 -> true
            else -> false
        }
    }
}
