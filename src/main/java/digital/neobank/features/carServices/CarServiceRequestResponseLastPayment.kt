/*
 * Holds the last payment of a car service request as a parcelable value: its bills, total amount,
 * bill counts and failure description.
 */
package digital.neobank.features.carServices

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CarServiceRequestResponseLastPayment(
    val bills: List<CarServiceRequestBillResponse>? = null,
    val createDate: String? = null,
    val hasBillDetails: Boolean? = null,
    val id: String? = null,
    val paymentFailureDescription: String? = null,
    val totalAmount: Long? = null,
    val totalBillsCount: Long? = null,
    val totalFailureBillsCount: Long? = null,
    val totalSuccessBillsCount: Long? = null
) : Parcelable
