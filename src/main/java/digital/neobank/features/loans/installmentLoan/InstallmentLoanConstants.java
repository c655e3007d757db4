/*
 * Holds a fixed limit of 10, exposed only through the static getLimit.
 */
package digital.neobank.features.loans.installmentLoan;

public abstract class InstallmentLoanConstants {

    private static final int Limit = 10;

    public static final int getLimit() {
        return Limit;
    }
}
