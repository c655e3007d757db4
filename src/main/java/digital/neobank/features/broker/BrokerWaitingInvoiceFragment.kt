/*
 * Shows the receipt image for a waiting request, identified by the id in navigation arguments.
 * onViewCreated sets and tints the toolbar and routes the system back press to navigateBack. It
 * reads the id and shouldFinish, then observes loading and, when an id exists, fundStatusEvent.
 * Each receipt loads its image URL and enables the Sejam flag if inactive. Both back paths share
 * navigateBack, which depends on isStandalone being set from the arguments before any back action
 * occurs.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.NestedScrollBinding3
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class BrokerWaitingInvoiceFragment : BaseFragment<BrokerViewModel, NestedScrollBinding3>() {
    private var menuRes: Int = 0
    private val titleRes: Int = R.drawable.toolbar_right_icon

    override fun inflateBinding() = NestedScrollBinding3.inflate(layoutInflater)
    override fun getLeftIconRes() = menuRes

    private fun tintIcons() {
        baseBinding.toolbar.leftImg.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint), PorterDuff.Mode.SRC_IN)
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint))
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint))
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Unlike the release screen, no share action is attached, so the left icon stays as set by
     * getLeftIconRes.
     */
    private fun showInvoice(url: String?) {
        url?.let {
            requireActivity().loadImageWithLoadingView(
                it,
                isRemoving, binding.headerLayout.containerRoot, binding.imageView
            )
        }
    }

    override fun getRightIconRes() = titleRes
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.waitingInvoiceTitle)
        setToolbar(title, Gravity.RIGHT, R.color.invoiceToolbarColor)
        tintIcons()
        // The system back press and the right icon both end in navigateBack, so they always leave
        // the screen the same way.
        registerBackPressCallback { navigateBack() }
        val args: BrokerWaitingInvoiceFragmentArgs? =
            arguments?.let { BrokerWaitingInvoiceFragmentArgs.fromBundle(it) }
        val id = args?.id
        // Missing arguments or a false shouldFinish leave the screen in back-stack mode.
        isStandalone = args?.shouldFinish ?: false
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setProgressVisible(loading)
        }
        // loadReceipt is called without a request type here. The receipt observer exists only when
        // an id was given.
        id?.let {
            viewModel.loadReceipt(it, true)
            viewModel.fundStatusEvent.observe(viewLifecycleOwner) { receipt ->
                handleReceipt(receipt)
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        navigateBack()
    }

    private fun setProgressVisible(visible: Boolean) = binding.headerLayout.containerRoot.setVisible(visible)

    /**
     * Declared after its use but initialised at construction, so onViewCreated's assignment is the
     * value navigateBack sees.
     */
    private var isStandalone = false

    private fun navigateBack() {
        // In standalone mode the whole activity is finished rather than popping a navigation
        // destination.
        if (isStandalone) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun handleReceipt(receipt: RequestReceiptResponse) {
        showInvoice(receipt.url)
        if (!viewModel.isSejamActive())
            viewModel.setSejamEnabled(true)
    }
}
