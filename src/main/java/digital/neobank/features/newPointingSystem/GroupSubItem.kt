/*
 * Data-class equality on name and faName lets FilterItems sets drop duplicate sub-items.
 */
package digital.neobank.features.newPointingSystem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupSubItem(
    val name: String,
    val faName: String,
) : Parcelable
