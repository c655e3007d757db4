/*
 * Holds a filter selection that can be passed as a Parcelable. Every field has a default, so a
 * fresh instance means nothing selected, and the mutable sets let selections be toggled in place
 * without duplicates.
 */
package digital.neobank.features.newPointingSystem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FilterItems(
    var categoryItem: GroupItem? = null,
    var userPoints: List<String>? = null,
    var subCategoryItems: MutableSet<GroupSubItem> = mutableSetOf(),
    var statuses: MutableSet<CommandTypeFilter> = mutableSetOf(),
    var fromDate: String? = null,
    var fromDateWitToDate: String? = null,
    var toDate: String? = null,
) : Parcelable
