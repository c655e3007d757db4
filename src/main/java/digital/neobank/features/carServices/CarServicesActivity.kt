/*
 * Hosts the car services navigation graph and opens it at either the default start or the vehicle
 * screen. A notification whose action type is "car-services" and which carries a non-empty id
 * opens the vehicle screen for that id. Notification intents are checked both when the activity is
 * created and when a new intent reaches it while it is running. Both paths go through
 * navigateToCarServices.
 */
package digital.neobank.features.carServices

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.databinding.CarServicesActivityBinding
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.BaseViewModelActivity

class CarServicesActivity : BaseViewModelActivity<CarServicesViewModel, CarServicesActivityBinding>() {

    override fun createBinding() = CarServicesActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFromNotificationAction()
    }

    /**
     * Runs when the activity is already running and gets another intent; it passes that new intent
     * itself to handleNotificationIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)?.let {
            if (it.actionType == "car-services") {
                navigateToCarServices(it.id)
            }
        }
    }

    private fun openFromNotificationAction() {
        handleNotificationIntent()?.let {
            if (it.actionType == "car-services") {
                navigateToCarServices(it.id)
            }
        }
    }

    /**
     * A null or empty id uses the default start: "" opens carServicesStartDestination, while "42"
     * opens vehicleStartDestination with vehicleId "42".
     */
    fun navigateToCarServices(vehicleId: String? = null) {
        if (vehicleId != null && vehicleId.isNotEmpty()) {
            // Restart the graph at the vehicle screen, passing the vehicle id
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.carServicesNavHost) as NavHostFragment
            val navController = navHostFragment.navController
            val bundle = Bundle()
            bundle.putString("vehicleId", vehicleId)
            val graph: NavGraph = navController.navInflater.inflate(R.navigation.car_services_graph)
            graph.setStartDestination(R.id.vehicleStartDestination)
            // Installing the inflated graph replaces the current one, and the start destination
            // gets vehicleId as its argument.
            navController.setGraph(graph, bundle)
        } else {
            navigateToGraph(
                R.id.carServicesNavHost,
                R.navigation.car_services_graph,
                R.id.carServicesStartDestination
            )
        }
    }

}
