/*
 * Layout payload that holds only the list of sections to display.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep
import digital.neobank.core.util.Section

@Keep
data class MobileBankServicesLayoutDto(
    val sections: List<Section>
)
