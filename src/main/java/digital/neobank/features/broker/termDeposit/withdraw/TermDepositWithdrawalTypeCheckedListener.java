/*
 * Adapts two toggle handlers of TermDepositSelectWithdrawalTypeFragment to Android's
 * CompoundButton.OnCheckedChangeListener. The lambdaIndex chosen at construction routes each check
 * change to one static method, together with the fragment, the button and its new state.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.widget.CompoundButton;

public final class TermDepositWithdrawalTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int lambdaIndex;
    public final TermDepositSelectWithdrawalTypeFragment fragment;

    public TermDepositWithdrawalTypeCheckedListener(TermDepositSelectWithdrawalTypeFragment termDepositSelectWithdrawalTypeFragment, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.fragment = termDepositSelectWithdrawalTypeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Index 0 goes to onAmountToggle$lambda$6. Any other value, not just 1, goes to
        // onUnitToggle$lambda$7.
        switch (this.lambdaIndex) {
            case 0:
                TermDepositSelectWithdrawalTypeFragment.onAmountToggle$lambda$6(this.fragment, compoundButton, isChecked);
                return;
            default:
                TermDepositSelectWithdrawalTypeFragment.onUnitToggle$lambda$7(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
