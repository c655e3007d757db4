/*
 * Describes an operator by its image lists, OperatorType name and title; selected is the only
 * mutable field and defaults to false.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep
import digital.neobank.features.internetPackage.OperatorType

@Keep
data class Operator(
    val deactivateImage: List<DeactivateImage>,
    val image: List<Image>,
    val name: OperatorType,
    val title: String,
    var selected : Boolean = false
)
