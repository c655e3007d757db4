/*
 * One-argument callback that forwards its input to a static mapper or handler, chosen by the index
 * set at construction. Indexes 0 to 23 go to ProfileRepositoryImpl result mappers. Indexes 24 to
 * 26 go to three failure handlers and 27 to a location refresh success handler. Index 28 and
 * everything above go to AboutSectionsAdapter click defaults. It holds no owner object, so every
 * target takes only the input, and each branch returns the target's result unchanged.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.ListItemsSection;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.profile.aboutUs.AboutSectionsAdapter;

import java.util.List;

public final class ProfileCallbackRouter implements kotlin.jvm.functions.Function1 {
    /**
     * The only state; two instances with equal indexes behave the same.
     */
    public final int index;

    public ProfileCallbackRouter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 6, 8, 15 and 27 pass obj uncast and so accept any payload type. The other cases
        // throw ClassCastException when obj is non-null and of a different type.
        switch (this.index) {
            case 0:
                return ProfileRepositoryImpl.forwardOccupationResponse((UpdateCustomerOccupationResponse) obj);
            case 1:
                return ProfileRepositoryImpl.mapBankAccounts((List) obj);
            case 2:
                return ProfileRepositoryImpl.forwardUnit1((kotlin.Unit) obj);
            case 3:
                return ProfileRepositoryImpl.forwardProtectedResult1((CreateProtectedResultDto) obj);
            case 4:
                return ProfileRepositoryImpl.forwardUnit13((kotlin.Unit) obj);
            case 5:
                return ProfileRepositoryImpl.forwardUnit9((kotlin.Unit) obj);
            case 6:
                return ProfileRepositoryImpl.forwardObject1(obj);
            case 7:
                return ProfileRepositoryImpl.forwardCheckPasswordResponse((CheckPasswordResponseDto) obj);
            case 8:
                return ProfileRepositoryImpl.forwardObject4(obj);
            case 9:
                return ProfileRepositoryImpl.forwardUploadVideoResponse((UploadVideoChangeUserDocumentResponse) obj);
            case 10:
                return ProfileRepositoryImpl.forwardUnit10((kotlin.Unit) obj);
            case 11:
                return ProfileRepositoryImpl.forwardList5((List) obj);
            case 12:
                return ProfileRepositoryImpl.forwardVerifyResetPinResponse((VerifyResetTransactionPinResponse) obj);
            case 13:
                return ProfileRepositoryImpl.forwardResetPinResponse((CreateResetTransactionPinResponse) obj);
            case 14:
                return ProfileRepositoryImpl.forwardBalance((BalanceDto) obj);
            case 15:
                return ProfileRepositoryImpl.forwardObject2(obj);
            case 16:
                return ProfileRepositoryImpl.forwardInitNewChangeResponse((InitializedNewRequestChangeUserDocumentResponse) obj);
            case 17:
                return ProfileRepositoryImpl.forwardUnit3((kotlin.Unit) obj);
            case 18:
                return ProfileRepositoryImpl.forwardChangePhoneResult((ChangePhoneNumberResultDto) obj);
            case 19:
                return ProfileRepositoryImpl.forwardUserDetail((UserDetailDto) obj);
            case 20:
                return ProfileRepositoryImpl.forwardUnit11((kotlin.Unit) obj);
            case 21:
                return ProfileRepositoryImpl.forwardUnit15((kotlin.Unit) obj);
            case 22:
                return ProfileRepositoryImpl.forwardSmsConfigResponse((UpdateUserLoginSmsConfigResponse) obj);
            case 23:
                return ProfileRepositoryImpl.forwardProtectedResult3((CreateProtectedResultDto) obj);
            case 24:
                // Failures of three separate operations arrive on indexes 24 to 26, each on its
                // own handler rather than a shared one.
                return LatestCreditScoreFetch.onFailure((Failure) obj);
            case 25:
                return ProfileRefreshContinuation.onFailure((Failure) obj);
            case 26:
                return RefreshLocation.onFailure((Failure) obj);
            case 27:
                return RefreshLocation.onSuccess(obj);
            case 28:
                // A cast to String lets null through, so a null text reaches defaultTextClick as
                // null.
                return AboutSectionsAdapter.defaultTextClick((String) obj);
            // Index 29 and any value outside 0 to 28 reach this branch, so obj must be a
            // ListItemsSection or null here.
            default:
                return AboutSectionsAdapter.defaultListItemsClick((ListItemsSection) obj);
        }
    }
}
