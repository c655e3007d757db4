/*
 * Shows a withdrawal invoice image whose URL comes from the shared profile view model. onCreate
 * asks the view model for the user document of the current withdrawal. onViewCreated then observes
 * the resulting invoice URL and the progress flag, loading the image into imgInvoice and showing
 * or hiding the progress overlay. Both the back press and the right toolbar icon go to the wallet
 * screen by destination id rather than navigating up. The toolbar's icons and texts are recolored
 * for this screen.
 */
package digital.neobank.features.profile.wallet

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileWalletInvoiceBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.loadImageWithLoadingView as showInvoiceImage
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileWalletInvoiceFragment : BaseFragment<ProfileViewModel, FragmentProfileWalletInvoiceBinding>() {

    override fun inflateBinding(): FragmentProfileWalletInvoiceBinding {
        return FragmentProfileWalletInvoiceBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_tick
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    /**
     * The body is empty, so clicks on the tick icon run no code here, and the base handler is not
     * called.
     */
    override fun handleLeftClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before the view exists. When no withdrawal response is
        // held yet, the id falls back to an empty string.
        viewModel.getUserDocument(
            viewModel.getWithdrawResponseLiveData().value?.id ?: ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.wallet_invoice_title), Gravity.RIGHT, R.color.invoice_toolbar)
        tintIcons()
        viewModel.invoiceUrlState.observe(viewLifecycleOwner) { url ->
            initInvoice(url)
        }
        viewModel.progressFlag.observe(viewLifecycleOwner) { isLoading ->
            setProgressVisible(isLoading)
        }
        registerBackPressCallback {
            findNavController().navigate(R.id.profileWalletFragment)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigate(R.id.profileWalletFragment)
    }

    /**
     * The progress flag must not emit null, because the value is force-unwrapped.
     */
    private fun setProgressVisible(isProgress: Boolean?) =
        binding.layoutProgress.rlProgress.setVisible(isProgress!!)

    private fun initInvoice(imageUrl: String?) {
        // The image URL must be non-null. The loader receives isAdded and the progress layout
        // along with the target image view.
        requireActivity().showInvoiceImage(
            imageUrl!!,
            isAdded,
            binding.layoutProgress.rlProgress,
            binding.imgInvoice
        )
    }

    /**
     * Applies one tint color to every toolbar icon and text. SRC_IN keeps each icon's shape and
     * replaces its colors with the tint.
     */
    private fun tintIcons() {
        requireViewBinding().toolbar.imgToolbarRight.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoice_icon_tint),
            PorterDuff.Mode.SRC_IN
        )

        requireViewBinding().toolbar.imgToolbarLeft.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoice_icon_tint),
            PorterDuff.Mode.SRC_IN
        )

        requireViewBinding().toolbar.tvToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoice_icon_tint)
        )
        requireViewBinding().toolbar.tvToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoice_icon_tint)
        )
        requireViewBinding().toolbar.imgToolbarAction.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoice_icon_tint),
            PorterDuff.Mode.SRC_IN
        )
    }
}
