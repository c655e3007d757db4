/*
 * Holds immutable state for a mobile entry form, defaulting to blank values.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class MobileAddInformationState(
    val phoneNumber: String = "",
    val taraboardType:  String? =null,
    val operatorType:  String? =null,
    val operatorList: ArrayList<BillType> =ArrayList()
) {
    companion object {
        fun createDefault(): MobileAddInformationState {
            // Default arguments run on each call, so each instance gets its own ArrayList.
            return MobileAddInformationState()
        }
    }
}
