/*
 * Holds the sentence a user reads aloud on video, with its id and expiry time.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class OpenAccountVideoSentenceDto(
    var expirationTime: Long?,
    var sentence: String?,
    var sentenceId: String?
) {
    companion object {
        fun createDefault() = OpenAccountVideoSentenceDto(
            0L, "", ""
        )
    }
}
