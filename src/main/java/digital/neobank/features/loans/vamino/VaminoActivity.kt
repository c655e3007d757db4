/*
 * Hosts the vamino loan screens in a nav host and picks the first screen from the launching
 * intent. onCreate first routes any notification action, which mostly lands on the loan home and,
 * for settlement or history, also sends a deep link to the album destination in MainActivity. If
 * an advance money id extra is present, it then rebuilds the graph and opens the preferences
 * screen with that id. One navigation helper moves the current graph's start destination; the
 * other resets the graph and navigates to a node with arguments.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.databinding.ActivityVaminoBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class VaminoActivity : BaseViewModelActivity<InstallmentLoanViewModel, ActivityVaminoBinding>() {

    override fun createBinding(): ActivityVaminoBinding = ActivityVaminoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle notification-based navigation
        handleNotificationAction()

        // Check if we have advanceMoneyId from intent
        if (intent.hasExtra("EXTRA_ADVANCE_MONEY_ID")) {
            val navArgs = Bundle()
            val advanceMoneyId = intent.getStringExtra("EXTRA_ADVANCE_MONEY_ID")
            if (advanceMoneyId != null) {
                navArgs.putString("advanceMoneyId", advanceMoneyId)
                navigateToWithArgs(R.id.preferencesFragment, navArgs)
            }
        }
    }

    /**
     * Opens the graph at another screen by making nodeId its start destination and then navigating
     * to the graph itself; the start destination stays changed on that graph object.
     */
    private fun navigateTo(nodeId: Int) {
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        val navGraph = navController.graph

        navGraph.setStartDestination(nodeId)
        navController.navigate(navGraph.id)
    }

    private fun navigateToLoanHome() {
        navigateTo(R.id.loanHomeFragment)
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    private fun handleNotificationAction() {
        val notificationAction = handleNotificationIntent()

        // With no notification action, the loan home opens only when the intent carries a loan
        // organization id extra; otherwise the graph's own start screen stays.
        if (notificationAction == null) {
            if (intent.hasExtra("EXTRA_LOAN_ORGANIZATION_ID")) {
                navigateToLoanHome()
            }
            return
        }

        // Action types other than the four below do nothing, and the assessment and settlement
        // cases act only when the action carries an id.
        when (notificationAction.actionType) {
            "loan-info" -> {
                navigateToLoanHome()
            }
            "loan-assessment-request" -> {
                notificationAction.id?.let {
                    navigateToLoanHome()
                }
            }
            "loan-settlement" -> {
                navigateToLoanHome()
                notificationAction.id?.let {
                    if (notificationAction.success) {
                        try {
                            sendDeepLinkIntent(
                                R.navigation.main_navigation,
                                R.id.navigationVaminoAlbum,
                                null,
                                MainActivity::class.java,
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        // On an unsuccessful settlement the selection is cleared and the
                        // organization id extra is overwritten with 0 before the deep link is
                        // sent; the null-action branch above checks whether that extra is present.
                        viewModel.clearSelection()

                        intent.putExtra("EXTRA_LOAN_ORGANIZATION_ID", 0L)

                        try {
                            sendDeepLinkIntent(
                                R.navigation.main_navigation,
                                R.id.navigationVaminoAlbum,
                                null,
                                MainActivity::class.java,
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            "loan-history" -> {
                navigateToLoanHome()
                viewModel.clearSelection()
                intent.putExtra("EXTRA_LOAN_ORGANIZATION_ID", 0L)

                try {
                    sendDeepLinkIntent(
                        R.navigation.main_navigation,
                        R.id.navigationVaminoAlbum,
                        null,
                        MainActivity::class.java,
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Replaces the graph with vaminoGraph, pops the start entry that setGraph places on the back
     * stack, then opens nodeId with navArgs; the fragment under navHostFragment must be a
     * NavHostFragment or the cast throws.
     */
    private fun navigateToWithArgs(nodeId: Int, navArgs: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        val navController = (fragment as NavHostFragment).navController
        navController.setGraph(R.navigation.vaminoGraph)
        navController.popBackStack()
        navController.navigate(nodeId, navArgs)
    }
}
