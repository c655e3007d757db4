/*
 * Holds one internet package offer as nullable fields kept by @Keep, and createEmpty returns an
 * instance whose fields are all null.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class InternetPackage(
    val amount: Int?,
    val duration: Int?,
    val name: String?,
    val operatorType: OperatorType?,
    val packageCode: Int?,
    val simCardType: SimCardType?
) {
    companion object {
        fun createEmpty(): InternetPackage {
            return InternetPackage(null, null, null, null, null, null)
        }
    }
}
