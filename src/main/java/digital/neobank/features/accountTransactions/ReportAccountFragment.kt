/*
 * Shows a report screen for one account. It copies account details from the host activity's intent
 * into the shared view model, fills the header, then requests the transaction list and the monthly
 * aggregate and observes both LiveData streams. Transaction lists become a grouped bar chart with
 * two bars per date, where tiny amounts are raised to a floor so they stay visible, and
 * DateAxisFormatter maps x positions to date labels. Monthly aggregates fill the deposit and
 * withdraw labels with signed amounts. Each liveEvent emitted by the hosting BaseActivity runs
 * both loads again.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment as BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import digital.neobank.R
import digital.neobank.core.util.AppFonts
import digital.neobank.core.extentions.setFormattedAmount as bindAmount
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener as setClickAction
import digital.neobank.databinding.ReportAccountBinding

class ReportAccountFragment : BaseBindingFragment<AccountTransactionFilterViewModel, ReportAccountBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_account_report))
        requireActivity().intent?.run {
            // The view model is updated only when all three keys are present, otherwise it keeps
            // its earlier values. EXTRA_ACCOUNT_ID is not checked, and Bundle.getLong returns 0
            // for a missing key.
            if (hasExtra("EXTRA_ACCOUNT_NUMBER") && hasExtra("EXTRA_ACCOUNT_BANK_IMAGE") && hasExtra("EXTRA_ACCOUNT_TYPE")) {
                with(viewModel) {
                    accountNumber = extras?.getString("EXTRA_ACCOUNT_NUMBER") ?: ""
                    selectedAccountId = extras?.getLong("EXTRA_ACCOUNT_ID") ?: 0L
                    bankImageUrl = extras?.getString("EXTRA_ACCOUNT_BANK_IMAGE") ?: ""
                    transactionType = extras?.getString("EXTRA_ACCOUNT_TYPE") ?: ""
                }
            }
        }
        binding.apply {
            barChartReports.invalidate()
            tvAccountNumber.text = viewModel.accountNumber
            tvAccountTitle.text = viewModel.transactionType
            imgAccountBankLogo.loadUrlImageWithCallback(viewModel.bankImageUrl)
        }
        binding.btnAccountReportTransactions.setClickAction {
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, ::refreshAccountData)
        // Loading starts before the list observer is registered. That still works, because
        // LiveData hands its latest value to an observer when it is added.
        viewModel.loadTransactionList(viewModel.selectedAccountId)
        viewModel.monthlyAggregateLiveData.observe(viewLifecycleOwner, ::updateMonthlySummary)
        viewModel.loadMonthlyAggregate(viewModel.selectedAccountId)
        viewModel.transactionListLiveData.observe(viewLifecycleOwner, ::onTransactionsLoaded)
    }


    /**
     * The right toolbar icon is the back arrow from getRightIconRes, so this click behaves like
     * the back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ReportAccountBinding = ReportAccountBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

    private fun onTransactionsLoaded(transactions: List<AggregatedAccountTransaction>?) {
        // A null or empty list means there is nothing to draw, and the chart container stays in
        // its previous visibility.
        transactions?.takeIf { it.isNotEmpty() }?.let { renderBarChart(it) }
    }

    /**
     * Turns an x value into a label by matching it against each date key's position in the map's
     * iteration order. The last key becomes the today string and the one before it the yesterday
     * string. Older keys show with dashes replaced by slashes, so a-b-c becomes a/b/c. A value
     * matching no position, such as 1.5, gives an empty label.
     */
    class DateAxisFormatter(
        private val map: Map<String, List<AggregatedAccountTransaction>>,
        private val fragment: ReportAccountFragment
    ) : ValueFormatter() {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            var label = ""
            try {
                map.toList().forEach {
                    // indexOf returns the first equal pair, which is unique here because map keys
                    // are distinct.
                    if (map.toList().indexOf(it).toFloat() == value) {
                        if (map.toList().indexOf(it) == map.toList().size - 1)
                            label = fragment.getString(R.string.str_today)
                        else if (map.toList().indexOf(it) == map.toList().size - 2)
                            label = fragment.getString(R.string.str_yesterday)
                        else
                            label = if (it.first.contains("-")) {
                                it.first.replace("-", "/")
                            } else it.first
                    }
                }
            } catch (ex: Exception) {
                // Any exception while building the label also gives an empty label.
                return ""

            }

            return label
        }
    }

    /**
     * Holds the right axis maximum from the first render and is reused on later renders as the
     * divisor for the bar floor. It is null until renderBarChart first runs.
     */
    private var floorAxisMaximum: Float? = null

    private fun renderBarChart(reportTransactionModelList: List<AggregatedAccountTransaction>) {
        val chart: BarChart = binding.barChartReports
        chart.axisRight.isEnabled = true
        // The chart's axis maximum is read before it is reset and is stored only once, so the
        // floor stays tied to the first render's axis.
        val floorAxisMax = floorAxisMaximum ?: chart.axisRight.axisMaximum.also { floorAxisMaximum = it }
        chart.axisRight.resetAxisMaximum()
        val updatedReportTransactionModelList = mutableListOf<AggregatedAccountTransaction>()
        // This is null only for an empty list. onTransactionsLoaded never passes one, which is
        // what the later !! calls rely on.
        val maxEntryModel = reportTransactionModelList.maxByOrNull { it.amount.toDouble() }
        binding.barChartContainer.visibility = View.VISIBLE
        val entry1stColor =
            listOf(ContextCompat.getColor(requireActivity(), R.color.activeButtonGradientEndColor))
        val entry2ndColor =
            listOf(ContextCompat.getColor(requireActivity(), R.color.orangeButtonGradientStartColor))

        // zero and very small amounts get a minimal visible bar height
        reportTransactionModelList.forEach {
            // Any amount that is zero or at or below the floor is replaced by the floor, so every
            // bar stays visible. The floor is (max / axisRight.axisMaximum - 1) / 50, using the
            // axisMaximum seen on the first render. With max 1000 and axisMaximum 11 it is (90.9
            // - 1) / 50, about 1.8. The replacement keeps only the date, so the second field of
            // the entry is lost.
            if (it.amount.toDouble() == 0.0 || it.amount.toDouble() <= ((maxEntryModel!!.amount.toDouble() / floorAxisMax - 1) / 50))
                updatedReportTransactionModelList.add(
                    AggregatedAccountTransaction(
                        ((maxEntryModel!!.amount.toDouble() / floorAxisMax - 1) / 50).toString(),
                        "",
                        it.date
                    )
                )
            else
                updatedReportTransactionModelList.add(it)
        }
        // groupBy keeps dates in first-seen order, so bar positions and axis labels follow the
        // order of the incoming list.
        val byDateGroup = updatedReportTransactionModelList.groupBy {
            it.date
        }
        // Each date's position in the group list becomes its x value. The first series takes the
        // first item's amount for that date, and entry2 takes the second item's amount, so every
        // date needs at least two items.
        val entry1 = byDateGroup.values.map { accountTransactionReportModelList ->
            BarEntry(
                byDateGroup.values.indexOf(accountTransactionReportModelList).toFloat(),
                accountTransactionReportModelList[0].amount.toFloat()
            )
        }
        val entry2 = byDateGroup.values.map { accountTransactionReportModelList ->
            BarEntry(
                byDateGroup.values.indexOf(accountTransactionReportModelList).toFloat(),
                accountTransactionReportModelList[1].amount.toFloat()
            )
        }
        val barDataSet1 = BarDataSet(entry1, "")
        barDataSet1.setColors(entry1stColor)
        barDataSet1.setValueTextColors(entry1stColor)
        val barDataSet2 = BarDataSet(entry2, "")
        barDataSet2.setColors(entry2ndColor)
        barDataSet2.setValueTextColors(entry2ndColor)

        val data = BarData(barDataSet1, barDataSet2)
        // Two bars of 0.33 each, with the spacing used in groupBars, give a group width of (0.33 +
        // 0.1) * 2 + 0.09 = 0.95 x units.
        data.barWidth = 0.33f
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.axisLeft.isEnabled = false
        chart.axisLeft.setDrawLabels(false)
        chart.data = data

        chart.setFitBars(true)
        chart.axisLeft.setDrawLabels(false)
        // groupBars moves both series so that group i starts at 0 + 0.95 * i, with the two bars
        // side by side. It must run after chart.data is set.
        chart.groupBars(0f, 0.09f, 0.1f)
        chart.axisLeft.mAxisMinimum = 0f
        chart.xAxis.setDrawLabels(false)
        chart.xAxis.spaceMin = 0f
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.textSize = 7f
        chart.xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.colorGrey)


        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.axisRight.typeface = AppFonts.loadRegularFont(requireActivity())
        chart.xAxis.typeface = AppFonts.loadRegularFont(requireActivity())
        chart.axisRight.textColor = ContextCompat.getColor(requireActivity(), R.color.colorAccentDark)
        chart.axisRight.textSize = 6f
        chart.axisRight.spaceMin = 0f
        // This reads the axisMaximum calculated from the current data before replacing it.
        // For max 1000 and a current maximum of 11 it gives 1000 / 10 + 1000
        // = 1100.
        chart.axisRight.axisMaximum =
            maxEntryModel!!.amount.toFloat() / (chart.axisRight.axisMaximum - 1) + maxEntryModel.amount.toFloat()
        // An empty description is set, so no description text is drawn on the chart.
        val description = Description()
        description.text = ""
        description.setPosition(100f, 100f)
        chart.description = description

        chart.legend.form = Legend.LegendForm.NONE

        // Numbers above the bars are hidden, and the right axis labels carry the scale instead.
        data.setDrawValues(false)
        chart.axisRight.setDrawLabels(true)
        chart.animateXY(1000, 1000)
        // The formatter receives the same grouped map used to build the entries, so label
        // positions and bar positions share one ordering.
        chart.xAxis.valueFormatter = DateAxisFormatter(byDateGroup, this)
        chart.invalidate()
    }

    /**
     * The Boolean is ignored, so any event reloads both the transaction list and the monthly
     * aggregate for the current account.
     */
    private fun refreshAccountData(refresh: Boolean?) {
        // reload the report data
        viewModel.loadTransactionList(viewModel.selectedAccountId)
        viewModel.loadMonthlyAggregate(viewModel.selectedAccountId)
    }

    private fun updateMonthlySummary(
        monthlySummary: MonthlyAggregatedAccountTransactionResultDto?
    ) {
        // A null summary leaves all four views unchanged.
        monthlySummary?.let {
            // Each label is the localized prefix, a space, the month name, a space and the colon
            // sign.
            binding.tvAccountReportMonthlyDeposit.text =
                getString(R.string.str_deposit_in_month) + " " + it.monthName + " " + getString(
                    R.string.str_colon_sign
                )
            binding.tvAccountReportMonthlyWithdraw.text =
                getString(R.string.str_withdraw_in_month) + " " + it.monthName + " " + getString(
                    R.string.str_colon_sign
                )
            binding.tvAccountReportMonthlyIncrease.bindAmount(it.increaseAmount)
            // A plus sign is added only for strictly positive amounts. For example, 500 shows the
            // formatted 500 with a plus before it, while zero keeps just the formatted value.
            if (it.increaseAmount > 0.0)
                binding.tvAccountReportMonthlyIncrease.text =
                    getString(R.string.str_plus_sign) + binding.tvAccountReportMonthlyIncrease.text
            binding.tvAccountReportMonthlyDecrease.bindAmount(it.decreaseAmount)
            // The minus sign works the same way: it is added to the decrease text only when the
            // amount is above zero.
            if (it.decreaseAmount > 0.0)
                binding.tvAccountReportMonthlyDecrease.text =
                    getString(R.string.str_minus_sign) + binding.tvAccountReportMonthlyDecrease.text
        }
    }
}
