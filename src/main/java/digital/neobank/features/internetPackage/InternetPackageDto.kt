/*
 * Holds one internet package's fields, with isHeader and isFav as mutable flags. @Keep stops code
 * shrinking from removing or renaming it.
 */
package digital.neobank.features.internetPackage

import android.content.Context
import androidx.annotation.Keep

@Keep
data class InternetPackageDto(
    var title: String? = null,
    val amount: Long? = 0,
    val duration: Long? = null,
    val operatorType: OperatorType? = null,
    val name: String? = null,
    val packageCode: String? = null,
    val periodicDuration: PeriodicDuration? = null,
    var isHeader: Boolean = false,
    var isFav: Boolean? = false,
) {

    companion object {
        /**
         * amount is null here, not the default 0, while isHeader and isFav keep false.
         */
        fun empty() = InternetPackageDto(null, null, null, null, null, null)
    }

    /**
     * Joins the SIM type's name and the package name with a space; a null name prints as "null".
     */
    fun getDesc(context: Context, mSimCardType: SimCardType) =
        "${mSimCardType.getTypeName(context)} $name"
}
