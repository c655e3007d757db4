/*
 * Describes one fund and the customer's holding in it: registration status, units, amount held,
 * income type and two return rates. Serializable lets it go into an Intent or Bundle extra, and
 * isSelected is mutable so a choice can be marked in place.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetFundListResponseDto(
    val customerFundRegistrationStatus: RegistrationStatus,
    val customerNumberOfUnits: Int,
    val customerTotalAmountInFund: Long,
    val numberOfCollateralizedUnits: Long? = null,
    val fundDsCode: String,
    val fundId: String,
    val fundName: String,
    val fundLogoUrl: String? = null,
    val incomeType: IncomeType,
    val isEnabled: Boolean,
    var isSelected: Boolean,
    val simpleMonthly3: Double,
    val simpleYearly: Double,
) : Serializable {
    companion object {
        /**
         * Uses NON for status and income type, zeros for numbers, blank strings and false flags;
         * the two nullable fields get 0L and "" rather than null.
         */
        fun empty(): GetFundListResponseDto {
            return GetFundListResponseDto(
                RegistrationStatus.NON,
                0,
                0L,
                0L,
                "",
                "",
                "",
                "",
                IncomeType.NON,
                false,
                false,
                0.0,
                0.0,
            )
        }
    }
}
