/*
 * Operator data from which OperatorTypeAdapter builds its cards: images, operator and title.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class OperatorTypeDetail(
    val deactivateImage: List<Image>,
    val image: List<Image>?,
    val name: OperatorType?,
    val title: String?
)
