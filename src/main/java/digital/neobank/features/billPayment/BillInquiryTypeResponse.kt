/*
 * Wraps a mutable list of bill types.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class BillInquiryTypeResponse(
    var types: ArrayList<BillType> = ArrayList()
) {

    companion object {
        fun createEmpty(): BillInquiryTypeResponse {
            // Each call makes a new list, so changes to one empty instance don't reach another.
            return BillInquiryTypeResponse(types = ArrayList())
        }
    }
}
