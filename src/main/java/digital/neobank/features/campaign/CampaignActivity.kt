/*
 * Opens the campaign navigation graph at a screen chosen from the launching notification action,
 * or at the campaign home when there is none. On the first resume it reads the notification action
 * once. If the stored auth token is non-empty it routes right away, and it also observes the base
 * activity's liveEvent so the same routing repeats whenever that event fires. Some routes first
 * write a query and page index into the shared CampaignViewModel and then open the detail screen.
 * The summer-campaign route waits for the view model's loaded details before picking a screen from
 * the campaign status and category.
 */
package digital.neobank.features.campaign

import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.databinding.BindingFragmentHostBinding
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class CampaignActivity : BaseViewModelActivity<CampaignViewModel, BindingFragmentHostBinding>() {

    override fun createBinding(): BindingFragmentHostBinding =
        BindingFragmentHostBinding.inflate(layoutInflater)

    /**
     * Guards observePendingAction so later resumes neither re-read the intent nor add more
     * liveEvent observers.
     */
    private var pendingActionObserved = false

    override fun onResume() {
        super.onResume()
        if (!pendingActionObserved) {
            pendingActionObserved = true
            observePendingAction()
        }
    }

    private fun observePendingAction() {

        val action = handleNotificationIntent()

        if (action != null) {

            // Routing is only attempted here when a token exists; otherwise it waits for
            // liveEvent.
            if ((application as AndroidApplication).authToken.isNullOrEmpty().not()) {
                routeNotificationAction(action.actionType.orEmpty(), action.id, action)
            }

            liveEvent.observe(this) {
                routeNotificationAction(action.actionType.orEmpty(), action.id, action)
            }

            // Returning here keeps the default home navigation below from overriding the action's
            // screen.
            return
        }

        if ((application as AndroidApplication).authToken.isNullOrEmpty().not()) {
            navigateToScreen(
                R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
            )
        }

        // The emitted Boolean is ignored, and each emission reopens the campaign home.
        liveEvent.observe(this, ::onOpenCampaignHome)
    }

    // Routes a notification action type to its campaign screen.
    private fun routeNotificationAction(
        actionType: String,
        id: String?,
        action: BaseNotificationAction,
    ) {
        // Action types not listed here fall through without any navigation.
        when (actionType) {

            "campagin-norouz-404" -> {
                navigateToScreen(
                    R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
                )
            }

            "campaign-refer-and-reward" -> {
                navigateToScreen(
                    R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
                )
            }

            "sp403cmpgn" -> {
                // The query and page index are written before navigating so the detail screen can
                // read them from the shared view model.
                viewModel.query = id.orEmpty()
                viewModel.pageIndex = R.id.campaignStatusFragment
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main).popBackStack()
                navigateToDestination(R.id.campaignDetailFragment)
            }

            "campaign-summer-403" -> {

                if (action.id.isNullOrEmpty()) {
                    navigateToScreen(
                        R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
                    )
                } else {
                    // The action's status field is reused as the campaign category for
                    // onCampaignStatusResult.
                    val campaignCategory = action.status
                    val campaignId = action.id
                    viewModel.query = campaignId
                    viewModel.loadCampaignDetails(campaignId, null)
                    // Each emission of the loaded details re-runs the status check and may
                    // navigate again.
                    viewModel.detailsWithCategory.observe(this) {
                        onCampaignStatusResult(campaignCategory.orEmpty(), it.first)
                    }
                }
            }

            "cmgcalc" -> {

                // A null id returns from the whole method, so nothing is stored and no navigation
                // happens.
                viewModel.query = action.id ?: return
                viewModel.pageIndex = R.id.calculateChanceFragment
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main).popBackStack()
                navigateToDestination(R.id.campaignDetailFragment)

            }

            "campaign-list" -> {
                navigateToScreen(
                    R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
                )
            }

            "cmpgnlnd" -> {
            }
        }
    }

    private fun navigateToDestination(destination: Int) {

        val navigator = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val navController = navigator.navController

        // Resetting the graph, then popping its start destination, leaves the requested
        // destination without the start screen beneath it.
        navController.setGraph(R.navigation.campaign_nav_graph)
        navController.popBackStack()
        navController.navigate(destination)
    }

    private fun navigateToScreen(
        screenId: Int,
        navGraph: Int,
    ) {
        navigateToGraph(R.id.nav_host_fragment_content_main, navGraph, screenId)
    }

    private fun onOpenCampaignHome(isLoggedIn: Boolean?) {
        navigateToScreen(
            R.id.campaignHomeFragment, R.navigation.campaign_nav_graph
        )
    }

    private fun onCampaignStatusResult(
        campaignCategory: String,
        details: CampaignBaseDetails,
    ) {

        // Only certain status and category pairs navigate. For example, ACTIVE with "TOP_UP_WIN"
        // opens topUpWinFragment, and EXPIRED with "INSTALLMENT_LOAN" opens the result screen. Any
        // other pair leaves the current screen unchanged.
        when (details.status) {

            Status.EXPIRED -> {
                if (campaignCategory == "INSTALLMENT_LOAN") {
                    navigateToScreen(
                        R.id.installmentLoanResultFragment, R.navigation.campaign_nav_graph
                    )
                }
            }

            Status.ACTIVE -> {

                when (campaignCategory) {
                    "TOP_UP_WIN" -> {
                        navigateToScreen(
                            R.id.topUpWinFragment, R.navigation.campaign_nav_graph
                        )
                    }

                    "INSTALLMENT_LOAN" -> {
                        navigateToScreen(
                            R.id.installmentLoanFragment, R.navigation.campaign_nav_graph
                        )
                    }
                }
            }

            else -> {
            }
        }
    }
}
