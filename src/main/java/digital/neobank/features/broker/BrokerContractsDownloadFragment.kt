/*
 * Shows download options for a broker fund's contract and certificate, selected by the fund code
 * in the fragment arguments. On view creation it loads the fund's record when the view model
 * reports no result yet. The download controls appear only when the fund's registration is
 * COMPLETED. Each control sends a view-model request whose response comes back on its own event,
 * and the fragment then opens the returned URL in a new task.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import digital.neobank.databinding.BrokerContractsDownloadBinding as LottieStatusBinding
import digital.neobank.features.broker.ChargePackageInvoiceFragmentTask as BrokerContractsAdapter
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickWithDelay
import digital.neobank.platform.BaseFragment

/**
 * The binding type is BrokerContractsDownloadBinding, imported under the alias
 * LottieStatusBinding.
 */
class BrokerContractsDownloadFragment :
    BaseFragment<BrokerViewModel, LottieStatusBinding>() {

    override fun getRightIconRes() = R.drawable.toolbar_icon
    override fun getLeftIconRes() = 0
    val contractsAdapter = BrokerContractsAdapter()
    override fun handleLeftClick() {
    }

    companion object {
        /**
         * Stores only the fund code, under the key "fundDsCode" that onViewCreated reads back.
         */
        fun newInstance(fundDsCode: String): BrokerContractsDownloadFragment {
            val args = Bundle()
            args.putString("fundDsCode", fundDsCode)
            val fragment = BrokerContractsDownloadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding() =
        LottieStatusBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.contractsDownloadTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        // If this is null, nothing is fetched and neither download area gets a click listener; the
        // download event observers below are still attached.
        val fundDsCode = arguments?.getString("fundDsCode")
        // newInstance never stores fundDsTitle, so through that factory this is empty and the title
        // is formatted with an empty name.
        val fundDsTitle = arguments?.getString("fundDsTitle").orEmpty()
        binding.titleText.text = getString(R.string.contractsDownloadFundTitle, fundDsTitle)
        fundDsCode?.let { dsCode ->
            if (viewModel.isNoActionResult())
                viewModel.fetchFund(dsCode)
            viewModel.fundActionResult.observe(viewLifecycleOwner) {
                showDownloadButtons(it)
            }
            // Both listeners are debounced, and each one captures the non-null dsCode.
            binding.clContractDownload.setOnClickWithDelay { fetchFundContract(dsCode) }
            binding.clCertificateDownload.setOnClickWithDelay { fetchFundCertificate(dsCode) }
        }

        // These observers are registered whether or not a fund code was given.
        viewModel.certificateDownloadEvent.observe(viewLifecycleOwner) {
            openCertificateUrl(it)
        }
        viewModel.contractDownloadEvent.observe(viewLifecycleOwner) {
            openContractUrl(it)
        }

    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun showDownloadButtons(data: BrokerCustomerFundDto) {
        // Only COMPLETED changes visibility; any other status leaves the layout as it was
        // inflated.
        when (data.registrationStatus) {
            RegistrationStatus.COMPLETED -> {
                binding.clContractDownload.isVisible = true
                binding.clCertificateDownload.isVisible = true
                binding.animationView.isVisible = true
                binding.titleText.isVisible = true
                // The footer is hidden at the same moment the download controls and animation are
                // shown.
                binding.footerLayout.isGone = true
            }
            else -> {}
        }
    }

    /**
     * The certificate request is cancelFundRequest, and its result comes back through
     * certificateDownloadEvent.
     */
    private fun fetchFundCertificate(fundDsCode: String) {
        viewModel.cancelFundRequest(fundDsCode)
    }

    /**
     * The contract request result comes back through contractDownloadEvent.
     */
    private fun fetchFundContract(fundDsCode: String) {
        viewModel.fetchFundDetails(fundDsCode)
    }

    /**
     * A null certificate URL, or a fragment with no attached activity, makes this do nothing.
     */
    private fun openCertificateUrl(data: DownloadCustomerFundCertificateResponseDto) {
        data.customerFundCertificateUrl?.let { url ->
            activity?.apply {
                openLinkInNewTask(
                    url
                )
            }
        }
    }

    /**
     * Same null handling as openCertificateUrl, but it reads fundContractUrl.
     */
    private fun openContractUrl(data: DownloadCustomerFundContractResponseDto) {
        data.fundContractUrl?.let { url ->
            activity?.apply {
                openLinkInNewTask(
                    url
                )
            }
        }
    }

}
