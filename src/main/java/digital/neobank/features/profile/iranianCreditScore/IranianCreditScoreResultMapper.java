/*
 * Maps a single value through one of many static functions chosen by switchIndex, with no receiver
 * object, so one class can serve as several one-argument callbacks. invoke casts the argument to
 * the type the chosen function takes and returns that function's result. Indexes 0 to 2 go to
 * three credit score fragments, 3 to 20 go to EpnRepositoryImpl unwrapping helpers, and 21 to 27
 * go to adapter item and click defaults. Index 28 and every other value go to
 * RegisterRepositoryImpl.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.core.util.MainNotificationModel;
import digital.neobank.features.profile.DeviceDto;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems;
import digital.neobank.features.profile.newEPromissoryNote.CalculateEpnWageResponse;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter;
import digital.neobank.features.profile.newEPromissoryNote.EpnRepositoryImpl;
import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnActionResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.SettleEpnRequestResponse;
import digital.neobank.features.profile.newEPromissoryNote.SignEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionResponse;
import digital.neobank.features.profile.newEPromissoryNote.SubmitEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.EpnHistoryAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.MyEpnListAdapter;
import digital.neobank.features.profile.notification.NotificationAdapter;
import digital.neobank.features.register.DeviceListAdapter;
import digital.neobank.features.register.RegisterRepositoryImpl;
import digital.neobank.features.register.RequestTrustedDeviceResult;

import java.util.List;

public final class IranianCreditScoreResultMapper implements CallbackTypes.ValueCallback {
  /**
   * Fixed at construction and the only state, so two instances with the same index behave
   * identically.
   */
  public final int switchIndex;

  public IranianCreditScoreResultMapper(int switchIndex) {
    this.switchIndex = switchIndex;
  }

  @Override
  public final Object invoke(Object arg0) {
    // The index, not the argument type, decides the function. CreateEpnResponse feeds three
    // different functions (7, 12 and 20) and GetEpnResponse feeds two (4 and 14), so a wrong index
    // paired with a fitting type is not caught by the cast.
    switch (switchIndex) {
      case 0:
        // Cases 0 to 2 each take a Boolean; a null argument passes the cast unchanged.
        return IranianCreditScoreSuccessFragment.onFlagChanged((Boolean) arg0);
      case 1:
        return IranianCreditScoreSufficientFragment.onFlagChanged((Boolean) arg0);
      case 2:
        return IranianCreditScoreWaitingForInquiryFragment.onFlagChanged((Boolean) arg0);
      case 3:
        return EpnRepositoryImpl.unwrapGetEpnDetails((GetEpnDetailsResponse) arg0);
      case 4:
        return EpnRepositoryImpl.unwrapGetEpnAlt((GetEpnResponse) arg0);
      case 5:
        return EpnRepositoryImpl.unwrapSignEpn((SignEpnResponse) arg0);
      case 6:
        return EpnRepositoryImpl.unwrapSubmitEpn((SubmitEpnResponse) arg0);
      case 7:
        return EpnRepositoryImpl.unwrapCreateEpn((CreateEpnResponse) arg0);
      case 8:
        return EpnRepositoryImpl.unwrapSettleEpnRequest((SettleEpnRequestResponse) arg0);
      case 9:
        return EpnRepositoryImpl.unwrapGetEpnAction((GetEpnActionResponse) arg0);
      case 10:
        return EpnRepositoryImpl.unwrapFetchEpnDocument((FetchEpnDocumentResponse) arg0);
      case 11:
        return EpnRepositoryImpl.unwrapCalculateEpnWage((CalculateEpnWageResponse) arg0);
      case 12:
        return EpnRepositoryImpl.unwrapCreateEpnAlt((CreateEpnResponse) arg0);
      case 13:
        return EpnRepositoryImpl.unwrapCreateEpnAction((CreateEpnActionResponse) arg0);
      case 14:
        return EpnRepositoryImpl.unwrapGetEpn((GetEpnResponse) arg0);
      case 15:
        return EpnRepositoryImpl.unwrapSignSubmitEpnAction((SignSubmitEpnActionResponse) arg0);
      case 16:
        // Indexes 16 and 18 pass a raw List, so the element type is not checked at this point.
        return EpnRepositoryImpl.unwrapListAlt((List) arg0);
      case 17:
        return EpnRepositoryImpl.unwrapGetLastEpn((GetLastEpnResponse) arg0);
      case 18:
        return EpnRepositoryImpl.unwrapList((List) arg0);
      case 19:
        return EpnRepositoryImpl.unwrapInquiryEpn((InquiryEpnResponse) arg0);
      case 20:
        return EpnRepositoryImpl.unwrapCreateEpnOther((CreateEpnResponse) arg0);
      case 21:
        // The only case that passes the argument without a cast, so an object of any type is
        // accepted here.
        return EPromissoryNoteAdapter.defaultItemCallback(arg0);
      case 22:
        // Cases 22 and 23 both take AllEpnHistoryItems, and 24 and 25 both take
        // GetBankinoEpnListItemResponse: one goes to the adapter and one to its nested view
        // holder.
        return EpnHistoryAdapter.onEmptyItemAction((AllEpnHistoryItems) arg0);
      case 23:
        return EpnHistoryAdapter.EpnViewHolder.onNoOpClick((AllEpnHistoryItems) arg0);
      case 24:
        return MyEpnListAdapter.noOpClick((GetBankinoEpnListItemResponse) arg0);
      case 25:
        return MyEpnListAdapter.EpnViewHolder.noOpClick((GetBankinoEpnListItemResponse) arg0);
      case 26:
        return NotificationAdapter.NotificationViewHolder.emptyResult((MainNotificationModel) arg0);
      case 27:
        return DeviceListAdapter.onDeviceClickNoOp((DeviceDto) arg0);
      case 28:
        return RegisterRepositoryImpl.passTrustedDeviceRequest((RequestTrustedDeviceResult) arg0);
      default:
        // Reached by every index not listed above, for example 29 or -1; the argument must be a
        // VerifyChangePhoneNumberOTPResponse, or the cast throws ClassCastException.
        return RegisterRepositoryImpl.passVerifyPhoneResponse((VerifyChangePhoneNumberOTPResponse) arg0);
    }
  }
}
