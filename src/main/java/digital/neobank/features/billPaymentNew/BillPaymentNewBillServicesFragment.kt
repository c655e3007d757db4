/*
 * Lists the user's saved bills of one type and lets them inquire a bill by its identifier. The
 * type is read from the navigation arguments. It drives the activity's list selection, the titles
 * and hints, and the view model's fetch and inquiry calls. Tapping a saved bill fills in its
 * identifier and inquires at once. The action button does the same for a typed identifier of at
 * least 6 characters, after first picking up any auto-payment settings saved for it. A true
 * inquiry result moves on to the settlement screen with the identifier and those settings as JSON.
 */
package digital.neobank.features.billPaymentNew

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.FragmentBillPaymentNewBillServicesBinding
import com.google.gson.Gson
import digital.neobank.core.extentions.onTextChange as afterTextChanged
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as singleClick
import digital.neobank.core.extentions.getNormalizedText as textValue
import digital.neobank.platform.BaseFragment

class BillPaymentNewBillServicesFragment : BaseFragment<BillPaymentNewViewModel, FragmentBillPaymentNewBillServicesBinding>() {

    /**
     * Toolbar icons returned to BaseFragment by getLeftIconRes and getRightIconRes; the right one
     * goes back.
     */
    private val titleRes = R.drawable.s7
    private val contentRes = R.drawable.ic_back
    val servicesAdapter = BillServicesAdapter()
    /**
     * Filled from a tapped saved bill or by findAutoPaymentForBill and sent as JSON in
     * handleSubmit; when it is null, an empty string is sent instead.
     */
    var autoPaymentResponse: AutoPaymentResponseDto? = null
    /**
     * Null when the fragment has no arguments. onResume and submitBillRequest use !!, so it must
     * be set by the time they run.
     */
    var billType: String? ="";

    override fun getLeftIconRes(): Int {
        return titleRes
    }

    override fun getRightIconRes(): Int {
        return contentRes
    }

    override fun handleRightClick() {
        val currentActivity = activity

        currentActivity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        (activity as BillPaymentNewActivity).setToolbar(R.drawable.s7, R.drawable.ic_back, resources.getString(R.string.U8))

        val args = arguments?.let { OtherBillsFragmentArgs.fromBundle(it).billType } // خواندن از آرگومان های  دریافتی یا مقداردهی برای پیدا کردن نوع قبص
        billType = args
        viewModel.loading.observe(viewLifecycleOwner, onLoading)
        binding.layoutAction.btnBrokerAction.text = getString(R.string.B0)
        // The button starts disabled and is re-enabled by onIdentifierInput once the identifier is
        // valid.
        binding.layoutAction.btnBrokerAction.setEnabledSelected(false)
        binding.rvMyBills.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMyBills.adapter = servicesAdapter
        binding.rvMyBills.isNestedScrollingEnabled = true
        billType?.let {
            (activity as BillPaymentNewActivity).loadBillType(it)
            viewModel.myBillings.observe(viewLifecycleOwner, onShowServiceList)
            // Only NIGC changes the identifier hint. WATER and BRANCH set just the title and the
            // empty-list text, and other types keep the layout's defaults.
            when (it) {
                "NIGC" -> {
                    binding.tvBillTitle.text = getString(R.string.vr)
                    binding.tilBillId.hint = getString(R.string.D30)
                    binding.tvEmptyList.text = getString(R.string.vw)
                }
                "WATER" -> {
                    binding.tvBillTitle.text = getString(R.string.yr)
                    binding.tvEmptyList.text = getString(R.string.Jc0)
                }
                "BRANCH" -> {
                    binding.tvBillTitle.text = getString(R.string.ur)
                    binding.tvEmptyList.text = getString(R.string.aa)
                }
            }
        }
        binding.etBillId.afterTextChanged(onIdentifierInput)
        binding.layoutAction.btnBrokerAction.singleClick { handleRefresh() }

        servicesAdapter.setOnItemClickListener {
            handleMyBillingResponse(it as MyBillingResponseDto)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BillPaymentNewActivity).showContent()
        // On each resume, saved bills are refetched and the activity and view model are told which
        // type is on screen.
        viewModel.fetchMyBillings(billType, true)
        (activity as BillPaymentNewActivity).setBillType(billType ?: "")
        viewModel.selectBillType(billType!!)
    }

    override fun inflateBinding() =
        FragmentBillPaymentNewBillServicesBinding.inflate(layoutInflater)

    /**
     * An empty list shows tvEmptyList, and a non-empty one hides it. The adapter receives the list
     * in both cases.
     */
    private val onShowServiceList = Observer<ArrayList<MyBillingResponseDto>> {
        if(it.size==0){
            binding.tvEmptyList.visibility=View.VISIBLE
            servicesAdapter.setItems(it)
        }
        else {
            binding.tvEmptyList.visibility=View.GONE
            servicesAdapter.setItems(it)
        }
    }

    private val onIdentifierInput: (String) -> Unit = {
       binding.layoutAction.btnBrokerAction.setEnabledSelected(isIdentifierValid())
    }

    private val onLoading = Observer<Boolean> {
        (activity as BillPaymentNewActivity).setLoadingVisible(it)
    }

    /**
     * The lookup runs before the inquiry, so autoPaymentResponse is already set when handleSubmit
     * reads it. If no saved bill matches, it keeps its previous value.
     */
    private val handleRefresh = {
        findAutoPaymentForBill()
        submitBillRequest()
    }

    private fun handleMyBillingResponse(it: MyBillingResponseDto) {
        autoPaymentResponse = it.autoPaymentResponse
        binding.etBillId.setText(it.billIdentifier)
        submitBillRequest()
    }

    /**
     * Acts only on a true result. The stored result is cleared before leaving. With no
     * auto-payment settings, the settlement screen receives "" as billAutoResponse.
     */
    private fun handleSubmit(it: Boolean) {
        if (it) {
            viewModel.clearBillInquiryResult()

            val responseString = autoPaymentResponse?.let { dto ->
                Gson().toJson(dto)
            } ?: ""
            val action = BillPaymentNewBillServicesFragmentDirections
                .actionBSBillsFragmentToBPSettlementFragment(binding.etBillId.textValue())
                .setBillAutoResponse(responseString)
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    fun findAutoPaymentForBill() {
        // Compares each saved bill with the normalized identifier; if several entries match, the
        // last one wins.
        val myBillingData = viewModel.myBillings.value as ArrayList<MyBillingResponseDto>?
        myBillingData?.forEach {
            if(it.billIdentifier == binding.etBillId.textValue()){
                autoPaymentResponse = it.autoPaymentResponse
            }
        }
    }

    private fun submitBillRequest() {
        hideKeyboard(requireView())
        // An observer is registered on the view's lifecycle after the inquiry starts, and
        // handleSubmit runs for each result it receives.
        viewModel.inquireBill(binding.etBillId.textValue(), billType!!, true)
        viewModel.billInquiryResult.observe(viewLifecycleOwner) { handleSubmit(it) }
    }

    fun isIdentifierValid(): Boolean {
        // Counts the raw field length, for example "12345" keeps the button disabled and "123456"
        // enables it, while the inquiry itself sends the normalized text.
        return binding.etBillId.length() >= 6
    }
}
