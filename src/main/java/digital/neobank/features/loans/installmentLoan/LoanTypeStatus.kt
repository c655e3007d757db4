/*
 * Lists the loan availability states a card can show. Each state pairs a badge string resource
 * with a colour resource, and getName maps a state to the label LoanTypeDetailView puts on its
 * validity row.
 */
package digital.neobank.features.loans.installmentLoan

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class LoanTypeStatus(val text: Int,val color: Int) {
    /**
     * bindStatus reads color only for the first four states; text is the badge fallback when no
     * description is given.
     */
    PROCESSING(R.string.loan_processing, R.color.colorProcessing),
    IN_COMPLETED(R.string.incompleted, R.color.colorProcessing),
    GET(R.string.loan_is_get_loan_at_it, R.color.colorGet),
    ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS(R.string.there_is_already_an_active_loan, R.color.colorError),
    MAX_CREDIT_LIMIT_REACHED_VAMINO(R.string.exceeded_the_vamino_loan_limit, R.color.colorError),
    MAX_CREDIT_LIMIT_REACHED_INSTALLMENT(R.string.exceeded_the_phase_loan_limit, R.color.colorError),
    INSUFFICIENT_CREDIT_VAMINO(R.string.your_credit_to_receive_vamino_is_insufficient, R.color.colorError),
    INSUFFICIENT_CREDIT_INSTALLMENT(R.string.your_available_credit_for_receiving_a_loan_is_insufficient, R.color.colorError),
    DISABLE_VAMINO( R.string.your_eligibility_for_vamino_loan_is_denied, R.color.colorError),
    DISABLE_INSTALLMENT( R.string.you_are_unable_to_receive_loan_installments_temporarily, R.color.colorError),
    UNKNOWN( R.string.status_is_unknown, R.color.colorError);

    /**
     * PROCESSING and IN_COMPLETED share processing_status_name.
     * ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS, MAX_CREDIT_LIMIT_REACHED_VAMINO and GET share
     * refund_installments. The other six states return an empty string.
     */
    fun getName(context: Context): String {
        return when (this) {
            IN_COMPLETED -> context.getString(R.string.processing_status_name)
            PROCESSING -> context.getString(R.string.processing_status_name)
            ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS -> context.getString(R.string.refund_installments)
            MAX_CREDIT_LIMIT_REACHED_VAMINO -> context.getString(R.string.refund_installments)
            GET -> context.getString(R.string.refund_installments)
            else -> ""
        }
    }
}
