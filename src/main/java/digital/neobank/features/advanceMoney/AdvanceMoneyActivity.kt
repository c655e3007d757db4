/*
 * Hosts the advance-money navigation graph and, when created, sends the user to a starting screen
 * chosen from the launch intent's extras and any notification action. onCreate installs the graph,
 * lets handleNotificationAction navigate first, and then applies the extras checks on top of that.
 * Most of these jumps go through navigateToDestination, which rewrites the graph's start
 * destination. The view model is shared state: extras can clear its settle result or hand it a
 * selected product.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import digital.neobank.databinding.AdvanceMoneyBinding
import digital.neobank.R
import digital.neobank.features.points.ProductInfo
import digital.neobank.platform.BaseViewModelActivity

class AdvanceMoneyActivity : BaseViewModelActivity<AdvanceMoneyViewModel, AdvanceMoneyBinding>() {

    private fun navigateToAdvanceMoneyHome() {
        navigateToDestination(R.id.m_AdvanceMoneyFragment)
    }

    // Makes the given destination the start of the current graph, then navigates to the graph
    private fun navigateToDestination(destinationId: Int) {
        val navCon = findNavController(R.id.nav_host_fragment_content_advance_money)
        val graph = navCon.graph
        graph.setStartDestination(destinationId)
        navCon.navigate(graph.id)
    }


    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment_content_advance_money).navigateUp()
    }

    override fun createBinding(): AdvanceMoneyBinding =
        AdvanceMoneyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The graph must be set before anything else, since every navigate call below resolves
        // destination ids against it.
        findNavController(R.id.nav_host_fragment_content_advance_money).setGraph(R.navigation.m_advance_money_nav_graph)

        // Runs before the extras checks, so an extras branch can navigate again on top of whatever
        // the notification opened.
        handleNotificationAction()

        // The organization-plus-follow check must come before the organization-only check, or the
        // third branch would catch it. The first two branches return early and skip the loan
        // product check, while the third falls through to it.
        if (intent.hasExtra("EXTRA_ORGANIZATION_ID") && intent.hasExtra("EXTRA_FOLLOW_ADVANCE_MONEY")) {
            // hasExtra already confirmed the key, so the 0 default applies only when the value is
            // not stored as a Long.
            val id = intent.getLongExtra("EXTRA_ORGANIZATION_ID", 0)
            // Pops the current top entry (the start destination, or a screen
            // handleNotificationAction pushed) so the target screen replaces it.
            findNavController(R.id.nav_host_fragment_content_advance_money).popBackStack()
            val bundle = bundleOf("organizationId" to id)
            findNavController(R.id.nav_host_fragment_content_advance_money).navigate(
                R.id.amountAdvanceMoneyFragment,
                bundle
            )
            return
        } else if (intent.hasExtra("EXTRA_FOLLOW_LOAN")) {
            findNavController(R.id.nav_host_fragment_content_advance_money).popBackStack()
            getViewModel().clearSettleResult()
            findNavController(R.id.nav_host_fragment_content_advance_money).navigate(R.id.amountAdvanceMoneyFragment)
            return
        } else if (intent.hasExtra("EXTRA_ORGANIZATION_ID")) {
            val id = intent.getLongExtra("EXTRA_ORGANIZATION_ID", 0)
            findNavController(R.id.nav_host_fragment_content_advance_money).popBackStack()
            val bundle = bundleOf("organizationId" to id)
            findNavController(R.id.nav_host_fragment_content_advance_money).navigate(
                R.id.organizationDetailsFragment,
                bundle
            )
        }

        // Runs after the third branch or when no branch matched. It resets the start to home and
        // then passes the product to the view model. The cast requires the extra to be a
        // ProductInfo, and a null or another type throws.
        if (intent.hasExtra("EXTRA_LOAN_PRODUCT")) {
            navigateToAdvanceMoneyHome()
            val product = intent.getParcelableExtra<Parcelable>("EXTRA_LOAN_PRODUCT") as ProductInfo
            getViewModel().selectProduct(product)
        }
    }

    /**
     * A missing notification action falls to the else branch, and an unknown action type does
     * nothing.
     */
    private fun handleNotificationAction() {
        val notificationAction = handleNotificationIntent()
        if (notificationAction != null)
            when (notificationAction.actionType) {
                "loan-history" -> {
                    navigateToAdvanceMoneyHome()
                    getViewModel().clearSettleResult()
                    // Writes 0L into the activity's own intent, so later reads of
                    // EXTRA_LOAN_ORGANIZATION_ID find it present.
                    intent.putExtra("EXTRA_LOAN_ORGANIZATION_ID", 0L)
                    findNavController(R.id.nav_host_fragment_content_advance_money).navigate(R.id.amountAdvanceMoneyFragment)
                }

                "loan-assessment-request" -> {
                    // With a null id, no navigation happens at all.
                    notificationAction.id?.let { navigateToAdvanceMoneyHome() }
                }

                "loan-info" -> {
                    navigateToAdvanceMoneyHome()
                }

                "loan-settlement" -> {
                    navigateToAdvanceMoneyHome()
                    notificationAction.id?.let {
                        // A successful settlement opens the installment screen with the id as
                        // loanAccountNumber. A failed one repeats the loan-history path.
                        if (notificationAction.success) {
                            val bundle = bundleOf("loanAccountNumber" to it)
                            findNavController(R.id.nav_host_fragment_content_advance_money).navigate(
                                R.id.sss_installment_payment_fragment,
                                bundle
                            )
                        } else {
                            getViewModel().clearSettleResult()
                            intent.putExtra("EXTRA_LOAN_ORGANIZATION_ID", 0L)
                            findNavController(R.id.nav_host_fragment_content_advance_money).navigate(R.id.amountAdvanceMoneyFragment)
                        }
                    }
                }
            } else {
            // Taken only when there is no notification action. The extra's value is ignored and
            // only its presence counts.
            if (intent.hasExtra("EXTRA_LOAN_ORGANIZATION_ID")) {
                navigateToAdvanceMoneyHome()
            }
        }
    }
}
