/*
 * Pairs a titled wage value with a WageValueType tag for that value.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ProductWageInfo(
    val title: String,
    val valueType: WageValueType,
    val value: Double
)
