/*
 * Shows the collateral home screen and routes the user from it into the collateral flows. On view
 * creation it asks the view model for the collaterals report, and it reloads that report on each
 * activity liveEvent and on pull-to-refresh. Each report fills the total amount and two lists, and
 * the type list's clicks lead to fund, cheque or promissory-note flows. The product list, signed
 * contracts and bank accounts are observed here and decide which page opens next, while the view
 * model holds productType and bondType between those steps.
 */
package digital.neobank.features.collatral

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.CollateralHomeBinding as RefreshListBinding3
import digital.neobank.core.extentions.formatAmount as formatNumber
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupList
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class CollateralHomeFragment :
    BaseFragment<CollateralViewModel, RefreshListBinding3>() {

    private var themeResId: Int = 0
    override fun getLeftIconRes(): Int {
        return themeResId
    }
    override fun getRightIconRes(): Int {
        return R.drawable.ic_collateral_home_toolbar
    }

    lateinit var collateralTypesAdapter: BillTypeAdapter
    lateinit var collateralListAdapter: CollateralAmountAdapter


    /**
     * If the activity is its task's root it goes back; otherwise the whole activity is finished.
     */
    override fun handleRightClick() {
        guardedClick {
            if (activity != null && activity!!.isTaskRoot)
                activity?.onBackPressed()
            else
                requireActivity().finish()
        }
    }

    override fun inflateBinding(): RefreshListBinding3 {
        return RefreshListBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.collateral_home_title), Gravity.RIGHT, R.color.collateral_toolbar_color)


        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadCollateralsReport()
        }
        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is hidden at once, so the reload runs with no refresh indicator.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadCollateralsReport()
        }

        // System back closes the whole activity instead of popping this fragment.
        registerBackPressCallback {
            guardedClick {
                requireActivity().finish()
            }
        }
        handleBackPressIfRoot()
        binding.rcCollaterals.apply {
            setupList(
                arrayOf(
                    getString(R.string.collateral_table_header_start),
                    getString(R.string.collateral_table_header_middle),
                    getString(R.string.collateral_table_header_end),
                ),
                false,
                true,
                R.style.CollateralTableHeaderText
            )
        }
        // This is the first load; its result reaches the collateralsReport observer below.
        viewModel.loadCollateralsReport()
        // Each signed-contracts result opens the fund collateral graph at a page chosen from that
        // result.
        viewModel.signedContracts.observe(viewLifecycleOwner) {
            openCollateralsPage(it)
        }
        // The no-argument overload only prepares view-model state and requests a status refresh,
        // and it does not navigate itself.
        binding.btnGiveCollateral.setOnDebouncedClickListener { openCollateralsPage() }
        binding.btnMyCollateral.setOnDebouncedClickListener { openCollateralsFragment() }
        viewModel.collateralsReport.observe(viewLifecycleOwner) {
            setupRecyclerViews(it.totalAmountPerCollateralType)
            // If the total is null, the text is set to null and the view shows nothing.
            binding.tvTotalCollateralsAmount.text = it.totalActiveCollateralsAmount?.formatNumber()
        }
        binding.tvVaminoInfo.setOnDebouncedClickListener {
            activity?.let { it.openLink(getString(R.string.vamino_info_link)) }
        }

        // Several products lead to the type selection; a single one goes straight to its providers.
        viewModel.productList.observe(viewLifecycleOwner) { products ->
            if (products != null) {
                if (products.size > 1) {
                    findNavController().navigateSafely(
                        CollateralHomeFragmentDirections.actionCollateralHomeFragmentToCollateralSelectTypeFragment()
                    )
                } else {
                    // Only reached when the list holds at most one entry; an empty list or a null
                    // productType does nothing.
                    val productType = products.firstOrNull()?.productType ?: return@observe
                    // The title joins the home title and the first product's title with a space,
                    // for example "Collateral" and "Fund" give "Collateral Fund".
                    val toolbarTitle: String? =
                        "${getString(R.string.collateral_home_title)} ${products[0].title}"
                    viewModel.productType = productType
                    // LiveData gives a new observer its stored value right away, so when a value
                    // already exists, the first callback is that old value and must be skipped.
                    var skipStored = viewModel.bankAccounts.value != null
                    viewModel.fetchProducts(productType)
                    // Any earlier observer is removed before a new one is added, and a value stored
                    // before this fetch is not used for navigation.
                    viewModel.bankAccounts.removeObservers(viewLifecycleOwner)
                    viewModel.bankAccounts.observe(viewLifecycleOwner) {
                        if (skipStored) {
                            skipStored = false
                            return@observe
                        }
                        if (toolbarTitle != null) {
                            findNavController().navigateSafely(
                                CollateralHomeFragmentDirections
                                    .actionCollateralHomeFragmentToCollateralProductDetailsFragment()
                                    .setToolbarTitle(toolbarTitle)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs again for each report, so both adapters and the type listener are rebuilt every
     * time and replace the earlier ones.
     */
    private fun setupRecyclerViews(collaterals: List<TotalAmountPerCollateralType>?) {
        collateralListAdapter = CollateralAmountAdapter()
        collateralTypesAdapter = BillTypeAdapter()
        binding.rcCollateralsList.apply {
            adapter = collateralListAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.rcCollateralsTypes.apply {
            adapter = collateralTypesAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // A null report list becomes empty for the amount adapter, while the type adapter receives
        // it unchanged.
        collateralListAdapter.updateItems(collaterals.orEmpty())
        collateralTypesAdapter.submitList(collaterals)
        collateralTypesAdapter.setListener(object : CollateralTypeListener {
            override fun onCollateralTypeSelected(type: CollateralType?) {
                guardedClick {
                    // A null type, or any type not listed here, does nothing.
                    when (type) {
                        CollateralType.FUND -> viewModel.loadCollateralList()
                        CollateralType.ELECTRONIC_CHEQUE -> {
                            // The cheque flow is told where it came from: "MAIN_PAGE" once
                            // submitted is set, otherwise "COLLATERAL".
                            viewModel.bondType =
                                if (viewModel.submitted) "MAIN_PAGE" else "COLLATERAL"
                            findNavController().navigateSafely(CollateralNavDirections.toChequeHomeFragment().setFromWhere(viewModel.bondType))
                        }
                        CollateralType.PROMISSORY_NOTE -> {
                            // The productType passed here is the one last stored on the view
                            // model, which the single-product branch above sets.
                            navigator.openEpn(
                                EpnDetailsDto(productType = viewModel.productType)
                            )
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    // Makes the given destination the start of the collateral graph, then opens that graph.
    private fun navigateToDestination(startDestinationId: Int) {
        val navController = this.findNavController()
        // The cast throws if the graph has no node with this id or that node is not a graph.
        val epnGraph = navController.graph.findNode(R.id.fundCollateralNavGraph) as NavGraph
        // The start destination must be set before navigating, because opening a graph enters it
        // at its start destination.
        epnGraph.setStartDestination(startDestinationId)
        navController.navigate(R.id.fundCollateralNavGraph)
    }

    private fun openCollateralsPage() {
        viewModel.bondType =
            if (viewModel.submitted) "MAIN_PAGE" else "COLLATERAL"
        // These two view-model fields are set before the refresh is requested, so later steps can
        // read them.
        viewModel.singleCollateral = true
        guardedClick {
            this.viewModel.refreshCollateralStatus()
        }
    }

    private fun openCollateralsPage(
        collateralsResponse: GetUserFoundCollateralsResponse
    ) {
        // Only an explicit true opens the introduction; false or null opens the all-collaterals
        // page.
        navigateToDestination(
            if (collateralsResponse.showIntroductionPage == true) R.id.collateralIntroductionFragment
            else R.id.allCollaralsPageFragment
        )
    }

    private fun openCollateralsFragment() {
        // The guard wraps the navigation to the user's own collaterals list.
        guardedClick {
            findNavController().navigateSafely(
                CollateralHomeFragmentDirections.actionCollateralHomeFragmentToMyCollateralsFragment())

        }
    }

}
