package digital.neobank.features.standingOrder.autoTransferList

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.d_2
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ReceiptOptionsDialogBinding
import app.ui.binding.ToolbarScrollBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyText
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.shareReceiptWithText
import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FirstCheckedChangeListener
import digital.neobank.platform.custom_views.SecondCheckedChangeListener
import kotlin.jvm.internal.Ref
import resource.ColorIds
import resource.DrawableIds
import resource.StringIds
import resource.StyleIds
import resource.ViewIds

class StandingOrderReceiptFragment :
    BaseFragment<StandingOrderViewModel, ToolbarScrollBinding>() {

    override val titleRes get() = DrawableIds.receiptIcon
    override val layoutRes get() = DrawableIds.toolbarIcon

    /**
     * Navigation arguments, despite the name; transactionId is read in onCreate.
     */
    private val viewModelLazy
            by navArgs<StandingOrderReceiptFragmentArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty transactionId skips loading. Being in onCreate, the request runs once per
        // fragment instance, not on each view recreation.
        if (viewModelLazy.transactionId.isNotEmpty())
            viewModel.loadDetails(viewModelLazy.transactionId)
    }


    override fun inflateBinding(): ToolbarScrollBinding =
        ToolbarScrollBinding.inflate(layoutInflater)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val tv = resources.getString(StringIds.receiptTitle)
        setToolbar(tv, 5, ColorIds.receiptToolbarColor)
        // Back press and onContentReady both go through navigateBack, so every exit takes the same
        // route.
        registerBackPressCallback(::navigateBack)

        setMiddleImage(DrawableIds.receiptMiddleImage)
        tintIcons()

        with(viewModel) {
            // receiptLiveData drives the progress overlay's visibility, and restoreEvents delivers
            // the receipt to show.
            receiptLiveData.observe(viewLifecycleOwner) {
                binding.toolbar.rlProgress.setVisible(it)
            }
            restoreEvents.observe(viewLifecycleOwner) {
                showReceipt(it)
            }
        }
    }


    override fun handleRightClick() {
        navigateBack()
    }


    private fun navigateBack() {
        // Any step of this chain may give null, and a null id takes the fallback branch.
        val topDestinationId =
            d_2.a(this).Q()
                ?.g()
                ?.w()
        // Pop once when coming from the expected screen, otherwise go back to the fallback destination
        if (topDestinationId == ViewIds.receiptSourceDestination) {
            d_2.a(this).A0()
        } else {
            d_2.a(this).B0(ViewIds.receiptFallbackDestination, false)
        }
    }

    /**
     * All five views get the same colour; SRC_IN replaces the icons' colours with it while keeping
     * their transparency.
     */
    private fun tintIcons() {
        baseBinding.scrollContent.iconImage.setColorFilter(
            ContextCompat.getColor(requireActivity(), ColorIds.receiptIconTint),
            PorterDuff.Mode.SRC_IN
        )

        baseBinding.scrollContent.chevronIcon.setColorFilter(
            ContextCompat.getColor(requireActivity(), ColorIds.receiptIconTint),
            PorterDuff.Mode.SRC_IN
        )

        baseBinding.scrollContent.labelText.setTextColor(
            ContextCompat.getColor(requireActivity(), ColorIds.receiptIconTint)
        )

        baseBinding.scrollContent.valueText.setTextColor(
            ContextCompat.getColor(requireActivity(), ColorIds.receiptIconTint)
        )

        baseBinding.scrollContent.arrowIcon.setColorFilter(
            ContextCompat.getColor(requireActivity(), ColorIds.receiptIconTint),
            PorterDuff.Mode.SRC_IN
        )
    }


    /* -------------------- Receipt Handling -------------------- */

    private fun handleReceiptUpdate(
        receiptResponse: GenerateStandingOrderTransactionReceiptResponse?
    ) {
        // Either value may be null; the matching dialog option then does nothing apart from
        // closing the dialog.
        showOptionsDialog(
            imagePath = receiptResponse?.url,
            receiptText = receiptResponse?.textReceipt
        )
    }


    private fun showReceipt(
        responseEvent: GenerateStandingOrderTransactionReceiptResponse
    ) {
        // With no url nothing is loaded, but both click handlers are still set.
        responseEvent.url?.let {
            requireActivity().loadImageWithLoadingView(
                it,
                z0(),
                binding.toolbar.rlProgress,
                binding.imgInvoice
            )
        }

        // Both handlers capture this responseEvent.
        setOnLeftClick {
            handleReceiptUpdate(responseEvent)
        }

        setOnRightClick {
            requestImagePermission(responseEvent)
        }
    }

    private fun shareReceipt(
        responseEvent: GenerateStandingOrderTransactionReceiptResponse,
        isGranted: Boolean
    ) {
        // A denied permission does nothing, and a null url shows no snackbar.
        if (isGranted) {
            responseEvent.url?.let {
                requireActivity().shareImageToGallery(it)
                showSnackBar(
                    ColorIds.savedMessagePrimary,
                    resources.getString(StringIds.imageSavedMessage),
                    ColorIds.savedMessageSecondary
                )
            }
        }
    }


    private fun requestImagePermission(
        receiptResponse: GenerateStandingOrderTransactionReceiptResponse
    ) {
        requestPermission(PermissionType.IMAGE) { isGranted ->
            shareReceipt(receiptResponse, isGranted)
        }
    }

    private fun showOptionsDialog(
        imagePath: String?,
        receiptText: String?
    ) {

        // Ref holders let the click lambdas reach values that are set or changed after the lambdas
        // are made. The dialog is assigned before show, so a button click finds it set.
        val optionsDialog = Ref.ObjectRef<Dialog>()
        val context = requireActivity()
        val optionsDialogSubtitle =
            resources.getString(StringIds.dialogConfirm)
        val optionsDialogTitle =
            context.getString(StringIds.dialogCancel)

        val dialogBuilder =
            AlertDialog.Builder(context, StyleIds.optionsDialogTheme)
        val dialogView =
            ReceiptOptionsDialogBinding.inflate(
                LayoutInflater.from(context)
            )

        dialogBuilder.setView(dialogView.root)

        // Starts as the detail text's current content; both radio listeners get this holder and
        // the binding.
        val optionsDialogText = Ref.ObjectRef<String>().apply {
            element =
                dialogView.detailText.text.toString()
        }

        dialogView.secondRadio.setOnCheckedChangeListener(
            FirstCheckedChangeListener(
                optionsDialogText,
                dialogView
            )
        )
        dialogView.firstRadio.setOnCheckedChangeListener(
            SecondCheckedChangeListener(
                optionsDialogText,
                dialogView
            )
        )

        // Passing the current typeface keeps its family and only makes it bold.
        dialogView.btnOptionalDialogConfirm.apply {
            setTypeface(
                typeface,
                Typeface.BOLD
            )
            text = optionsDialogSubtitle
        }

        dialogView.btnOptionalDialogCancel.text = optionsDialogTitle

        dialogView.btnOptionalDialogConfirm.setDebouncedClickListener {
            // The held text is compared with localized strings, so it must equal one of these
            // resources exactly; any other text only closes the dialog.
            when (optionsDialogText.element) {

                resources.getString(StringIds.copyTextOption) -> {
                    receiptText?.let {
                        activity?.let { v ->
                            copyText(v, it)
                        }
                    }
                }

                resources.getString(StringIds.shareImageOption) -> {
                    imagePath?.let {
                        requireActivity().shareReceiptWithText(
                            this@StandingOrderReceiptFragment.getString(StringIds.shareReceiptTitle),
                            it
                        )
                    }
                }
            }

            // Runs after either option and also when nothing matched.
            optionsDialog.element!!.dismiss()
        }

        dialogView.btnOptionalDialogCancel.setDebouncedClickListener {
            optionsDialog.element!!.dismiss()
        }

        dialogBuilder.b(false)

        optionsDialog.element =
            dialogBuilder.create()

        optionsDialog.element!!.show()
    }
}
