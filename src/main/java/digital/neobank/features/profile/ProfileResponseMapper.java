/*
 * Stands in for thirty one-argument result mappers with a single Kotlin callback class, choosing
 * among them by an int fixed at construction. invoke() switches on that int, casts its argument to
 * the type the chosen branch expects, passes it to the matching static method on
 * ProfileRepositoryImpl and returns that method's result as Object. Unlike FragmentLaunchAction it
 * holds no receiver, only the selector, so one instance can be reused for any value of the right
 * type.
 */
package digital.neobank.features.profile;

import kotlin.Unit;

import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.InvitationCodeResponse;
import digital.neobank.core.util.OtpTransactionSmsResponse;
import digital.neobank.core.util.RejectAccountBankDto;
import digital.neobank.features.myAccounts.AccountClosingReasonResponse;
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Implements raw Function1, so the argument arrives as Object and type safety rests entirely on
 * the per-branch casts.
 */
public final class ProfileResponseMapper implements Function1 {

    /**
     * Values 0 to 28 pick the listed branches; every other int reaches the default.
     */
    public final int caseId;

    public ProfileResponseMapper(int n) {
        this.caseId = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Example: caseId 13 casts the argument to SupportLinkResponseDto and returns
        // forwardSupportLink's result. Passing an InvoiceWalletResponse with that selector would
        // throw ClassCastException here, while a null argument passes any of the casts.
        switch (caseId) {
            case 0:
                return ProfileRepositoryImpl.forwardUnit2((Unit) object);
            case 1:
                return ProfileRepositoryImpl.forwardUnit12((Unit) object);
            case 2:
                return ProfileRepositoryImpl.forwardLayout2((LayoutDto) object);
            case 3:
                return ProfileRepositoryImpl.forwardUnit6((Unit) object);
            case 4:
                return ProfileRepositoryImpl.forwardInvoiceWallet((InvoiceWalletResponse) object);
            case 5:
                return ProfileRepositoryImpl.forwardRejectAccount((RejectAccountBankDto) object);
            case 6:
                // No cast here, so this branch accepts an argument of any type; case 28 behaves
                // the same.
                return ProfileRepositoryImpl.forwardObject5(object);
            case 7:
                // The raw List cast checks only that the argument is a List, not its element type;
                // cases 16, 22, 24 and 26 do the same.
                return ProfileRepositoryImpl.forwardList3((List) object);
            case 8:
                return ProfileRepositoryImpl.forwardUnit8((Unit) object);
            case 9:
                return ProfileRepositoryImpl.forwardUnit14((Unit) object);
            case 10:
                return ProfileRepositoryImpl.forwardSyncContactsResponse((SyncCustomerContactsResponse) object);
            case 11:
                return ProfileRepositoryImpl.forwardChangePhoneOtpResponse((VerifyChangePhoneNumberOTPResponse) object);
            case 12:
                return ProfileRepositoryImpl.forwardUnit4((Unit) object);
            case 13:
                return ProfileRepositoryImpl.forwardSupportLink((SupportLinkResponseDto) object);
            case 14:
                return ProfileRepositoryImpl.forwardAccountClosingReason((AccountClosingReasonResponse) object);
            case 15:
                return ProfileRepositoryImpl.forwardAccountTransactionSms((AccountTransactionSmsResponse) object);
            case 16:
                return ProfileRepositoryImpl.forwardList4((List) object);
            case 17:
                return ProfileRepositoryImpl.forwardIntroChangeResponse((GetIntroChangeUserDocumentResponse) object);
            case 18:
                return ProfileRepositoryImpl.forwardInvitationCode((InvitationCodeResponse) object);
            case 19:
                return ProfileRepositoryImpl.forwardLayout1((LayoutDto) object);
            case 20:
                return ProfileRepositoryImpl.forwardUserProfile((UserProfileDto) object);
            case 21:
                return ProfileRepositoryImpl.forwardUnit16((Unit) object);
            case 22:
                return ProfileRepositoryImpl.forwardList1((List) object);
            case 23:
                return ProfileRepositoryImpl.forwardProtectedResult2((CreateProtectedResultDto) object);
            case 24:
                return ProfileRepositoryImpl.forwardList2((List) object);
            case 25:
                return ProfileRepositoryImpl.forwardResidenceInfo((AddUserResidenceInfoResponse) object);
            case 26:
                return ProfileRepositoryImpl.mapNotificationModels((List) object);
            case 27:
                return ProfileRepositoryImpl.forwardUploadDocumentResponse((UploadDocumentChangeUserDocumentResponse) object);
            case 28:
                return ProfileRepositoryImpl.forwardObject6(object);
            // Reached for 29 and for any unlisted selector, so an out-of-range value calls
            // forwardOtpSmsResponse and needs an OtpTransactionSmsResponse argument.
            default:
                return ProfileRepositoryImpl.forwardOtpSmsResponse((OtpTransactionSmsResponse) object);
        }
    }
}
