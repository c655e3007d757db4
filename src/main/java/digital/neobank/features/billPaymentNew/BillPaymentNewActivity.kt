/*
 * Hosts the bill-payment flow: a horizontal list of bill types above a navigation host (R.id.DY)
 * whose destination follows the chosen type. billListResponse fills the list, marks its first type
 * selected and installs the click handler, while billTypes refreshes the list on its own; both are
 * refetched on every resume and on each liveEvent. A click on a different type stores its name in
 * selectedBillType and in billArguments under "billType", then either reopens R.id.No (services
 * mode) or swaps the graph's start destination per type. Fragments call setBillType, loadBillType,
 * showContent/hideContent and setLoadingVisible to keep this host in step with the screen they
 * show.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.ActivityBillPaymentNewBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class BillPaymentNewActivity : BaseViewModelActivity<BillPaymentNewViewModel, ActivityBillPaymentNewBinding>() {

    lateinit var adapter: BillTypeAdapter2
    /**
     * Name of the type currently shown; clicks on an item with this name are ignored. It starts
     * empty, so onStartUp falls back to "HAMRAHE_AVAL" until something sets it.
     */
    private var selectedBillType : String = ""
    /**
     * One bundle is reused for every navigation, and its "billType" entry is overwritten in place,
     * so each destination receives the latest selection.
     */
    val billArguments = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.drawable.s7, R.drawable.ic_back, getString(R.string.KM))

        liveEvent.observe(this) { onPaymentToggled(it) }
        billArguments.putString("billType", "HAMRAHE_AVAL")
        // The adapter is lateinit and both observers below write to it, so it is created before
        // they are registered.
        setupBillTypeRecyclerView()
        viewModel.billTypes.observe(this) { updateBillTypes(it) }
        viewModel.billListResponse.observe(this) { onBillTypesLoaded(it) }
    }

    override fun onSupportNavigateUp(): Boolean = Navigation.findNavController(this, R.id.DY).navigateUp()

    override fun onLateInit() {
        onBackPressed()
    }

    private fun onPaymentToggled(isPaymentOn: Boolean) {
        viewModel.fetchBillTypes()
    }

    /**
     * Copies the items into a new ArrayList, so the adapter gets a list separate from the
     * LiveData's value.
     */
    private fun updateBillTypes(billTypes: List<BillType>) {
        val newList: ArrayList<BillType> = ArrayList()
        billTypes.forEach {
            newList.add(it)
        }
        adapter.setItems(newList)
    }

    /**
     * With an empty types list nothing changes: no item is selected and no click handler is set.
     * For types [WATER, NIGC], WATER is flagged selected and selectedBillType becomes "WATER". The
     * listener captures this response, so later clicks update flags on these same objects.
     */
    private fun onBillTypesLoaded(it: BillListResponseDto) {
        if (it.types.size > 0) {
            it.types[0].isSelected = true
            selectedBillType = it.types[0].name
            adapter.setItems(it.types)
            adapter.setOnItemClickListener({ selectedBillDto ->
                onBillTypeSelected(it, selectedBillDto)
            })
        }
    }

    /**
     * Change is detected by name but the selected flag is matched by code. Example: with "WATER"
     * selected, a click on NIGC sets selectedBillType and billArguments to "NIGC", flags only
     * items whose code equals NIGC's, and in normal mode calls navigateTo(R.id.Ro, billArguments).
     */
    private fun onBillTypeSelected(it: BillListResponseDto, selectedBillDto: BillType) {
        if (selectedBillDto.name != selectedBillType) {
            selectedBillType = selectedBillDto.name
            hidekeyBoard((binding as ActivityBillPaymentNewBinding).rcBillType)
            billArguments.putString("billType", selectedBillDto.name)
            viewModel.selectBillType(selectedBillDto.name)
            val newList = mutableListOf<BillType>()
            it.types.forEach { other ->
                other.isSelected = other.code == selectedBillDto.code
                newList.add(other)
            }

            // In services mode the list is rebuilt from viewModel.billTypes rather than from the
            // captured response. The current destination is popped before R.id.No is opened with
            // the updated arguments.
            if (viewModel.isServicesMode.value as Boolean) {
                viewModel.selectBillType(selectedBillDto.name)
                val newList2 : MutableList<BillType> = mutableListOf()
                // billTypes must already hold a value here, or the !! throws.
                viewModel.billTypes.value!!.forEach {
                    it.isSelected = it.code == selectedBillDto.code
                    newList2.add(it)
                }
                adapter.setItems(newList2)
                Navigation.findNavController(this, R.id.DY).popBackStack()
                Navigation.findNavController(this, R.id.DY)
                    .navigate(R.id.No, billArguments) // ship to selected destination
            } else {
                adapter.setItems(newList)

                // WATER and SHAHRDARI share R.id.bp, while NIGC and BRANCH share R.id.Ro.
                // HAMRAHE_AVAL and TELECOM get an empty bundle rather than billArguments. Any
                // other name only pops the current destination.
                when(selectedBillDto.name){
                    "HAMRAHE_AVAL" -> {
                        navigateTo(R.id.Vo)
                    }
                    "TELECOM" -> {
                        navigateTo(R.id.dp)
                    }
                    "NIGC" -> {
                        navigateTo(R.id.Ro, billArguments)
                    }
                    "OTHER" -> {
                        navigateTo(R.id.jp, billArguments)
                    }
                    "WATER" -> {
                        navigateTo(R.id.bp, billArguments)
                    }
                    "SHAHRDARI" -> {
                        navigateTo(R.id.bp, billArguments)
                    }
                    "BRANCH" -> {
                        navigateTo(R.id.Ro, billArguments)
                    }
                    else -> {
                        Navigation.findNavController(this, R.id.DY).popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Flags the items whose name equals name and clears all the others, then resubmits the
     * response's own list. An empty list is left untouched.
     */
    private fun selectService(
        name: String,
        billListResponseDto: BillListResponseDto
    ) {
        if (billListResponseDto.types.size > 0) {
            val newList = mutableListOf<BillType>()
            billListResponseDto.types.forEach {
                it.isSelected = it.name == name
                newList.add(it)
            }
            adapter.setItems(billListResponseDto.types)
        }
    }

    private fun setupBillTypeRecyclerView() {
        adapter = BillTypeAdapter2()
        (binding as ActivityBillPaymentNewBinding).rcBillType.apply {
            setAdapter(this@BillPaymentNewActivity.adapter)
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }
    }

    /**
     * Lets a fragment record the type it shows, so that a click on that same type in the list does
     * nothing.
     */
    fun setBillType(billType: String) {
        selectedBillType = billType
    }

    // Makes the given destination the graph's start destination and opens it
    private fun navigateTo(id: Int, param: Bundle = Bundle()){
        // The current destination is popped first. Navigating to the graph's own id then opens its
        // new start destination with param as arguments; param defaults to an empty bundle.
        val controller = Navigation.findNavController(this, R.id.DY)
        controller.popBackStack()
        val graph = controller.graph
        graph.setStartDestination(id)
        controller.navigate(graph.id, param)
    }

    /**
     * Re-applies billType's selection each time billListResponse emits, for as long as the
     * activity's lifecycle allows.
     */
    fun loadBillType(billType: String) {
        viewModel.billListResponse.observe(this) {
            selectService(billType, it)
        }
    }

    /**
     * Sets the loadingContainer and the whole layoutLoading root to the same state; with no
     * argument it shows both.
     */
    fun setLoadingVisible(visibility : Boolean = true){
        (binding as ActivityBillPaymentNewBinding).layoutLoading.loadingContainer.setVisible(visibility)
        if(visibility) showLoading() else hideLoading()
    }

    /**
     * Shows the title, description, type list and divider; hideContent sets the same four views to
     * GONE.
     */
    fun showContent(){
        (binding as ActivityBillPaymentNewBinding).tvTitle.setVisibility(View.VISIBLE)
        (binding as ActivityBillPaymentNewBinding).tvDescription.setVisibility(View.VISIBLE)
        (binding as ActivityBillPaymentNewBinding).rcBillType.setVisibility(View.VISIBLE)
        (binding as ActivityBillPaymentNewBinding).divider.setVisibility(View.VISIBLE)
    }

    fun hideContent(){
        (binding as ActivityBillPaymentNewBinding).tvTitle.setVisibility(View.GONE)
        (binding as ActivityBillPaymentNewBinding).tvDescription.setVisibility(View.GONE)
        (binding as ActivityBillPaymentNewBinding).rcBillType.setVisibility(View.GONE)
        (binding as ActivityBillPaymentNewBinding).divider.setVisibility(View.GONE)
    }

    override fun createBinding(): ActivityBillPaymentNewBinding =
        ActivityBillPaymentNewBinding.inflate(layoutInflater)

    override fun onStartUp() {
        // Runs only once a bill list with types has loaded. HAMRAHE_AVAL, TELECOM, NIGC and BRANCH
        // are passed on unchanged. Anything else, including the empty start value and WATER, is
        // replaced by "HAMRAHE_AVAL", which is also selected in the list. Then R.id.Yo opens with
        // billArguments.
        val billList = viewModel.billListResponse?.value as BillListResponseDto?
        billList?.types?.let {
            when(selectedBillType){
                "HAMRAHE_AVAL"  -> {billArguments.putString("billType", selectedBillType) }
                "TELECOM" -> {billArguments.putString("billType", selectedBillType)}
                "NIGC" -> {billArguments.putString("billType", selectedBillType)}
                "BRANCH" -> {billArguments.putString("billType", selectedBillType)}
                else -> {
                    billArguments.putString("billType", "HAMRAHE_AVAL")
                    loadBillType("HAMRAHE_AVAL")
                }
            }
            Navigation.findNavController(this, R.id.DY)
                .navigate(R.id.Yo, billArguments)
        }
    }


    override fun onResume() {
        super.onResume()
        // Bill types are refetched on every resume, so the list follows the server each time the
        // screen returns.
        viewModel.fetchBillTypes()
    }

    /** The loading layer over the bill screens, with its progress (setLoadingVisible). */
    private fun showLoading() {
        (binding as ActivityBillPaymentNewBinding).layoutLoading.root.setVisible(true)
    }

    /**
     * Hides only the layoutLoading root and leaves loadingContainer's state unchanged.
     */
    private fun hideLoading() {
        (binding as ActivityBillPaymentNewBinding).layoutLoading.root.setVisible(false)
    }
}
