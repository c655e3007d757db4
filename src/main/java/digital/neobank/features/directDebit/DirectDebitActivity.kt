package digital.neobank.features.directDebit

import digital.neobank.R

import android.os.Bundle
import app.ui.binding.FragmentHostBinding12
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.BaseViewModelActivity

class DirectDebitActivity : BaseViewModelActivity<DirectDebitViewModel, FragmentHostBinding12>() {

    override fun createBinding(): FragmentHostBinding12 = FragmentHostBinding12.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkNotificationAction()
    }

    private fun checkNotificationAction() {
        when (val action = this.handleNotificationIntent()) {
            null -> {
                showMessage(R.id.directDebitHomeDestination, R.navigation.directDebitGraph)
            }
            else -> handleNotificationAction(action.actionType ?: "", action)
        }
    }

    private fun handleNotificationAction(action: String, notificationData: BaseNotificationAction) {
        // Any action type other than this one opens no destination.
        when (action) {
            "direct-debit-details" -> {
                // The notification's mandate opens in its details; a link without a mandate id opens the home screen.
                if (notificationData.id.toLongOrNull() == null) showMessage(R.id.directDebitHomeDestination, R.navigation.directDebitGraph)
                else loadMandate(notificationData.id)
            }
        }
    }

    private fun loadMandate(id: String) {
        // toLong throws NumberFormatException on a non-numeric id; the observer navigates on the first
        // emission only, and leaves the later ones to the screens that load details.
        viewModel.approveMandate(id.toLong())
        viewModel.mandateDetails.observe(this) {
            viewModel.mandateDetails.removeObservers(this)
            showMessage(R.id.mandateDetailsDestination, R.navigation.directDebitGraph)
        }
    }

    // title is the destination to open, style the navigation graph holding it
    private fun showMessage(title: Int, style: Int) {
        // navigateToGraph takes the graph before the destination, the reverse of this method's order.
        this.navigateToGraph(R.id.fragment_container, style, title)
    }
}
