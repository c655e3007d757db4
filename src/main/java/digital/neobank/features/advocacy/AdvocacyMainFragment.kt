/*
 * Shows a refreshable list of advocacy plans with a blocked-amount total, and sends plan taps
 * either to plan details or to a new proxy mandate contract. onViewCreated sets the toolbar, asks
 * the view model to load plans, then setupViews attaches the adapter and observes the plans data,
 * whose responses update the mandate icon, list, empty state and total. Reloads come from
 * pull-to-refresh and from the host activity's liveEvent. Revoke messages from the view model
 * appear as a snackbar after a short delay.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshableListBinding6
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvocacyMainFragment : BaseFragment<AdvocacyViewModel, RefreshableListBinding6>(),
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var advocacyPlansAdapter: PlanAdapter

    private val titleRes = R.drawable.mandate_icon
    private val subtitleRes = R.drawable.ic_home_24_px_m

    /**
     * The left icon's tap opens the confirm action, and the right icon's tap goes back.
     */
    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = subtitleRes

    override fun handleLeftClick() {
        viewModel.setInProgress(true)
        val directions: NavDirections = AdvocacyTransactionDirections.confirmAction()
        findNavController()
            .navigateSafely(directions)
    }

    /**
     * Pull-to-refresh on the layout goes through the lambda registered in onViewCreated, which
     * calls refreshPlans, rather than through this method.
     */
    override fun onRefresh() {
        binding.refreshLayout.isEnabled = false
    }

    private fun handleMandate(hasMandate: Boolean?) {
        // A null flag leaves the middle icon in whatever state it already has.
        if (hasMandate == null ) return
        if (hasMandate) {
            showMiddleIcon()
            setMiddleIcon(R.drawable.mandate_icon)
        } else
            hideMiddleIcon()
    }

    override fun inflateBinding(): RefreshableListBinding6 {
        return RefreshableListBinding6.inflate(layoutInflater)
    }

    private fun setupViews() {
        advocacyPlansAdapter = PlanAdapter()
        binding.recyclerView.apply {
            adapter = advocacyPlansAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding.recyclerView.setVisible(true)
        // This is the empty-state view, hidden until a response arrives with no items.
        binding.linearLayout.setVisible(false)
        binding.titleText.setVisible(true)

        // loadPlans runs before this observer is added, but the observer still receives the latest
        // value the data already holds.
        viewModel.getPlans().observe(viewLifecycleOwner) { applyPlansResponse(it) }

        advocacyPlansAdapter.onItemClick = { handlePlanItems(it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbar(getString(R.string.advocacyTitle), Gravity.RIGHT, R.color.toolbarColor)
        handleBackPressIfRoot()

        binding.refreshLayout.setOnRefreshListener { refreshPlans() }

        (requireActivity() as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Every event the host activity emits triggers a full reload of the plans.
            viewModel.loadPlans()
        }

        viewModel.loadPlans()
        setupViews()
        viewModel.getRevokeMessage().observe(viewLifecycleOwner) { showMessageDelayed(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun refreshPlans() {
        // The spinner is stopped at once rather than when the new response arrives.
        binding.refreshLayout.isRefreshing = false
        viewModel.loadPlans()
    }

    private fun showMessageDelayed(message: String?) {
        viewLifecycleOwner.lifecycleScope
            .launch {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
                // is destroyed within the 250 ms wait; a null message falls back to the default
                // string.
                delay(250)
                showSnackbar(
                    R.color.messageColor,
                    message ?: getString(R.string.defaultMessage)
                )
            }
    }

    private fun applyPlansResponse(response: AdvocacyPlansResponse) {
        handleMandate(response.hasMandate)
        // The middle (mandate) icon's click is wired only after the first plans response, so it
        // does nothing before data arrives; the right icon stays the back (handleRightClick).
        onMiddleClick = { navigateToTransactions() }
        advocacyPlansAdapter.bindPlanItems(response.items)
        binding.linearLayout.setVisible(response.items.isEmpty())
        // A null total sets the text to null, which clears the amount shown.
        binding.textView.text = response.totalBlockedAmount?.formatAmount()
    }

    private fun navigateToTransactions() {
        val directions: NavDirections = AdvocacyTransactionDirections.revokeAction()
        findNavController()
            .navigateSafely(directions)
    }

    private fun handlePlanItems(plan: PlanItems) {
        guardedClick {
            // A mandate with status CONFIRMED, AWAITING_CONFIRMATION or AWAITING_REVOCATION opens
            // details; a null mandate or PENDING starts a contract; any other status does nothing.
            val isActive =
                plan.mandate?.status == AdvocacyPlanStatus.CONFIRMED ||
                plan.mandate?.status == AdvocacyPlanStatus.AWAITING_CONFIRMATION ||
                plan.mandate?.status == AdvocacyPlanStatus.AWAITING_REVOCATION

            // An ongoing mandate opens its details; a missing or pending one starts a new proxy mandate
            if (isActive) {
                // isActive is true only for a non-null mandate, so the id is read from an existing
                // mandate.
                viewModel.loadPlanDetails(plan.mandate?.id ?: 0L)
                // Navigation waits for the details data to emit, and the emitted value is not read
                // here.
                viewModel.getPlanDetails().observe(viewLifecycleOwner) {
                    val directions: NavDirections = AdvocacyPlanDirections.planDetailAction()
                    findNavController()
                        .navigateSafely(directions)
                }
            } else if (plan.mandate == null || plan.mandate?.status == AdvocacyPlanStatus.PENDING) {
                viewModel.createProxyMandate(plan.plan?.merchantId ?: "", plan.plan?.planId ?: "")
                // The contract screen opens once the mandate creation result is emitted.
                viewModel.getCreateProxyMandate().observe(viewLifecycleOwner) {
                    val directions: NavDirections = AdvocacyContractDirections.contractAction()
                    findNavController()
                        .navigateSafely(directions)
                }
            }
        }
    }

}
