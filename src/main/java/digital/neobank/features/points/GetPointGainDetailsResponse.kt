/*
 * Top-level point gain details; both fields are optional and default to null.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class GetPointGainDetailsResponse(
    val pointGainPageDescription: String? = null,
    val pointGainPageItems: List<GetPointGainDetailsItemResponse>? = null
)
