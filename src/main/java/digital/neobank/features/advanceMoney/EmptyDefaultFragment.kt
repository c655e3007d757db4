/*
 * Shows an empty state screen that asks for a product's assessment and routes the user by the
 * result. On view creation it sets the toolbar, subscribes to the host activity's event and runs
 * observeViewModel. That method loads the product named by a notification action, if one is
 * present, and observes both the selected product and the advance-money info. Either source leads
 * to loadProduct, which requests the assessment and observes it. The result is copied into the
 * activity intent's extras, and only a waiting or rejected status replaces this screen.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.ui.binding.EmptyStateBinding
import digital.neobank.features.points.ProductInfo
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class EmptyDefaultFragment : BaseFragment<AdvanceMoneyViewModel, EmptyStateBinding>() {

    override fun inflateBinding(): EmptyStateBinding = EmptyStateBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setToolbar(getString(R.string.emptyDefaultTitle), Gravity.RIGHT)

        // Re-run the setup whenever the hosting BaseActivity publishes its event
        val baseActivity = activity as BaseActivity
        // Each event runs observeViewModel again, which replaces its observers and may load the
        // product again.
        baseActivity.liveEvent.observe(viewLifecycleOwner, ::onRetryRequested)

        // Load product data using ViewModel
        observeViewModel()
    }

    private fun observeViewModel() {
        val notificationAction = getNotificationAction()

        notificationAction?.let {
            val productId = notificationAction.id
            viewModel.loadProduct(productId.toLong())
        }

        viewModel.getSelectedProduct().removeObservers(viewLifecycleOwner)
        // LiveData hands a new observer its latest value, so a retry delivers the current product
        // again and fetches its assessment again.
        viewModel.getSelectedProduct().observe(viewLifecycleOwner, ::onProductLoaded)

        viewModel.getAdvanceMoneyInfo().removeObservers(viewLifecycleOwner)
        viewModel.getAdvanceMoneyInfo().observe(viewLifecycleOwner, ::onProductSelected)
    }

    /**
     * With no activity the safe call yields null, and run with an empty block turns either case
     * into Unit.
     */
    override fun handleRightClick() = activity?.onBackPressed().run { }

    private fun onProductLoaded(info: ProductInfo) {
        // The id is turned into text here and parsed back to a Long in loadProduct.
        loadProduct(info.id.toString())
    }

    private fun onProductSelected(info: ProductInfo) {
        loadProduct(info.id.toString())
    }

    private fun loadProduct(id: String) {
        viewModel.loadAssessment(id.toLong())

        // The assessment observer is replaced on every load, so each result is delivered once.
        viewModel.getAssessment().removeObservers(viewLifecycleOwner)
        viewModel.getAssessment().observe(viewLifecycleOwner) { dto -> onAssessmentResult(id, dto) }
    }

    private fun onAssessmentResult(id: String, dto: AssessmentOnProductResponseDto) {
        navigateByAssessmentStatus(id, dto)
    }

    /**
     * The event's value is ignored; any emission, null included, restarts the setup.
     */
    private fun onRetryRequested(empty: Boolean?) {
        observeViewModel()
    }

    private fun navigateByAssessmentStatus(id: String, status: AssessmentOnProductResponseDto) {
        // The one id fills both the organization and product slots: for id "42" the intent gets
        // 42L under both keys and the bundle gets "42" under both.
        requireActivity().intent.putExtra("EXTRA_LOAN_ORGANIZATION_ID", id.toLong())
        requireActivity().intent.putExtra("EXTRA_LOAN_PRODUCT_ID", id.toLong())
        val bundle = bundleOf("organizationId" to id, "productId" to id)
        requireActivity().intent.putExtra("EXTRA_LOAN_STATUS", status.statusType)
        requireActivity().intent.putExtra("EXTRA_LOAN_MESSAGE", status.message)
        // Only these two statuses navigate; any other status leaves the extras set and this screen
        // in place.
        when (status.statusType) {
            StatusType.WAIT_FOR_ASSESSMENT -> {
                // Popping first removes this screen from the back stack, so Back from the next
                // screen skips it.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_advance_money).popBackStack()
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_advance_money).navigate(
                    R.id.waitingForInquiryFragment,
                    bundle
                )
                return
            }

            StatusType.REJECTED -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_advance_money).popBackStack()
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_advance_money).navigate(
                    R.id.rejectedInquiryFragment,
                    bundle
                )
                return
            }

            else -> {}
        }
    }
}
