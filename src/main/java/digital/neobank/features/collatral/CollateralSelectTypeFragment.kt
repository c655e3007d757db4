/*
 * Lists collateral products for the user to pick one, then submits the choice through the view
 * model and opens the product-details screen. Items flow from viewModel.productList into the
 * adapter; tapping one stores its title here, stores its product type and item in the view model,
 * and enables the action button. The button calls fetchProducts with only the product type when
 * viewModel.model has no value, otherwise with the model's amount, flags and bond type plus the
 * selected and listed sayad ids. Each bankAccounts emission then navigates to the details screen
 * titled with the chosen product.
 */
package digital.neobank.features.collatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListFooterBinding
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class CollateralSelectTypeFragment : BaseFragment<CollateralViewModel, ListFooterBinding>() {
    private var themeRes = 0
    private lateinit var adapter: CollateralProductsActions
    private var selectedTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the same adapter instance is
        // reattached to the list each time the view is rebuilt.
        adapter = CollateralProductsActions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.collateral_select_type_title), Gravity.RIGHT, R.color.toolbar_color)
        
        val context = activity as BaseActivity
        // The activity's liveEvent is observed with a no-op handler, so its values are ignored on
        // this screen.
        context.liveEvent.observe(viewLifecycleOwner, Observer(::ignoreBoolean))
        
        setupViews()
        // Selection callbacks from the adapter go to selectProductType, which is what enables the
        // action button.
        adapter.onProductSelected = this::selectProductType
    }

    private fun setupViews() = binding.run {
        listView.apply {
            adapter = this@CollateralSelectTypeFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        
        viewModel.productList.observe(viewLifecycleOwner, Observer(::updateAdapterItems))
        actionButton.setOnDebouncedClickListener { submitCollateral() }
        
        viewModel.bankAccounts.observe(viewLifecycleOwner, Observer(::navigateWithTitle))
    }

    private fun ignoreBoolean(event: Boolean?) {
        // No action needed
    }

    private fun selectProductType(item: GetProductsItemResponse) {
        selectedTitle = item.title
        viewModel.productType = item.productType ?: ""
        viewModel.productItem.value = item
        binding.actionButton.setEnabledSelected(true)
    }

    private fun submitCollateral() {
        // Submission checks the product type on the stored item, not viewModel.productType, so an
        // item whose productType is null enables the button but submits nothing.
        if (viewModel.productItem.value?.productType == null) return
        // When viewModel.model has no value, only the product type is sent and the full request
        // below is skipped.
        val summaryData = viewModel.model.value ?: run {
            viewModel.fetchProducts(viewModel.productItem.value?.productType!!)
            return
        }

        viewModel.fetchProducts(
            viewModel.productItem.value?.productType!!,
            summaryData.amount,
            viewModel.selectedSayadId?.toLong(),
            summaryData.needOneCollateral,
            summaryData.needGuaranteedCollateral,
            summaryData.bondType,
            viewModel.sayadIds.value as ArrayList<String>?
        )
    }

    private fun updateAdapterItems(items: List<GetProductsItemResponse>?) {
        items?.let { adapter.replaceProducts(it) }
    }

    /**
     * Navigation needs a selected title, so an emission before any product is tapped does nothing;
     * the emitted response itself is not read here.
     */
    private fun navigateWithTitle(response: ProviderCollateralProductsResponse?) {
        selectedTitle?.let { title ->
            val action = CollateralSelectTypeFragmentDirections
                .actionToCollateralSelectedProductDetails()
                .setToolbarTitle(title)
            findNavController().navigateSafely(action)
        }
    }

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_action

    override fun inflateBinding() = ListFooterBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
