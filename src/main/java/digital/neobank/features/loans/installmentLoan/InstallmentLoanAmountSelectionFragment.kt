/*
 * Shows the loan products of one loan type in a three-column grid, lets the user choose with or
 * without a guarantor, and lists that product's settlement periods. Product data comes from the
 * view model's loan-type live data. The grid adapter gets copies of the products, while the full
 * option list of the chosen product is kept in settlementPeriodOptions. Tapping a period stores it
 * in the view model and calls processSettlementSelection. A non-null reply on the product
 * selection event then navigates on, passing guarantorRequired. The adapters are built in onCreate
 * because onViewCreated wires them into listeners and recyclers.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding3
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse
import digital.neobank.features.advanceMoney.Product
import digital.neobank.features.advanceMoney.SettlementPeriodOption
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentLoanAmountSelectionFragment :
    BaseFragment<InstallmentLoanViewModel, RecyclerListBinding3>() {

    /**
     * Grid adapter holding copies of the products; the selected product is found by scanning its
     * items for isSelected.
     */
    private lateinit var amountSelectionAdapter: ProductAdapter

    /**
     * Settlement period list whose contents are replaced on each product tap or guarantee option
     * tap.
     */
    private lateinit var loanSettlementAdapter: SettlementPeriodAdapter

    private var themeResId = 0

    /**
     * First flag means the with-guarantor option is chosen and the second means without; (false,
     * false) means neither, and only updateGuaranteeViews reads it.
     */
    private var guaranteeSelection = Pair(false, false)

    /**
     * Taken from the last tapped period option that has a non-null flag and sent as the navigation
     * argument.
     */
    private var guarantorRequired = false

    /**
     * The chosen product's complete option list; the guarantee filters read from here rather than
     * from the adapter, so switching back and forth never loses options.
     */
    private val settlementPeriodOptions = arrayListOf<SettlementPeriodOption>()


    override fun getLeftIconRes(): Int {
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        amountSelectionAdapter = ProductAdapter()
        loanSettlementAdapter = SettlementPeriodAdapter()

        // Runs before any view exists and clears isSelected on products already cached in live
        // data, so selectDefaultProduct later picks the first allowed product instead of a stale
        // choice.
        loadProductSelections()
    }

    override fun inflateBinding() = RecyclerListBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or blank business type falls back to the default loan title.
        val businessName = viewModel.businessProductType
            ?.takeIf { it.isNotBlank() }
            ?: getString(R.string.defaultLoanTitle)
        setToolbar(businessName, Gravity.RIGHT, R.color.toolbarTitle)

        viewModel.getSelectedSettlementLiveData().observe(viewLifecycleOwner, ::showCharge)
        viewModel.getLoanTypeLiveData().observe(viewLifecycleOwner, ::observeLoanTypeLiveAData)

        // At this point the adapter has no items, so no product is selected and the
        // without-guarantor option is hidden.
        updateGuaranteeViews()
        setGuaranteeClickListener()
        setWithoutGuaranteeClickListener()

        setupAmountAdapter()
        setupRecyclerViews()
        observeViewModel()
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // The right toolbar icon behaves like the system back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun loadProductSelections() {
        viewModel.getLoanTypeLiveData().value?.products?.let { products ->
            clearProductSelections(products)
        }
    }

    private fun clearProductSelections(list: List<Product>) {
        list.forEach { product ->
            product.isSelected = false
        }
    }

    private fun observeLoanTypeLiveAData(response: GetUserProductsGeneralInfoByLoanTypeResponse) {
        handleLoanTypeLiveData(response)
    }

    private fun observeSettlementLiveData(response: GetInstallmentLoanInitialReceiptInfoResponse?) {
        showPayable(response)
    }

    private fun showPayable(response: GetInstallmentLoanInitialReceiptInfoResponse?) {
        // A null emission does nothing, so navigation happens only for a real receipt response.
        if (response == null) return
        val action = InstallmentLoanAmountSelectionFragmentDirections
            .actionWithGuarantorRequired(guarantorRequired)

        findNavController().navigateSafely(action)
    }

    private fun handleLoanTypeLiveData(it: GetUserProductsGeneralInfoByLoanTypeResponse) {
        it.products?.let { list ->
            showLoanList(list)
        }
    }

    private fun updateGuaranteeViews() {
        val (isWithSelected, isWithoutSelected) = guaranteeSelection

        setOptionStyle(
            binding.titleText,
            isSelected = isWithSelected,
            isVisible = true
        )

        // The grid holds copies, so the selection is read from the adapter's items and not from
        // the live data list.
        val selectedProduct = amountSelectionAdapter.getItems().firstOrNull { it.isSelected }
        setOptionStyle(
            binding.subtitleText,
            isSelected = isWithoutSelected,
            isVisible = selectedProduct?.productIsAvailableWithoutGuarantor == true
        )
    }

    private fun setGuaranteeClickListener() {
        binding.titleText.setOnClickListener {
            selectGuaranteedSettlements(it)
        }
    }

    private fun selectGuaranteedSettlements(calledView: View) {
        loanSettlementAdapter.setItems(
            settlementPeriodOptions.filter { it.isGuarantorRequired == true }
        )

        guaranteeSelection = Pair(true, false) // با ضامن انتخاب شده
        setOptionStyle(binding.titleText, isSelected = true, isVisible = true)
        val selectedProduct = amountSelectionAdapter.getItems().firstOrNull { it.isSelected }
        setOptionStyle(
            binding.subtitleText,
            isSelected = false,
            isVisible = selectedProduct?.productIsAvailableWithoutGuarantor == true
        )
    }

    private fun setWithoutGuaranteeClickListener() {
        binding.subtitleText.setOnClickListener {
            selectNonGuaranteedSettlements(it)
        }
    }

    private fun selectNonGuaranteedSettlements(calledView: View) {
        loanSettlementAdapter.setItems(
            settlementPeriodOptions.filter { it.isGuarantorRequired == false }
        )

        guaranteeSelection = Pair(false, true) // بدون ضامن انتخاب شده
        setOptionStyle(binding.titleText, isSelected = false, isVisible = true)
        val selectedProduct = amountSelectionAdapter.getItems().firstOrNull { it.isSelected }
        setOptionStyle(
            binding.subtitleText,
            isSelected = true,
            isVisible = selectedProduct?.productIsAvailableWithoutGuarantor == true
        )
    }

    private fun setupAmountAdapter() {
        amountSelectionAdapter.itemClickListener = { data, position ->
            applyProductSelection(data, position)
        }
    }

    private fun setupRecyclerViews() {
        binding.gridRecycler.apply {
            adapter = amountSelectionAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Products are laid out three per row.
            layoutManager = GridLayoutManager(context, 3)
        }

        binding.listRecycler.apply {
            adapter = loanSettlementAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun observeViewModel() {
        loanSettlementAdapter.clickListener = { data ->
            handleSettlementSelected(data)
        }

        viewModel.getProductSelectionEvent().observe(viewLifecycleOwner, ::observeSettlementLiveData)
    }

    private fun handleSettlementSelected(option: SettlementPeriodOption) {
        viewModel.setSettlementPeriodOption(option)
        // A null flag leaves the previous guarantorRequired value unchanged.
        option.isGuarantorRequired?.let { guarantorRequired = it }
        val product = viewModel.getAdvanceMoneyLiveData().value
        // The product id comes from the advance-money live data, not from the grid selection; the
        // result arrives through getProductSelectionEvent and reaches showPayable.
        viewModel.processSettlementSelection(
            product?.id!!,
            option.id!!
        )
    }

    private fun applyProductSelection(data: Product, position: Int) {
        // Unselects both guarantee options and hides the period list, so a new product always
        // starts with no guarantee choice.
        resetGuaranteeViews()
        settlementPeriodOptions.clear()
        settlementPeriodOptions.addAll(data.settlementPeriodOptions)
        // When the flag is null the subtitle keeps the visible, unselected style from the reset;
        // passing false for the list keeps it hidden until a guarantee option is tapped.
        data.productIsAvailableWithoutGuarantor?.let {
            setOptionStyle(
                binding.subtitleText,
                isSelected = false,
                isVisible = it,
                isRecyclerVisible = false
            )
        }
        val products = viewModel.getLoanTypeLiveData().value?.products

        products?.let {
            // Submits copies with isSelected set only on the matching id, so exactly one product
            // is selected in the adapter; the live data products get the same flags.
            it.forEach { product -> product.isSelected = data.id == product.id }
            amountSelectionAdapter.submitList(it.map { product ->
                product.copy(isSelected = data.id == product.id)
            })
        }

        viewModel.setSelectedProduct(data)
        // The list is filled while still hidden; the later setOptionStyle call from a guarantee
        // tap, with its default list flag, makes it visible.
        loanSettlementAdapter.setItems(data.settlementPeriodOptions)
    }

    private fun resetGuaranteeViews() {
        setOptionStyle(binding.titleText, isSelected = false)
        setOptionStyle(binding.subtitleText, isSelected = false)
        binding.listRecycler.setVisibleOrGone(false)
    }


    /**
     * Every call also sets the period list's visibility, which defaults to visible, so callers
     * that want it hidden must pass false or hide it afterwards, as resetGuaranteeViews does.
     */
    private fun setOptionStyle(
        view: TextView,
        isSelected: Boolean = false,
        isVisible: Boolean = true,
        isRecyclerVisible: Boolean = true
    ) {
        if (isVisible) {
            view.apply {
                setVisible(true)
                val drawable = if (isSelected) R.drawable.bg_option_selected
                else R.drawable.bg_option_unselected

                val color = if (isSelected) R.color.optionSelectedText
                else R.color.optionUnselectedText

                background = ContextCompat.getDrawable(requireContext(), drawable)
                setTextColor(ContextCompat.getColor(context, color))
            }
        } else {
            view.apply {
                // A hidden option also gets the disabled background and text color, so it looks
                // disabled if something else makes it visible again.
                setVisible(false)
                val drawable = R.drawable.bg_option_disabled
                val color = R.color.optionDisabledText
                background = ContextCompat.getDrawable(requireContext(), drawable)
                setTextColor(ContextCompat.getColor(requireContext(), color))
            }
        }
        binding.listRecycler.setVisibleOrGone(isRecyclerVisible)
    }

    private fun showCharge(charge: GetUserProductsGeneralInfoByLoanTypeResponse) {
        charge.userPoints?.let {
            // The points value is shown as the text of its toLong result.
            binding.priceText.text = it.toLong().toString()
        }
    }

    private fun showLoanList(items: List<Product>) {
        if (items.isNotEmpty()) {
            // Returns the product already flagged or the first allowed one, or null when none is
            // allowed; in that case the subtitle is hidden and the stored options are not
            // replaced.
            val selectedProduct = selectDefaultProduct(items)
            setOptionStyle(
                binding.subtitleText,
                isSelected = false,
                isVisible = selectedProduct?.productIsAvailableWithoutGuarantor == true,
                isRecyclerVisible = true
            )
            if (selectedProduct != null) {
                viewModel.setSelectedProduct(selectedProduct)
                // Clears before adding, as applyProductSelection does.
                settlementPeriodOptions.clear()
                settlementPeriodOptions.addAll(selectedProduct.settlementPeriodOptions)
            }
        }
        // Copies are taken after selectDefaultProduct has set a flag, so the default choice
        // appears in the grid while the adapter items stay separate from the live data objects.
        amountSelectionAdapter.submitList(items.map { it.copy() })
    }

    private fun selectDefaultProduct(items: List<Product>): Product? {
        val hasSelected = items.any { it.isSelected }
        // Returns the item already marked selected, so an existing choice is kept and showLoanList
        // uses it and its settlement options.
        if (hasSelected) return items.firstOrNull { it.isSelected }

        // Example: for products with isAllowed [false, true, true] the second one is flagged and
        // returned; the flag is set on the live data object itself.
        val defaultProduct = items.firstOrNull { it.isAllowed }
        defaultProduct?.let { it.isSelected = true }
        return defaultProduct
    }
}
