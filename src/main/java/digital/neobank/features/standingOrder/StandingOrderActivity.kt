/*
 * Hosts the standing order navigation graph and chooses its start screen from the launching
 * intent. processIntent runs on create and again for each new intent. A notification action goes
 * straight to the detail screen. Otherwise a non-empty smart destination number decides between
 * submitting a create request built from the extras and calling viewModel.init. After that, each
 * list response re-roots the graph on the terms message, compare or list screen, and
 * currentDestinationId stops the same target from being applied twice.
 */
package digital.neobank.features.standingOrder

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentContainerBinding
import digital.neobank.core.extentions.setNavigationGraph
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class StandingOrderActivity : BaseViewModelActivity<StandingOrderViewModel, FragmentContainerBinding>() {

    /**
     * The destination last set as the graph's start. It is null until the first one is applied, so
     * the first target always goes through.
     */
    private var currentDestinationId: Int? = null
    private var hasSmartDestination = false

    private fun applyTermsDestination(showTerms: Boolean?) {
        val targetDestination = resolveTermsMessageId(showTerms) ?: return
        if (currentDestinationId == null || currentDestinationId != targetDestination) {
            // Deferred to the root view's queue; skipped when the host fragment is missing.
            binding.root.post {
                // The comparison is repeated inside the posted block, so a second queued call with
                // a target that was already applied does nothing.
                if ((currentDestinationId == null || currentDestinationId != targetDestination) &&
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) != null
                ) {
                    setNavigationGraph(this, R.id.nav_host_fragment, R.navigation.standing_order_nav_graph, targetDestination)
                    currentDestinationId = targetDestination
                }
            }
        }
    }

    /**
     * Applies the terms destination for each list response and reloads when an item event arrives.
     */
    private fun observeViewModel() {
        // Null responses are ignored, so the start screen stays as it is until a real list
        // response arrives.
        viewModel.listEvents.observe(this) { response ->
            response?.let { applyTermsDestination(it.showTerms) }
        }
        viewModel.pendingLiveData.observe(this) { viewModel.init() }
    }

    /**
     * If showTerms is true, the terms page wins. If it is false or null in smart mode with no
     * pending id, the result is null and the graph is left alone. Without smart mode, the result
     * is the list screen.
     */
    private fun resolveTermsMessageId(showTerms: Boolean?): Int? {
        return when {
            showTerms == true -> R.id.messagePageFragmentNotAcceptedTerms
            hasSmartDestination -> {
                if (viewModel.getPendingTransactionId().isNullOrEmpty()) null else R.id.standingOrderCompareFragment
            }
            else -> R.id.standingOrderListFragment
        }
    }

    private fun processIntent() {
        val action = handleNotificationIntent()
        if (action != null) {
            when (action.actionType) {
                "standing-order-detail" -> openStandingOrderDetail(action.id)
                "standing-order" -> {
                    // The "standing-order" action calls postShare before opening the same detail
                    // screen as "standing-order-detail".
                    viewModel.postShare()
                    openStandingOrderDetail(action.id)
                }
            }
            return
        }

        // Smart mode depends only on the destination number extra being non-empty, and the view
        // model is told about it before the observers attach.
        hasSmartDestination = !intent.getStringExtra("EXTRA_STANDING_SMART_DESTINATION_NUMBER").isNullOrEmpty()

        viewModel.setHasPendingSelection(hasSmartDestination)
        observeViewModel()
        continueSmartFlow()
    }

    private fun continueSmartFlow() {
        if (hasSmartDestination) {
            submitSmartStandingOrder()
        } else {
            viewModel.init()
        }
    }

    private fun submitSmartStandingOrder() {
        val amount = intent.getDoubleExtra("EXTRA_STANDING_SMART_AMOUNT", 0.0)
        val sourceDestination = intent.getStringExtra("EXTRA_STANDING_SMART_SOURCE_DESTINATION").orEmpty()
        val customerId = intent.getStringExtra("EXTRA_STANDING_SMART_CUSTOMER_ID").orEmpty()
        val destinationDescription = intent.getStringExtra("EXTRA_STANDING_SMART_DESTINATION_DESCRIPTION").orEmpty()
        val destinationNumber = intent.getStringExtra("EXTRA_STANDING_SMART_DESTINATION_NUMBER").orEmpty()

        // A missing amount extra reads as 0.0, so in that case no create request is sent.
        if (amount == 0.0) {
            return
        }

        if (destinationNumber.isNotEmpty()) {
            viewModel.createStandingOrder(
                StandingOrderCreateRequest(
                    amount = amount,
                    customTransactionId = customerId,
                    destination = destinationNumber,
                    destinationDescription = destinationDescription,
                    sourceDescription = sourceDestination,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        processIntent()
    }

    override fun createBinding(): FragmentContainerBinding = FragmentContainerBinding.inflate(layoutInflater)

    /**
     * A null or empty id re-roots the graph on the list screen. Otherwise the id is stored in the
     * view model first, where resolveTermsMessageId can later find it to choose the compare
     * screen.
     */
    fun openStandingOrderDetail(transactionId: String? = null) {
        if (transactionId.isNullOrEmpty()) {
            setNavigationGraph(this, R.id.nav_host_fragment, R.navigation.standing_order_nav_graph, R.id.standingOrderListFragment)
            return
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val args = Bundle()
        viewModel.setPendingTransactionId(transactionId)

        // Restarts the graph with the detail screen as its start destination.
        val navGraph = navController.navInflater.inflate(R.navigation.standing_order_nav_graph)
        navGraph.setStartDestination(R.id.standingOrderDetailFragment)
        navController.setGraph(navGraph, args)
    }
}
