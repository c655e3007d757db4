/*
 * Holds a guarantee record as returned, with every field nullable, so any missing value arrives as
 * null rather than failing construction.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class CreateGuaranteeResponseDto(
    val approved: Boolean?,
    val createDate: String?,
    val guarantorFirstname: String?,
    val guarantorLastname: String?,
    val guarantorUserId: String?,
    val id: String?,
    val requestForGuaranteeFirstname: String?,
    val requestForGuaranteeLastname: String?,
    val requestForGuaranteeUserId: String?,
    val statusType: StatusType?
) {
    /**
     * Declared empty; it lets extension functions be attached to the class name itself.
     */
    companion object
}
