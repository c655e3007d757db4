/*
 * Shows the receipt image for one installment. On view creation it styles the toolbar and asks the
 * shared InstallmentLoanViewModel for the installment detail, using the navigation argument
 * installmentId and the view model's loanAccountId. It then observes the loading state, an
 * activity-level event that triggers a reload, and receiptLiveData. When a receipt with a URL
 * arrives, the image is loaded and the left toolbar icon is wired to request image permission and
 * then share the image. All observers are tied to viewLifecycleOwner, so they stop when the view
 * is destroyed.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScrollContentBinding2 as ScrollSectionBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.shareReceiptImage
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.core.extentions.setVisible as toggleVisibility
import digital.neobank.features.advanceMoney.RequestReceiptResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentSettlementHistoryInvoiceFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollSectionBinding>() {

    /**
     * Holds the navigation arguments, and installmentId is read from it on every fetch.
     */
    val installmentViewModel: InstallmentSettlementHistoryInvoiceFragmentArgs by navArgs()

    override fun getLeftIconRes() = R.drawable.ic_download_invoice
    override fun getRightIconRes() = R.drawable.ic_arrow_back


    override fun inflateBinding() = ScrollSectionBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMiddleIcon(R.drawable.invoice)
        setToolbar(getString(R.string.request_install), Gravity.RIGHT, R.color.colorJ0)
        // Recolours the toolbar icons and text after setToolbar has configured them.
        tintIcons()

        // This fetch starts before the observers below are attached. LiveData gives an observer
        // its latest value once it becomes active, so a result set before then still reaches them.
        fetchInvoice(installmentViewModel.installmentId)

        viewModel.loading.observe(viewLifecycleOwner, Observer { showProgress(it) })
        // Reload the invoice whenever the host activity emits its event
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer { fetchInvoice(installmentViewModel.installmentId) }
        )
        // Every emission with a URL reloads the image and re-registers the toolbar click handlers.
        viewModel.receiptLiveData.observe(
            viewLifecycleOwner,
            Observer { handleReceiptResponse(it) }
        )
    }

    /**
     * SRC_IN replaces each icon's own colour with colorM0 while keeping its shape.
     */
    private fun tintIcons() = with(baseBinding.toolbar) {
        leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.colorM0),
            PorterDuff.Mode.SRC_IN
        )
        rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.colorM0),
            PorterDuff.Mode.SRC_IN
        )
        txtToolbarTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorM0))
        txtToolbarSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorM0))
        middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.colorM0),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Without a loanAccountId on the view model, no request is made, and this call brings no
     * loading or receipt update.
     */
    private fun fetchInvoice(installmentId: String) {
        viewModel.loanAccountId?.let {
            viewModel.fetchInstallmentDetail(it, installmentId)
        }
    }

    /**
     * Calls super first, then goes back one destination in the navigation graph.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }


    /**
     * A null response or a null url does nothing, so any handlers set by an earlier receipt stay
     * in place.
     */
    private fun handleReceiptResponse(response: RequestReceiptResponse?) {
        response?.url?.let {
            // containerRoot serves as the loading view while the image loads into iconImage, and
            // the fragment's isVisible is passed along.
            requireActivity().loadImageWithLoadingView(it, isVisible, binding.headerInclude.containerRoot, binding.iconImage)

            // The handler captures this receipt's URL, so a later receipt replaces it with its
            // own.
            setOnLeftClick {
                requestImagePermission(it)
            }
            onMiddleClick = {
                showErrorToast(it)
            }
        }
    }

    private fun requestImagePermission(imageUrl: String) {
        // The Boolean given to the callback is forwarded as imageSaved, and the receipt URL is
        // passed on as the image path.
        requestPermission(PermissionType.IMAGE) { imageSaved ->
            handleImageSaved(imageUrl, imageSaved)
        }
    }

    private fun handleImageSaved(imagePath: String, imageSaved: Boolean) {
        // When the flag is false, no share happens and no message is shown.
        if (imageSaved) {
            requireActivity().shareReceiptImage(imagePath)
            showSnackbar(text = getString(R.string.image_saved_to_folder))
        }
    }

    private fun showProgress(isShown: Boolean) {
        // The same container also serves as the loading view for the image load above.
        binding.headerInclude.containerRoot.toggleVisibility(isShown)
    }

    private fun showErrorToast(message: String?) {
        // A null message becomes an empty string, and the dismiss action is an empty lambda.
        requireActivity().showErrorDialog(
            {},
            message.orEmpty(), getString(R.string.ok),
            getString(R.string.we_have_a_problem_please_try_again), R.drawable.ic_error
        )
    }
}
