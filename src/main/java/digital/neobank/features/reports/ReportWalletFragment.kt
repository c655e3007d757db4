/*
 * Shows the wallet report screen: a header with today's Persian day and month name, the wallet
 * balance, and a grouped bar chart of aggregated transactions. onViewCreated starts the balance
 * and report loads on the view model and observes their LiveData. Each non-null report list goes
 * to renderChart, which raises near-zero amounts to a visible floor, groups items by jDate and
 * draws two bar sets side by side. DateAxisFormatter labels the x axis from the same grouped map.
 * Events on the host activity's liveEvent reload both the report and the balance.
 */
package digital.neobank.features.reports

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import digital.neobank.databinding.FragmentReportWalletBinding

import persiandate.PersianDateAdapter

import digital.neobank.R

import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount

import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment


import digital.neobank.core.util.AppFonts

class ReportWalletFragment : BaseFragment<ReportViewModel, FragmentReportWalletBinding>() {

    /**
     * Rebuilds the whole chart on each call, so a reload replaces the previous bars; the order of
     * orgItems fixes the x positions.
     */
    private fun renderChart(orgItems: List<AggregatedTransactionResultDto>) {
        val chart = binding.barChartReports
        chart.invalidate()
        binding.chartContainer.visibility = View.VISIBLE
        val enteryColor =
            ContextCompat.getColor(requireActivity(), R.color.activeButtonGradientEndColor)
        val turnoverColor = ContextCompat.getColor(
            requireActivity(),
            R.color.orangeButtonGradientStartColor
        )
        val entryColorList: List<Int> = listOf(enteryColor)
        val turnoverColorList: List<Int> = listOf(turnoverColor)
        // Null only when orgItems is empty; the loop below then adds nothing, and the axis
        // maximum further down is then left unset.
        val maxFinancialValue = orgItems.maxByOrNull {
            it.amount.toDouble()
        }
        val items = mutableListOf<AggregatedTransactionResultDto>()
        orgItems.forEach { item ->
            //find zero items
            if (item.amount.toDouble() != 0.0 && !(item.amount.toDouble() <= (maxFinancialValue!!.amount.toDouble() / (chart.axisRight.labelCount - 1)) / 50)) {
                items.add(item)
            } else {
                //replace zero or small item with a small value to show in chart
                items.add(AggregatedTransactionResultDto(((maxFinancialValue!!.amount.toDouble() / (chart.axisRight.labelCount - 1)) / 50).toString(), item.date, item.jDate, ""))
            }
        }

        // groupBy keeps jDate groups in first-seen order, so they run left to right as in
        // orgItems; each group needs at least two items, since index 0 feeds the first set and
        // index 1 the second.
        val xValues = items.groupBy { it.jDate }

        val entries1 =
            xValues.values.map { aggregatedTransactionResultDto ->
                BarEntry(
                    xValues.values.indexOf(aggregatedTransactionResultDto).toFloat(),
                    aggregatedTransactionResultDto[0].amount.toFloat()
                )

            }
        val set1 = BarDataSet(entries1.toList(), "")
        val entries2 =
            xValues.values.map { aggregatedTransactionResultDto ->
                BarEntry(
                    xValues.values.indexOf(aggregatedTransactionResultDto).toFloat(),
                    aggregatedTransactionResultDto[1].amount.toFloat()
                )

            }
        val set2 = BarDataSet(entries2.toList(), "")
        // The first set takes the entry color and the second the turnover color, for both the bars
        // and their value text.
        set1.setColors(entryColorList)
        set1.setValueTextColors(entryColorList)
        set2.setColors(turnoverColorList)
        set2.setValueTextColors(turnoverColorList)
        val data = BarData(set1, set2)
        val dateFormatter = DateAxisFormatter(xValues, this)
        chart.getXAxis().setTextSize(7F)
        chart.getXAxis().setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorGrey))

        chart.getAxisRight().setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorAccentDark
            )
        )
        chart.getAxisRight().setTextSize(12f)
        data.setBarWidth(.4f);

        chart.getXAxis().setDrawGridLines(false)
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.getAxisLeft().setEnabled(false)
        chart.getAxisLeft().setDrawLabels(false)
        chart.setData(data)
        chart.setFitBars(true);
        val bottom = 0f;
        // Must run after setData because it repositions the data's bars: with two sets, a bar
        // width of 0.4 and a bar space of 0.1, each group spans 0 + 2 × (0.4 + 0.1) = 1 x unit, so
        // group i starts at x = i.
        chart.groupBars(0f, 0f, 0.1f);
        chart.getAxisLeft().mAxisMinimum = bottom
        chart.getXAxis().mAxisMinimum = bottom
        chart.getXAxis().setGranularityEnabled(true)
        chart.getXAxis().setCenterAxisLabels(true)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.animateXY(1000, 1000)
        chart.xAxis.setValueFormatter(dateFormatter)
        val description = Description()
        description.setText("")
        description.setPosition(100f, 100f)
        chart.setDescription(description)
        val l: Legend = chart.legend
        l.setForm(Legend.LegendForm.NONE)
        chart.axisRight.setEnabled(true)
        chart.axisRight.setAxisMinimum(0f)
        // The top of the axis is one label step above the largest amount. Example: max 1000 with
        // a label count of 6 gives 1000 + 1000/5 = 1200.
        if (maxFinancialValue != null) chart.axisRight.setAxisMaximum(maxFinancialValue.amount.toFloat() + ((maxFinancialValue.amount.toFloat() / (chart.axisRight.labelCount - 1))))
        chart.axisRight.setDrawLabels(true)
        // Set once BarData holds both sets, so neither set draws value text over its bars.
        data.setDrawValues(false)
        chart.axisRight.setTypeface(
            AppFonts.loadRegularFont(
                requireActivity()
            )
        )
        chart.xAxis.setTypeface(
            AppFonts.loadRegularFont(
                requireActivity()
            )
        )
        chart.invalidate()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_wallet_report)
        setToolbar(title)

        val aDate = PersianDateAdapter()
        binding.tvWalletReportDate.text = aDate.dayName + "  " + aDate.day + "  " + aDate.monthName + "  "

        // The load starts before its observer is attached; LiveData still hands over the latest
        // value once observed.
        viewModel.loadBalance()

        viewModel.balanceLiveData().observe(viewLifecycleOwner) { balance ->
            balance?.let { binding.tvWalletReportBalance.setFormattedAmount(it) }
        }
        // prepareReport is called once, before the first loadReport; later reloads from liveEvent
        // call loadReport alone.
        viewModel.prepareReport()
        viewModel.loadReport()
        viewModel.reportLiveData().observe(viewLifecycleOwner) { list ->
            list?.let { renderChart(it) }
        }
        binding.btnWalletTransactions.setOnDebouncedClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.action_wallet_report_screen_to_transactionPageFragment)
        }
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                // Any emission on the host activity's liveEvent reloads report and balance, which
                // redraws the screen through the observers above; the cast throws if the host is
                // not a BaseActivity.
                viewModel.loadReport()
                viewModel.loadBalance()
            }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    /**
     * Leaves the screen when the right toolbar icon, set to ico_back above, is tapped.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentReportWalletBinding =
        FragmentReportWalletBinding.inflate(layoutInflater)
}
