/*
 * Carries a required list of Section entries making up one layout.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep
import digital.neobank.core.util.Section

@Keep
data class MobileBankServicesLayoutDto(
    val sections: List<Section>
)
