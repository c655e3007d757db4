/*
 * Lets the user choose an amount from data held in the shared view model, then moves on to the
 * assessment screen. The screen has three modes, chosen from the start destination and the
 * available data. It can show one fixed amount, step through a list of amounts with two buttons,
 * or fall back to the needed collateral amount. The current choice is kept in selectedAmount. It
 * is copied into the view model only when the footer button is pressed.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileHeaderBinding2
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class EPNPriceRangeFragment : BaseFragment<EpnPromissoryNoteViewModel, ProfileHeaderBinding2>() {

    /**
     * True when the view model's start destination is SAME_AMOUNTS. It hides the header and
     * details and swaps the button and description texts.
     */
    private var sameAmounts = false

    /**
     * Stays null when there are no amounts and neededCollateralAmount is null, so the footer would
     * then pass null on.
     */
    private var selectedAmount: Double? = null

    private var titleRes = 0

    override fun getLeftIconRes(): Int {
        return titleRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.price_range_icon
    }

    override fun inflateBinding() = ProfileHeaderBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sameAmounts = viewModel.epnDetails.epnStartDestination == EpnStartDestination.SAME_AMOUNTS

        setToolbar(getString(R.string.priceRangeTitle), Gravity.RIGHT, R.color.toolbarTint)

        val amounts = viewModel.epnDetails.amounts
        val neededCollateralAmount = viewModel.epnDetails.neededCollateralAmount
        // The footer starts enabled only for a non-empty list. The collateral branch below enables
        // it separately.
        binding.footerButton.setEnabledSelected(!(amounts.isNullOrEmpty()))
        binding.headerText.setVisible(!sameAmounts)
        binding.avatarImage.setOnDebouncedClickListener {
            showGuidMessage()
        }
        binding.detailsGroup.setVisible(!sameAmounts)
        binding.footerButton.text = getString(if (sameAmounts) R.string.sameAmountsButton else R.string.priceRangeButton)
        binding.balanceText.text = getString(if (sameAmounts) R.string.sameAmountsDescription else R.string.priceRangeDescription)
        // In same-amounts mode the amount comes from the first item but the wage text from the
        // last. With a single item, both come from the same entry.
        if (sameAmounts) {
            if (!amounts.isNullOrEmpty()) {
                val firstItem = amounts.first()
                val lastItem = amounts.last()

                firstItem.amount?.let {
                    binding.nameText.text = it.formatAmount()
                    selectedAmount = it
                }
                binding.addressText.text = lastItem.totalWageAmount?.formatAmount()
            }
        } else if (!amounts.isNullOrEmpty()) {
            val firstItem = amounts.first()
            val lastItem = amounts.last()
            // Start on the last (largest) item of the range
            var position = amounts.indexOf(lastItem)

            // apply runs on the formatted string, so selectedAmount is set even when the amount is
            // null, and then it becomes null.
            binding.nameText.text = lastItem.amount?.formatAmount().apply {
                selectedAmount = lastItem.amount
            }
            binding.addressText.text = lastItem.totalWageAmount?.formatAmount()

            // Steps one index toward the end of the list, showing that entry's amount and wage.
            // Example with three items at position 0: a tap moves to 1, so both buttons are
            // visible and tinted enabled. A second tap reaches 2, where the plus tint turns
            // disabled.
            binding.badgeImage.setOnClickListener {
                if (position < amounts.indexOf(lastItem)) {
                    position += 1
                    if (position == amounts.indexOf(lastItem))
                        binding.arrowIcon.setVisible(true)
                    else {
                        binding.badgeImage.setVisible(true)
                        val minusActive = position != amounts.indexOf(firstItem)
                        binding.arrowIcon.setVisible(minusActive)
                        binding.arrowIcon.setTintColorStateList(if (minusActive) R.color.enabledTint else R.color.disabledTint)
                    }
                    binding.badgeImage.setTintColorStateList(if (position == amounts.indexOf(lastItem)) R.color.disabledTint else R.color.enabledTint)

                    binding.nameText.text = amounts[position]?.amount?.formatAmount().apply {
                        selectedAmount = amounts[position]?.amount
                    }
                    binding.addressText.text = amounts[position]?.totalWageAmount?.formatAmount()
                }
            }

            // Steps one index toward the start of the list. Example with three items at position
            // 2: a tap moves to 1 and both buttons become enabled. Another tap reaches 0, which
            // greys the minus tint and shows the plus button.
            binding.arrowIcon.setOnClickListener {
                if (position != 0) {
                    position -= 1
                    if (position == amounts.indexOf(firstItem)) {
                        binding.badgeImage.setVisible(true)
                    } else {
                        binding.arrowIcon.setVisible(true)
                        val atLast = position == amounts.indexOf(lastItem)
                        binding.badgeImage.setVisible(!atLast)
                        binding.badgeImage.setTintColorStateList(if (!atLast) R.color.enabledTint else R.color.disabledTint)
                    }
                    binding.arrowIcon.setTintColorStateList(if (position == amounts.indexOf(firstItem)) R.color.disabledTint else R.color.enabledTint)

                    binding.nameText.text = amounts[position]?.amount?.formatAmount().apply {
                        selectedAmount = amounts[position]?.amount
                    }
                    binding.addressText.text = amounts[position]?.totalWageAmount?.formatAmount()
                }
            }
        } else if (neededCollateralAmount != null) {
            // apply runs on the Double result, so the text and button updates happen as part of
            // the assignment. Here the button is enabled even though the amount list was empty.
            selectedAmount = neededCollateralAmount.toDouble().apply {
                binding.nameText.text = neededCollateralAmount.formatAmount()
                binding.footerButton.setEnabledSelected(true)
            }
        }
        // Writes the selection into the shared view model before navigating, because the next
        // screen is given only the fixed ISSUER and BANKINO arguments.
        binding.footerButton.setOnDebouncedClickListener {
            viewModel.selectedAmount = selectedAmount
            findNavController().navigateSafely(
                ActionEPNPriceRangeFragmentDirections.actionToEpnPriceRangeAssessment(
                    RoleType.ISSUER, ClientType.BANKINO
                )
            )
        }
    }

    /**
     * The right icon acts as a back action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Reached from the avatar image click; opens the guide link string through the activity, and
     * does nothing when the fragment is detached.
     */
    private fun showGuidMessage() {
        activity?.openLink(getString(R.string.guideLink))
    }
}
