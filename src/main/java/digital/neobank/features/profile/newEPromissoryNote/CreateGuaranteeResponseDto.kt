/*
 * Holds a guarantee record returned for a creation request, with every field nullable so callers
 * must handle absent values; the companion builds a placeholder instance.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class CreateGuaranteeResponseDto(
    val approved : Boolean?,
    val createDate : String?,
    val guarantorFirstname : String?,
    val guarantorLastname : String?,
    val guarantorUserId : String?,
    val id : String?,
    val requestForGuaranteeFirstname : String?,
    val requestForGuaranteeLastname : String?,
    val requestForGuaranteeUserId : String?,
    val statusType: StatusType?,
){
    companion object {
        /**
         * The placeholder sets approved to false, every string field to empty text and statusType
         * to null.
         */
        fun createDefault() = CreateGuaranteeResponseDto(false,"","","","","","","","", null)
    }
}
