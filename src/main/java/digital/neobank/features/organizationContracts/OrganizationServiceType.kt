/*
 * Lists the two service kinds that decide where a tapped service leads.
 */
package digital.neobank.features.organizationContracts

import androidx.annotation.Keep

@Keep
enum class OrganizationServiceType {
    LOAN,
    ADVANCE_MONEY
}
