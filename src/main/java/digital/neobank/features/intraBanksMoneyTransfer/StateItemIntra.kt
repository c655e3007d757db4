/*
 * Holds a mutable title, value and icon, plus a flag for icon visibility; fields default to empty
 * strings or false.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class StateItemIntra(
    var title: String = "",
    var value: String = "",
    var icon: String = "",
    var VisibleIcon: Boolean = false
)
