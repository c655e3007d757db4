/*
 * Shown after a successful inquiry. The confirm button builds an InitialNewEpnRequestRequest from
 * the view model's selected product and collateral and sends it under the current request id. It
 * then listens on submitResult through SubmitObserver. The toolbar navigation and the back press
 * finish the hosting activity.
 */
package digital.neobank.features.profile.ePromissoryNote.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.EpnInquirySuccessBinding
import digital.neobank.core.extentions.onDebouncedClick
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.features.profile.ePromissoryNote.InitialNewEpnRequestRequest
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

class EPNInquirySuccessFragment : BaseFragment<EpnViewModel, EpnInquirySuccessBinding>() {
    /**
     * Fixed at 0 and returned from getThemeRes.
     */
    private val themeResId: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_epn_inquiry

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.title),
            toolbarHeight = 5,
            toolbarHeaderId = ToolbarRes.fail_epn_inquiry
        )
        setNavigationListener {
            finishActivity()
        }
        binding.tvDescription.text = getString(R.string.guaranteeRequest)
        binding.btnGuaranteeRequest.onDebouncedClick { }
        binding.btnConfirm.onDebouncedClick { submitEpnRequest() }
    }

    override fun onBackPressed() = finishActivity()

    override fun inflateBinding(): EpnInquirySuccessBinding =
        EpnInquirySuccessBinding.inflate(layoutInflater)

    override fun getThemeRes(): Int = themeResId

    private fun submitEpnRequest() {
        // With no selected collateral, the safe call yields null, which is sent as no id.
        val collateralCompanyId = viewModel.selectedCollateral()?.providerProductId
        // The product type comes from selectedProduct(), which is called without a safe call here.
        // The collateral id may be null.
        val request = InitialNewEpnRequestRequest(viewModel.selectedProduct().productType, collateralCompanyId)
        // The request id is passed as text; for example, a requestId() of 42 is sent as "42".
        viewModel.initNewEpnRequest(
            id = viewModel.requestId().toString(),
            request = request
        )
        // Earlier observers are cleared before attaching, so only one handles each result.
        viewModel.submitResult.removeObservers(viewLifecycleOwner)
        // The observer is bound to the view lifecycle, so a result that arrives after the view is
        // destroyed is not handled. Each confirm tap sends a new request and re-attaches the
        // observer.
        viewModel.submitResult.observe(viewLifecycleOwner, SubmitObserver(this))
    }
    private fun finishActivity() {
        requireActivity().finish()
    }

}
