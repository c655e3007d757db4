/*
 * One points entry with creation and expiration dates, SplitView list, full description; all
 * fields default to null.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class HistoryItemResponse(
	val points : Long? = null,
	val sign : String? = null,
	val typeFilter : CommandTypeFilter? = null,
	val createDate : String? = null,
	val expirationDate : String? = null,
	val splitView : List<SplitView>? = null,
	val fullDescription : String? = null
)
