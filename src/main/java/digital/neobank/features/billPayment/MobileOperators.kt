/*
 * Pairs each of three mobile operators with a drawable icon and resolves its display name from
 * string resources for the given Context.
 */
package digital.neobank.features.billPayment

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep
import app.resources2.ResourceIds4

@Keep
enum class MobileOperators(val icon: Int) {
    HAMRAHE_AVAL(R.drawable.resource_id_mci),
    IRANCELL(R.drawable.resource_id_mtn),
    RIGHTEL(R.drawable.resource_id_rightel);

    /**
     * The when has no else, so adding a constant will not compile until a branch is added here.
     */
    fun getOperatorName(context: Context): String {
        return when (this) {
            HAMRAHE_AVAL -> context.getString(ResourceIds4.resId2132017605)
            IRANCELL -> context.getString(ResourceIds4.resId2132017606)
            RIGHTEL -> context.getString(R.string.resourceIdRightel)
        }
    }
}
