package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The automatic payment's action, as Safe Args would write it: the bill's confirmation with the source account. */
object BillPaymentAutomaticFragmentDirections {
    fun actionBillPaymentAutomaticFragmentToConfirmBillDetailFragment(billPrePayModel: BillPrePayModel, selectedSourceId: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.actionBillPaymentAutomaticFragmentToConfirmBillDetailFragment
            override val arguments: Bundle = Bundle().apply {
                putParcelable("billPrePayModel", billPrePayModel)
                putString("selectedSourceId", selectedSourceId)
            }
        }
}
