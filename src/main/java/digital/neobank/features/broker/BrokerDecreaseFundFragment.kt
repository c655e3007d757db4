/*
 * Drives a sale form over one fund with two input modes, by Rial amount or by units, switched by
 * radio buttons and held in byUnit. Every edit in the active field, every mode switch and the
 * arrival of the fund's sale price rerun validate, which checks the figure against what can be
 * sold, shows the opposite estimate and enables Continue. Continue asks the view model for the
 * bank's estimate, and the estimate's observer opens the confirm screen with the typed value and
 * the bank's figure. The fund travels in the arguments as a serializable fundDto and is read again
 * wherever a handler needs it.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.removeCommas
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setIncomeTypeTitle
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.databinding.FragmentBrokerDecreaseFundBinding
import digital.neobank.platform.BaseFragment

/**
 * Selling units of a fund the customer holds (the management screen's sell, `decreaseFundAction`): by an amount
 * or by units. The bank estimates the other half of the order, then the confirm screen takes both.
 * Written from its callers: its directions, `BrokerDecreaseFundFragmentDirections`, and its compiled listeners
 * (`BrokerDecreaseFundCheckedListener`, `…StringListener`, `…ResultListener`, `…Supplier`), whose static handlers
 * these are.
 */
class BrokerDecreaseFundFragment : BaseFragment<BrokerViewModel, FragmentBrokerDecreaseFundBinding>() {

    private var byUnit = false
    /**
     * Sale price per unit; null until the fund details arrive, and no estimate is shown before
     * then.
     */
    private var saleNav: Long? = null

    override fun inflateBinding() = FragmentBrokerDecreaseFundBinding.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right
    override fun handleLeftClick() {}

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cancelToolbarTitle), Gravity.RIGHT)
        val fundDto = requireArguments().getSerializable("fundDto") as GetFundListResponseDto
        binding.tvSaleFundName.setIncomeTypeTitle(fundDto.fundName, fundDto.incomeType)
        binding.tvSaleHeld.text = "${fundDto.customerTotalAmountInFund.formatAmount()} ${getString(R.string.Rial)} - " +
            "${sellableUnits(fundDto).formatAmount()} ${getString(R.string.units_label)}"
        binding.tvSaleMoreDetails.setDebouncedClickListener { BrokerDecreaseFundSupplier(this, fundDto, 0).invoke() }
        binding.btnSaleContinue.setDebouncedClickListener { BrokerDecreaseFundSupplier(this, fundDto, 1).invoke() }
        binding.rbSaleByAmount.setOnCheckedChangeListener(BrokerDecreaseFundCheckedListener(this, 0))
        binding.rbSaleByUnit.setOnCheckedChangeListener(BrokerDecreaseFundCheckedListener(this, 1))
        binding.etSaleAmount.addTextChangeListener { BrokerDecreaseFundStringListener(this, 0).invoke(it) }
        binding.etSaleUnits.addTextChangeListener { BrokerDecreaseFundStringListener(this, 1).invoke(it) }
        viewModel.cancelUnitsEstimateEvent.observe(viewLifecycleOwner) { BrokerDecreaseFundResultListener(this, fundDto, 0).invoke(it) }
        // Null values are dropped here, so the listener only ever receives a real estimate.
        viewModel.fundTransactionsState.observe(viewLifecycleOwner) { it?.let { BrokerDecreaseFundResultListener(this, fundDto, 1).invoke(it) } }
        viewModel.loadedFundDetails.observe(viewLifecycleOwner) { details ->
            saleNav = details.fundNavInfo.saleNav
            binding.tvSaleNav.setLongAmountPlain(details.fundNavInfo.saleNav)
            // Rerun because the estimate line depends on the price; text typed before the price
            // arrived is then rechecked.
            validate(fundDto)
        }
        // Starts disabled; only validate turns it on once a valid figure is typed.
        binding.btnSaleContinue.setEnabledSelected(false)
        viewModel.loadFundBalance(fundDto.fundDsCode)
    }

    /**
     * Units that can be sold: held units minus those pledged as collateral, with a missing
     * collateral count taken as zero; 100 held and 30 pledged leave 70.
     */
    private fun sellableUnits(fundDto: GetFundListResponseDto): Long =
        fundDto.customerNumberOfUnits - (fundDto.numberOfCollateralizedUnits ?: 0L)

    /**
     * Reads whichever field the current mode shows, with commas removed, so "1,500,000" gives
     * 1500000; an empty or non-numeric field gives null.
     */
    private fun typed(): Long? =
        removeCommas((if (byUnit) binding.etSaleUnits.text else binding.etSaleAmount.text).toString()).toLongOrNull()

    /** The typed amount or units within what the customer holds; the price per unit shows what it comes to. */
    private fun validate(fundDto: GetFundListResponseDto) {
        val value = typed()
        val layout = if (byUnit) binding.tilSaleUnits else binding.tilSaleAmount
        // The cap follows the mode: sellable units when selling by units, the Rial value held when
        // selling by amount.
        val limit = if (byUnit) sellableUnits(fundDto) else fundDto.customerTotalAmountInFund
        layout.error = if (value != null && value > limit) getString(if (byUnit) R.string.sale_units_over_held else R.string.sale_amount_over_held) else null
        val nav = saleNav
        // A missing or zero price shows the placeholder, which also keeps the division below from
        // dividing by zero. By amount the units come from integer division, so 110,000 Rial at a
        // price of 25,000 estimates 4 units and drops the remainder.
        binding.tvSaleEstimate.text = if (value == null || nav == null || nav == 0L) getString(R.string.estimated_placeholder)
        else if (byUnit) "${getString(R.string.estimated)} ${(value * nav).formatAmount()} ${getString(R.string.Rial)}"
        else "${getString(R.string.estimated)} ${(value / nav).formatAmount()} ${getString(R.string.units_label)}"
        // Continue is enabled only for a positive figure within the cap; an empty field, zero or
        // an over-cap value leaves it off.
        binding.btnSaleContinue.setEnabledSelected(value != null && value > 0 && value <= limit)
    }

    private fun switchMode(unitMode: Boolean) {
        byUnit = unitMode
        binding.tilSaleAmount.visibility = if (unitMode) View.GONE else View.VISIBLE
        binding.tilSaleUnits.visibility = if (unitMode) View.VISIBLE else View.GONE
        // Revalidates at once so the error, estimate and button reflect the content of the field
        // now shown.
        validate(requireArguments().getSerializable("fundDto") as GetFundListResponseDto)
    }

    private fun toConfirm(amount: Long, units: Long, fundDto: GetFundListResponseDto, type: BrokerActionSubType) {
        hideKeyboard(requireView())
        // Amount and units go to the confirm screen as decimal strings, together with the fund's
        // code and the sale's sub-type.
        Navigation.findNavController(requireView()).navigate(
            BrokerDecreaseFundFragmentDirections.actionBrokerDecreaseFundFragmentToBrokerConfirmActionFragment(
                amount.toString(), units.toString(), fundDto.fundDsCode, type
            )
        )
    }

    companion object {
        @JvmStatic
        fun onAmountModeChanged(fragment: BrokerDecreaseFundFragment, button: CompoundButton, checked: Boolean) {
            // Both radio buttons report changes, including the one being unchecked; acting only on
            // the checked one keeps the unchecking event from setting the opposite mode.
            if (checked) fragment.switchMode(false)
        }

        @JvmStatic
        fun onUnitModeChanged(fragment: BrokerDecreaseFundFragment, button: CompoundButton, checked: Boolean) {
            if (checked) fragment.switchMode(true)
        }

        @JvmStatic
        fun onAmountInputChanged(fragment: BrokerDecreaseFundFragment, text: String): Any {
            // Edits in the hidden field are ignored, so they cannot change the error, estimate or
            // button of the mode in use.
            if (!fragment.byUnit) fragment.validate(fragment.requireArguments().getSerializable("fundDto") as GetFundListResponseDto)
            return Unit
        }

        @JvmStatic
        fun onUnitInputChanged(fragment: BrokerDecreaseFundFragment, text: String): Any {
            if (fragment.byUnit) fragment.validate(fragment.requireArguments().getSerializable("fundDto") as GetFundListResponseDto)
            return Unit
        }

        @JvmStatic
        fun onMoreInfoClicked(fragment: BrokerDecreaseFundFragment, dto: GetFundListResponseDto): Any {
            Navigation.findNavController(fragment.requireView()).navigate(
                BrokerDecreaseFundFragmentDirections.actionBrokerDecreaseFundFragmentToFundMoreDetailsFragment(dto.fundDsCode)
            )
            return Unit
        }

        /** Sale by amount: the bank's units for it; by units: the bank's amount for them. */
        @JvmStatic
        fun onDecreaseClicked(fragment: BrokerDecreaseFundFragment, dto: GetFundListResponseDto): Any {
            // Nothing is requested while the active field holds no number.
            val value = fragment.typed() ?: return Unit
            if (fragment.byUnit) fragment.viewModel.loadFundTransactions(dto.fundDsCode, value)
            else fragment.viewModel.loadFundOrders(dto.fundDsCode, value)
            return Unit
        }

        @JvmStatic
        fun onCancelByUnitsEstimated(fragment: BrokerDecreaseFundFragment, dto: GetFundListResponseDto, estimate: CancellationEstimatedNumberOfUnits): Any {
            val amount = fragment.typed() ?: return Unit
            // An estimate of zero units means the typed amount buys less than one unit, so the
            // error goes on the amount field and the flow stops without navigating.
            if (estimate.cancelUnitNumber == 0L) fragment.binding.tilSaleAmount.error = fragment.getString(R.string.sale_below_one_unit)
            else fragment.toConfirm(amount, estimate.cancelUnitNumber, dto, BrokerActionSubType.CANCEL_BY_AMOUNT)
            return Unit
        }

        @JvmStatic
        fun onCancelByAmountEstimated(fragment: BrokerDecreaseFundFragment, dto: GetFundListResponseDto, estimate: CancellationEstimatedAmount): Any {
            // The units come from the field as it reads now; the amount is the bank's estimate.
            val units = fragment.typed() ?: return Unit
            fragment.toConfirm(estimate.cancelAmount, units, dto, BrokerActionSubType.CANCEL_BY_UNIT)
            return Unit
        }
    }
}
