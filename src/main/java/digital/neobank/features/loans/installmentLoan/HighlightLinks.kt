/*
 * Lists link kinds, each with a fixed position, and maps a position to a link address through
 * getLinkUrl.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
enum class HighlightLinks(val pos: Int) {
    GAIN_POINT(0),
    ICS(1),
    DIGITAL_SIGNATURE(2),
    SANA_CODE(3);

    companion object {
        /**
         * Compares pos against each entry's position in turn; a position that matches no entry
         * falls through to the else branch.
         */
        fun getLinkUrl(pos: Int): String {
            return when (pos) {
                GAIN_POINT.pos -> "https://points.example/club"
                ICS.pos -> "https://points.example/club"
                DIGITAL_SIGNATURE.pos -> "https://points.example/club"
                SANA_CODE.pos -> "https://points.example/club"
                else -> "https://points.example/club"
            }
        }
    }
}
