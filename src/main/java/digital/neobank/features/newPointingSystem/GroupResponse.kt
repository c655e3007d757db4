/*
 * Parcelable wrapper for GroupItem categories plus a textSearchEnabled flag; either field may be
 * null.
 */
package digital.neobank.features.newPointingSystem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupResponse(
    val items: List<GroupItem>? = null,
    val textSearchEnabled: Boolean? = null
) : Parcelable
