/*
 * Holds one broker list entry, with every field defaulting to null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerMainItemDto(
    val logo: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val type: BrokerType? = null
)
