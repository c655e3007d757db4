/*
 * Shows a paged list of transactions for the user's first bank account, filtered by criteria the
 * view model holds. onViewCreated asks the view model for the account list. When a non-empty list
 * arrives, the first account is selected and the adapter and listeners are set up. From then on,
 * each new report criteria value goes through applyFilterAndLoad, which asks for new pages and
 * feeds reportRequestState into the PagingDataAdapter. Filter chips mirror the active criteria,
 * and tapping a chip tells the view model to drop that criterion. The bottom navigation bar slides
 * down when this screen opens the detail or filter screen and slides up on back and on destroy,
 * and the items cached in showListView gate filtering, retry and description updates.
 */
package digital.neobank.features.accountTransactions

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.core.util.fadeIn as animateShow
import digital.neobank.core.util.fadeOut as animateHide
import digital.neobank.core.util.fadeOut
import digital.neobank.core.util.slideDown
import digital.neobank.core.util.slideUp
import digital.neobank.features.mainPage.MainActivity
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import digital.neobank.databinding.AccountTransactionsBinding
import digital.neobank.core.util.createDialog
import digital.neobank.core.extentions.toDisplayText as formatDateText
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.features.accountTransactions.AccountTransactionAdapter
import androidx.core.os.bundleOf

/**
 * The base PagedListFragment calls the show*View methods and onRetryRequested below. This class is
 * also the swipe-refresh listener registered in onViewCreated.
 */
class AccountTransactionsFragment :
    PagedListFragment<AccountTransactionFilterViewModel, AccountTransactionsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onViewCreated, so every slide call here depends on the view having been created
     * first.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Built but not shown by showActivationDialog. onAccountsLoaded shows it only when the account
     * list comes back empty.
     */
    var activationDialog: AlertDialog? = null
    /**
     * Loaded items taken from the adapter snapshot in showListView. While this is null or empty,
     * handleLeftClick and onRetryRequested do nothing, and the apply branch of onFilterChanged and
     * onTransactionDescriptionLoaded return early.
     */
    private var transactions: List<AccountTransactionDto>? = null
    private var transactionAdapter = AccountTransactionAdapter()
    /**
     * Read only in the non-apply branch of onFilterChanged, where it decides whether the criteria
     * are reset to the bare account number.
     */
    private var shouldRefresh = true
    /**
     * The collector started by the last applyFilterAndLoad. It is cancelled before a new one
     * starts, so that path never has two collectors calling submitData.
     */
    private var reportJob: Job? = null

    // Set while the bottom navigation is animating, so scroll events are ignored
    var isScrollBlocked = false

    /**
     * The back icon slides the bar up with zero duration before popping, so the previous screen
     * finds it visible.
     */
    override fun handleRightClick() {
        bottomNavigationView.slideUp(0L)
        activity?.onBackPressed()
    }

    /**
     * A view receives key events through setOnKeyListener only while it holds focus, hence
     * focusable-in-touch-mode and requestFocus.
     */
    private fun setupKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
    }

    /**
     * BACK is consumed on both down and up, so the system does not also handle it, but it acts
     * only on ACTION_UP so one press pops one screen. Other keys return false and propagate.
     */
    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                bottomNavigationView.slideUp(0L)
                activity?.onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Rebuilds the chip group from scratch from the given request, so calling it again never
     * duplicates chips.
     */
    private fun renderFilterChips(dto: AccountTransactionReportRequestDto) {
        binding.chipGroup.removeAllViews()
        val filterItems =
            mutableMapOf<FilterAccountTransactionCriteriaType, String?>()

        // The from part and the to part are joined, with dashes turned into slashes. With only a
        // to-date the text starts with a space, because the missing from part becomes an empty
        // string.
        var timePeriodFilterValue: String? = null
        if (dto.persianFromDate != null) timePeriodFilterValue =
            getString(R.string.str_from_date) + " " + dto.persianFromDate?.replace("-", "/")
        if (dto.persianToDate != null) timePeriodFilterValue =
            (timePeriodFilterValue ?: "") + " " + getString(R.string.str_to) + " " + dto.persianToDate?.replace(
                "-",
                "/"
            )
        timePeriodFilterValue?.let {
            filterItems[FilterAccountTransactionCriteriaType.TIME_PERIOD] = it.formatDateText()
        }

        // A DEBIT indicator adds only the debit chip and CREDIT only the credit chip. Any other
        // indicator value adds both.
        dto.indicatorFilter?.let {
            // Each side of a CREDIT_DEBIT filter gets its own chip, as applyCriteriaFilter drops one side.
            if (it != Indicator.DEBIT) filterItems[FilterAccountTransactionCriteriaType.INDICATOR_CREDIT] =
                Indicator.CREDIT.value
            if (it != Indicator.CREDIT) filterItems[FilterAccountTransactionCriteriaType.INDICATOR_DEBIT] =
                Indicator.DEBIT.value
        }

        dto.coreTransferTypeFilter?.let {
            filterItems[FilterAccountTransactionCriteriaType.TRANSACTION_TYPE] = it.getTransferText(requireContext())
        }

        // The chips and the filter label appear only when at least one filter exists. The account
        // amount row appears only when there is none.
        binding.chipGroup.setVisible(filterItems.isNotEmpty())
        binding.chipTransactionFilter.setVisible(filterItems.isNotEmpty())
        binding.llAccountAmount.setVisible(filterItems.isEmpty())

        binding.chipGroup.layoutDirection = View.LAYOUT_DIRECTION_RTL
        try {
            // The map is keyed by criterion type, so each type yields at most one chip.
            // mutableMapOf keeps insertion order: time, credit, debit, then transfer type.
            filterItems.forEach { filterItem ->
                val chip = Chip(
                    activity,
                    null,
                    R.attr.chipStyle
                )
                chip.text = filterItem.value
                chip.isClickable = true
                chip.isCloseIconVisible = false
                // The close glyph is set as the chip's leading icon while the built-in close icon
                // stays hidden, so a tap anywhere on the chip removes it.
                chip.chipIcon = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_close
                )
                chip.chipIconTint =
                    ContextCompat.getColorStateList(
                        requireActivity(),
                        R.color.colorAccentDark
                    )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireActivity(),
                        R.color.colorAccentDark
                    )
                )
                chip.gravity = Gravity.END
                chip.chipIconSize = resources.getDimension(R.dimen.small_icon)
                chip.chipEndPadding = resources.getDimension(R.dimen.small_padding)
                chip.chipStartPadding = resources.getDimension(R.dimen.small_padding)
                chip.isFocusable = true
                // The resource-only setTextAppearance overload exists from API 23. Older versions
                // need the overload that takes a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) chip.setTextAppearance(
                    context,
                    R.style.ChipTextAppearance
                ) else chip.setTextAppearance(R.style.ChipTextAppearance)
                chip.chipStrokeColor = ContextCompat.getColorStateList(
                    requireActivity(),
                    R.color.colorAccentDark
                )
                chip.chipStrokeWidth = resources.getDimension(R.dimen.normal_stroke)
                chip.chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireActivity(),
                        R.color.white
                    )
                // The click handler captures the map entry, so removal knows which criterion type
                // to drop.
                chip.setOnClickListener { v ->
                    removeFilterChip(filterItem, v)
                }
                binding.chipGroup.addView(chip)
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Fades the chip out over 250 ms. The view is removed and the criterion dropped only when the
     * animation ends, so the chip stays visible while it fades. shouldRefresh is set so a later
     * non-apply filter event may reset the criteria.
     */
    private fun removeFilterChip(
        filterItem: Map.Entry<FilterAccountTransactionCriteriaType, String?>,
        v: View
    ) {
        val alphaAnimation = AlphaAnimation(1F, 0F)
        alphaAnimation.duration = 250
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.chipGroup.removeView(v)
                viewModel.applyCriteriaFilter(filterItem.key)
                shouldRefresh = true
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        v.startAnimation(alphaAnimation)
    }

    override fun inflateBinding(): AccountTransactionsBinding {
        return AccountTransactionsBinding.inflate(layoutInflater)
    }

    /**
     * Null or empty numbers are ignored, keeping the previous account number in the view model.
     */
    private fun onAccountNumberChanged(accountNumber: String?) {
        if (!accountNumber.isNullOrEmpty())
            viewModel.accountNumber = accountNumber
    }

    private fun setupListeners() {
        binding.flbReturnToTop.setOnClickListener(::onReturnToTopClicked)
        // Hides the bottom navigation while scrolling down and shows it again while scrolling up
        binding.rcAccountTransactions.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isScrollBlocked) return
                // Scroll deltas within ±5 px are ignored so small jitter does not toggle the bar.
                // Scrolling down hides the return-to-top button at once and slides the bar away,
                // and isScrollBlocked mutes scroll events until the slide ends.
                if (dy > 5) {
                    binding.flbReturnToTop.animateHide(0L)
                    bottomNavigationView.slideDown(onStart = { isScrollBlocked = true }, onEnd = {
                        isScrollBlocked = false
                    })
                } else if (dy < -5) {
                    // Scrolling up decides the button's visibility from the first visible item
                    // before the slide and again after it. For example, at position 10 the button
                    // is shown, and at position 1 it is hidden.
                    if (bottomNavigationView.visibility == View.VISIBLE &&
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 3
                    ) binding.flbReturnToTop.animateHide(50L)
                    else if (bottomNavigationView.visibility == View.VISIBLE)
                        binding.flbReturnToTop.animateShow(50L)
                    bottomNavigationView.slideUp(onStart = { isScrollBlocked = true },
                        onEnd = {
                            if (bottomNavigationView.visibility == View.VISIBLE) {
                                val firstPosition =
                                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                if (firstPosition > 3) binding.flbReturnToTop.animateShow(50L)
                                else binding.flbReturnToTop.animateHide(50L)
                            } else binding.flbReturnToTop.animateHide(50L)
                            isScrollBlocked = false
                        })
                }
            }

        })
        // Every new criteria value reloads the pages through applyFilterAndLoad.
        viewModel.reportCriteriaLiveData.observe(viewLifecycleOwner, ::applyFilterAndLoad)
    }

    /**
     * Jumps to the top, then fades the list out instantly, hides it and fades it back in over 1000
     * ms, so the jump reads as a reload. The button is hidden because the list is at the top.
     */
    private fun onReturnToTopClicked(v: View) {
        binding.rcAccountTransactions.scrollToPosition(0)
        binding.rcAccountTransactions.fadeOut(0L, {}) {
            binding.rcAccountTransactions.setVisible(false)
            binding.rcAccountTransactions.animateShow(1000L)
        }
        binding.flbReturnToTop.animateHide(50L)
    }

    /**
     * Null criteria are ignored, and nothing loads until an account number is known. The order
     * matters: fetchReportPages sets up the new request, refresh invalidates the pages already
     * shown, and the old collector is cancelled before the new one starts.
     */
    private fun applyFilterAndLoad(requestDto: AccountTransactionReportRequestDto?) {

        if (requestDto == null) return
        if (!viewModel.accountNumberLiveData.value.isNullOrEmpty()) {
            hideProgress()
            viewModel.fetchReportPages(requestDto)
            transactionAdapter.refresh()
            reportJob?.cancel()
            // launchWhenCreated with repeatOnLifecycle(CREATED) ties collection to the view
            // lifecycle. collectLatest cancels handling of an older emission when a newer one
            // arrives, and that matters because submitData suspends. The chips are redrawn from
            // this call's request on each emission.
            reportJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.reportRequestState.collectLatest {
                        transactionAdapter.submitData(
                            viewLifecycleOwner.lifecycle,
                            it.first
                        )
                        renderFilterChips(requestDto)
                    }
                }
            }
        }
    }

    /**
     * Registered by onRetryRequested as the retryEvent observer, and its argument is ignored. It
     * marks the data as not loaded, asks the view model to refresh, hides the base error layout
     * and retries failed page loads.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        viewModel.setDataLoaded(false)
        viewModel.triggerRefresh()
        baseBinding.llError.setVisible(false)
        transactionAdapter.retry()
    }

    /**
     * A null list is ignored. An empty list shows the activation dialog, whose button leaves the
     * screen. Otherwise the first account becomes the selected one.
     */
    private fun onAccountsLoaded(accounts: List<BankAccount>?) {
        accounts?.let {
            if (it.isEmpty()) {
                if (activationDialog?.isShowing == false) {
                    activationDialog?.show()
                }
                return
            }

            it.firstOrNull()?.let { account ->
                viewModel.postAccountNumber(account.accountNo)
                viewModel.selectAccount(account.accountNo)

                hideProgress()
                // These observers are registered only after an account number has been posted,
                // because onFilterChanged reads it with !!.
                viewModel.filterChanged().observe(viewLifecycleOwner, ::onFilterChanged)
                viewModel.tagResultLiveData.observe(viewLifecycleOwner, ::onTransactionDescriptionLoaded)
                setupAdapter()
                setupListeners()
            }
        }
    }

    /**
     * For false, when shouldRefresh is set, the chips and criteria are reset to the account number
     * alone. Setting the criteria then reloads through the observer added in setupListeners. For
     * true, once a list has been shown, another collector re-submits pages and the chips are
     * redrawn from the current criteria.
     */
    private fun onFilterChanged(applyFilter: Boolean) {

        if (!applyFilter) {
            if (shouldRefresh) {
                renderFilterChips(
                    AccountTransactionReportRequestDto.forAccountNumber(
                        viewModel.accountNumberLiveData.value!!
                    )
                )
                viewModel.setReportCriteria(
                    AccountTransactionReportRequestDto.forAccountNumber(
                        viewModel.accountNumberLiveData.value!!
                    )
                )
            }
        } else {
            if (transactions == null) return
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.reportRequestState.collectLatest {
                        shouldRefresh = true
                        transactionAdapter.submitData(
                            viewLifecycleOwner.lifecycle,
                            it.first
                        )
                        transactionAdapter.notifyDataSetChanged()
                    }
                }
            }

            if (viewModel.reportCriteriaLiveData != null)
                renderFilterChips(viewModel.reportCriteriaLiveData.value!!)
        }
    }

    private fun onTransactionDescriptionLoaded(txDescription: TransactionDescriptionDto) {
        // Finds the cached item whose coreUniqueTrnId matches and stores the description on it. If
        // no list is cached or no item matches, nothing happens.
        val transactions = transactions ?: return
        val tx =
            transactions.firstOrNull { it.coreUniqueTrnId == txDescription.transactionId }
                ?: return
        tx.transactionDescription = txDescription
        // On each reportRequestState emission, the item's position in the snapshot cached by the
        // last showListView is redrawn.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.reportRequestState.collectLatest {
                    transactionAdapter.notifyItemChanged(
                        this@AccountTransactionsFragment.transactions!!.indexOf(tx)
                    )
                }
            }
        }
    }

    /**
     * The adapter is wrapped with a RetryLoadStateAdapter header, so load state and retry show
     * above the list.
     */
    private fun setupAdapter() {
        val lay = LinearLayoutManager(activity)
        binding.rcAccountTransactions.layoutManager = lay
        binding.rcAccountTransactions.adapter = transactionAdapter
        binding.rcAccountTransactions.adapter =
            transactionAdapter.withLoadStateHeader(RetryLoadStateAdapter(transactionAdapter))
        // A receipt tap navigates only when an account number is known. It passes the transaction
        // and the number under the bundle keys the detail screen reads, and slides the bar down
        // first.
        transactionAdapter.receiptClickListener = { tx ->
            viewModel.accountNumberLiveData.value?.let {
                bottomNavigationView.slideDown(0L)

                val action =
                    bundleOf("AccountTransactionDto" to tx, "accountNo" to it)

                Navigation.findNavController(requireView()).navigate(R.id.action_account_transaction_detail, action)
            }
        }
    }

    private fun showActivationDialog() {

        // Only builds the dialog. Its confirm action dismisses it and leaves this screen.
        activationDialog = requireContext().createDialog(
            getString(R.string.str_account_activation),
            getString(R.string.str_account_activation_warning),
            {
                activationDialog?.dismiss()
                activity?.onBackPressed()
            },
            {},
            R.drawable.ic_info_,
            getString(R.string.str_understanded),
            null
        )
    }

    /**
     * Pull-to-refresh invalidates the paging source and signals the view model.
     */
    override fun onRefresh() {
        transactionAdapter.refresh()
        viewModel.triggerRefresh()
    }

    override fun showEmptyView() {
        binding.swipeRefreshLayout.setRefreshing(false)
        binding.rcAccountTransactions.setVisible(false)
        binding.llNoAccountTransaction.setVisible(true)
    }

    /**
     * Hides both the list and the empty view.
     */
    override fun showErrorView() {
        binding.swipeRefreshLayout.setRefreshing(false)
        binding.rcAccountTransactions.setVisible(false)
        binding.llNoAccountTransaction.setVisible(false)
    }

    /**
     * Scrolls to the top only when the view model asks, marks the data as loaded and caches the
     * loaded snapshot items, which exclude placeholders.
     */
    override fun showListView() {
        binding.swipeRefreshLayout.setRefreshing(false)
        if (viewModel.shouldScrollToTop())
            binding.rcAccountTransactions.scrollToPosition(0)
        binding.rcAccountTransactions?.setVisible(true)
        binding.llNoAccountTransaction.setVisible(false)
        viewModel.setDataLoaded(true)
        transactions = transactionAdapter.snapshot().items
        if (!transactions.isNullOrEmpty()) {
            // The first loaded item's balance is shown as the current balance, and the rial unit
            // is appended. With an empty list the text is left as it was.
            binding.tvAccountTransactionsCurrentDateTime.setFormattedAmount((transactions?.get(0)?.balanceAfter ?: 0L).toDouble())
            binding.tvAccountTransactionsCurrentDateTime.text =
                binding.tvAccountTransactionsCurrentDateTime.text.toString() + " ${getString(R.string.rial)}"
        }
    }

    /**
     * When the pull-to-refresh spinner is already active, the base progress is hidden so only one
     * indicator shows.
     */
    override fun showLoadingView() {
        if (binding.swipeRefreshLayout.isRefreshing())
            hideProgress()
        binding.rcAccountTransactions.setVisible(false)
        binding.llNoAccountTransaction.setVisible(false)
    }

    /**
     * The filter screen opens only once a list has been cached. prepareFilter runs before
     * navigating, and the bar slides down because the filter screen is opened from here.
     */
    override fun handleLeftClick() {
        if (!transactions.isNullOrEmpty()) {
            viewModel.prepareFilter()
            bottomNavigationView.slideDown(0L)
            Navigation.findNavController(requireView()).navigate(
                R.id.action_account_transaction_screen_to_account_transaction_filter_screen,
                // The filter screen starts from the criteria the list shows (its ReportRequest argument).
                bundleOf("ReportRequest" to com.google.gson.Gson().toJson(viewModel.reportCriteriaLiveData.value))
            )
        }
    }

    /** The toolbar's report icon (ic_billing_report) opens the account's monthly report. */
    override fun handleMiddleClick() {
        Navigation.findNavController(requireView()).navigate(R.id.action_account_transaction_screen_to_report)
    }

    override fun onRetryRequested() {
        if (!transactions.isNullOrEmpty()) {
            // Retry is wired only when a list is already cached. Each call replaces the observer.
            viewModel.retryEvent().removeObservers(viewLifecycleOwner)
            viewModel.retryEvent().observe(viewLifecycleOwner, ::onLoadingChanged)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is marked as not loaded before any view exists.
        viewModel.setDataLoaded(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Slides the bar back up so other screens show it after this one is destroyed.
        bottomNavigationView.slideUp(0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second setToolbar call runs last, so its title is the one shown.
        setToolbar(getString(R.string.str_account_transactions))
        setToolbar(getString(R.string.str_transactions))
        setMiddleIcon(R.drawable.ic_billing_report)
        isScrollBlocked = false
        val mainActivity = requireActivity()
        // AccountTransactionActivity has no bottom navigation: the slides then move a view that is not shown.
        bottomNavigationView = mainActivity.findViewById(R.id.bottom_navigation) ?: BottomNavigationView(requireContext())
        setupKeyListener(view)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Accounts arrive through this observer, which runs onAccountsLoaded. That method sets up
        // the adapter and listeners.
        viewModel.filterListLiveData.observe(viewLifecycleOwner, ::onAccountsLoaded)
        viewModel.loadFilterList()
        // When MainActivity reports a new intent, a reload is flagged, the error layout is hidden,
        // cached transactions are cleared and the paging source is invalidated.
        if ((activity as? MainActivity)?.isNewIntentReceived() == true) {
            viewModel.setReloadRequested(true)
            baseBinding.llError.setVisible(false)
            viewModel.clearTransactions()
            transactionAdapter.refresh()
        }
        if (viewModel.isRefreshNeeded())
            viewModel.triggerRefresh()
        showActivationDialog()
        viewModel.accountNumberLiveData.observe(viewLifecycleOwner, ::onAccountNumberChanged)
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_filter
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPagingAdapter(): PagingDataAdapter<Any, ViewHolder> {
        // The base class works with PagingDataAdapter<Any, ViewHolder>, so the transaction adapter
        // is cast to that type.
        return transactionAdapter as PagingDataAdapter<Any, ViewHolder>
    }
}
