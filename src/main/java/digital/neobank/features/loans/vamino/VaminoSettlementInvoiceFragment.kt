/*
 * Shows a settlement receipt image for a loan account and lets the user share or download it. The
 * receipt is requested through the view model from the navigation argument's loanAccountNumber
 * when the view is created, again on each activity live event, and with the id of any settled
 * advance the view model emits. Each receipt emission loads its image and rebinds the toolbar's
 * share and download actions to that receipt's url. The loading flag shows or hides the header
 * container.
 */
package digital.neobank.features.loans.vamino

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.downloadFile
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.features.advanceMoney.AdvanceMoneySettlementInvoiceFragmentArgs
import digital.neobank.features.advanceMoney.AdvanceMoneyViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import app.ui.binding.ScrollContentBinding2

class VaminoSettlementInvoiceFragment : BaseFragment<AdvanceMoneyViewModel, ScrollContentBinding2>() {
    override fun getRightIconRes(): Int = R.drawable.ic_menu
    override fun getLeftIconRes(): Int = R.drawable.ic_share

    /**
     * Falls back to an empty account number when the fragment has no arguments; the early return
     * makes sure only one of the two requests is sent.
     */
    private fun loadArgumentId() {
        arguments?.let {
            viewModel.loadReceipt(
                AdvanceMoneySettlementInvoiceFragmentArgs.fromBundle(it).loanAccountNumber.orEmpty()
            )
            return
        }
        viewModel.loadReceipt("")
    }

    /**
     * Tints the toolbar's three icons and both title texts with colorM0.
     */
    private fun tintIcons() =
        with(baseBinding.toolbar) {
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

    override fun inflateBinding() = ScrollContentBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMiddleIcon(R.drawable.ic_wallet_image)

        setToolbar(getString(R.string.vamino_receipt), Gravity.RIGHT, R.color.colorJ0)
        tintIcons()
        loadArgumentId()
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.headerInclude.containerRoot.setVisible(it)
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            loadArgumentId()
        }

        // A settled advance switches the receipt request to that advance's id, or to an empty id
        // if the id is null.
        viewModel.getSettledAdvance().observe(viewLifecycleOwner) { info ->
            viewModel.loadReceipt(info.id.orEmpty())
        }
        viewModel.clearSettleResult()

        viewModel.getReceipt().observe(viewLifecycleOwner) { ro ->
            requireActivity().loadImageWithLoadingView(
                ro.url,
                isVisible,
                binding.headerInclude.containerRoot,
                binding.iconImage
            )

            // Re-registered on every receipt, so sharing always sends the latest url.
            setOnLeftClick {
                requireActivity().shareText(
                    getString(R.string.share_invoice),
                    ro.url
                )
            }
            // Downloading needs the image permission; when it is denied, nothing is downloaded and
            // no snackbar is shown.
            onMiddleClick = {
                requestPermission(
                    PermissionType.IMAGE,
                    onGranted = { granted ->
                        if (granted) {
                            requireActivity().downloadFile(ro.url)
                            showSnackbar(
                                R.color.colorC1,
                                getString(R.string.downloading_receipt),
                                R.color.colorD1
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Navigates up after the base class has handled the click.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

}
