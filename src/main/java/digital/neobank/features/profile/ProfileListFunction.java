/*
 * Dispatches one result to one of four ProfileViewModel success callbacks, together with a boolean
 * flag captured at construction. The index picks both the callback and the type the result is cast
 * to.
 */
package digital.neobank.features.profile;

import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;

import java.util.List;

public final class ProfileListFunction implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileViewModel viewModel;
    public final boolean flag;

    public ProfileListFunction(ProfileViewModel profileViewModel, boolean z, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Failure for this device load is dispatched from ProfileResultFunctionTwo index
                // 12; only the success side needs the flag.
                return ProfileViewModel.TrustedDeviceLoader.onDevicesLoaded(this.viewModel, this.flag, (List) obj);
            case 1:
                // This handler takes the flag before the view model, the reverse of cases 0 and 2.
                return ProfileViewModel.LoadIntroDocumentCoroutine.onSuccess(this.flag, this.viewModel, (GetIntroChangeUserDocumentResponse) obj);
            case 2:
                return ProfileViewModel.LoginSmsConfigLoader.onConfigsLoaded(this.viewModel, this.flag, (List) obj);
            default:
                // Index 3 and any unlisted value reach VerifyEmailCoroutine with the raw, uncast
                // object.
                return ProfileViewModel.VerifyEmailCoroutine.onSuccess(this.flag, this.viewModel, obj);
        }
    }

    /**
     * This constructor takes the same values in a different order and sets the same fields, so
     * either one builds an equivalent instance.
     */
    public ProfileListFunction(boolean z, ProfileViewModel profileViewModel, int i) {
        this.index = i;
        this.flag = z;
        this.viewModel = profileViewModel;
    }
}
