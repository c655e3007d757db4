/*
 * Declares a repository that extends SafeApiCaller with the given NetworkChecker and implements
 * InstallmentLoanRouter, adding no methods of its own.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.platform.NetworkChecker

class InstallmentLoanRepository(
    networkHandler: NetworkChecker,
    network: InstallmentLoanNavigator
) : SafeApiCaller(networkHandler), InstallmentLoanRouter {
    // Not assigned from the constructor argument
    private lateinit var network: InstallmentLoanNavigator
}
