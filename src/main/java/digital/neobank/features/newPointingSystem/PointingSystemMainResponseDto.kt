/*
 * Carries the data for the pointing system main screen, with nulls and empty lists standing for
 * absent fields. @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class PointingSystemMainResponseDto(
    val totalAvailablePoint: Long? = null,
    val totalFrozenPoint: Long? = null,
    val upcomingExpiry: UpcomingExpiryDto? = null,
    val pointGroups: List<PointGroupDto> = emptyList(),
    val mainPageNotice: String? = null,
    val mainPageDescription: String? = null,
    val mainPageSpecialServicesTermsTitle: String? = null,
    val mainPageSpecialServicesTerms: List<String> = emptyList(),
) {
    companion object {
        /**
         * Unlike the constructor defaults, this sets zeros, empty strings and a zero-valued
         * upcomingExpiry. As a result, bindMainData would show both the expiry and freeze groups
         * with 0.
         */
        fun createDefault(): PointingSystemMainResponseDto {
            return PointingSystemMainResponseDto(
                totalAvailablePoint = 0,
                totalFrozenPoint = 0,
                upcomingExpiry = UpcomingExpiryDto(
                    totalPoint = 0,
                    remainingDays = 0,
                ),
                pointGroups = emptyList(),
                mainPageNotice = "",
                mainPageDescription = "",
                mainPageSpecialServicesTermsTitle = "",
                mainPageSpecialServicesTerms = emptyList(),
            )
        }
    }
}
