/*
 * Lists the settlement modes held by the shared BillPaymentViewModel, and tapping one submits an
 * auto-payment for the bill whose id and state come from the navigation arguments. The view
 * model's signalEvents flow carries the outcome: each event is stored as the view model's
 * autoPayment and then opens a success dialog that cannot be cancelled. Confirming that dialog, or
 * using the toolbar's right action, pops the back stack to one of two origin destinations, chosen
 * by fromAutoPayment. The adapter is created in onCreate, so it already exists when onViewCreated
 * wires it to the list and click handler.
 */
package digital.neobank.features.billPaymentNew.redesign.autoPayment

import digital.neobank.R
import digital.neobank.R.drawable as DrawableRes
import digital.neobank.R.id as NavIds
import digital.neobank.R.color as ResIds
import digital.neobank.R.string as StringRes
import digital.neobank.R.style as ThemeRes

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import digital.neobank.databinding.DialogOptionalBinding

import digital.neobank.core.util.collectOnLifecycle as collectInLifecycle
import digital.neobank.core.extentions.setOnDebouncedClickListener as onDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPayment.SettlementModeResponse
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.payment.SettlementModeAdapter
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentBillAutoSelectTypeBinding
import digital.neobank.features.billPayment.AutoPaymentResponse

class BillAutoSelectTypeFragment : BaseFragment<BillPaymentViewModel, FragmentBillAutoSelectTypeBinding>() {
    /**
     * getLeftIconRes returns this value, which starts at 0 and is not reassigned in this class.
     */
    private var titleRes: Int = 0
    private val iconRes = DrawableRes.toolbar_icon
    val args by navArgs<AutoSelectTypeArgs>()
    lateinit var adapter: SettlementModeAdapter


    /**
     * Each emission is cast to a Pair. If it is not a Pair, or its first element is not an
     * AutoPaymentResponse, autoPayment is set to null, but the dialog is still shown.
     */
    private fun observeAutoPaymentState() {
        collectInLifecycle(viewModel.signalEvents) { result ->
            viewModel
                .autoPayment = (result as? Pair<*, *>)?.first as? AutoPaymentResponse
            showConfirmDialog()
        }
    }

    private fun submitSettlement(settlementModeResponse: SettlementModeResponse) {

        // valueOf throws IllegalArgumentException when the argument string matches no
        // AutoPaymentState constant.
        val autoPaymentState = AutoPaymentState.valueOf(args.autoPaymentState)
        // Nothing is submitted while amount is null. The first argument is the literal true, and
        // the biller type is the fixed "TELECOM" string.
        viewModel
            .amount
            ?.let { amount ->
                viewModel.submitAutoPayment(
                    true,
                    autoPaymentState,
                    "TELECOM",
                    viewModel.mobileNumber.orEmpty(),
                    amount.toDouble(),
                    args.billId.toLong(),
                    settlementModeResponse
                )
            }
    }

    /**
     * Passing inclusive false keeps the named origin destination and removes only the screens
     * above it.
     */
    private fun navigateAfterSelection() {
        if (args.fromAutoPayment)
            findNavController().popBackStack(NavIds.auto_payment_origin, false)
        else {
            findNavController()
                .popBackStack(NavIds.bill_payment_origin, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, so it outlives view recreation, and the
        // same adapter is attached again each time the view is created.
        adapter = SettlementModeAdapter()
    }

    override fun getLeftIconRes(): Int {
        return titleRes
    }

    override fun getRightIconRes(): Int {
        return iconRes
    }

    override fun inflateBinding(): FragmentBillAutoSelectTypeBinding {
        return FragmentBillAutoSelectTypeBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(StringRes.select_type_title)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)
        // This runs the same navigation as handleRightClick.
        onRightClick = { navigateAfterSelection() }
        setupRecyclerView()
        observeAutoPaymentState()
    }

    private fun setupRecyclerView() {
        requireViewBinding().paymentModeList.apply {
            // The qualified this is required, because inside apply a bare adapter would refer to
            // the RecyclerView's own adapter property.
            adapter = this@BillAutoSelectTypeFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.setOnItemClickListener { item -> submitSettlement(item) }
        // When settlementModes is null, no items are set and the list stays empty.
        viewModel.settlementModes?.let(adapter::setItems)
    }

    override fun handleRightClick() {
        navigateAfterSelection()
    }

    private fun showConfirmDialog() {
        // The variable is declared before the dialog exists so that the confirm lambda can capture
        // it. It is assigned right before show, which is why the !! holds once the button can be
        // clicked.
        var dialog: Dialog? = null
        val activity = requireActivity()
        val title = getString(StringRes.confirm_dialog_title)
        val message = getString(StringRes.confirm_dialog_message)
        val dialogIconRes = DrawableRes.ic_colored_success
        val confirmText = getString(StringRes.confirm_dialog_button)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmTextColor = ResIds.confirm_text_color
        val builder = AlertDialog.Builder(activity, ThemeRes.dialog_theme)
        // inflates the optional dialog layout
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With cancel hidden and the dialog not cancellable, the confirm button is the only way to
        // close it.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.onDebouncedClick {
            navigateAfterSelection()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.onDebouncedClick { }
        // sets the message and builds the dialog
        val createdDialog = builder.setCancelable(false).create().also { dialogBinding.txtOptionalDialogMessage.text = message }
        dialog = createdDialog
        createdDialog.show()
    }
}
