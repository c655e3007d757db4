/*
 * Form state for a mobile entry: phone number, optional taraboard and operator types, and
 * selectable BillType options.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class MobileAddInformationState(
    val phoneNumber: String = "",
    val taraboardType: String? = null,
    val operatorType: String? = null,
    val operatorList:ArrayList<BillType> = ArrayList()
) {
    companion object {
        /**
         * Gives an all-default state, with a fresh empty operator list on every call.
         */
        fun create(): MobileAddInformationState = MobileAddInformationState()
    }
}
