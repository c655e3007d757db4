/*
 * Wraps a nullable list of OperatorTypeDetail entries; @Keep retains it through code shrinking,
 * and toString prints the list.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class EnabledOperatorTypeResponse(
    val operators: List<OperatorTypeDetail>? = null
) {
    override fun toString(): String {
        return "EnabledOperatorTypeResponse(" +
                "operators=" + operators + ")"
    }
}
