/*
 * Carries the list of Section items that describe the wallet layout.
 */
package digital.neobank.features.wallet

import androidx.annotation.Keep
import digital.neobank.core.util.Section

@Keep
data class WalletLayoutDto(
    val sections: List<Section>
)
