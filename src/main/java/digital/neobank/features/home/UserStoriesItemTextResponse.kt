/*
 * One story text line with its styling; only alignmentType may be omitted.
 */
package digital.neobank.features.home

import androidx.annotation.Keep

@Keep
data class UserStoriesItemTextResponse(
    val alignmentType: AlignmentType? = null,
    val boldType: BoldType?,
    val sizeType: SizeType?,
    val text: String?,
    val textColor: String?
)
