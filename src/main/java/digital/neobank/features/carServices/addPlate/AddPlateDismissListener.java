/*
 * Forwards a dialog dismissal to a static handler on one of three fragment classes. The class is
 * chosen by the type given at construction, and the stored Fragment is cast to that class before
 * the call.
 */
package digital.neobank.features.carServices.addPlate;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import digital.neobank.features.loans.LoanGeneralGuideFragment;
import digital.neobank.features.widget.BaseDialogTransparentFragment;

public final class AddPlateDismissListener implements DialogInterface.OnDismissListener {
    // Selects which fragment's dismiss handler is invoked.
    public final int type;
    public final Fragment fragment;

    public AddPlateDismissListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 expects an AddCarPlateFragment and type 1 a LoanGeneralGuideFragment. Any other
        // value casts to BaseDialogTransparentFragment, so a mismatched fragment throws
        // ClassCastException when the dialog is dismissed.
        switch (this.type) {
            case 0:
                AddCarPlateFragment.observeViewState$lambda12((AddCarPlateFragment) this.fragment, dialogInterface);
                return;
            case 1:
                LoanGeneralGuideFragment.bindProgressButtons$lambda2((LoanGeneralGuideFragment) this.fragment, dialogInterface);
                return;
            default:
                BaseDialogTransparentFragment.showDialog$lambda1((BaseDialogTransparentFragment) this.fragment, dialogInterface);
                return;
        }
    }
}
