/*
 * Shows the receipt image for a wallet withdrawal. onActivityCreated hands the id of
 * viewModel.withdrawResult to setInvoiceId, and the fragment then renders whatever arrives on
 * invoiceUri, showing or hiding the progress layer from progressState. Both the toolbar back
 * button and the system back press navigate to the bank account screen.
 */
package digital.neobank.features.profile

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import jg.loadImageWithProgress
import jg.setVisible
import ki.BaseFragment
import ug.WalletInvoiceBinding
import yh.ProfileViewModel

class ProfileWalletInvoiceFragment : BaseFragment<ProfileViewModel, WalletInvoiceBinding>() {
    override val rightIconRes: Int
        get() = R.drawable.ic_share
    override val leftIconRes: Int
        get() = R.drawable.ico_back

    /**
     * Every receipt icon and label gets the same invoice_color_text color, resolved from the
     * activity on each call, so this needs a binding and an attached activity.
     */
    private fun tintInvoiceIcons() {
        requireBinding().receiptInfo.icon1.setColorFilter(getColor(requireActivity(), R.color.invoice_color_text), PorterDuff.Mode.SRC_IN)
        requireBinding().receiptInfo.icon2.setColorFilter(getColor(requireActivity(), R.color.invoice_color_text), PorterDuff.Mode.SRC_IN)
        requireBinding().receiptInfo.label1.setTextColor(getColor(requireActivity(), R.color.invoice_color_text))
        requireBinding().receiptInfo.label2.setTextColor(getColor(requireActivity(), R.color.invoice_color_text))
        requireBinding().receiptInfo.icon3.setColorFilter(getColor(requireActivity(), R.color.invoice_color_text), PorterDuff.Mode.SRC_IN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_transaction_receipt), iconPadding = 5, leftIconColor = R.color.invoice_color)
        tintInvoiceIcons()
        viewModel.progressState.observe(viewLifecycleOwner) { setProgressVisible(it) }
        viewModel.invoiceUri.observe(viewLifecycleOwner) { loadInvoiceImage(it) }
        setBackClickListener { findNavController().navigate(R.id.action_profileWalletInvoiceFragment_to_profileBankAccountFragment) }
    }

    /**
     * Calls super first and then navigates to the bank account screen, the same target as the
     * toolbar back listener set in onViewCreated.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().navigate(R.id.action_profileWalletInvoiceFragment_to_profileBankAccountFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty string is passed when withdrawResult has no value or its id is null.
        viewModel.setInvoiceId(viewModel.withdrawResult.value?.id.orEmpty())
    }

    override fun createBinding(): WalletInvoiceBinding = WalletInvoiceBinding.inflate(layoutInflater)

    override fun onRightIconClick() {
    }

    private fun setProgressVisible(visibility: Boolean) {
        binding.blurContainer.rlProgress.setVisible(visibility)
    }

    private fun loadInvoiceImage(uri: String) {
        // The same progress layer that progressState toggles is passed along with the RTL flag and
        // the target image view.
        requireActivity().loadImageWithProgress(uri, isRtl(), binding.blurContainer.rlProgress, binding.imgInvoice)
    }
}
