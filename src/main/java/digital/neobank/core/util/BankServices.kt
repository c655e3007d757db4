package digital.neobank.core.util

import androidx.annotation.Keep

/**
 * Section subtype that holds the bank service items, like the other layout sections.
 */
@Keep
data class BankServices(
    val items: List<ServiceItem>,
) : Section()
