/*
 * Wraps a mutable list of bill types, and createEmpty returns an instance whose list is empty.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class BillInquiryTypeResponse(
    var types: ArrayList<BillType> = arrayListOf()
) {
    companion object {

        fun createEmpty() = BillInquiryTypeResponse(
            types = arrayListOf()
        )

    }
}
