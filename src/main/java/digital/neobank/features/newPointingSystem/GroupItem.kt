/*
 * A parcelable category whose subItems are the GroupSubItem choices a filter can hold.
 */
package digital.neobank.features.newPointingSystem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupItem(
    val name: String,
    val faName: String,
    val subItems: List<GroupSubItem>
) : Parcelable
