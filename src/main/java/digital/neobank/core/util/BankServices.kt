package digital.neobank.core.util

import androidx.annotation.Keep

/**
 * Overrides the items declared by Section, so it is treated as one of the layout sections.
 */
@Keep
data class BankServices(
    override val items: List<ServiceItem>,
) : Section()
