/*
 * Shows a screen where the user picks a promissory note amount from the collateral product's
 * amount list, which the view model holds, and shows the total wage for each amount. onViewCreated
 * reads the list, selects its last entry by default and wires the plus and minus buttons to one
 * shared Ref.IntRef index. The companion's onPlusClick and onMinusClick move that index one step
 * at a time, updating button state, labels and the view model's selected amount. When the product
 * starts at VAMINO_SAME_AMOUNTS the stepping controls are hidden and the last amount stays
 * selected. The companion also opens private observer setup and the two dialog builders to outside
 * classes.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentPriceRangeBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.core.extentions.setShown
import digital.neobank.core.extentions.setTintColor
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toPartPrice
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.Ref
import digital.neobank.R

class EPNPriceRangeFragment :
    BaseFragment<PromissoryNoteViewModel, FragmentPriceRangeBinding>() {

    /**
     * The plus and minus handlers do not use this field; they track their position in the local
     * Ref.IntRef made in onViewCreated.
     */
    private var amountIndex = 0
    /**
     * Set in onViewCreated; when true the step buttons and price range group are hidden and the
     * welcome_back title is used.
     */
    private var sameAmounts = false

    // Entry points used by the screen's listener and observer classes
    companion object {
        /**
         * Moves the shared index one step toward last. For example, with three items at index 1, a
         * tap makes the index 2, which equals indexOf(last). Minus is then enabled, plus is tinted
         * ui_gray_2 and items[2] becomes the selection.
         */
        fun onPlusClick(
            amountIndex: Ref.IntRef,
            items: List<ProviderCollateralProductItemResponse>,
            last: ProviderCollateralProductItemResponse,
            fragment: EPNPriceRangeFragment,
            first: ProviderCollateralProductItemResponse,
            view: View?
        ) {
            // At or past the last position the tap does nothing, so the index never passes the end
            // of the list.
            if (amountIndex.element < items.indexOf(last)) {
                // The increment happens inside the comparison, so every branch below sees the new
                // position.
                if (++amountIndex.element == items.indexOf(last))
                    fragment.vb.btnMinusAmount.setEnabledState(true)
                else {
                    fragment.vb.btnPlusAmount.setEnabledState(true)
                    // The index can only reach here by increasing from zero or more, so it is at
                    // least 1 and differs from indexOf(first). Minus therefore ends up enabled and
                    // tinted ui_gray.
                    val isCardINactive = amountIndex.element == items.indexOf(first)
                    fragment.vb.btnMinusAmount.setEnabledState(!isCardINactive)
                    fragment.vb.btnMinusAmount.setTintColor(
                        if (!isCardINactive)
                            R.color.ui_gray
                        else
                            R.color.ui_gray_2
                    )
                }
                // The plus tint turns ui_gray_2 only on the last position, whichever branch ran
                // above.
                fragment.vb.btnPlusAmount.setTintColor(
                    if (
                        amountIndex.element == items.indexOf(last)
                    ) R.color.ui_gray_2
                    else
                        R.color.ui_gray
                )
                // Pushing the choice to the view model is what the selected-amount observer and
                // the continue action read.
                fragment.getViewModel()
                    .setSelectedAmount(items[amountIndex.element])
                // A null amount or wage leaves the label null instead of showing a formatted
                // price.
                fragment.vb.txtAmount
                    .text = items[amountIndex.element].amount?.toPartPrice()

                fragment.vb.txtWageAmount
                    .text = items[amountIndex.element].totalWageAmount?.toPartPrice()
            }

        }

        /**
         * Mirror of onPlusClick, moving toward index 0. From index 2 of three items one tap gives
         * index 1, where both buttons are enabled and tinted ui_gray. A second tap gives index 0,
         * where minus turns ui_gray_2.
         */
        fun onMinusClick(
            amountIndex: Ref.IntRef,
            items: List<ProviderCollateralProductItemResponse>,
            first: ProviderCollateralProductItemResponse,
            fragment: EPNPriceRangeFragment,
            last: ProviderCollateralProductItemResponse,
            view: View?
        ) {
            // The lower bound is the literal 0, while the branch below compares with
            // indexOf(first).
            if (amountIndex.element != 0) {
                if (--amountIndex.element == items.indexOf(first))
                    fragment.vb.btnPlusAmount.setEnabledState(true)
                else {
                    fragment.vb.btnMinusAmount.setEnabledState(true)
                    // Plus tapping caps the index at indexOf(last), so after this decrement it is
                    // below that and plus stays enabled.
                    val isCardINactive = amountIndex.element == items.indexOf(last)
                    fragment.vb.btnPlusAmount.setEnabledState(!isCardINactive)
                    fragment.vb
                        .btnPlusAmount
                        .setTintColor(
                            if (isCardINactive)
                                R.color.ui_gray_2
                            else
                                R.color.ui_gray
                        )
                }
                // The minus tint turns ui_gray_2 only once the index is back at first.
                fragment.vb.btnMinusAmount.setTintColor(
                    if (
                        amountIndex.element == items.indexOf(first)
                    ) R.color.ui_gray_2
                    else
                        R.color.ui_gray
                )
                fragment.getViewModel()
                    .setSelectedAmount(items[amountIndex.element])

                fragment.vb.txtAmount
                    .text = items[amountIndex.element].amount?.toPartPrice()

                fragment.vb.txtWageAmount
                    .text =
                    items[amountIndex.element].totalWageAmount?.toPartPrice()
            }
        }

        fun observeAmountsFor(fragment: EPNPriceRangeFragment) {
            fragment.observeAmountsData()
        }

        fun getPaymentViewModel(fragment: EPNPriceRangeFragment) =
            fragment.getWalletState()

        fun showErrorDialog(fragment: EPNPriceRangeFragment, error: String?) {
            return fragment.showConfirmDialog(error)
        }

        fun showInfoDialog(fragment: EPNPriceRangeFragment, message: String?) {
            return fragment.showAlertDialog(message)
        }
    }

    /**
     * The request is issued before the observer is attached.
     */
    private fun observeAmountsData() {
        getViewModel().requestAmounts()
        getViewModel()
            .getAmountsResult()
            .observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    AmountsObserverHolder(this)
                )
            )
    }

    /**
     * Bound to viewLifecycleOwner, so the observer stops receiving values once this fragment's
     * view is destroyed.
     */
    private fun observeSelectedAmount() {
        getViewModel().getSelectedAmountResult().value = null
        getViewModel()
            .getSelectedAmountResult()
            .observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    SelectedAmountObserverHolder(this)
                )
            )
    }

    private fun observeWageState() {
        getViewModel()
            .getWageState()
            .observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    WageStateObserverHolder(this)
                )
            )
    }

    /**
     * Builds a non-cancelable two-button warning dialog. A null message is shown as an empty
     * string.
     */
    private fun showConfirmDialog(message: String?) {
        // The holder is handed to the confirm listener before the dialog exists and is filled just
        // before show(), so any button tap finds the dialog set.
        val dialogRef = Ref.ObjectRef<Dialog>()
        val context = requireActivity()
        val mTitle = getString(R.string.really_continue)
        val mMessage = message ?: ""
        val mImage = R.drawable.ic_warning
        val mPositiveButtonText = getString(R.string.yes_continue)
        val mCancelButtonText = getString(R.string.cancel)
        val colorID = R.color.majorelle_blue

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val dialogBinding = DialogOptionalBinding.inflate(
            LayoutInflater.from(context)
        )
        builder.setView(dialogBinding.root)
        dialogBinding.dialogTitleTxv.text = mTitle
        dialogBinding.btnOptionalDialogConfirm
            .setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm
            .setTextColor(ContextCompat.getColor(context, colorID))
        if (mImage != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(mImage)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = mPositiveButtonText
        dialogBinding.btnOptionalDialogCancel.text = mCancelButtonText
        dialogBinding.btnOptionalDialogConfirm.setOnSingleClickListener(action = ConfirmClickListener(this, dialogRef))
        // Unlike the confirm button, the cancel listener is given the fragment but no dialog
        // reference.
        dialogBinding.btnOptionalDialogCancel.setOnSingleClickListener(action = CancelClickListener(this))
        dialogBinding.dialogMessageTxv.text = mMessage
        builder.setCancelable(false)
        val dialog = builder.create()
        dialogRef.element = dialog
        dialog.show()
    }

    /**
     * Same layout as showConfirmDialog, but with attention texts and an info icon, and both
     * listeners receive the dialog reference.
     */
    private fun showAlertDialog(message: String?) {
        val dialogRef = Ref.ObjectRef<Dialog>()
        val context = requireActivity()
        val mTitle = getString(R.string.attention)
        val mImage = R.drawable.ic_info_attention
        val mMessage = getString(R.string.attention)
        val mCancelButtonText = context.getString(R.string.cancel)
        val colorID = R.color.majorelle_blue

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val dialogBinding = DialogOptionalBinding.inflate(
            LayoutInflater.from(context)
        )
        builder.setView(dialogBinding.root)
        dialogBinding.dialogTitleTxv.text = mTitle
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm
            .setTextColor(ContextCompat.getColor(context, colorID))
        if (mImage != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(mImage)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The confirm button's label comes from the attention string held in mMessage, not from
        // the message parameter.
        dialogBinding.btnOptionalDialogConfirm.text = mMessage
        dialogBinding.btnOptionalDialogCancel.text = mCancelButtonText
        dialogBinding.btnOptionalDialogConfirm
            .setOnSingleClickListener(action = AlertConfirmClickListener(dialogRef, this))
        dialogBinding.btnOptionalDialogCancel
            .setOnSingleClickListener(action = AlertCancelClickListener(dialogRef))

        // The message parameter goes straight to the text view here, with no null fallback as in
        // showConfirmDialog.
        dialogBinding.dialogMessageTxv.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        dialogRef.element = dialog
        dialog.show()
    }

    override fun onNavigateBack() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sameAmounts =
            getViewModel()
                .getCollateralProduct().epnStartDestination ==
                    EpnStartDestination.VAMINO_SAME_AMOUNTS
        setupToolbar(
            title = getString(R.string.select_promissory_amount),
            step = 5,
            color = R.color.pink_vermilion
        )
        // An empty list leaves continue disabled and skips all step wiring below, but the wage
        // observer and continue listener are still set.
        val items = getViewModel().getCollateralProduct().amounts
        vb.btnContinue.setButtonEnabled(items.isNotEmpty())
        // Runs before setSelectedAmount(last), so the null reset inside it clears only a selection
        // left from an earlier visit, and the default set below stays for continue.
        observeSelectedAmount()
        if (items.isNotEmpty()) {
            val first = items.first()
            val last = items.last()
            // One mutable cell shared by both step listeners, so a plus tap and a later minus tap
            // act on the same position.
            val amountIndex = Ref.IntRef()
            // indexOf returns the first element equal to last, so with three distinct items the
            // start is 2.
            amountIndex.element = items.indexOf(last)
            vb.btnPlusAmount
                .setShown(!sameAmounts)
            vb.btnMinusAmount
                .setShown(!sameAmounts)
            vb.priceRangeGroup
                .setVisible(!sameAmounts)
            vb.txtTitle.setText(
                getString(if (sameAmounts) R.string.welcome_back else R.string.your_loan_amount_is)
            )

            vb.txtAmount
                .text = last.amount?.toPartPrice()

            // The last amount is selected without any tap, so continue has a value even when the
            // step buttons are hidden.
            getViewModel().setSelectedAmount(last)

            vb.txtWageAmount
                .text = last.totalWageAmount?.toPartPrice()

            // Last argument selects the step direction: 0 steps up, 1 steps down
            vb.btnPlusAmount
                .setOnClickListener(
                    AmountStepClickListener(
                        amountIndex,
                        items,
                        last,
                        this,
                        first,
                        0
                    )
                )


            vb.btnMinusAmount.setOnClickListener(
                AmountStepClickListener(
                    amountIndex,
                    items,
                    first,
                    this,
                    last,
                    1
                )
            )

        }
        // Attached after the default selection, whether or not the list was empty.
        observeWageState()
        vb.btnContinue
            .setOnSingleClickListener(action = ContinueClickListener(this))
    }

    override fun getLayoutResId(): Int = amountIndex
    override fun getTitleResId(): Int = R.drawable.promissory_note
    /**
     * Inflated without a parent view from the fragment's own layoutInflater.
     */
    override fun inflateBinding(): FragmentPriceRangeBinding =
        FragmentPriceRangeBinding.inflate(layoutInflater)

}
