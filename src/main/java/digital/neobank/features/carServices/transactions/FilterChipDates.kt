package digital.neobank.features.carServices.transactions

import android.content.Context
import digital.neobank.R

// The transactions list's date chips: a filter's date (year-month-day, as the filter sends it) as the date
// pickers show it, and a range of two.
fun String?.formatDate(context: Context): String = orEmpty().replace("-", "/")

fun formatDateRange(context: Context, fromDate: String, toDate: String): String =
    context.getString(R.string.car_services_date_range, fromDate.formatDate(context), toDate.formatDate(context))
