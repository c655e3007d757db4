package digital.neobank.features.loans

import android.os.Bundle
import androidx.fragment.app.Fragment
import digital.neobank.BankServerTest

/** A loan activity's graph on [BankServerTest.Host] (LaunchGuard's dialog shows over it here), moved on as the activity moves it. */
abstract class LoanGraphTest : BankServerTest() {

    /** Opens [graph] as [token], its start popped when [popStart], and navigates to [destination] with [args]: the screen there. */
    protected fun openAt(graph: Int, token: String, destination: Int, args: Bundle? = null, popStart: Boolean = false): Fragment {
        openGraph(graph, token)
        if (popStart) graphHost.navController.popBackStack()
        graphHost.navController.navigate(destination, args)
        idleBriefly(100)
        return currentScreen()
    }
}
