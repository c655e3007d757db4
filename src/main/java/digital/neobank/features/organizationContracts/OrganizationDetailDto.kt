/*
 * Carries an organization's id, title and optional banner URL; createEmpty gives a zero-id
 * placeholder with empty strings.
 */
package digital.neobank.features.organizationContracts

import androidx.annotation.Keep

@Keep
data class OrganizationDetailDto(
    val id: Long,
    val title: String,
    val bannerImageUrl: String?
) {
    companion object {
        fun createEmpty() = OrganizationDetailDto(0, "", "")
    }
}
