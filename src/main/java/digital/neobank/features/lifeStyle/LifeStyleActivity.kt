/*
 * Hosts the lifestyle navigation graph in mainContainer and picks the start screen from any
 * notification action in the launching intent. Every path shown here opens lifeStyleEntry in the
 * lifeStyle graph.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.os.Bundle
import app.ui.binding.FragmentContainerBinding
import digital.neobank.core.extentions.setNavigationGraph
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.BaseViewModelActivity

class LifeStyleActivity : BaseViewModelActivity<LifeStyleViewModel, FragmentContainerBinding>() {

    override fun createBinding() = FragmentContainerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base activity's setup is done before the graph is
        // set.
        handleNotificationAction()
    }

    private fun handleNotificationAction() {
        // A null result takes the else branch and opens the default entry screen.
        val action = handleNotificationIntent()

        if (action != null) {
            // A null action type becomes an empty string, which falls back to the entry screen.
            dispatchAction(action.actionType ?: "", action)
        } else {
            showMessage(R.id.lifeStyleEntry, R.navigation.lifeStyle)
        }
    }

    /**
     * Only "split-pay-mandate-details" is handled; any other type shows the lifestyle entry screen.
     */
    private fun dispatchAction(type: String, action: BaseNotificationAction) {
        when (type) {
            "split-pay-mandate-details" -> showMessage(
                R.id.lifeStyleEntry,
                R.navigation.lifeStyle
            )
            else -> showMessage(R.id.lifeStyleEntry, R.navigation.lifeStyle)
        }
    }

    /**
     * Passes both ids, with the mainContainer host, to setNavigationGraph. Callers pass the
     * destination id as res and the graph resource as color.
     */
    private fun showMessage(res: Int, color: Int) {
        setNavigationGraph(this, R.id.mainContainer, color, res)
    }

}
