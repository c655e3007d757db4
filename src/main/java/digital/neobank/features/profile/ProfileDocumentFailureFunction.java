/*
 * Adapts a Failure callback into a Kotlin Function1 that forwards to one of two ProfileViewModel
 * failure handlers, passing along the view model and the document info type captured at
 * construction.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;

public final class ProfileDocumentFailureFunction implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileViewModel viewModel;
    public final ChangeUserDocumentInfoType type;

    public ProfileDocumentFailureFunction(ProfileViewModel profileViewModel, ChangeUserDocumentInfoType changeUserDocumentInfoType, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
        this.type = changeUserDocumentInfoType;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast happens before the switch, so a non-Failure argument throws ClassCastException
        // for any index. Index 0 goes to FetchDocumentInfoAction and every other value to
        // LoadOnlineDocumentCoroutine.
        Failure failure = (Failure) obj;
        switch (i) {
            case 0:
                return ProfileViewModel.FetchDocumentInfoAction.onFailure(this.viewModel, this.type, failure);
            default:
                return ProfileViewModel.LoadOnlineDocumentCoroutine.onFailure(this.viewModel, this.type, failure);
        }
    }
}
