/*
 * Turns a bar chart's x-axis value into a label by matching it against each entry's position in
 * the date-keyed map. The last position reads as today, the one before it as yesterday, and any
 * other key is shown with dashes turned into slashes. Any exception yields an empty label.
 */
package digital.neobank.features.reports

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import digital.neobank.R

class DateAxisFormatter(val map: Map<String, List<AggregatedTransactionResultDto>>, val fragment: ReportWalletFragment) :
    ValueFormatter() {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return try {
            var finalDate = ""
            val dates = map.toList()
            dates.forEach {
                // Only an exact match sets the label, so a value between positions, such as 1.5,
                // returns an empty string.
                if (dates.indexOf(it).toFloat() == value) {

                    finalDate =
                        if (dates.indexOf(it) == dates.size - 1)
                            fragment.getString(R.string.str_today)
                        else if (dates.indexOf(it) == dates.size - 2)
                            fragment.getString(R.string.str_yesterday)
                        else if (it.first.contains("-"))
                            it.first.replace("-", "/")
                        else
                            it.first
                }

            }
            finalDate
        } catch (e: Exception) {
            ""
        }
    }
}
