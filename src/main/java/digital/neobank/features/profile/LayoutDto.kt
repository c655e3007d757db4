/*
 * Data holder kept from shrinking that wraps a list of Section entries.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep
import digital.neobank.core.util.Section

@Keep
data class LayoutDto(val sections: List<Section>)
