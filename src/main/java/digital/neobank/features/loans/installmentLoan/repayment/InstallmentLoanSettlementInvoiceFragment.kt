/*
 * Shows the settlement receipt image for one installment of a loan. The installment and loan ids
 * come from the navigation arguments and are used to fetch the installment detail. A loading
 * indicator tracks the view model's loading state, and every event from the activity's liveEvent
 * fetches again. When the receipt response carries a URL, the image is loaded and the toolbar
 * icons are wired to it. The left icon shows the URL in a dialog, and the middle icon saves the
 * image once permission is granted.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollContentBinding2 as ScrollContentBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.downloadFile as downloadImage
import digital.neobank.core.extentions.loadImageWithLoadingView as loadInvoiceImage
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.features.advanceMoney.RequestReceiptResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanSettlementInvoiceFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollContentBinding>() {

    override fun getLeftIconRes() = R.drawable.invoice_left_icon

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun inflateBinding() = ScrollContentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMiddleIcon(R.drawable.invoice_middle_image)
        setToolbar(getString(R.string.settlementInvoiceTitle), Gravity.RIGHT, R.color.invoiceToolbarColor)
        applyTintColors()
        // Both ids are read from SettlementInvoiceFragmentArgs. The !! on the next line throws if
        // the fragment was opened without arguments.
        val installmentId = arguments?.let { SettlementInvoiceFragmentArgs.fromBundle(it).installmentId }
        val loanId = arguments?.let { SettlementInvoiceFragmentArgs.fromBundle(it).loanId }
        requestReceipt(installmentId!!, loanId!!)
        // Loading toggles the header's containerRoot, which also serves as the loading view for
        // the image. setLoadingVisible expects a non-null value, because a null throws at
        // loading!!.
        viewModel.loading.observe(viewLifecycleOwner, ::setLoadingVisible)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            requestReceipt(installmentId, loanId)
        }
        viewModel.getReceiptResponseLiveData().observe(viewLifecycleOwner, ::handleReceiptResponse)
    }

    private fun setLoadingVisible(loading: Boolean?) {
        this@InstallmentLoanSettlementInvoiceFragment.binding.headerInclude.containerRoot.setVisible(loading!!)
    }


    private fun requestReceipt(installmentId: String, loanId: String) {
        viewModel.fetchInstallmentDetail(id = installmentId, loanId = loanId)
    }


    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }


    /**
     * Gives the left, right and middle toolbar icons and both toolbar texts the same
     * invoiceTintColor, with SRC_IN so the icons take the colour in full.
     */
    private fun applyTintColors() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(), R.color.invoiceTintColor
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(), R.color.invoiceTintColor
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.invoiceTintColor
            )
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.invoiceTintColor
            )
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(), R.color.invoiceTintColor
            ), PorterDuff.Mode.SRC_IN
        )
    }


    /**
     * Does nothing until a response with a non-null URL arrives. Each new response loads the image
     * into iconImage and rebinds both toolbar actions to the new URL.
     */
    private fun handleReceiptResponse(requestReceiptResponse: RequestReceiptResponse?) {
        requestReceiptResponse?.let {
            requestReceiptResponse.url?.let { url ->
                requireActivity().loadInvoiceImage(
                    url,
                    isVisible,
                    binding.headerInclude.containerRoot,
                    binding.iconImage
                )
                setOnLeftClick({ showToast(url) })
                onMiddleClick = { requestImagePermission(url) }
            }
        }
    }

    /**
     * The file is downloaded and the saved message shown only when the permission is granted; a
     * denial leaves no feedback.
     */
    private fun requestImagePermission(shareText: String) {
        requestPermission(PermissionType.IMAGE) { granted ->
            if (granted) {
                requireActivity().downloadImage(shareText)
                showSnackbar(text = getString(R.string.invoiceSavedMessage))
            }
        }
    }

    /**
     * Shows the message in an info dialog whose action is empty, so the dialog only closes itself;
     * a null message becomes an empty string.
     */
    private fun showToast(message: String?) {
        requireActivity().showErrorDialog({}, message.orEmpty(), getString(R.string.ok), getString(R.string.invoiceDialogTitle), R.drawable.ic_info_)
    }
}
