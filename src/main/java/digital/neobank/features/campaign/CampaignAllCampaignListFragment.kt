/*
 * Shows a paged, pull-to-refresh list of campaigns and sends a tapped campaign, or one passed in
 * the arguments, to the detail screen that fits it. onCreate builds the adapter and starts the
 * paged load. onViewCreated wires the recycler, the refresh control and two view-model observers.
 * A tap goes through handleContentClick, which either asks the view model for general info or, for
 * some expired categories, loads details through loadCategoryThen. General info comes back through
 * infoSummary to handleBaseInfo, which picks a destination by response type and status. Before
 * navigating, the code stores generalInfo, query or pageIndex on the shared view model so the next
 * screens can read them.
 */
package digital.neobank.features.campaign

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshListBinding5
import digital.neobank.R
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.PagedListFragment

class CampaignAllCampaignListFragment :
    PagedListFragment<CampaignViewModel, RefreshListBinding5>() {

    /**
     * Built in onCreate. setupRecyclerView and the pagedCampaigns observer both use it, so it must
     * exist before the view is created.
     */
    private lateinit var adapter: CampaignViewModel2

    /**
     * Set once the arguments have opened a campaign, so a later onStart, for example on returning
     * from that screen, does not open it again.
     */
    private var argsHandled = false

    override fun inflateBinding(): RefreshListBinding5 =
        RefreshListBinding5.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = LEFT_ICON

    override fun getRightIconRes(): Int = RIGHT_ICON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CampaignViewModel2()
        // Runs once per fragment instance, not once per view, so recreating the view reuses the
        // load already started.
        viewModel.loadPagedCampaigns()
    }

    fun onControlClicked() {}

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    override fun onRetryRequested() {}

    override fun showLoadingView() {}

    override fun showErrorView() {}

    override fun showEmptyView() {}

    override fun showListView() {}

    override fun onStart() {
        super.onStart()
        // With no arguments, both campaignId and category stay null and nothing is opened.
        val campaignId = arguments?.let { CampaignAllCampaignListFragmentArgs.fromBundle(it) }?.campaignId
        val category = arguments?.let { CampaignAllCampaignListFragmentArgs.fromBundle(it) }?.category
        // Only the handling is guarded. An exception from it is swallowed and the list stays on
        // screen.
        try {
            // An installment-loan campaign passed in through the arguments is opened directly
            if (!argsHandled && campaignId != null && campaignId.length > 0 && category == "INSTALLMENT_LOAN") {
                argsHandled = true
                // Because the status is ACTIVE, this goes straight to processCampaignId, and the
                // result returns through infoSummary.
                handleContentClick(
                    Content(
                        id = campaignId,
                        category = Category.INSTALLMENT_LOAN,
                        status = Status.ACTIVE
                    )
                )
            }
        } catch (e: Exception) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.page_title_campaign),
            Gravity.RIGHT,
            R.color.campaign_page_toolbar_color
        )

        setErrorBackground(R.color.campaign_page_toolbar_color)
        setupRecyclerView()
        observeCampaigns()
        setupListeners()
        handleBackPressIfRoot()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /* ---------- Private Methods ---------- */


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // This assignment is replaced at the end of the method by the adapter wrapped with a
            // footer.
            this.adapter = this@CampaignAllCampaignListFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this@CampaignAllCampaignListFragment.adapter.clickListener = { content ->
                guardedClick { handleContentClick(content) }
            }
        }
        // The footer wrapper still delegates to the same adapter, so the click listener set above
        // still fires.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
    }


    private fun observeCampaigns() {
        viewModel.infoSummary.observe(viewLifecycleOwner) { info ->
            onBaseInfoLoaded(info)
        }
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, and the new load is shown through the paging
            // adapter's own load state.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadPagedCampaigns()
        }
        viewModel.pagedCampaigns.observe(viewLifecycleOwner) { pagingData ->
            adapter.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
        }
    }

    private fun onBaseInfoLoaded(info: GeneralBaseInfo?) {
        // A null value is ignored and the progress flag is left as it was.
        if (info == null) {
            return
        }
        handleBaseInfo(info)
        viewModel.setProgressFlag(false)
    }

    private fun handleBaseInfo(data: GeneralBaseInfo) {
        when (data) {
            is InstallmentLoanCampaignResponse -> {
                openInstallmentLoan(data)
            }
            is CompletedTaskDetailsResponse -> {
                navigateCompletedTask(data)
            }
            is ReferAndReWardDetailsResponse -> {
                navigateReferAndReward(data)
            }
            is PointLotteryCampaignDetailsResponse -> {
                navigateToExpireState(data)
            }
            is TopUpWinCampaignDetailsResponse -> {
                // as CampaignActivity opens one: the loader reloads it and opens its page
                viewModel.query = data.id.orEmpty()
                // pageIndex holds a navigation destination id rather than a numeric page.
                viewModel.pageIndex = R.id.topUpWinFragment
                findNavController().navigateSafely(CampaignActionDirections.toStepTwo())
            }
            else -> {}
        }
    }

    private fun navigateCompletedTask(info: CompletedTaskDetailsResponse) {
        viewModel.generalInfo = info
        // ACTIVE goes to the min-balance step, and every other status goes to step seven.
        when (info.status) {
            Status.ACTIVE -> {
                navigateToMinBalance()
            }
            else -> {
                findNavController().navigateSafely(CampaignActionDirections.toStepSeven())
            }
        }
    }

    private fun openInstallmentLoan(data: InstallmentLoanCampaignResponse) {
        // ACTIVE navigates at once. Any other status waits for fresh details from loadCategoryThen
        // before going to step three.
        when (data.status) {
            Status.ACTIVE -> {
                findNavController().navigateSafely(CampaignActionDirections.toStepFour())
            }
            else -> {
                loadCategoryThen(data.id, Category.INSTALLMENT_LOAN) {
                    findNavController().navigateSafely(CampaignActionDirections.toStepThree())
                }
            }
        }
    }

    private fun navigateToExpireState(info: GeneralBaseInfo) {
        viewModel.generalInfo = info
        when (info.status) {
            // Both active and expired lotteries open the same action screen, in its expired mode
            // only for an expired one; other statuses stay on the list.
            Status.ACTIVE, Status.EXPIRED -> {
                findNavController().navigateSafely(CampaignActionDirections.toPointLotteryAction().setIsExpire(info.status == Status.EXPIRED))
            }
            else -> {}
        }
    }


    private fun navigateReferAndReward(data: ReferAndReWardDetailsResponse) {
        viewModel.generalInfo = data
        // Any status other than ACTIVE goes to the shared expiry screen.
        when (data.status) {
            Status.ACTIVE -> {
                findNavController().navigateSafely(CampaignActionDirections.toStepSix())
            }
            else -> {
                navigateToCampaignExpire(data)
            }
        }
    }

    private fun navigateToCampaignExpire(info: GeneralBaseInfo?) {
        viewModel.generalInfo = info
        // A null info is still stored, but no navigation happens.
        info?.let { findNavController().navigateSafely(CampaignActionDirections.toStepFive()) }
    }

    private fun navigateToMinBalance() {
        findNavController().navigateSafely(CampaignActionDirections.toStepEight())
    }


    private fun handleContentClick(content: Content) {
        // Example: an expired COMPLETE_TASKS item loads its details and then opens step one, and
        // an expired SUMMER item opens step three. Other expired categories take the general-info
        // path. Statuses other than ACTIVE and EXPIRED are ignored.
        when (content.status) {
            Status.ACTIVE -> {
                processCampaignId(content.id)
            }
            Status.EXPIRED -> {
                when (content.category) {
                    null, Category.DEFAULT -> {}
                    Category.TOP_UP_WIN -> processCampaignId(content.id)
                    Category.REFER_AND_REWARD -> processCampaignId(content.id)
                    Category.COMPLETE_TASKS -> loadCategoryThen(content.id, content.category) {
                        findNavController().navigateSafely(CampaignActionDirections.toStepOne())
                    }
                    Category.INSTALLMENT_LOAN -> processCampaignId(content.id)
                    Category.POINT_LOTTERY -> processCampaignId(content.id)
                    Category.SUMMER -> loadCategoryThen(content.id, content.category) {
                        findNavController().navigateSafely(CampaignActionDirections.toStepThree())
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Earlier observers are removed on each call, and a value already held before the request is
     * skipped. The id is null-checked but the observer is still attached.
     */
    private fun loadCategoryThen(id: String?, category: Category?, action: (CampaignBaseDetails) -> Unit) {
        // Captured before the request, because LiveData replays its current value to a newly
        // attached observer. The check below skips that replay.
        val stale = viewModel.detailsWithCategory.value
        // This removes every observer tied to this lifecycle owner, so only the latest pending
        // action can fire.
        viewModel.detailsWithCategory.removeObservers(viewLifecycleOwner)
        id?.let { viewModel.loadCampaignDetails(it, category) }
        viewModel.detailsWithCategory.observe(viewLifecycleOwner) { content ->
            if (content === stale) return@observe
            viewModel.setProgressFlag(false)
            // Only the first element of the pair is passed to the action.
            action.invoke(content.first)
        }
    }

    private fun processCampaignId(id: String?) {
        // A null id does nothing, so no result ever reaches infoSummary.
        id?.let { viewModel.loadGeneralInfo(it) }
    }

    // Constants
    private companion object {
        private const val LEFT_ICON = 0
        /**
         * The right icon is the back arrow, and handleRightClick sends it to the activity's back
         * press.
         */
        private const val RIGHT_ICON = R.drawable.ic_back
    }
}
