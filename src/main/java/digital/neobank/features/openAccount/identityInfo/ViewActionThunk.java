/*
 * Gives views across several screens one callback type with no argument, which forwards only the
 * stored view to a static handler chosen by the selector. Eight handlers are reachable: adding a
 * delivery address, the photo preview action, going back from face photo confirmation, three
 * digital signature actions, and the sign-up confirm and decline actions. The decline handler
 * takes every selector above 6 or below 0.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

import android.view.View;

import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoPreviewFragment;
import digital.neobank.features.pickPhoto.ConfirmFacePhotoFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureConfirmAndInsertUserInfoFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureInfoFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRejectedFragment;
import digital.neobank.features.register.SignUpConfirmInfoFragment;

public final class ViewActionThunk implements NoArgCallback {
    public final View view;
    // Chooses which view handler this instance forwards to.
    public final int selector;

    public ViewActionThunk(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // No fragment is stored, so each handler receives only the view and whatever it can reach
        // from it.
        switch (this.selector) {
            case 0:
                return OpenAccountAddressTypeSelectionFragment.invokeAddDeliveryAddress(view);
            case 1:
                return OpenAccountPickPhotoPreviewFragment.onPreviewAction(view);
            case 2:
                return ConfirmFacePhotoFragment.navigateBackAction(view);
            case 3:
                return DigitalSignatureConfirmAndInsertUserInfoFragment.navigateToEnglishInfo(view);
            case 4:
                return DigitalSignatureInfoFragment.onTermsClicked(view);
            case 5:
                return DigitalSignatureRejectedFragment.onChangeReasonsClick(view);
            case 6:
                return SignUpConfirmInfoFragment.onConfirmClicked(view);
            default:
                // Selector 7 and every other unlisted number land on the decline handler.
                return SignUpConfirmInfoFragment.onDeclineClicked(view);
        }
    }
}
