/*
 * A fund purchase screen: the user types an amount, sees an estimated unit count, and submits an
 * issue request. onViewCreated starts the fund list, balance and fund-detail loads, and their
 * observers fill purchaseNav, minimumPurchaseNav and balance. updateEstimatedUnits reads those
 * fields on every edit to validate the amount and enable the button. On submit, awaitingUnits
 * gates a one-shot estimatedUnitsEvent observer. Its result either opens the confirm screen or
 * shows the zero-units dialog.
 */
package digital.neobank.features.broker

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogFilterBinding
import app.ui.binding.ScrollFormBinding4
import digital.neobank.R
import digital.neobank.core.extentions.setFormattedAmountHint
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setIncomeTypeTitle
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toPersianWords
import digital.neobank.core.extentions.removeCommas
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.Ref
import kotlin.math.floor

class BrokerIncreaseFundFragment : BaseFragment<BrokerViewModel, ScrollFormBinding4>() {

    private var menuResId = 0

    /**
     * Price per unit from the fund details; while null, typing computes no estimate and runs no
     * validation.
     */
    private var purchaseNav: Long? = null
    /**
     * Lowest accepted amount; compared directly with the typed amount.
     */
    private var minimumPurchaseNav: Long? = null
    private var estimatedUnits: Double = 0.0
    /**
     * Set by bindBalance; while null, edits show the estimate but skip the balance and minimum
     * checks and leave the button state unchanged.
     */
    private var balance: Double? = null
    /**
     * True only from a submit until the first units result arrives after it.
     */
    private var awaitingUnits = false

    /**
     * Assigned in onViewCreated, which runs before onStart registers it.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private val titleResId = R.drawable.ic_toolbar_right

    override fun inflateBinding(): ScrollFormBinding4 =
        ScrollFormBinding4.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    override fun handleLeftClick() {}

    override fun onStart() {
        super.onStart()
        // The same listener instance must be passed to the removal in onStop, so it is only active
        // while the screen is started.
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(requireView())
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.digital_assets), Gravity.RIGHT)
        binding.idScrollInputField.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

        // Without arguments fundDto is null: the fund balance load, click handlers and details
        // observer below are then skipped.
        val fundDto = arguments?.let {
            BrokerIncreaseFundFragmentArgs.fromBundle(it).fundDto
        }
        binding.idTextThree.applyStyleFirst(requireContext())
        binding.idTextFour.applyStyleFirst(requireContext())
        // Keeps the increase button in view while the amount field has focus
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { scrollToBottomIfNeeded() }

        // Stays disabled until an amount passes the minimum and balance checks.
        binding.idScrollButton.setEnabledSelected(false)
        viewModel.loadFundList()

        // The account list delivered here supplies the balance used for validation.
        viewModel.fundOrderEvent.observe(viewLifecycleOwner, FunctionObserver(::bindBalance))
        fundDto?.let {
            viewModel.loadFundBalance(it.fundDsCode)
            binding.idTextTwo.setDebouncedClickListener {
                onMoreDetailsClicked(it)
            }
            binding.idTextOne.applyStyleFirst(requireContext())
            binding.idTextOne.setIncomeTypeTitle(it.fundName, it.incomeType)

            binding.idScrollButton.setDebouncedClickListener {
                onIssueRequested(it)
            }
            // Details supply the unit price and minimum; an amount typed before they arrive is
            // re-evaluated via refreshEstimate.
            viewModel.loadedFundDetails.observe(viewLifecycleOwner, FunctionObserver(::onFundDetailsLoaded))
        }

        binding.idScrollInputField.setFormattedAmountHint("")
        binding.idScrollInputField.addTextChangeListener {
            onAmountChanged(it)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun scrollToBottomIfNeeded() {
        Rect().also { rect ->
            binding.scrollContent.getHitRect(rect)
            // getLocalVisibleRect returns false when the button is fully clipped; the focus check
            // limits scrolling to editing, for example when the keyboard opening shrinks the
            // layout.
            if (!binding.idScrollButton.getLocalVisibleRect(rect) && binding.idScrollInputField.hasFocus()) {
                binding.scrollContent.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun navigateToMoreDetails(fundDto: GetFundListResponseDto) {
        Navigation.findNavController(requireView()).navigate(
            BrokerIncreaseFundFragmentDirections.toFundMoreDetails(fundDto.fundDsCode)
        )
    }

    private fun onMoreDetailsClicked(fundDto: GetFundListResponseDto) {
        navigateToMoreDetails(fundDto)
    }


    private fun onAmountChanged(userInput: String) {
        updateEstimatedUnits(userInput)
    }


    private fun onIssueRequested(fundDto: GetFundListResponseDto) {
        // Registered on each submit after dropping the earlier one; a value held from before this
        // submit is delivered while awaitingUnits is still false and is ignored.
        viewModel.estimatedUnitsEvent.removeObservers(viewLifecycleOwner)
        viewModel.estimatedUnitsEvent.observe(
            viewLifecycleOwner,
            FunctionObserver<EstimatedNumberOfUnits> { units ->
                if (awaitingUnits) {
                    awaitingUnits = false
                    onUnitsEstimated(fundDto, units)
                }
            }
        )
        // Set before the load so only a result arriving after this point is acted on.
        awaitingUnits = true
        viewModel.loadFundPosition(
            fundDto.fundDsCode,
            removeCommas(binding.idScrollInputField.text.toString()).toLong()
        )
    }

    private fun onFundDetailsLoaded(fundDetailsDto: FundDetailsResponseDto) {
        // The NAV date is shown as received.
        binding.idTextEleven.text = fundDetailsDto.fundNavInfo.calcDate
        purchaseNav = fundDetailsDto.fundNavInfo.purchaseNav
        minimumPurchaseNav = fundDetailsDto.fundNavInfo.minimumPurchaseNav
        binding.idTextThree.setLongAmountPlain(fundDetailsDto.fundNavInfo.purchaseNav)
        // Clears old errors and recomputes with the new price.
        refreshEstimate()
    }

    private fun onUnitsEstimated(fundDto: GetFundListResponseDto, units: EstimatedNumberOfUnits) {
        hideKeyboard(requireView())
        // A zero estimate from the view model shows the zero-units dialog instead of opening the
        // confirm screen.
        if (units.estimatedNumberOfUnit == 0L) {
            showConfirmDialog()
        } else {
            // Passes the unformatted amount, the unit count as text, the fund code (empty if null)
            // and the ISSUE subtype.
            val action = BrokerIncreaseFundFragmentDirections.toBrokerConfirmAction(
                removeCommas(binding.idScrollInputField.text.toString()),
                units.estimatedNumberOfUnit.toString(),
                fundDto.fundDsCode ?: "",
                BrokerActionSubType.ISSUE
            )
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    /**
     * Units are the floor of amount over price: "1,250,000" at a price of 100,000 gives 12.5, so
     * 12 is shown. With a balance, the checks run in order: more than balance, then below minimum,
     * then valid, which clears the error and shows the amount in words. The button is enabled only
     * when minimum ≤ amount ≤ balance. With balance 1,000,000, the amount 1,250,000 gets the
     * balance error and a disabled button.
     */
    private fun updateEstimatedUnits(userInput: String) {
        if (userInput.isNotEmpty()) {
            purchaseNav?.let {
                binding.idTextFive.visibility = View.VISIBLE
                val purchaseNavDbl = it.toDouble()
                val units = floor(removeCommas(userInput).toDouble() / purchaseNavDbl)
                binding.idTextFive.text = getString(R.string.estimated)
                binding.idTextFive.append(" " + units.formatAmount())
                estimatedUnits = units

                balance?.let { bal ->
                    if (removeCommas(userInput).toDouble() > bal) {
                        binding.idInputLayout.error = getString(R.string.Your_balance_is_not_enough)
                    } else {
                        if (removeCommas(userInput)
                                .toDouble() < minimumPurchaseNav!!
                        ) {
                            minimumPurchaseNav?.let { minimum ->
                                binding.idInputLayout.error =
                                    "${getString(R.string.Buying_percent)} ${
                                        minimum.formatAmount()
                                    } ${getString(R.string.Rial)}"
                            }
                        } else {
                            binding.idInputLayout.error = ""
                            binding.idInputLayout.helperText = removeCommas(userInput).toLong().let { toPersianWords(it) }
                        }
                    }
                    binding.idScrollButton.setEnabledSelected(
                        removeCommas(userInput).toDouble() >= minimumPurchaseNav!! &&
                                removeCommas(userInput).toDouble() <= bal
                    )
                }

                // The label is appended last, so the line reads "estimated", count, then label.
                binding.idTextFive.append(" " + "${getString(R.string.units_label)}")
            }
        } else {
            // Empty input disables the button and resets the texts; refreshEstimate only calls
            // back here for non-empty text, so the two never loop.
            binding.idScrollButton.setEnabledSelected(false)
            refreshEstimate()
        }
    }

    /**
     * Only the first account's balance is used; focusing the field lets the user type straight
     * away once the balance is known.
     */
    private fun bindBalance(list: List<DigitalAccountDto>?) {
        list?.firstOrNull()?.balance?.let { balanceString ->
            val balanceDouble = balanceString.toDouble()
            balance = balanceDouble
            binding.idTextFour.setFormattedAmount(balanceDouble)
            binding.idScrollInputField.requestFocus()
        }
    }

    /**
     * Resets error, helper and estimate text, then re-runs validation for whatever amount is
     * already in the field.
     */
    private fun refreshEstimate() {
        binding.idInputLayout.error = ""
        binding.idInputLayout.helperText = ""

        binding.idTextFive.text = getString(R.string.estimated_placeholder)

        val text = binding.idScrollInputField.text
        if (text != null) {
            if (text.isNotEmpty()) {
                updateEstimatedUnits(text.toString())
                return
            }
            binding.idInputLayout.error = ""
        }
    }

    /**
     * Builds a non-cancelable dialog with the cancel button hidden, so only the confirm button,
     * which just dismisses, closes it.
     */
    private fun showConfirmDialog() {
        activity?.let { activity ->
            val dialogRefDialog = Ref.ObjectRef<AlertDialog>()
            val message = getString(R.string.zero_units_dialog_message)
            val title = getString(R.string.zero_units_dialog_title)
            val image = R.drawable.ic_zero_units_dialog
            val responseCodeMessageEn = getString(R.string.dialog_confirm)
            val responseCodeMessageFa = getString(R.string.dialog_cancel)

            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            val bindingDialog = DialogFilterBinding.inflate(activity.layoutInflater)
            builder.setView(bindingDialog.root)
            bindingDialog.detailText.text = message
            bindingDialog.btnOptionalDialogConfirm.setTypeface(
                bindingDialog.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )
            bindingDialog.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(activity, R.color.dialog_confirm_text)
            )
            if (image != 0) {
                bindingDialog.imgOptionalDialog.setImageResource(image)
                bindingDialog.imgOptionalDialog.setVisible(true)
            }
            bindingDialog.btnOptionalDialogCancel.setVisible(false)
            bindingDialog.btnOptionalDialogConfirm.text = responseCodeMessageEn
            bindingDialog.btnOptionalDialogCancel.text = responseCodeMessageFa
            bindingDialog.btnOptionalDialogConfirm.setDebouncedClickListener(action = DismissDialogAction(dialogRefDialog))
            bindingDialog.btnOptionalDialogCancel.setDebouncedClickListener(action = DismissDialogAndGoBackAction(dialogRefDialog, this@BrokerIncreaseFundFragment))
            bindingDialog.captionText.text = title
            builder.setCancelable(false)
            val dialog = builder.create()
            // The shared reference is filled before show, so the button actions can reach the
            // dialog when clicked.
            dialogRefDialog.element = dialog
            dialog.show()
        }
    }
}
