/*
 * Hosts the card PIN screens, whose binding layout holds the navigation host fragment. Up
 * navigation is handed to that host's nav controller, and its navigateUp result decides whether
 * the event was handled.
 */
package digital.neobank.features.cardPins

import ag.BaseBindingActivity
import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.R
import me.ActivityCardPinsBinding
import digital.neobank.features.chargePackage.CardPinsViewModel

class CardPinsActivity : BaseBindingActivity<CardPinsViewModel, ActivityCardPinsBinding>() {

    override fun createBinding(): ActivityCardPinsBinding = ActivityCardPinsBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean = Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
