/*
 * Wraps a deferred call to one of thirty static handlers spread across the national-card,
 * credit-score and promissory-note screens, so that a fragment or adapter can hand out a single
 * no-argument callback instead of a separate class per action. A caller builds the object with two
 * stored objects and an integer kind. Nothing runs until invoke(). invoke() then casts the two
 * objects to the types the chosen handler expects and returns whatever that handler returns. The
 * object only carries the values; all behaviour lives in the static methods it forwards to.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.profile.iranianCreditScore.ConfirmICSResponseDto;
import digital.neobank.features.profile.iranianCreditScore.ICSCreateResponseDto;
import digital.neobank.features.profile.iranianCreditScore.IcsReportMappers;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreExpiredFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreMyReportsFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreNewPhoneNumberFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreOtpFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScorePrePayFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreSuccessFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreVerifyPhoneFragment;
import digital.neobank.features.profile.iranianCreditScore.ItemICSReport;
import digital.neobank.features.profile.iranianCreditScore.Status;
import digital.neobank.features.profile.iranianCreditScore.IcsResponseMappers;
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;
import digital.neobank.features.profile.newEPromissoryNote.EpnReason;
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.HovitaRoleType;
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNChoiceDateFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNCompanyTypeFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNIndividualTypeFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNVerifyPhoneFragment;
import digital.neobank.features.profile.newEPromissoryNote.EpnRepositoryImpl;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;
import digital.neobank.features.profile.newEPromissoryNote.details.NewEPNBankinoDetailFragment;
import digital.neobank.features.profile.newEPromissoryNote.details.NewEPNCompanyTypeDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.details.NewEPNIndividualTypeDetailFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDetailFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeFormFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeFailedFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignResultFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.EpnHistoryAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.MyEpnListAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyAllBankEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementAmountFragment;
import digital.neobank.platform.custom_views.ItemSelectAdapter;

public final class FragmentActionCallback implements CallbackTypes.NoArgCallback {
    /**
     * Handler selector read by invoke(): 0 to 28 pick a specific case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Which role this holds depends on kind: for cases 0, 4, 7, 11, 19 to 22, 25, 26 and default
     * it is the fragment that owns the handler, and for most other cases it is the data value or
     * view passed in.
     */
    public final Object target;
    /**
     * The counterpart of target, so its role also depends on kind: for cases 3, 5, 6, 9, 10, 12 to
     * 18, 27 and 28 it holds the fragment, while for the fragment-in-target cases it holds the
     * data (a DTO, adapter, error, reason or String).
     */
    public final Object argument;

    /**
     * The parameter order is argument, target, kind, which differs from the field order. Callers
     * must therefore put the objects in the slots the chosen case casts them from, or invoke()
     * fails with a ClassCastException rather than failing here.
     */
    public FragmentActionCallback(final Object argument, final Object target, final int kind) {
        this.kind = kind;

        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for case 1, with kind fixed to 1. Case 1 passes target before argument to
     * submitDocumentChange, matching this constructor's parameter order.
     */
    public FragmentActionCallback(ProfileDocumentSmartNationalCardInputFragment target, ChangeUserDocumentType argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    // kind selects which static callback receives the stored argument and target
    @Override
    public Object invoke() {
        // There is no range check, so a kind of 29, 100 or -1 silently runs the default
        // settlement-amount handler. Type mismatches also surface only here, as ClassCastException
        // from the casts.
        switch (kind) {
            case 0:
                // Case 0 is the only case that pairs a ChangeUserDocumentType in argument with the
                // select-type fragment in target. Case 1 uses the same two types but with the
                // fragment type of the input screen.
                return ProfileDocumentSelectNationalCardTypeFragment.navigateAfterTypeSelection((ChangeUserDocumentType) this.argument, (ProfileDocumentSelectNationalCardTypeFragment) this.target);
            case 1:
                return ProfileDocumentSmartNationalCardInputFragment.submitDocumentChange((ProfileDocumentSmartNationalCardInputFragment) this.target, (ChangeUserDocumentType) this.argument);
            case 2:
                // The handler is a static method on the nested holder type. The holder instance
                // travels in argument and the report item in target.
                return IcsReportMappers.ReportHolder.handleReport((IcsReportMappers.ReportHolder) this.argument, (ItemICSReport) this.target);
            case 3:
                // Here the fragment sits in argument and the confirmation DTO in target. This is
                // the reverse of case 0, so swapping the constructor arguments would break the
                // cast.
                return IranianCreditScoreExpiredFragment.onReportConfirmed((IranianCreditScoreExpiredFragment) this.argument, (ConfirmICSResponseDto) this.target);
            case 4:
                // Shares its shape with cases 25 and 26: an ItemSelectAdapter in argument and the
                // owning fragment in target, each going to a different screen's confirm handler.
                return IranianCreditScoreMyReportsFragment.onOptionConfirmed((ItemSelectAdapter) this.argument, (IranianCreditScoreMyReportsFragment) this.target);
            case 5:
                return IranianCreditScoreNewPhoneNumberFragment.handleChangePhoneNumberClick((IranianCreditScoreNewPhoneNumberFragment) this.argument, (View) this.target);
            case 6:
                return IranianCreditScoreOtpFragment.handleCancelVerified((IranianCreditScoreOtpFragment) this.argument, (View) this.target);
            case 7:
                return IranianCreditScorePrePayFragment.onPaymentRequest((ICSCreateResponseDto) this.argument, (IranianCreditScorePrePayFragment) this.target);
            case 8:
                // Both values are cast to non-fragment types, so this case can be built without
                // any fragment reference.
                return IcsResponseMappers.handleStatus((IcsResponseMappers) this.argument, (Status) this.target);
            case 9:
                return IranianCreditScoreSuccessFragment.handleConfirmResponse((IranianCreditScoreSuccessFragment) this.argument, (ConfirmICSResponseDto) this.target);
            case 10:
                return IranianCreditScoreVerifyPhoneFragment.onVerifyButtonClick((IranianCreditScoreVerifyPhoneFragment) this.argument, (View) this.target);
            case 11:
                return NewEPNChoiceDateFragment.onReasonSelected((EpnReason) this.argument, (NewEPNChoiceDateFragment) this.target);
            case 12:
                return NewEPNCompanyTypeFragment.bridgeShowDatePicker((NewEPNCompanyTypeFragment) this.argument, (TextInputEditText) this.target);
            case 13:
                return NewEPNIndividualTypeFragment.handleInputField((NewEPNIndividualTypeFragment) this.argument, (TextInputEditText) this.target);
            case 14:
                // Unlike the UI handlers, this case returns a paging source built from the
                // repository in argument and the role in target. The caller gets that object back
                // from invoke().
                return EpnRepositoryImpl.createHovitaEpnPagingSource((EpnRepositoryImpl) this.argument, (HovitaRoleType) this.target);
            case 15:
                return NewEPNVerifyPhoneFragment.lambdaVerifyClicked((NewEPNVerifyPhoneFragment) this.argument, (View) this.target);
            case 16:
                return NewEPNBankinoDetailFragment.onDraftOpened((NewEPNBankinoDetailFragment) this.argument, (GetEpnResponse) this.target);
            case 17:
                return NewEPNCompanyTypeDetailsFragment.onDraftOpened((NewEPNCompanyTypeDetailsFragment) this.argument, (GetEpnResponse) this.target);
            case 18:
                return NewEPNIndividualTypeDetailFragment.onDraftResponse((NewEPNIndividualTypeDetailFragment) this.argument, (GetEpnResponse) this.target);
            case 19:
                return NewEpnGuaranteeDetailFragment.onDraftClick((CreateEpnActionResponse) this.argument, (NewEpnGuaranteeDetailFragment) this.target);
            case 20:
                return NewEpnGuaranteeFormFragment.onServerErrorBack((GeneralServerError) this.argument, (NewEpnGuaranteeFormFragment) this.target);
            case 21:
                return NewEpnGuaranteeFailedFragment.handleInquiryResponse((InquiryEpnResponse) this.argument, (NewEpnGuaranteeFailedFragment) this.target);
            case 22:
                // The only case whose argument is a plain String. A non-String here throws at the
                // cast.
                return NewEpnGuaranteeSignResultFragment.onErrorAction((String) this.argument, (NewEpnGuaranteeSignResultFragment) this.target);
            case 23:
                // Cases 23 and 24 route to static methods of nested view-holder types. The holder
                // is in argument and the clicked list item in target.
                return EpnHistoryAdapter.EpnViewHolder.onClickItem((EpnHistoryAdapter.EpnViewHolder) this.argument, (AllEpnHistoryItems) this.target);
            case 24:
                return MyEpnListAdapter.EpnViewHolder.invokeOnItemClickBridge((MyEpnListAdapter.EpnViewHolder) this.argument, (GetBankinoEpnListItemResponse) this.target);
            case 25:
                return NewMyAllBankEpnFragment.handleRoleConfirm((ItemSelectAdapter) this.argument, (NewMyAllBankEpnFragment) this.target);
            case 26:
                return NewMyBankinoEpnFragment.handleSelectionConfirm((ItemSelectAdapter) this.argument, (NewMyBankinoEpnFragment) this.target);
            case 27:
                return NewEPNSettlementRequestDetailsFragment.checkDigitalSignatureBridge((NewEPNSettlementRequestDetailsFragment) this.argument, (RoleType) this.target);
            case 28:
                return NewEpnAllBankDetailsFragment.onTreasuryIdCopyRequested((NewEpnAllBankDetailsFragment) this.argument, (GetEpnDetailsResponse) this.target);
            default:
                // Catches kind 29 and every value not listed above, so adding a new case must use
                // a number other than 29 or it will shadow this handler.
                return NewEpnSettlementAmountFragment.submitAmountFromFragment((CreateEpnActionRequest) this.argument, (NewEpnSettlementAmountFragment) this.target);
        }
    }
}
