/*
 * Routes checked-state changes of a compound button to the operator-selection fragment. caseId 0
 * goes to onAddCellPhoneToggled and any other id to onAddMyBillToggled, passing the button and its
 * new state.
 */
package digital.neobank.features.chargePackage;

import android.widget.CompoundButton;

public final class OperatorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;
    public final ChargePackageSelectOperatorFragment fragment;

    public OperatorCheckedListener(ChargePackageSelectOperatorFragment fragment, int caseId) {
        super();
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.caseId) {
            case 0:
                ChargePackageSelectOperatorFragment.onAddCellPhoneToggled(this.fragment, button, isChecked);
                // This return keeps case 0 from falling through into the default branch.
                return;
            default:
                ChargePackageSelectOperatorFragment.onAddMyBillToggled(this.fragment, button, isChecked);
        }
    }
}
