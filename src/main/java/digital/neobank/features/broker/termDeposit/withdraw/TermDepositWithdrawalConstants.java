/*
 * Exposes a fixed code string through a static getter and holds no other state.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

public abstract class TermDepositWithdrawalConstants {
    private static final String code = "2103";

    public static final String getCode() {
        return code;
    }
}
