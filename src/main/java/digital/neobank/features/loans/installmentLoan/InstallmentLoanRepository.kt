package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.platform.NetworkHandler

/**
 * The network constructor argument is never stored, so reading the lateinit field throws until
 * something assigns it.
 */
class InstallmentLoanRepository(
    networkHandler: NetworkHandler,
    network: InstallmentLoanNavigator
) : SafeApiCaller(networkHandler), InstallmentLoanRouter {
    // Not assigned from the constructor argument
    private lateinit var network: InstallmentLoanNavigator
}
