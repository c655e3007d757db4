/*
 * Shows the customer's broker funds with their summed balance, increase and decrease buttons, and
 * a sliding panel of customer actions. The view model's fund list and action LiveData feed
 * showFundList and the action adapter, and any liveEvent from the activity triggers a reload. The
 * panel's top edge is a ConstraintLayout guideline. A global layout listener computes its
 * collapsed fraction once, and the history header toggles it between that fraction and 0.85 with
 * an animated ConstraintSet. The fraction lives on the fragment, so a recreated view restores it
 * in onViewCreated. The layout listener is added there and must be removed in onDestroyView.
 */
package digital.neobank.features.broker

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.features.broker.BrokerFragmentDirections as BrokerInvestmentManagementFragmentDirections
import digital.neobank.features.broker.BrokerFundListAdapter as FundListAdapter
import digital.neobank.databinding.FragmentBrokerInvestmentManagementBinding
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseBindingFragment

class BrokerInvestmentManagementFragment :
    BaseBindingFragment<BrokerViewModel, FragmentBrokerInvestmentManagementBinding>() {

    private var menuResId: Int = 0
    private val backIconRes: Int = R.drawable.ico_back

    /**
     * Recomputed from zero for every non-empty fund list and read when choosing the decrease
     * button's state.
     */
    private var totalAmount = 0L
    private val fundAdapter = FundListAdapter()
    private val actionAdapter = BrokerCustomerActionAdapter()
    /**
     * Collapsed guideline fraction of screen height; null until the first layout computes it, and
     * kept across view recreation.
     */
    private var guidelinePercent: Float? = null
    /**
     * Assigned in onViewCreated, which must run before onDestroyView reads it.
     */
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener

    override fun createBinding(): FragmentBrokerInvestmentManagementBinding {
        return FragmentBrokerInvestmentManagementBinding.inflate(layoutInflater)
    }

    override fun navigationMenuRes(): Int {
        return menuResId
    }

    override fun backIconRes(): Int {
        return backIconRes
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops initPanelHeight from running against a destroyed view's
        // binding.
        binding().root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_investment)
        setToolbarTitle(title)
        // Scrolling stays off while the panel is collapsed; expandPanel turns it on and
        // collapsePanel turns it off again.
        binding().scrollContent.enableScrolling = false
        binding().tvTotalPropertyTitle.applyStyleFirst(requireContext())
        binding().tvTotalPropertyValue.applyStyleFirst(requireContext())
        binding().rvFunds.layoutManager = LinearLayoutManager(activity)
        binding().rvFunds.adapter = fundAdapter
        binding().rvCustomerActions.layoutManager = LinearLayoutManager(activity)
        binding().rvCustomerActions.adapter = actionAdapter
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner, ::reloadData)
        // Only set after an earlier view computed it, so the panel reopens at the same collapsed
        // height.
        guidelinePercent?.let {
            ConstraintSet()
                .apply {
                    clone(binding().root)
                    setGuidelinePercent(binding().guidelinePanel.id, it)
                    applyTo(binding().root)
                }
        }
        // This fires on every layout pass, but initPanelHeight does work only while
        // guidelinePercent is still null.
        listener = ViewTreeObserver.OnGlobalLayoutListener { initPanelHeight() }
        binding().root.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Loading is shown before the refresh whose result arrives through fundListLoadingState.
        viewModel().showLoading()
        viewModel().fundListLoadingState.observe(viewLifecycleOwner, ::onFundListChanged)
        viewModel().refreshFunds()
        viewModel().fundActionState.observe(viewLifecycleOwner, ::onCustomerActionsChanged)
        // Back closes the whole activity instead of popping this screen.
        setOnBackPressedAction {
            activity?.finish()
        }
        binding().layoutHistoryHeader.setupToggle(binding().root)
    }

    override fun onNavigationIconClicked() {
        super.onNavigationIconClicked()
        activity?.onBackPressed()
    }

    /**
     * The expanded state lives in this closure and starts false. Each click edits one shared
     * ConstraintSet, cloned here, through expandPanel or collapsePanel, then applies it with a
     * transition and flips the state. Both paths set the guideline explicitly, so the clone's own
     * guideline value does not matter.
     */
    private fun View.setupToggle(constraintLayout: ConstraintLayout) {
        var isPanelExpanded = false
        val constraintSet = ConstraintSet().also {
            it.clone(constraintLayout)
        }
        setOnClickListener { clickedView ->
            if (isPanelExpanded) {
                clickedView.collapsePanel(constraintSet)
            } else {
                clickedView.expandPanel(constraintSet)
            }
            // The transition must begin before applyTo, or the constraint change jumps instead of
            // animating.
            TransitionManager.beginDelayedTransition(constraintLayout, AutoTransition())
            constraintSet.applyTo(constraintLayout)
            isPanelExpanded = !isPanelExpanded
        }
    }

    private fun View.expandPanel(constraintSet: ConstraintSet) {
        constraintSet.setGuidelinePercent(binding().guidelinePanel.id, .85f)
        // The arrow swap and scroll to the top run 400 ms after the click on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            rootView.findViewById<ImageView>(R.id.btn_history)?.setImageResource(R.drawable.ico_arrow_up)
            binding().rvCustomerActions.smoothScrollToPosition(0)
        }, 400L)
        binding().scrollContent.enableScrolling = true
        binding().rvCustomerActions.isEnabled = true
        // While expanded, touches on the action list are handed to the header's click listener;
        // the result of callOnClick, true when a listener is set, marks the event consumed.
        binding().rvCustomerActions.setOnTouchListener { v, event -> forwardTouchClick(v, event) }
    }

    private fun View.collapsePanel(constraintSet: ConstraintSet) {
        binding().scrollContent.enableScrolling = false
        binding().rvCustomerActions.setOnTouchListener(null)
        // Returns to the computed collapsed fraction, or 0.35 if layout has not yet computed one.
        constraintSet.setGuidelinePercent(binding().guidelinePanel.id, guidelinePercent ?: 0.35f)
        rootView.findViewById<ImageView>(R.id.btn_history)?.setImageResource(R.drawable.ico_arrow_bottom)
    }

    private fun forwardTouchClick(v: View, event: MotionEvent): Boolean {
        return binding().layoutHistoryHeader.callOnClick()
    }

    /**
     * Whatever value arrives, the funds are always reloaded with the loading indicator.
     */
    private fun reloadData(isReloadNeeded: Boolean?) {
        viewModel().showLoading()
        viewModel().refreshFunds()
    }

    // Sizes the collapsed panel once, from the laid-out position of the fund list.
    private fun initPanelHeight() {
        // The fraction is the fund list's y plus a padding over display height; for example, y 600
        // px, padding 32 px and height 2000 px give (600 + 32) / 2000 = 0.316.
        if (guidelinePercent == null) {
            guidelinePercent = (binding().rvFunds.y + resources.getDimension(R.dimen.mid_large_padding)) / resources.displayMetrics.heightPixels
            ConstraintSet()
                .apply {
                    clone(binding().root)
                    setGuidelinePercent(binding().guidelinePanel.id, guidelinePercent ?: 0.35f)
                    applyTo(binding().root)
                }
            // The toggle starts collapsed, so this click runs expandPanel and leaves the panel at
            // 0.85 with scrolling enabled.
            binding().layoutHistoryHeader.callOnClick()
        }
    }


    private fun onFundListChanged(fundList: List<GetFundListResponseDto>) {
        showFundList(fundList)
    }

    private fun onCustomerActionsChanged(list: List<BrokerCustomerActionDto>) {
        submitCustomerActions(list)
    }

    private fun submitCustomerActions(list: List<BrokerCustomerActionDto>) {
        actionAdapter.setItems(list)
    }

    /**
     * An empty list changes nothing: the total, buttons and adapter keep their earlier state.
     */
    private fun showFundList(funds: List<GetFundListResponseDto>) {
        if (funds.isNotEmpty()) {
            var hasEditableFund = false
            totalAmount = 0
            // map is used only for its side effects. It sums each fund's amount and flags the list
            // when any fund is enabled with COMPLETED registration.
            funds.map {
                totalAmount += it.customerTotalAmountInFund
                if (it.isEnabled && it.customerFundRegistrationStatus == RegistrationStatus.COMPLETED)
                    hasEditableFund = true
            }
            binding().tvTotalPropertyValue.setLongAmountPlain(totalAmount)
            // Without such a fund the background changes and any earlier click listener is removed.
            if (hasEditableFund.not()) {
                binding().btnIncreaseInvestment.setBackgroundResource(R.drawable.bg_button_inactive_rounded)
                binding().btnIncreaseInvestment.setOnClickListener(null)
            } else {
                // Increase disables the decrease button, then goes to fund selection with ISSUE
                // when there are several funds, or straight to the single fund.
                binding().btnIncreaseInvestment.setOnDebouncedClickListener {
                    binding().btnDecreaseInvestment.isEnabled = false
                    if (funds.size > 1) {
                        val navigationArgs =
                            BrokerInvestmentManagementFragmentDirections.actionBrokerInvestmentManagementToFundSelection(
                                BrokerRequestType.ISSUE
                            )
                        Navigation.findNavController(requireView()).navigate(navigationArgs)
                    } else {
                        val navigationArgs =
                            BrokerInvestmentManagementFragmentDirections.increaseFundAction(
                                funds[0]
                            )
                        Navigation.findNavController(requireView()).navigate(navigationArgs)
                    }
                }
            }
            // Decrease is active only when the summed amount is positive; two funds holding 0 and
            // 0 leave it inactive with no listener.
            if (totalAmount > 0) {
                binding().btnDecreaseInvestment.setBackgroundResource(R.drawable.bg_button_selected_rounded)
                binding().btnDecreaseInvestment.setOnDebouncedClickListener {
                    binding().btnIncreaseInvestment.isEnabled = false
                    // As with increase, several funds go through fund selection, here with CANCEL,
                    // and a single fund is passed directly.
                    if (funds.size > 1) {
                        val navigationArgs =
                            BrokerInvestmentManagementFragmentDirections.actionBrokerInvestmentManagementToFundSelection(
                                BrokerRequestType.CANCEL
                            )
                        Navigation.findNavController(requireView()).navigate(navigationArgs)
                    } else {
                        val navigationArgs =
                            BrokerInvestmentManagementFragmentDirections.decreaseFundAction(
                                funds[0]
                            )
                        Navigation.findNavController(requireView()).navigate(navigationArgs)
                    }
                }
            }
            else {
                binding().btnDecreaseInvestment.setBackgroundResource(R.drawable.bg_button_inactive_rounded)
                binding().btnDecreaseInvestment.setOnClickListener(null)
            }

            fundAdapter.replaceItems(funds)

            // Routing goes by registration status, each case keyed by fundDsCode: COMPLETED opens
            // the total view, NOT_REGISTERED opens registration, and every other status opens the
            // registration status screen.
            fundAdapter.onItemClick = { fund ->
                when(fund.customerFundRegistrationStatus) {
                    RegistrationStatus.COMPLETED -> {
                        val action =
                            BrokerInvestmentManagementFragmentDirections.totalViewAction(
                                fund.fundDsCode
                            )
                        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action)
                    }
                    RegistrationStatus.NOT_REGISTERED -> {
                        val action =
                            BrokerInvestmentManagementFragmentDirections.actionBrokerInvestmentManagementToFundRegistration(
                                fund.fundDsCode
                            )
                        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action)
                    }
                    else -> {
                        val action =
                            BrokerInvestmentManagementFragmentDirections.actionBrokerInvestmentManagementToRegistrationStatus(
                                fund.fundDsCode
                            )
                        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action)
                    }
                }
            }

        }
    }

}
