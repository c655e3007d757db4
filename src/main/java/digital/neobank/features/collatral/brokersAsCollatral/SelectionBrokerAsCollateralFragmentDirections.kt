/*
 * Builds the step from fund selection to its confirmation. The chosen option is stored as a
 * Parcelable under "details" for ConfirmBrokerAsCollateralFragmentArgs to read.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The fund selection's action: the chosen fund's confirmation (fundCollateralNavGraph). */
object SelectionBrokerAsCollateralFragmentDirections {

    fun actionSelectionBrokerAsCollateralFragmentToConfirmBrokerAsCollateralFragment(details: FundCollateralOption?): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_selectionBrokerAsCollateralFragment_to_confirmBrokerAsCollateralFragment
            // The bundle is filled once, when the direction is made; a null option is stored as
            // null.
            override val arguments: Bundle = Bundle().apply { putParcelable("details", details) }
        }
}
