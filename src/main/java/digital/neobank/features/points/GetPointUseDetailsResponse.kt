/*
 * Points-use page payload whose description and item list default to null.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class GetPointUseDetailsResponse(
    val pointUsePageDescription: String? = null,
    val pointUsePageItems: List<GetPointUseDetailsItemResponse>? = null
)
