/*
 * Carries one loan product's details: amount limits, interest and penalty figures, settlement text
 * and amounts, loyalty-point thresholds and wage info. The text and id fields and the
 * loyalty-point counts are nullable, while the amount and percent fields are non-null primitives.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class LoanProductInfoDto(
    val id: String?,
    val requestDate: String?,
    val policy: String?,
    val description: String?,
    val settleDescription: String?,
    val settleDate: String?,
    val title: String?,
    val maximumAmount: Double,
    val minimumAmount: Double,
    val penaltyPercent: Float,
    val interestPercent: Float,
    val interestAmount: Double,
    val penaltyAmount: Double,
    val settleAmount: Double,
    val wageAmount: Double,
    val costLoyaltyPoint: Int?,
    val requiredLoyaltyPoint: Int?,
    val earlySettlementLoyaltyPoint :Int?,
    val onTimeSettlementLoyaltyPoint : Int?,
    val delaySettlementLoyaltyPoint :Int?,
    val productWageInfoList : List<ProductWageInfo>?
) {
    companion object {
        /**
         * Builds a placeholder where every numeric field is zero. Id, requestDate, description and
         * productWageInfoList stay null, while policy, settleDescription, settleDate and title are
         * empty strings, so reading them gives text rather than null.
         */
        fun createDefault() = LoanProductInfoDto(
            id = null,
            requestDate = null,
            policy = "",
            description = null,
            settleDescription = "",
            settleDate = "",
            title = "",
            maximumAmount = 0.0,
            minimumAmount = 0.0,
            penaltyPercent = 0F,
            interestPercent = 0F,
            interestAmount = 0.0,
            penaltyAmount = 0.0,
            settleAmount = 0.0,
            wageAmount = 0.0,
            costLoyaltyPoint = 0,
            requiredLoyaltyPoint = 0,
            earlySettlementLoyaltyPoint = 0,
            onTimeSettlementLoyaltyPoint = 0,
            delaySettlementLoyaltyPoint = 0,
            productWageInfoList = null
        )
    }
}
