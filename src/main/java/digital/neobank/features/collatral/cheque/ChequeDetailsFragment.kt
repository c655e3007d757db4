/*
 * Shows the details and status badge of one cheque collateral, taken from the current value of
 * getSharedCollaterals when the view is created. The cheque id can be copied with a snackbar
 * confirmation. A settle button is shown and enabled only for COMPLETED cheques. For
 * WAIT_FOR_RETURN, applyStatusStyle restyles the badge, shows a return hint and leaves the button
 * visible but disabled. Confirming the settle dialog calls removeCollateral with the collateral
 * id. Each RegisterChequeResponse observed from getPendingSignatures either applies that
 * WAIT_FOR_RETURN style or pops this screen.
 */
package digital.neobank.features.collatral.cheque

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding as LottieInfoBinding
import digital.neobank.databinding.ChequeDetailsBinding as ScreenDetailBinding
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.setEnabledSelected as setEnableState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toFormattedAmount
import digital.neobank.features.collatral.ChequeStatusType
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.RegisterChequeResponse
import digital.neobank.platform.BaseFragment

class ChequeDetailsFragment : BaseFragment<CollateralViewModel, ScreenDetailBinding>() {

    /**
     * handleRightClick below pairs with this icon and pops the back stack.
     */
    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var menuId = 0
    override fun getLeftIconRes(): Int {
        return menuId
    }

    override fun inflateBinding() = ScreenDetailBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cheque_details_title), side = Gravity.RIGHT, backgroundColor = R.color.toolbar_color)
        binding.apply {

            // Each view reads the current value once; with no value the text is null, and the
            // amount is formatted only when present.
            amountText.text =
                viewModel.getSharedCollaterals().value?.amount?.let {
                    it.toFormattedAmount()
                }
            tvChequeIdResult.text =
                viewModel.getSharedCollaterals().value?.sayadId
            serialNoText.text =
                viewModel.getSharedCollaterals().value?.serialNo
            dueDateText.text =
                viewModel.getSharedCollaterals().value?.dueDate
            reasonText.text =
                viewModel.getSharedCollaterals().value?.reason
            holderNameText.text =
                viewModel.getSharedCollaterals().value?.holderName
            holderIdCodeText.text =
                viewModel.getSharedCollaterals().value?.holderIdCode
            issuerNameText.text =
                viewModel.getSharedCollaterals().value?.issuerName
            issuerIdCodeText.text =
                viewModel.getSharedCollaterals().value?.issuerIdCode
            issuerPhoneText.text =
                viewModel.getSharedCollaterals().value?.issuerPhoneNumber
            issuerIbanText.text =
                viewModel.getSharedCollaterals().value?.issuerIban

            tvChequeIdResult.setOnDebouncedClickListener {
                // Copy failures are silently ignored
                try {
                    // The snackbar sits inside the try after the copy, so it appears only when
                    // copyViewText returns normally.
                    tvChequeIdResult.copyViewText(getString(R.string.cheque_id_label))
                    this@ChequeDetailsFragment.showSnackbar(
                        R.color.highlight_color,
                        getString(R.string.copied) + " " + getString(R.string.cheque_id_label)
                    )
                } catch (exp: Exception) {
                }
            }

            // getTextAndColor yields a label and a color resource; the resource is resolved to a
            // color and set as the badge tint. With no value or no statusType, the badge keeps its
            // layout defaults.
            viewModel.getSharedCollaterals().value?.let {
                it.statusType?.let { type ->
                    val context = root.context
                    val (text, colorRes) = type.getTextAndColor(context)
                    statusText.text = text
                    statusText.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(statusText.context, colorRes))
                }
            }

            // The same test drives visibility and enabled state. For COMPLETED the button is
            // visible and enabled. Any other status, or a missing value, hides and disables it;
            // WAIT_FOR_RETURN is then made visible again by applyStatusStyle below.
            btnSettleRequest.setVisible(viewModel.getSharedCollaterals().value?.statusType == ChequeStatusType.COMPLETED)
            btnSettleRequest.setEnableState(viewModel.getSharedCollaterals().value?.statusType == ChequeStatusType.COMPLETED)
            btnSettleRequest.setOnDebouncedClickListener {
                onShowDialogRequested()
            }

            // Applied at creation, so a cheque that is already waiting for return looks the same
            // as one that reaches that status through onRegisterResponse.
            if (viewModel.getSharedCollaterals().value?.statusType == ChequeStatusType.WAIT_FOR_RETURN) {
                applyStatusStyle(viewModel.getSharedCollaterals().value?.statusType!!)
            }
        }
        viewModel.getPendingSignatures().observe(viewLifecycleOwner, ::onRegisterResponse)
    }

    /**
     * Only WAIT_FOR_RETURN keeps the user on this screen. Any other status, for example COMPLETED,
     * pops back.
     */
    private fun onRegisterResponse(response: RegisterChequeResponse) {
        if (response.statusType == ChequeStatusType.WAIT_FOR_RETURN) {
            applyStatusStyle(response.statusType)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Shared by the creation path and the response path. It runs after the visibility rule above,
     * so for WAIT_FOR_RETURN it overrides that rule and leaves the button visible but disabled,
     * with the return hint shown.
     */
    private fun applyStatusStyle(type: ChequeStatusType) = binding.run {
        val context = root.context
        val (text, colorRes) = type.getTextAndColor(context)
        statusText.text = text
        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(statusText.context, colorRes))

        tvReturnHint.setVisible(true)
        btnSettleRequest.setEnableState(false)
        btnSettleRequest.setVisible(true)
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Builds a custom, non-cancelable settle confirmation dialog from the optional-dialog layout,
     * with a bold, highlighted confirm button.
     */
    private fun onShowDialogRequested() {
        // Declared before the builder so the button lambdas can capture it. It is assigned by
        // create before show, so it is already set when either button can be clicked.
        var dialog: AlertDialog? = null
        this.requireActivity().apply {

            val title = this@ChequeDetailsFragment.getString(R.string.settle_dialog_title)
            val message = this@ChequeDetailsFragment.getString(R.string.settle_dialog_message)
            val icon = R.drawable.ic_trash
            val confirm = this@ChequeDetailsFragment.getString(R.string.settle_dialog_confirm)
            // Inside apply, the unqualified getString and layoutInflater resolve on the activity,
            // not the fragment.
            val cancel = getString(R.string.cancel)
            val colorRes = R.color.highlight_color
            val builder = AlertDialog.Builder(this, R.style.dialog_theme)
            val dialogBinding = LottieInfoBinding.inflate(layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(
                dialogBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, colorRes))
            // icon is a fixed resource id; this branch makes the image view visible, which
            // otherwise keeps its layout visibility.
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = confirm
            dialogBinding.btnOptionalDialogCancel.text = cancel

            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // A missing collateral or id still sends the request, with an empty id. The dialog
                // closes right away, and after that the screen changes only through the observer
                // set in onViewCreated.
                viewModel.removeCollateral(viewModel.getSharedCollaterals().value?.id ?: "")
                dialog!!.dismiss()
            }

            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = message
            // Back presses and outside taps do not close the dialog, so only the two buttons
            // dismiss it.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog?.show()

        }
    }
}
