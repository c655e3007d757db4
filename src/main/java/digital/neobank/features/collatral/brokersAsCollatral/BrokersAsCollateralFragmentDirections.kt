package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The fund collaterals list's action: a fund collateral's details (fundCollateralNavGraph's status screen). */
object BrokersAsCollateralFragmentDirections {

    fun actionToBrokerAsCollateralStatus(details: UserFundCollateralItem): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.actionToBrokerAsCollateralStatus
            override val arguments: Bundle = Bundle().apply { putParcelable("details", details) }
        }
}
