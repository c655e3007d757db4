/*
 * Builds the package screen's navigation actions. The wage screen action carries the title, the
 * description and the chosen configuration. The confirm screen action carries an optional title,
 * an optional description and a back-stack flag.
 */
package digital.neobank.features.openAccount.campaignAndWage

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.features.openAccount.ConfigurationWithItems

/** The package screen's actions (open_account_campaign_graph), written from its calls: no file held them. */
object OpenAccountCampaignDirections {

    fun actionCampaignWithBalanceScreenToWageScreen(title: String, description: String, response: ConfigurationWithItems): NavDirections =
        object : NavDirections {
            override val actionId = R.id.actionCampaignWithBalanceScreenToWageScreen
            // The bundle is built once, when the action is created, from the captured values.
            override val arguments = bundleOf("title" to title, "description" to description, "response" to response)
        }

    fun actionCampaignWithBalanceScreenToConfirmScreen() = ActionCampaignWithBalanceScreenToConfirmScreen()

    /**
     * The fields are set before navigating, and arguments reads them on each access. Unset texts
     * go in as null, and "clearBackStack" defaults to false.
     */
    class ActionCampaignWithBalanceScreenToConfirmScreen : NavDirections {
        var title: String? = null
        var description: String? = null
        var isClearBackStack = false
        override val actionId get() = R.id.actionCampaignWithBalanceScreenToConfirmScreen
        override val arguments: Bundle
            get() = bundleOf("title" to title, "description" to description, "clearBackStack" to isClearBackStack)
    }
}
