/*
 * Lets the user trade between a number of campaign chances and an average balance amount, then
 * asks the view model for the matching figure. The checked chip picks the mode. The first chip
 * edits chances in steps of one, never going below winningChance. The other chip edits an amount
 * in steps of maxStepSize, never going below the current-period average. onViewCreated reads the
 * campaign id and the details, then wires every listener. The save button sends the request, and
 * two LiveData observers show the answer in infoPanel. All handlers read and rewrite nameText,
 * which is the shared state between them.
 */
package digital.neobank.features.campaign

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.ChipGroup
import app.ui.binding.ProfileScreenBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.formatDoubleAmount
import digital.neobank.core.extentions.removeCommas
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CampaignCalculatorFragment :
    BaseFragment<CampaignViewModel, ProfileScreenBinding>() {

    /**
     * Filled in onViewCreated, from the activity intent or else viewModel.query; a null value is
     * sent to the view model as an empty string.
     */
    var campaignId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_question_mark
    override fun handleLeftClick() = findNavController().navigateSafely(CampaignNavDirections.openCampaignDetails()
    )


    override fun inflateBinding(): ProfileScreenBinding =
        ProfileScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.chance_calculate), Gravity.RIGHT, R.color.N10)

        handleBackPressIfRoot()
        // The intent extra wins; viewModel.query is used only when the extra is absent or empty.
        if (requireActivity().intent.hasExtra("EXTRA_CAMPAIGN_ID")) {
            val extra =
                requireActivity().intent.getStringExtra("EXTRA_CAMPAIGN_ID")
            campaignId = extra ?: ""
        }
        if (campaignId.isNullOrEmpty())
            campaignId = viewModel.query

        // These details supply the lower bounds and the step size that every minus and plus
        // handler below receives as arguments.
        val response = viewModel.infoSummary.value as TopUpWinCampaignDetailsResponse
        val details = response.details


        // Null details fall back to zero, but maxStep to one, as the plus handlers divide by
        // it.
        val maxChance = details?.winningChance?.toInt() ?: 0
        val maxStep = details?.maxStepSize?.toLong() ?: 1L
        val avg = details?.currentPeriodAverageAmount?.toLong() ?: 0L

        // Minus starts disabled, because the shown value starts equal to its own lower bound.
        binding.avatarIcon.isEnabled = false
        binding.nameText.text = "$maxChance"
        binding.valueTwo.text = "$maxChance"

        binding.tagGroup.check(binding.firstChip.id)
        binding.saveButton.setEnabledSelected(false)
        binding.labelThree.text = getString(R.string.average_daily_balance)
        binding.valueTwo.text = avg.formatAmount()
        // The listener captures avg, maxChance and details as computed once here, so later changes
        // to infoSummary are not seen.
        binding.tagGroup.setOnCheckedChangeListener { group, i ->
            onChipChecked(group, i, avg, maxChance, details)
        }

        binding.saveButton.setOnDebouncedClickListener(action = ::requestCalculation
        )

        binding.avatarIcon.setOnClickListener {
            onMinusClick(maxChance, maxStep, avg)
        }
        // Long click repeats the single-click logic; returning true consumes the event so the
        // click listener does not also fire.
        binding.avatarIcon.setOnLongClickListener {
            applyMinusStep(maxChance, maxStep, avg)
            true
        }

        binding.badgeImage.setOnClickListener {
            onPlusClick(maxStep)

        }
        binding.badgeImage.setOnLongClickListener { applyPlusStep(maxStep); true }

        // Both observers only fill infoPanel; requestCalculation decides which of the two
        // view-model calls is made.
        viewModel.averageBalance.observe(
            viewLifecycleOwner,
            ObserverWrapper(::showAverageBalanceResult)
        )

        viewModel.chanceResult.observe(
            viewLifecycleOwner,
            ObserverWrapper(::showChancesResult)
        )
    }

    /**
     * Pops the fragment's own back stack only when the previous entry is popDestination; otherwise
     * the activity handles back.
     */
    fun onBackPressed() {
        val entry = findNavController().previousBackStackEntry
        if (entry?.destination?.id == R.id.popDestination) {
            findNavController().popBackStack()
            return
        }
        requireActivity().onBackPressed()
    }

    /**
     * Rebuilds labels and the value for the selected mode, resetting the value to the mode's
     * starting point and hiding any earlier result.
     */
    private fun onChipChecked(group: ChipGroup, i: Int, avg: Long, initialChance: Int, details: GetCampaignGeneralInfoResponse?) {
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            binding.infoPanel.setVisible(false)
            binding.saveButton.setEnabledSelected(false)
            binding.avatarIcon.isEnabled = false
            binding.labelOne.text = getString(R.string.txt_every_day)
            binding.valueOne.text = getString(R.string.txt_very_often)
            binding.labelThree.text = getString(R.string.average_daily_balance)
            binding.statusIcon.visibility = View.VISIBLE
            binding.valueTwo.text = avg.formatAmount()
            binding.nameText.text = initialChance.toString()
            // Lower bound and current value are equal here, so updateConfirmEnabled disables both
            // minus and save.
            updateConfirmEnabled(initialChance.toLong(), removeCommas(binding.nameText.text.toString()).trim().toLong())
        } else {
            binding.saveButton.setEnabledSelected(false)
            binding.avatarIcon.isEnabled = false
            binding.infoPanel.setVisible(false)
            binding.labelOne.text = getString(R.string.average_balance)
            binding.valueOne.text = getString(R.string.txt_can_change_interpol)
            binding.valueTwo.text = initialChance.toString()
            binding.labelThree.text = getString(R.string.numbers_of_chances)
            binding.statusIcon.visibility = View.GONE
            // If the average is null, the value text is set to null and shows empty.
            binding.nameText.text = details?.currentPeriodAverageAmount?.let {
                formatDoubleAmount(it)
            }
        }
    }

    /**
     * Both controls require a value strictly above the bound: with lowerBound 5, a current value
     * of 5 disables them and 6 enables them.
     */
    private fun updateConfirmEnabled(lowerBound: Long, current: Long) {
        binding.avatarIcon.isEnabled = current > lowerBound
        binding.saveButton.setEnabledSelected(current > lowerBound)
    }

    private fun requestCalculation() {
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            // Chance mode sends the count as an Int with no amount; amount mode sends the amount
            // as a Double with no count. Digits are converted before parsing either way.
            viewModel.calculateChanceRate(campaignId ?: "", binding.nameText.text.toString().toEnglishDigits().toInt(), null)
        } else
            viewModel.calculateAverageBalance(campaignId ?: "", null, removeCommas(binding.nameText.text.toString()).toEnglishDigits().toDouble())
    }

    private fun onMinusClick(
        maxChance: Int,
        maxStep: Long,
        avg: Long
    ) {
        binding.infoPanel.setVisible(false)
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            // Decrements by one but clamps to maxChance: with maxChance 5, "7" becomes 6, while
            // "5" gives 4 < 5 and stays "5".
            binding.nameText.text =
                if (binding.nameText.text.trim().toString().toEnglishDigits().toInt() - 1 < maxChance)
                    maxChance.toString() else (binding.nameText.text.trim()
                    .toString().toEnglishDigits().toInt() - 1).toString()

            updateConfirmEnabled(maxChance.toLong(), binding.nameText.text.trim().toString().toEnglishDigits().toLong())

        } else {

            // The text is parsed with its separators removed, as the plus handlers do.
            val pendingValue = removeCommas(binding.nameText.text.trim().toString()).toEnglishDigits().toLong()
            // Subtracts one step and clamps to avg. With avg 1000 and step 500, 2000 becomes 1500.
            // With 1200, the result would be 700 ≤ 1000, so it becomes 1000.
            if (pendingValue - maxStep <= avg)
                binding.nameText.text = avg.formatAmount()
            else {
                binding.nameText.text = (pendingValue - maxStep).formatAmount()
            }
            updateConfirmEnabled(avg, removeCommas(binding.nameText.text.trim().toString()).toEnglishDigits().toLong())
        }
    }

    private fun applyMinusStep(
        maxChance: Int,
        maxStep: Long,
        avg: Long
    ) {
        binding.infoPanel.setVisible(false)
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            binding.nameText.text =
                if (binding.nameText.text.trim().toString().toEnglishDigits().toInt() - 1 < maxChance)
                    maxChance.toString() else (binding.nameText.text.trim()
                    .toString().toEnglishDigits().toInt() - 1).toString()

            updateConfirmEnabled(maxChance.toLong(), binding.nameText.text.trim().toString().toEnglishDigits().toLong())

        } else {
            // Same clamp as onMinusClick, computed inside a let block and assigned in one step.
            binding.nameText.text = "".let {
                val pendingValue = removeCommas(binding.nameText.text.trim().toString()).toEnglishDigits().toLong()
                if (pendingValue - maxStep <= avg)
                    avg.formatAmount()
                else {
                    (pendingValue - maxStep).formatAmount()
                }
            }
            updateConfirmEnabled(avg, removeCommas(binding.nameText.text.trim().toString()).toEnglishDigits().toLong())
        }
    }

    private fun onPlusClick(maxStep: Long) {
        binding.infoPanel.setVisible(false)
        // Plus enables save and minus without checking any bound, since it always moves the value
        // upward.
        binding.saveButton.setEnabledSelected(true)
        // The number of whole steps in the current value; it is computed in both modes but only
        // read in amount mode.
        val parsedValue = removeCommas(binding.nameText.text.toString()).toEnglishDigits()
            .toLong() / maxStep
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            binding.nameText.text = (binding.nameText.text.trim().toString()
                .toEnglishDigits().toInt() + 1).toString()
        } else {
            // Snaps up to the next multiple of the step. With step 500, 300 gives 0 steps and
            // becomes 500. 1200 gives 2 steps and becomes 2*500+500 = 1500. An exact 1000 also
            // gives 1500.
            if (parsedValue == 0L)
                binding.nameText.text = maxStep.formatAmount()
            else {
                val nextAmount = (parsedValue * maxStep) + maxStep
                binding.nameText.text = nextAmount.formatAmount()
            }
        }
        binding.avatarIcon.isEnabled = true
    }

    private fun applyPlusStep(maxStep: Long) {

        binding.infoPanel.setVisible(false)
        binding.saveButton.setEnabledSelected(true)
        val parsedValue = removeCommas(binding.nameText.text.toString()).toEnglishDigits()
            .toLong() / maxStep
        if (binding.tagGroup.checkedChipId == binding.firstChip.id) {
            // Unlike onPlusClick, separators are removed before parsing in chance mode.
            binding.nameText.text = (removeCommas(binding.nameText.text.trim().toString())
                .toEnglishDigits().toInt() + 1).toString()
        } else {
            if (parsedValue == 0L)
                binding.nameText.text = maxStep.formatAmount()
            else {
                val nextAmount = (parsedValue * maxStep) + maxStep
                binding.nameText.text = nextAmount.formatAmount()
            }
        }
        binding.avatarIcon.isEnabled = true
    }

    /**
     * infoPanel is hidden again by any minus, plus or chip change, so a shown result never
     * outlives an edit.
     */
    private fun showChancesResult(response: ChanceCalculationResponse) {
        binding.infoPanel.setVisible(true)
        binding.labelTwo.text = getString(R.string.campaign_calculated_chances)
        binding.valueThree.text = response.chances?.toString()
    }

    private fun showAverageBalanceResult(response: ChanceCalculationResponse) {
        binding.infoPanel.setVisible(true)
        binding.labelTwo.text = getString(R.string.campaign_average_balance_gap)
        // A null averageBalance leaves valueThree empty.
        binding.valueThree.text = response.averageBalance?.let {
            formatDoubleAmount(it)
        }
    }


}
