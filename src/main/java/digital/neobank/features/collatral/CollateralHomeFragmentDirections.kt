package digital.neobank.features.collatral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.neobank.R

/** The collateral home's actions (navCollateral's collateralProviderPageFragment). */
object CollateralHomeFragmentDirections {

    /** Several products: the type list. */
    fun actionCollateralHomeFragmentToCollateralSelectTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_collateralHomeFragment_to_collateralSelectTypeFragment)

    /** One product: its ways to give collateral, under the product's title. */
    fun actionCollateralHomeFragmentToCollateralProductDetailsFragment(): CollateralNavDirections.ToSelectedProductDetailsArgs =
        CollateralNavDirections.toSelectedProductDetailsWithTitle()

    /** The customer's collaterals. */
    fun actionCollateralHomeFragmentToMyCollateralsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_collateralHomeFragment_to_myCollateralsFragment)
}
