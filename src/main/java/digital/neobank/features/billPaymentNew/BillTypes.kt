/*
 * Maps a bill type string to its title and subtitle string resources. The private constants are
 * the strings matched, and the enum lists the known types.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep
import digital.neobank.R

private const val BILL_TYPE_ENUM_TELECOM = "TELECOM"
private const val BILL_TYPE_ENUM_HAMRAHE_AVAL = "HAMRAHE_AVAL"
private const val BILL_TYPE_ENUM_NIGC = "NIGC"
private const val BILL_TYPE_ENUM_BRANCH = "BRANCH"

@Keep
enum class BillTypes {
    NIGC, TELECOM, WATER, HAMRAHE_AVAL, BRANCH, OTHER, SHAHRDARI, IRANCELL;

    companion object {

        /**
         * Matches the exact string, so BillTypes.TELECOM.name ("TELECOM") gives
         * bill_title_telecom. WATER, OTHER, SHAHRDARI, IRANCELL or a different letter case fall
         * back to bill_type_default.
         */
        fun getTitleResId(billType: String): Int {
            return when (billType) {
                BILL_TYPE_ENUM_HAMRAHE_AVAL -> R.string.bill_title_hamrahe_aval
                BILL_TYPE_ENUM_TELECOM -> R.string.bill_title_telecom
                BILL_TYPE_ENUM_NIGC -> R.string.bill_title_nigc
                BILL_TYPE_ENUM_BRANCH -> R.string.bill_title_branch
                else -> R.string.bill_type_default
            }
        }

        /**
         * Uses the same four matches and the same fallback as getTitleResId, so an unmatched type
         * gets bill_type_default as both title and subtitle.
         */
        fun getSubtitleResId(billType: String): Int {
            return when (billType) {
                BILL_TYPE_ENUM_HAMRAHE_AVAL -> R.string.bill_subtitle_hamrahe_aval
                BILL_TYPE_ENUM_TELECOM -> R.string.bill_subtitle_telecom
                BILL_TYPE_ENUM_NIGC -> R.string.bill_subtitle_nigc
                BILL_TYPE_ENUM_BRANCH -> R.string.bill_subtitle_branch
                else -> R.string.bill_type_default
            }
        }
    }

}
