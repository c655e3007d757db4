/*
 * Holds one organization service entry: its kind and whether it is enabled.
 */
package digital.neobank.features.organizationContracts

import androidx.annotation.Keep

@Keep
data class ORganizationServiceDto(
    val id: Long,
    val title: String,
    val serviceType: OrganizationServiceType,
    val enabled: Boolean
)
