/*
 * Shows a charge-package invoice image fetched from the URL passed in the navigation arguments,
 * with toolbar actions to share it, save it to the gallery after an image permission is granted,
 * or leave the screen. The back press and the overridden right-click handler both end in
 * returnToMainPage. The shared view model's progress flag is cleared from the image-load callback.
 * Every toolbar icon and text is given the same header tint.
 */
package digital.neobank.features.chargePackage

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ActivityScrollImageBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.shareReceiptWithText
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ChargePackageInvoiceFragment :
    BaseFragment<ChargePackageViewModel, ActivityScrollImageBinding>() {

    /**
     * args.url is used for the image load, the shared receipt text and the gallery save, so all
     * three refer to the same invoice address.
     */
    val args by navArgs<ChargePackageInvoiceFragmentArgs>()

    override fun getLeftIconRes() = R.drawable.toolbar_left_icon

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding() = ActivityScrollImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.invoiceTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { navigateBack() }
        setMiddleIcon(R.drawable.middle_image)
        applyIconTint()
        // The placeholder stays visible until the URL image arrives, and the callback then
        // switches the view model's progress flag off.
        binding.appCompatImageView4.loadUrlImageWithCallback(args.url, R.drawable.ic_invoice_placeholder) {
            viewModel.setProgressFlag(false)
        }
        setOnLeftClick { shareInvoice() }
        // This lambda is stored in onRightClick and is separate from the handleRightClick override
        // below.
        onRightClick = { requestImagePermission() }
    }

    /**
     * The base handler runs first, and only then does the fragment leave the screen.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        returnToMainPage()
    }

    // Pops back when the current destination is the return destination, otherwise opens the main page
    private fun returnToMainPage() {
        // When there is no current back stack entry or destination, the elvis branch also opens
        // the main page.
        findNavController().currentBackStackEntry?.destination?.let {
            if (it.id == R.id.returnDestination) findNavController().popBackStack()
            else findNavController().navigateSafely(R.id.mainPageDestination)
        } ?: findNavController().navigateSafely(R.id.mainPageDestination)
    }

    private fun navigateBack() {
        returnToMainPage()
    }

    private fun shareInvoice() {
        requireActivity().shareReceiptWithText(getString(R.string.shareInvoiceTitle), args.url)
    }

    private fun requestImagePermission() {
        requestPermission(PermissionType.IMAGE) { handleDownloadResult(it) }
    }

    /**
     * A denied permission returns Unit, so nothing is saved and no snackbar appears. The
     * expression body needs both branches to yield Unit.
     */
    private fun handleDownloadResult(isGranted: Boolean) = if (isGranted) {
        requireActivity().shareImageToGallery(args.url)
        showSnackbar(
            R.color.snackbarBackgroundColor,
            getString(R.string.invoiceSavedMessage),
            R.color.snackbarTextColor
        )
    } else Unit

    /**
     * SRC_IN replaces the colours of the left, right and bottom icons with headerTintColor while
     * keeping their shapes. The two text views get the same colour through setTextColor.
     */
    private fun applyIconTint() {
        requireViewBinding().toolbar.imgLeft.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.headerTintColor
            ),
            PorterDuff.Mode.SRC_IN
        )
        requireViewBinding().toolbar.imgRight.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.headerTintColor
            ),
            PorterDuff.Mode.SRC_IN
        )
        requireViewBinding().toolbar.txtLeft.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.headerTintColor
            )
        )
        requireViewBinding().toolbar.txtRight.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.headerTintColor
            )
        )
        requireViewBinding().toolbar.imgBottom.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.headerTintColor
            ),
            PorterDuff.Mode.SRC_IN
        )
    }
}
