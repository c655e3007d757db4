/*
 * Lets the user pick a charge package amount for a saved phone number, either from a three-column
 * grid of preset boxes or by typing a custom amount checked against a range. onViewCreated parses
 * the saved number from the navigation arguments, creates the layout listener and subscribes to
 * the activity event and the view model's operator data. onStart binds the grid, hides the custom
 * field and asks the view model for operator data through rebindSavedNumber. When that data
 * arrives, onAmountRangesChanged shows the range, installs an amount validator and fills the grid,
 * and box checks set selectedBox and customAmount. A global layout listener re-evaluates the
 * submit button on each layout pass, and submit hands a ConfirmDto to the view model and
 * navigates.
 */
package digital.neobank.features.chargePackage

import digital.neobank.R
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ContentFormBinding
import digital.neobank.core.extentions.editTextToLong
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toColorStateList
import digital.neobank.core.util.fromJson
import digital.neobank.features.chargePackage.adapter.BoxAdapter
import digital.neobank.features.chargePackage.adapter.BoxCheckListener
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargePackageSelectAmountHamraheAvalAndRightTelFragment :
    BaseFragment<ChargePackageViewModel, ContentFormBinding>() {

    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reattached to
     * the grid each time onStart runs.
     */
    lateinit var adapter: BoxAdapter
    /**
     * The last box reported by the adapter's check listener; it stays null until a box is checked,
     * which keeps submit disabled.
     */
    var selectedBox: Box? = null
    var customAmount: Boolean = false
    /**
     * Written only by the amount TextWatcher: it is true just when the typed value is within the
     * range and a multiple of the step.
     */
    var amountValid: Boolean = false
    val navArgs: SelectAmountFragmentArgs by navArgs()
    /**
     * Parsed from the JSON navigation argument in onViewCreated; while it is null,
     * rebindSavedNumber does nothing.
     */
    var savedNumber: SavedNumberResponse? = null

    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Kept so that a later range emission can remove the previous watcher before adding its own.
     */
    private var amountWatcher: TextWatcher? = null
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_transparent_back_arrow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BoxAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onStart() {
        super.onStart()
        // The reset runs in a coroutine on the main dispatcher, after onStart returns, so the grid
        // is cleared and reloaded on every start.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.itemList.adapter = adapter
            binding.itemList.overScrollMode = View.OVER_SCROLL_NEVER
            binding.itemList.layoutManager = GridLayoutManager(binding.itemList.context, 3)
            binding.groupContent.setVisible(false)
            binding.inputField.setText("")
            rebindSavedNumber()
        }
        // The listener is removed before it is added, so repeated onStart calls leave exactly one
        // registration. onDestroyView removes it again.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.z_use_your_bank_name), Gravity.RIGHT)
        savedNumber = fromJson(navArgs.savePhoneNumberResponseDto, SavedNumberResponse::class.java)
        // Must be assigned before onStart, which adds it. Each global layout pass then recomputes
        // the submit button state.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateSubmitButton(this) }
        registerBackPressCallback { onNavigateRequested(this) }
        binding.inputField.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.inputField.textDirection = View.TEXT_DIRECTION_ANY_RTL
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onFavoriteToggled(this, it) }
        binding.inputField.setText("")
        viewModel.operatorsLive.observe(viewLifecycleOwner) { onAmountRangesChanged(this, it) }
        binding.actionButton.setDebouncedClickListener { onSubmitClicked(this) }
    }

    override fun inflateBinding(): ContentFormBinding =
        ContentFormBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        navigateBackOrToPhone()
    }

    private fun rebindSavedNumber() {
        // Clearing the grid first means stale boxes are not shown while new operator data loads.
        val saved = savedNumber ?: return
        adapter.submitList(emptyList())

        val number = saved.phoneNumber
        val type = viewModel.simCardType
        val operator = saved.operatorType
        // Operators are requested only when the number, the SIM type and the operator are all
        // present. The caption and icon below are still set from the operator alone.
        if (number != null && type != null && operator != null) {
            viewModel.loadOperatorsForNumber(saved.phoneNumber, operator.name, type)
            binding.detailText.text = number
        }
        binding.captionText.text = operator?.getOperatorName(requireContext())
        operator?.let { binding.secondaryIcon.setImageResource(it.getOperatorIcon()) }
    }

    private fun navigateBackOrToPhone() {
        val entry = findNavController().currentBackStackEntry?.destination
        // If the current destination is the charge package screen, it pops back. Otherwise it
        // navigates there, passing the selected charge id and the phone number.
        if (entry != null && entry.id == R.id.charge_package_destination) {
            findNavController().popBackStack()
        } else {
            findNavController().navigateSafely(
                ChargePackageFragmentDirections.actionToChargePackageFragment(viewModel.selectedChargeId)
                    .setAccountId(viewModel.selectedChargeId)
                    .setPhoneNumber(viewModel.phoneNumberOrEmpty)
            )
        }
    }

    /**
     * Example: a custom amount that is valid, with a box selected and an adapter position of 2, is
     * enabled. With a preset box, customAmount is false and amountValid must also be false.
     * Clearing the field sets amountValid to false through the watcher. A position of -1 disables
     * the button in both cases.
     */
    private fun isSubmitEnabled(): Boolean =
        ((customAmount && amountValid) || (!customAmount && !amountValid))
                && selectedBox != null && adapter.selectedPosition != -1

    private companion object {
        fun onNavigateRequested(fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment) {
            fragment.navigateBackOrToPhone()
        }

        fun onFavoriteToggled(
            fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment,
            add: Boolean?,
        ) {
            fragment.rebindSavedNumber()
        }

        fun onAmountRangesChanged(
            fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment,
            result: List<OperatorPackagesResponseDto>?,
        ) {
            if (!result.isNullOrEmpty()) {
                // The range shown and enforced is taken only from the result's first range.
                val amountInfo = result.firstRange()
                val start = amountInfo.start.formatAmount()
                val step = amountInfo.step.formatAmount()
                val stop = amountInfo.stop.formatAmount()
                fragment.binding.subtitleText.text =
                    fragment.getString(R.string.charge_min_max_step, start, stop, step)

                // Each non-empty range emission replaces the earlier watcher with one that checks
                // against the amountInfo it captured.
                fragment.amountWatcher?.let { fragment.binding.inputField.removeTextChangedListener(it) }
                fragment.binding.inputField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) { /* not needed */
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) { /* not needed */
                    }

                    // The checks run in order and the first failure wins. Example: with a start of
                    // 10,000, a stop of 500,000 and a step of 5,000, typing 3,000 shows the
                    // minimum error. Typing 12,000 passes both bounds, but 12,000 % 5,000 = 2,000,
                    // so it shows the step error. Typing 15,000 is valid and shows its formatted
                    // value as helper text.
                    override fun afterTextChanged(s: Editable?) {
                        val amountValue = fragment.binding.inputField.editTextToLong()
                        if (s.toString().isNotEmpty()) {
                            when {
                                amountInfo.start > amountValue -> {
                                    fragment.amountValid = false
                                    showAmountErrorText(fragment, fragment.getString(R.string.min_amount_invalid))
                                }

                                amountInfo.stop < amountValue -> {
                                    fragment.amountValid = false
                                    showAmountErrorText(fragment, fragment.getString(R.string.max_amount_invalid))
                                }

                                amountValue % amountInfo.step != 0L -> {
                                    fragment.amountValid = false
                                    showAmountErrorText(fragment, fragment.getString(R.string.min_step_amount_invalid))
                                }

                                else -> {
                                    fragment.amountValid = true
                                    showAmountHelperText(fragment, amountValue.formatAmount())
                                }
                            }
                        } else {
                            // Empty text counts as invalid but shows the neutral helper rather
                            // than an error.
                            fragment.amountValid = false
                            showAmountHelperText(fragment)
                        }
                    }
                }.also { fragment.amountWatcher = it })
                val shortCode = result.getTypeAt()
                // The grid and its check listener are set up only when the result yields a type
                // code. Otherwise, the grid keeps whatever rebindSavedNumber left, which is an
                // empty list.
                if (shortCode != null) {
                    val transmitList: List<Box> = result.buildBoxes(type = shortCode)

                    fragment.adapter.submitList(transmitList, true)
                    fragment.adapter.attachListener(object : BoxCheckListener {
                        override fun onBoxChecked(item: Box, checked: Boolean) {
                            fragment.selectedBox = item
                            // The checked flag decides whether the custom amount field is shown
                            // and used for submission.
                            fragment.customAmount = checked
                            fragment.binding.groupContent.setVisible(fragment.customAmount)
                            if (!fragment.customAmount) {
                                // Clearing the field fires the watcher's empty branch, which
                                // resets amountValid to false and restores the helper style.
                                fragment.binding.inputField.setText("")
                            }
                        }
                    })
                }
            }
        }

        fun onSubmitClicked(fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment) {
            // With a preset box, its amount is used, or 0 when no box is selected. Otherwise the
            // typed value is read from the field.
            val amount =
                if (!fragment.customAmount) fragment.selectedBox?.amount ?: 0L
                else fragment.binding.inputField.editTextToLong()
            val phone = fragment.savedNumber?.phoneNumber.orEmpty()
            val type = fragment.savedNumber?.operatorType?.name.orEmpty()
            // When no box is selected, the duration falls back to 0, and the phone and operator
            // fall back to empty strings.
            val durationDays = fragment.selectedBox?.duration ?: 0
            val confirm = ConfirmDto(
                amount = amount,
                number = phone,
                accountId = fragment.viewModel.selectedChargeId,
                operatorType = type,
                duration = durationDays
            )
            fragment.viewModel.setConfirmResult(confirm)
            // Reset before navigating, so the next screen starts with the transaction PIN marked
            // as not set.
            fragment.viewModel.isTransactionPinSet = false
            fragment.findNavController().navigateSafely(
                ChargePackageFragmentDirections.actionToChargePackageFragmentNoArgs()
            )
        }

        fun showAmountErrorText(
            fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment,
            text: String,
        ) {
            fragment.binding.inputLayout.apply {
                boxStrokeColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.error_color)
                setHintTextColor(
                    resources
                        .getColor(R.color.error_color)
                        .toColorStateList()
                )
                // The error icon is removed, so only the red stroke, the red hint and the message
                // mark the failure.
                errorIconDrawable = null
                error = text
            }
        }

        fun showAmountHelperText(
            fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment,
            text: String = " ",
        ) {
            fragment.binding.inputLayout.apply {
                boxStrokeColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.helper_color)
                setHintTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.helper_color)
                        .toColorStateList()
                )
                // The error is cleared before the helper text is set, so the layout switches from
                // error styling back to helper styling.
                error = null
                helperText = text
            }
        }

        fun updateSubmitButton(fragment: ChargePackageSelectAmountHamraheAvalAndRightTelFragment) {
            // Runs on every global layout pass, so the button follows changes to selection, mode
            // and validity without explicit calls.
            fragment.binding.actionButton.setEnabledSelected(fragment.isSubmitEnabled())
        }
    }
}
