/*
 * Turns collateral kinds into localized labels, either from an enum value via getName or from a
 * raw string via getDisplayName.
 */
package digital.neobank.features.collatral

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class CollateralType {
    PROMISSORY_NOTE,
    FUND,
    ELECTRONIC_CHEQUE;

    fun getName(context: Context): String {
        return when (this) {
            PROMISSORY_NOTE -> context.getString(R.string.promissoryNote)
            ELECTRONIC_CHEQUE -> context.getString(R.string.electronicCheque)
            else -> ""
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive on constant names: "FUND" yields the fund label,
         * while "fund" or any unknown string yields an empty string.
         */
        fun getDisplayName(context: Context, type: String): String {
            return when (type) {
                PROMISSORY_NOTE.name -> context.getString(R.string.promissoryNote)
                FUND.name -> context.getString(R.string.fund)
                ELECTRONIC_CHEQUE.name -> context.getString(R.string.electronicCheque)
                else -> ""
            }
        }
    }
}
