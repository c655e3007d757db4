/*
 * Amount kinds whose names getValueType compares against type strings; @Keep preserves those
 * names.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
enum class AmountTypes {
    INCREASE,
    DECREASE,
    TRANSACTION_TRANSFER,
}
