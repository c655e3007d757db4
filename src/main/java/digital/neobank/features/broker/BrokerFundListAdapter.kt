/*
 * Shows broker funds in a RecyclerView, one card per GetFundListResponseDto. The adapter keeps its
 * own list, replaced whole by replaceItems, and builds each FundViewHolder from an inflated
 * ItemBrokerFundBinding. On each bind the holder fills in the logo, the name, styling by
 * registration status, three-month and yearly performance, holdings and collateral, and then greys
 * the row out if the fund is disabled. Each holder reads the adapter's isAmountsVisible and
 * onItemClick during bind, so changes to them show only after rows are bound again.
 */
package digital.neobank.features.broker

import android.graphics.PorterDuff
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setIntAmount
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setIncomeTypeTitle
import digital.neobank.R
import digital.neobank.databinding.ItemBrokerFundBinding

class BrokerFundListAdapter : RecyclerView.Adapter<MappingViewHolder<GetFundListResponseDto>>() {

    /**
     * Filled only by replaceItems, so later changes to the caller's list do not reach the adapter.
     */
    private val items: MutableList<GetFundListResponseDto> = mutableListOf()
    /**
     * Read only inside bind, so changing it needs a rebind, such as replaceItems or
     * notifyDataSetChanged, before rows mask or unmask their amounts.
     */
    var isAmountsVisible = true

    /**
     * Defaults to a no-op. It is copied into each holder on bind, so a new value reaches a row
     * only when that row is bound again.
     */
    var onItemClick: (GetFundListResponseDto) -> Unit =
        { _ -> }

    fun replaceItems(newData: List<GetFundListResponseDto>) {
        items.clear()
        items.addAll(newData)
        // Every row is rebound, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MappingViewHolder<GetFundListResponseDto>, position: Int) {
        // Any exception thrown while binding is printed and swallowed, so that row keeps whatever
        // it showed before.
        try {
            val item = items[position]
            (holder as FundViewHolder).bind(item) { onItemClick.invoke(it as GetFundListResponseDto) }
            // The debounced button reads this field when tapped, not when bound, so setting it
            // after bind still takes effect for this row.
            holder.clickListener = onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<GetFundListResponseDto> {
        val binding = ItemBrokerFundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FundViewHolder(binding, parent)
    }

    /**
     * Inner so that bind can read the adapter's isAmountsVisible.
     */
    inner class FundViewHolder(
        val view: ItemBrokerFundBinding, val parent: ViewGroup
    ) : MappingViewHolder<GetFundListResponseDto>(view.root, parent) {

        private val nextPageButton = view.btnNextPage
        private val startFundButton = view.btnStartFund
        private val unRegisterContainer = view.unRegisterContainer
        private val registerContainer = view.registerContainer

        private val oneYearStateImage = view.imgFundOneYearState
        private val threeMonthStateImage = view.imgFundThreeMonthState

        private val oneYearPerformanceValue = view.tvFundPerformanceOneYearValue
        private val threeMonthPerformanceValue = view.tvFundPerformanceThreeMonthValue
        private val nominalCostValue = view.tvFundNominalCostValue
        private val currentUnitsValue = view.tvFundNumberOfCurrentUnitValue
        /**
         * Captured once when the holder is built, before any bind recolours the views, so enabled
         * rows can later get back their layout colours.
         */
        private val nominalCostColors = nominalCostValue.textColors
        private val currentUnitsColors = currentUnitsValue.textColors

        private val nominalCostTitle = view.tvFundNominalCost
        private val currentUnitsTitle = view.tvFundNumberOfCurrentUnit
        private val currentUnitsUnit = view.tvFundNumberOfCurrentUnitUnit
        private val oneYearPerformanceTitle = view.tvFundPerformanceOneYear
        private val threeMonthPerformanceTitle = view.tvFundPerformanceThreeMonth
        val fundName = view.tvFundName

        private val actionText = view.btnText
        private val iconView = view.btnIcon
        private val logoImage = view.appCompatImageViewLogo

        /**
         * Invoked only by the next-page button, and only when the bound item is enabled.
         */
        var clickListener: (GetFundListResponseDto) -> Unit =
            { _ -> }

        override fun bind(
            item: GetFundListResponseDto, clickListener: (Any) -> Unit
        ) = with(view) {
            // A null logo URL becomes an empty string, and the placeholder drawable is shown while
            // loading.
            logoImage.loadUrlImageWithLoading(
                item.fundLogoUrl.orEmpty(), placeholderResId = R.drawable.ic_default_image
            )

            fundName.setText(item.fundName)
            actionText.applyStyleFirst(view.root.context)
            // Clicks go to the listener set by the adapter, and only for enabled funds.
            nextPageButton.setOnDebouncedClickListener {
                if (item.isEnabled) {
                    this@FundViewHolder.clickListener.invoke(item)
                }
            }

            // This runs after the plain setText above and is given the same name together with the
            // item's income type.
            fundName.setIncomeTypeTitle(
                item.fundName, item.incomeType
            )

            // COMPLETED shows the registered container, hides the start button and colours the
            // action and icon as completed. NOT_REGISTERED and WAIT_FOR_ASSESSMENT show the
            // unregistered container with the register action in the pending colour, and only the
            // latter shows the start button with the waiting label. Any other status changes none
            // of these views, so they keep what an earlier bind set.
            when (item.customerFundRegistrationStatus) {
                RegistrationStatus.COMPLETED -> {
                    startFundButton.setVisibility(View.GONE)
                    actionText.setText(actionText.context.getString(R.string.completed))
                    registerContainer.setVisible(true)
                    unRegisterContainer.setVisible(false)
                    actionText.setTextColor(ContextCompat.getColor(actionText.context,
                        R.color.colorCompleted))
                    iconView.setColorFilter(
                        ContextCompat.getColor(actionText.context, R.color.colorCompleted),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                RegistrationStatus.NOT_REGISTERED -> {
                    startFundButton.setVisible(false)
                    registerContainer.setVisible(false)
                    unRegisterContainer.setVisible(true)
                    actionText.setText(actionText.context.getString(R.string.registerAction))
                    actionText.setTextColor(ContextCompat.getColor(actionText.context,
                        R.color.colorPending))
                    iconView.setColorFilter(
                        ContextCompat.getColor(actionText.context, R.color.colorPending),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                RegistrationStatus.WAIT_FOR_ASSESSMENT -> {
                    startFundButton.setText(view.root.context.getString(R.string.waitingForAssessment))
                    startFundButton.setVisible(true)
                    registerContainer.setVisible(false)
                    unRegisterContainer.setVisible(true)
                    actionText.setText(actionText.context.getString(R.string.registerAction))
                    actionText.setTextColor(ContextCompat.getColor(actionText.context,
                        R.color.colorPending))
                    iconView.setColorFilter(
                        ContextCompat.getColor(actionText.context, R.color.colorPending),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {}
            }

            // The number's default toString is joined directly to the currency_unit string, so a
            // value of 2.5 shows as "2.5" followed by that string, with no locale formatting.
            threeMonthPerformanceValue.text = item.simpleMonthly3.toString() +
                    view.root.context.getString(R.string.currency_unit)

            // Zero counts as non-negative: 0 gets the up arrow and colorPositive, and only values
            // below 0 get the down arrow.
            if (item.simpleMonthly3 < 0) {
                threeMonthStateImage.setImageResource(R.drawable.ic_arrow_down)
                threeMonthPerformanceValue.setTextColor(view.root.context.resources.getColor(R.color.colorNegative))
            } else {
                threeMonthStateImage.setImageResource(R.drawable.ic_arrow_up)
                threeMonthPerformanceValue.setTextColor(view.root.context.resources.getColor(R.color.colorPositive))
            }

            if (item.simpleYearly < 0) {
                oneYearStateImage.setImageResource(R.drawable.ic_arrow_down)
                // A negative yearly value uses its own colour, colorNegativeYearly, not the
                // three-month colorNegative.
                oneYearPerformanceValue.setTextColor(view.root.context.resources.getColor(R.color.colorNegativeYearly))
            } else {
                oneYearStateImage.setImageResource(R.drawable.ic_arrow_up)
                oneYearPerformanceValue.setTextColor(view.root.context.resources.getColor(R.color.colorPositive))
            }

            oneYearPerformanceValue.text = item.simpleYearly.toString() +
                    view.root.context.getString(R.string.currency_unit)

            nominalCostValue.setLongAmountPlain(item.customerTotalAmountInFund)
            currentUnitsValue.setIntAmount(item.customerNumberOfUnits)

            // Both branches set a transformation on every bind, so a recycled row never keeps the
            // masking of the fund it showed before. PasswordTransformationMethod shows the amounts
            // as dots, and HideReturnsTransformationMethod shows the plain text.
            if (isAmountsVisible) {
                nominalCostValue.transformationMethod = HideReturnsTransformationMethod.getInstance()
                currentUnitsValue.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                nominalCostValue.transformationMethod = PasswordTransformationMethod.getInstance()
                HideReturnsTransformationMethod.getInstance()
                currentUnitsValue.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // All of these views take the item's enabled state on every bind, so a recycled row is
            // re-enabled when its new fund is enabled.
            fundName.setEnabledSelected(item.isEnabled)
            currentUnitsValue.setEnabledSelected(item.isEnabled)
            oneYearPerformanceTitle.setEnabledSelected(item.isEnabled)
            threeMonthPerformanceTitle.setEnabledSelected(item.isEnabled)
            currentUnitsTitle.setEnabledSelected(item.isEnabled)
            currentUnitsUnit.setEnabledSelected(item.isEnabled)
            nominalCostTitle.setEnabledSelected(item.isEnabled)

            startFundButton.setEnabledSelected(item.isEnabled)

            // Collateral views show only when some units are collateralized.
            val cus = item.numberOfCollateralizedUnits != null &&
                    item.numberOfCollateralizedUnits != 0L

            view.tvIsCollateralizedTitle.setVisible(cus)
            view.imgIsCollateralized.setVisible(cus)
            view.tvIsCollateralized.setVisible(cus)

            // A value of 0 still writes "0" even though the views above are hidden. A null value
            // clears the text so an earlier row's count does not remain.
            if (item.numberOfCollateralizedUnits != null) {
                view.tvIsCollateralized.setText(item.numberOfCollateralizedUnits?.toLong().toString())
            } else {
                view.tvIsCollateralized.setText("")
            }

            // This runs after the status and performance colours are set, so the disabled colour
            // overrides them. For enabled rows, the holdings colours and the state image filters
            // are restored below; the other colours rely on what the branches above set again.
            if (!item.isEnabled) {
                actionText.setTextColor(ContextCompat.getColor(actionText.context,
                    R.color.colorDisabled))
                threeMonthPerformanceValue.setTextColor(ContextCompat.getColor(actionText.context,
                    R.color.colorDisabled))
                oneYearPerformanceValue.setTextColor(ContextCompat.getColor(actionText.context,
                    R.color.colorDisabled))
                currentUnitsValue.setTextColor(ContextCompat.getColor(actionText.context,
                    R.color.colorDisabled))
                nominalCostValue.setTextColor(ContextCompat.getColor(actionText.context,
                    R.color.colorDisabled))
                iconView.setColorFilter(
                    ContextCompat.getColor(actionText.context, R.color.colorDisabled),
                    PorterDuff.Mode.SRC_IN
                )
                // The state arrows are tinted only for disabled rows, and the enabled branch
                // clears that tint so the drawables show their own colours again.
                oneYearStateImage.setColorFilter(
                    ContextCompat.getColor(actionText.context, R.color.colorDisabled),
                    PorterDuff.Mode.SRC_IN
                )
                threeMonthStateImage.setColorFilter(
                    ContextCompat.getColor(actionText.context, R.color.colorDisabled),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                // Without these resets, a holder that last showed a disabled fund would keep the
                // grey holdings text when it is reused for an enabled one.
                nominalCostValue.setTextColor(nominalCostColors)
                currentUnitsValue.setTextColor(currentUnitsColors)
                oneYearStateImage.clearColorFilter()
                threeMonthStateImage.clearColorFilter()
            }
        }
    }
}
