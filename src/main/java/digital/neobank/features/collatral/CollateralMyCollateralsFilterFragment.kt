/*
 * Shows collateral-type and status chips pre-checked from the navigation filters argument, keeps a
 * FilterResult in step with the chip groups and hands it back to the previous screen.
 * onViewCreated reads the argument or a new FilterResult, binds the chips, and only then attaches
 * the group listeners. The listeners rewrite the collateralTypes and statuses lists of
 * selectedFilters in place and refresh both buttons. Apply publishes selectedFilters as a fragment
 * result under "filter_result" and pops the back stack, while Clear unchecks the groups and
 * disables both buttons.
 */
package digital.neobank.features.collatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.ChipGroup
import digital.neobank.databinding.CollateralFilterBinding as ChipFilterBinding
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.platform.BaseFragment

class CollateralMyCollateralsFilterFragment : BaseFragment<CollateralViewModel, ChipFilterBinding>() {

    private var themeRes = 0

    /**
     * Points at the same FilterResult as the navigation argument, so the listeners' clear, add and
     * remove calls change that object directly; it is assigned before any listener is attached.
     */
    private lateinit var selectedFilters: FilterResult

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.collateral_filter_title), Gravity.RIGHT, R.color.toolbar_color)
        val args = arguments?.let {
            CollateralMyCollateralsFilterFragmentArgs.fromBundle(it).filters
        } ?: FilterResult()
        selectedFilters = args

        // Binding runs before the group listeners are attached, so pre-checking chips does not go
        // through onCollateralTypesChanged or onStatusesChanged.
        bindFilters(args)

        binding.groupC.setOnCheckedStateChangeListener { _, checkedIds ->
            onCollateralTypesChanged(binding.groupC, checkedIds)
        }
        binding.groupB.setOnCheckedStateChangeListener { _, checkedIds ->
            onStatusesChanged(binding.groupB, checkedIds)
        }

        binding.btnClear.setOnClickListener { resetAllFilters(it) }
        binding.btnApply.setOnClickListener { applyFilterResult(it) }
    }

    /**
     * Each chip is checked only if its literal name is in the matching list; for example,
     * collateralTypes of [FUND] checks chip5 and leaves chip4 and chip3 unchecked.
     */
    private fun bindFilters(filters: FilterResult) {
        filters.collateralTypes.let { types ->
            binding.chip4.isChecked = types.contains("PROMISSORY_NOTE")
            binding.chip3.isChecked = types.contains("ELECTRONIC_CHEQUE")
            binding.chip5.isChecked = types.contains("FUND")
        }

        filters.statuses.let { statuses ->
            binding.chip7.isChecked = statuses.contains("NEW")
            binding.chip8.isChecked = statuses.contains("REVOKED")
            binding.chip2.isChecked = statuses.contains("CANCELED")
            binding.chip1.isChecked = statuses.contains("ACTIVE")
        }

        // Update button states
        updateButtonStates(
            binding.groupC.checkedChipIds,
            binding.groupB.checkedChipIds
        )
    }

    override fun getLeftIconRes(): Int {
        return themeRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_action
    }

    override fun inflateBinding(): ChipFilterBinding = ChipFilterBinding.inflate(layoutInflater)

    /**
     * Right toolbar action goes up without setting the filter_result fragment result.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Rebuilds collateralTypes from checkedIds: the list is cleared, then each checked id found in
     * chipMap adds its enum's toString(), and ids outside the map are skipped. With chip4 and
     * chip5 checked the list holds the PROMISSORY_NOTE and FUND values, which bindFilters later
     * compares against literal names.
     */
    private fun onCollateralTypesChanged(group: ChipGroup, checkedIds: List<Int>) {
        // Get the current state of all chip groups
        val collateralTypeIds = binding.groupC.checkedChipIds
        val statusIds = binding.groupB.checkedChipIds
        updateButtonStates(collateralTypeIds, statusIds)

        // With nothing checked the list is just emptied; the buttons were already refreshed above,
        // so they end up disabled only if the status group is empty too.
        if (checkedIds.isEmpty()) {
            selectedFilters.collateralTypes.clear()
            return
        }

        // Use a Map to map chip IDs to enum values
        val chipMap = mapOf(
            binding.chip4.id to CollateralType.PROMISSORY_NOTE,
            binding.chip3.id to CollateralType.ELECTRONIC_CHEQUE,
            binding.chip5.id to CollateralType.FUND
        )

        selectedFilters.collateralTypes.clear()
        checkedIds.forEach { id ->
            chipMap[id]?.let { enumValue ->
                val chip = when (id) {
                    binding.chip4.id -> binding.chip4
                    binding.chip3.id -> binding.chip3
                    binding.chip5.id -> binding.chip5
                    else -> null
                }
                chip?.let {
                    if (it.isChecked) {
                        selectedFilters.collateralTypes.add(enumValue.toString())
                    } else {
                        selectedFilters.collateralTypes.remove(enumValue.toString())
                    }
                }
            }
        }
    }

    /**
     * Same rebuild as onCollateralTypesChanged for the status group, but each map entry pairs the
     * R.id with both its Status and its chip binding, so no separate when lookup is needed.
     */
    private fun onStatusesChanged(group: ChipGroup, checkedIds: List<Int>) {
        val collateralTypeIds = binding.groupC.checkedChipIds
        val statusIds = binding.groupB.checkedChipIds
        updateButtonStates(collateralTypeIds, statusIds)

        if (checkedIds.isEmpty()) {
            selectedFilters.statuses.clear()
            return
        }

        val chipMap = mapOf(
            R.id.chip1 to (Status.ACTIVE to binding.chip1),
            R.id.chip8 to (Status.REVOKED to binding.chip8),
            R.id.chip2 to (Status.CANCELED to binding.chip2),
            R.id.chip7 to (Status.NEW to binding.chip7)
        )

        selectedFilters.statuses.clear()
        checkedIds.forEach { id ->
            chipMap[id]?.let { (enumValue, chip) ->
                if (chip.isChecked) {
                    selectedFilters.statuses.add(enumValue.toString())
                } else {
                    selectedFilters.statuses.remove(enumValue.toString())
                }
            }
        }
    }

    /**
     * Apply and Clear are enabled together when either group has at least one checked chip, and
     * disabled together when both groups are empty.
     */
    private fun updateButtonStates(collateralTypeIds: List<Int>, statusIds: List<Int>) {
        val hasSelection = collateralTypeIds.isNotEmpty() || statusIds.isNotEmpty()
        binding.btnApply.setEnabledSelected(hasSelection)
        binding.btnClear.setEnabledSelected(hasSelection)
    }

    /**
     * The previous screen must listen for the "filter_result" key and read the Parcelable stored
     * under "filters"; the back stack is popped only after the result is set.
     */
    private fun applyFilterResult(view: View) {
        val bundle = Bundle().apply {
            putParcelable("filters", selectedFilters)
        }
        setFragmentResult("filter_result", bundle)
        findNavController().popBackStack()
    }

    /**
     * Unchecks groupC, groupB and groupA and disables both buttons directly instead of going
     * through updateButtonStates.
     */
    private fun resetAllFilters(view: View) {
        binding.groupC.clearCheck()
        binding.groupB.clearCheck()
        binding.groupA.clearCheck()
        binding.btnClear.setEnabledSelected(false)
        binding.btnApply.setEnabledSelected(false)
    }

}
