package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import android.view.View
import app.ui.binding.DetailScrollBinding
import digital.neobank.R

// The "statement not made" screen's views under the names it gives them: the request's values where the
// request details screen shows them (range, pages, type, language), its date below them, its edit on the
// binding's button and its cancel on the layout's second button (shown by that screen alone).
val DetailScrollBinding.txtFromDate get() = detailText2
val DetailScrollBinding.txtToDate get() = detailText7
val DetailScrollBinding.txtNumberOfPages get() = detailText4
val DetailScrollBinding.txtTransactionType get() = detailText11
val DetailScrollBinding.txtReportLanguage get() = detailText9
val DetailScrollBinding.txtRequestDate get() = detailText12
val DetailScrollBinding.btnEdit get() = actionButton
val DetailScrollBinding.btnCancel: View get() = root.findViewById<View>(R.id.detail_scroll_button)!!

/**
 * The rows of a statement request's values, shown with their labels (both screens that show a request set them; the
 * layout's other screen, the installment settlement's tracking code, fills only the first row and leaves these gone).
 */
fun DetailScrollBinding.labelRequestRows() {
    root.findViewById<View>(R.id.detail_scroll_request_rows)!!.visibility = View.VISIBLE
    detailText1.setText(R.string.statement_request_from_date)
    detailText6.setText(R.string.statement_request_to_date)
    detailText10.setText(R.string.statement_request_transaction_type)
    detailText8.setText(R.string.statement_request_language)
    detailText3.setText(R.string.statement_request_pages)
}
