/*
 * Lists the customer's investment funds with a total of their amounts, an eye toggle that masks or
 * shows the amounts, and routing for a picked fund. Lists from fundListLoadingState fill the
 * adapter and the total. refreshAmountVisibility then reads isFundSubscriptionEnabled to set the
 * icon, the masking and the adapter's isAmountsVisible. When a fund is picked, the "requestType"
 * argument decides where to go. ISSUE and CANCEL navigate straight away; otherwise the fund is
 * cached in the view model and the dashboard is loaded. Each fundUnitsEvent then opens a screen
 * chosen by the cached fund's registration status.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListHeaderBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InvestmentFundsFragment : BaseFragment<BrokerViewModel, ListHeaderBinding>() {
    /**
     * Holds the sum for the last non-empty list. An empty list leaves the old sum in place.
     */
    private var totalAmount = 0L
    private var selectedFund: GetFundListResponseDto? = null
    /**
     * Kept at 0 and returned as the left toolbar icon resource.
     */
    private var extraInset = 0
    private val fundsAdapter = BrokerFundListAdapter()

    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavVisible(false)
        viewModel.showLoading(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.investmentFundsTitle), Gravity.RIGHT, R.color.fundsToolbarColor)
        setupRecyclerView()
        refreshAmountVisibility()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.showLoading(true)
        }
        viewModel.loading.observe(viewLifecycleOwner, ::onMainFlagChanged)
        viewModel.fundListLoadingState.observe(viewLifecycleOwner, ::applyFundsList)
        fundsAdapter.onItemClick = ::onFundSelectedAction
    }

    private fun toggleAmountVisibility() {
        // After flipping, the screen re-reads isFundSubscriptionEnabled rather than using the
        // negated value, so it shows whatever the view model reports after setBrokerVisible.
        viewModel.setBrokerVisible(!viewModel.isFundSubscriptionEnabled())
        refreshAmountVisibility()
    }

    private fun onMainFlagChanged(hidden: Boolean) {
        (activity as? MainActivity)?.setOverlayVisible(hidden)
    }

    private fun onFundSelectedAction(item: GetFundListResponseDto) {
        // Opened to buy or sell (the management page, several funds): the picked fund's buy or sell screen.
        when (arguments?.getSerializable("requestType")) {
            BrokerRequestType.ISSUE -> return findNavController().navigate(BrokerFragmentDirections.increaseFundAction(item))
            BrokerRequestType.CANCEL -> return findNavController().navigate(BrokerFragmentDirections.decreaseFundAction(item))
            else -> {}
        }
        // The cache must be set before loading, because navigateByRegistrationStatus reads it when
        // fundUnitsEvent fires.
        viewModel.fundListCache = item
        viewModel.loadBrokerDashboard()
        // The previous observer is dropped before a new one is added, so each event navigates once.
        viewModel.fundUnitsEvent.removeObservers(viewLifecycleOwner)
        viewModel.fundUnitsEvent.observe(viewLifecycleOwner) {
            navigateByRegistrationStatus()
        }
    }

    private fun applyFundsList(result: List<GetFundListResponseDto>) {
        fundsAdapter.replaceItems(result)
        updateTotalAmount(result)
        refreshAmountVisibility()
    }

    // Opens the screen that matches the cached fund's registration state.
    private fun navigateByRegistrationStatus() {
        // Nothing opens when the cache or its fundDsCode is null, or for NON. NOT_REGISTERED
        // passes only the code, while the other two pass the whole cached fund.
        viewModel.fundListCache?.fundDsCode?.let {
            when (viewModel.fundListCache!!.customerFundRegistrationStatus) {
                RegistrationStatus.NOT_REGISTERED -> {
                    navigator.openFundDetail(
                        it,
                        "DETAIL"
                    )
                }
                RegistrationStatus.WAIT_FOR_ASSESSMENT -> {
                    viewModel.fundListCache?.let {
                        navigator.openFundDto(
                            it,
                            "WAIT_FOR_REGISTER"
                        )
                    }
                }
                RegistrationStatus.COMPLETED -> {
                    navigator.openFundDto(viewModel.fundListCache!!, "COMPLETED")
                }
                else -> {}

            }
        }
    }

    private fun updateTotalAmount(particular: List<GetFundListResponseDto>) {
        // The listener is attached again on every list update; the last attachment wins.
        binding.imageView.setDebouncedClickListener {
            toggleAmountVisibility()
        }
        // For example, funds holding 1000 and 2500 give totalAmount 3500. The sum restarts from 0
        // each time, so repeated lists do not add up.
        if (particular.isNotEmpty()) {
            totalAmount = 0
            particular.forEach {
                totalAmount += it.customerTotalAmountInFund
            }
            binding.textFour.setLongAmountPlain(totalAmount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAmountVisibility(){
        if (viewModel.isFundSubscriptionEnabled()) {
            binding.imageView.setImageResource(R.drawable.ic_amount_visible)
            // The text is written again here because, while hidden, the total may have changed
            // underneath the masking.
            binding.textFour.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.textFour.setLongAmountPlain(totalAmount)
        } else {
            binding.imageView.setImageResource(R.drawable.ic_amount_hidden)
            // The password transformation masks the digits without touching the stored text.
            binding.textFour.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        fundsAdapter.isAmountsVisible = viewModel.isFundSubscriptionEnabled()
        // A full redraw, so every row picks up the new isAmountsVisible value.
        fundsAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = fundsAdapter
        binding.listView.isNestedScrollingEnabled = true
    }

    override fun getLeftIconRes(): Int = extraInset

    override fun getRightIconRes(): Int = R.drawable.ic_funds_toolbar

    override fun handleLeftClick() {
        // No-op
    }

    override fun inflateBinding() = ListHeaderBinding.inflate(layoutInflater)

    fun getAdapter(): BrokerFundListAdapter = fundsAdapter
}
