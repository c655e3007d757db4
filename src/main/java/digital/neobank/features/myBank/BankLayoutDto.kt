/*
 * Holds a bank layout as its list of sections, kept from code shrinking.
 */
package digital.neobank.features.myBank

import androidx.annotation.Keep
import digital.neobank.core.util.Section

@Keep
data class BankLayoutDto(val sections: List<Section>)
