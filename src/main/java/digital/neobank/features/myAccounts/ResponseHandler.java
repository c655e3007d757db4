/*
 * Packs 20 MyAccountsViewModel callbacks into one Function1, chosen by the id given at
 * construction; invoke passes the stored view model and the cast argument to the matching static
 * method. Ids 0 to 7 pair a failure handler with the next success-type handler, id 8 stands alone
 * as a failure handler, and from 9 to 18 the failure handler takes the odd id and its partner the
 * following even id.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.features.mobileBankServices.MobileBankServicesLayoutDto;

import java.util.List;

public final class ResponseHandler implements Function1 {
    /**
     * Values 0 to 18 name a case; any other value takes the default upload callback.
     */
    public final int $r8$classId;
    public final MyAccountsViewModel f$0;

    /**
     * No range check on i; an out-of-range id is accepted and later routed to the default.
     */
    public ResponseHandler(MyAccountsViewModel myAccountsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = myAccountsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // A wrong argument type for the id fails with ClassCastException at the cast,
                // before the target runs.
                return MyAccountsViewModel.CloseAccountCoroutine.onFailure$lambda$2(this.f$0, (Failure) obj);
            case 1:
                return MyAccountsViewModel.CloseAccountCoroutine.onSuccess$lambda$1(this.f$0, (CreateProtectedResultDto) obj);
            case 2:
                return MyAccountsViewModel.LoadMobileBankServicesCoroutine.onFailure$lambda$3(this.f$0, (Failure) obj);
            case 3:
                return MyAccountsViewModel.LoadMobileBankServicesCoroutine.onSuccess$lambda$2(this.f$0, (MobileBankServicesLayoutDto) obj);
            case 4:
                // The non-digital accounts load has two failure handlers, 4 and 6, each with its
                // own success handler.
                return MyAccountsViewModel.LoadNonDigitalAccountsCoroutine.onFailureLoad$lambda$6(this.f$0, (Failure) obj);
            case 5:
                return MyAccountsViewModel.LoadNonDigitalAccountsCoroutine.onAccountsFiltered$lambda$5(this.f$0, (List) obj);
            case 6:
                return MyAccountsViewModel.LoadNonDigitalAccountsCoroutine.onFailure$lambda$2(this.f$0, (Failure) obj);
            case 7:
                return MyAccountsViewModel.LoadNonDigitalAccountsCoroutine.onSuccess$lambda$1(this.f$0, (List) obj);
            case 8:
                // Id 8 has no success partner here: only failures of the save-banks launch come
                // through this class.
                return MyAccountsViewModel.LaunchSaveBanksCoroutine.onFailure$lambda$3(this.f$0, (Failure) obj);
            case 9:
                return MyAccountsViewModel.AddBankAccountKycCoroutine.onFailure$lambda$15(this.f$0, (Failure) obj);
            case 10:
                return MyAccountsViewModel.AddBankAccountKycCoroutine.onKycAdded$lambda$14(this.f$0, (Unit) obj);
            case 11:
                return MyAccountsViewModel.LoadAccountsAction.failureCallback$lambda$7(this.f$0, (Failure) obj);
            case 12:
                return MyAccountsViewModel.LoadAccountsAction.accountsCallback$lambda$6(this.f$0, (List) obj);
            case 13:
                return MyAccountsViewModel.RemoveAccountAction.failureCallback$lambda$8(this.f$0, (Failure) obj);
            case 14:
                return MyAccountsViewModel.RemoveAccountAction.successCallback$lambda$7(this.f$0, (Unit) obj);
            case 15:
                return MyAccountsViewModel.ArchiveAccountAction.failureCallback$lambda$6(this.f$0, (Failure) obj);
            case 16:
                return MyAccountsViewModel.ArchiveAccountAction.successCallback$lambda$5(this.f$0, (Unit) obj);
            case 17:
                return MyAccountsViewModel.UpdateShowBalanceAction.failureCallback$lambda$10(this.f$0, (Failure) obj);
            case 18:
                return MyAccountsViewModel.UpdateShowBalanceAction.successCallback$lambda$9(this.f$0, (Unit) obj);
            // Unlike every other branch the argument reaches uploadCallback uncast, so no type
            // check happens in this class.
            default:
                return MyAccountsViewModel.UploadVideoAction.uploadCallback$lambda$11(this.f$0, obj);
        }
    }
}
