/*
 * Describes an EPN type response with a client type, a description, an inquiry flag and a title.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class EpnTypesResponse constructor(

    val clientType: ClientType?,
    val description: String,
    val needInquiry: Boolean,
    val title: String,

    ) {
    companion object {
        /**
         * Returns a placeholder with a null client type, empty strings and needInquiry set to
         * false.
         */
        fun createEmpty(): EpnTypesResponse {
            return EpnTypesResponse(null, "", false, "")
        }
    }

}
