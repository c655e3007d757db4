/*
 * Holds the result of settling an advance-money request as a Parcelable value, so it can be passed
 * in a Bundle or Intent between Android components; every field is nullable.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RequestSettleAdvanceMoneyResultDto(
    val amount: Double?,
    val createDate: String?,
    val settleAccountNo: String?,
    val settleAccountOwnerTitle: String?,
    val transactionId: String?,
    val trackingCode: String?,
    val id: String?,
) : Parcelable{
    companion object {
        /**
         * Builds an instance with every field null, as a placeholder that carries no data.
         */
        fun empty() = RequestSettleAdvanceMoneyResultDto(
            amount = null,
            createDate = null,
            settleAccountNo = null,
            settleAccountOwnerTitle = null,
            transactionId = null,
            trackingCode = null,
            id = null
        )
    }
}
