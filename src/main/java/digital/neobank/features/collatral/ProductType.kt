/*
 * Maps the LOAN product type to its localized title, either from the enum value or from a raw type
 * string.
 */
package digital.neobank.features.collatral

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class ProductType {
    LOAN;


    companion object {
        fun getNameByType(context : Context,type: String): String {
            // Matching is exact, so "loan" or any unknown string yields an empty title.
            return when(type){
                "LOAN" -> {context.getString(R.string.loanTitle)}
                else -> ""
            }
        }
    }

    fun getName(context : Context): String {
        return when (this) {
            LOAN -> {
                context.getString(R.string.loanTitle)
            }
        }
    }
}
