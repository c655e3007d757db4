/*
 * One FAQ category holding its questions, with optional light and dark icon URLs.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class FaqSectionDto(
    val objects: List<FaqQuestionDto>,
    val questionCategory: String,
    val questionCategoryLightIconUrl : String = "",
    val questionCategoryDarkIconUrl : String = ""
)
