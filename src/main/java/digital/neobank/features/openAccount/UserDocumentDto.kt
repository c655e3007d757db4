/*
 * Mutable holder of a nullable publicId and url, kept intact through code shrinking.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UserDocumentDto(
    var publicId: String?,

    var url: String?
) {
    companion object {
        /**
         * Uses empty strings, not nulls.
         */
        fun empty(): UserDocumentDto {
            return UserDocumentDto(
                publicId = "",
                url = ""
            )
        }
    }
}
