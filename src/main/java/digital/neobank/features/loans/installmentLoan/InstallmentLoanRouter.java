/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package digital.neobank.features.loans.installmentLoan;

public interface InstallmentLoanRouter {
}
