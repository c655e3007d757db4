/*
 * Holds a layout as a list of sections, each a Section subtype such as BankServices.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BankLayoutDto(
    val sections: List<Section>,
)
