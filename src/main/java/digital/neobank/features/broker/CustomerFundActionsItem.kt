/*
 * Describes one fund action request, parcelable so Android components can pass it between screens,
 * with a companion factory that yields a blank placeholder.
 */
package digital.neobank.features.broker

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
@Parcelize
data class CustomerFundActionsItem(
    val receiptRequestId: String? = null,
    val actionType: String,
    val amount: Double?,
    val completeDate: String,
    val completeTime: String,
    val createDate: String,
    val createTime: String,
    var fundDsCode: String,
    val fundName: String,
    val id: String,
    val initiatedByBankino: Boolean,
    val numberOfUnits: Long? = null,
    val requestStatus: BrokerRequestStatus,
    val fundUnitRequestId: String? = null
): Parcelable{
    companion object{
        /**
         * The placeholder uses empty strings, a null amount and unit count, status NON, and an
         * empty fundUnitRequestId rather than null.
         */
        fun empty(): CustomerFundActionsItem{
            return CustomerFundActionsItem(
                receiptRequestId = null,
                actionType = "",
                amount = null,
                completeDate = "",
                completeTime = "",
                createDate = "",
                createTime = "",
                fundDsCode = "",
                fundName = "",
                id = "",
                initiatedByBankino = false,
                numberOfUnits = null,
                requestStatus = BrokerRequestStatus.NON,
                fundUnitRequestId = "",
            )
        }
    }
}
