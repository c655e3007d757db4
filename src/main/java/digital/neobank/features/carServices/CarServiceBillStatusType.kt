/*
 * Maps bill status values to a color resource and a localized title for display; only PAID and
 * UNPAID have dedicated colors and strings.
 */
package digital.neobank.features.carServices

import digital.neobank.R

import android.content.Context

import androidx.annotation.Keep


@Keep
enum class CarServiceBillStatusType {
    DELETED,
    PAID,
    UNPAID,
    WAIT_FOR_PAYMENT,
    WAIT_FOR_PAYMENT_INQUIRY;

    /**
     * The returned pair holds a color resource id first and the title text second.
     */
    fun getColorAndTitle(context: Context): Pair<Int, String>{
        return when(this){
            PAID -> Pair(R.color.colorPaid, context.getString(R.string.paidTitle))
            UNPAID -> Pair(R.color.colorUnpaid, context.getString(R.string.unpaidTitle))
            else -> {
                // DELETED and both WAIT_FOR_PAYMENT statuses reach this branch and get color id 0
                // instead of a color resource.
                Pair(0, "String")
            }
        }
    }
}
