/*
 * Hosts the credit score navigation graph. When launched with the installment loan flow type, it
 * asks the view model for the selected bank account. Once an account arrives, it restarts the
 * graph at the loan flow screen. The flow type is read from the launching intent on every access
 * to fromWhere, and the failed fragment casts to this activity to query it too.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.databinding.ActivityIranianCreditScoreBinding
import digital.neobank.core.util.BankAccount
import digital.neobank.navigation.FlowType2
import digital.neobank.platform.BaseViewModelActivity

class IranianCreditScoreActivity :
    BaseViewModelActivity<IranianCreditScoreViewModel, ActivityIranianCreditScoreBinding>() {
    /**
     * Null when the intent carries no EXTRA_FROM_WHERE extra; otherwise the extra is cast to
     * FlowType2.
     */
    val fromWhere: FlowType2?
        get() {
            return if (intent.getSerializableExtra("EXTRA_FROM_WHERE") != null) {
                intent.getSerializableExtra("EXTRA_FROM_WHERE") as FlowType2
            } else {
                null
            }
        }

    override fun createBinding(): ActivityIranianCreditScoreBinding {
        return ActivityIranianCreditScoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fromWhere == FlowType2.INSTALLMENTLOANFLOW) {
            // The fetch is issued before observing, and every emission of selectedBankAccount
            // calls openCreditScore, including a value already held when observation starts.
            getViewModel().fetchSelectedBankAccount()
            getViewModel().selectedBankAccount
                .observe(this) { _: BankAccount ->
                    openCreditScore()
                }
        }
    }

    // Restarts the navigation graph at the installment loan flow's first screen
    private fun openCreditScore() {
        val nav =
            Navigation.findNavController(this, R.id.navHostFragment)
        nav.popBackStack()
        val iCurrentNode = nav.graph
        // Navigating to the graph's own id enters it at its start destination, so the start must
        // be set before the navigate call.
        iCurrentNode.setStartDestination(R.id.iranianCreditScoreLoanFlowFragment)
        val firstDestinationId = iCurrentNode.id
        nav.navigate(firstDestinationId, Bundle())
    }
}
