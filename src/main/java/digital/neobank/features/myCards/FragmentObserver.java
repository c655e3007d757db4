/*
 * Lets one Observer class serve many screens. Each instance pairs a target fragment or activity
 * with a callbackId. Every value the observer receives is cast and passed, with the target, to a
 * static handler on the target's class that the id selects. Ids 0 to 28 map to fixed handlers on
 * card, open-account, photo, points, profile and sign-in screens. Any other id treats the target
 * as a BaseViewModelTransparentActivity and the value as a Failure. Both fields are set at
 * construction, and instances share no state.
 */
package digital.neobank.features.myCards;

import androidx.lifecycle.Observer;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.PointDto;
import digital.neobank.features.openAccount.CreateOpenAccountResponse;
import digital.neobank.features.openAccount.OpenAccountTermAndRulesFragment;
import digital.neobank.features.openAccount.UpdateUserAddressResponse;
import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.UserProfileDto;
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment;
import digital.neobank.features.openAccount.identityInfo.OpenAccountAddressPageFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountNationalCardSerialInputFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountOldNationalCardInputFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountSmartNationalCardInputFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoPreviewFragment;
import digital.neobank.features.pickPhoto.PickEvidencePhotoFragment;
import digital.neobank.features.points.GainPointsDescriptionFragment;
import digital.neobank.features.points.PointScoringInformationFragment;
import digital.neobank.features.profile.EditProfileFragment;
import digital.neobank.features.profile.LayoutDto;
import digital.neobank.features.profile.ProfileConfirmedMailFragment;
import digital.neobank.features.profile.ProfileEnterNewPhoneNumberFragment;
import digital.neobank.features.profile.ProfileFragment;
import digital.neobank.features.profile.ProfileInvitationCodeFragment;
import digital.neobank.features.profile.ProfileRejectAccountFragment;
import digital.neobank.features.profile.ProfileTransactionSmsOtpVerifyFragment;
import digital.neobank.features.profile.aboutUs.AboutUsFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreVerifyPhoneFragment;
import digital.neobank.features.profile.notification.ProfileNotificationsFragment;
import digital.neobank.features.profile.notification.ProfileNotificationsFragment.DeleteNotificationsCoroutine;
import digital.neobank.features.profile.pin.ProfileRepeatNewPinTransactionFragment;
import digital.neobank.features.register.SignInNewDeviceMethodFragment;
import digital.neobank.features.register.SignInTrustedVideoRejectedFragment;
import digital.neobank.features.register.SignUpInvitationCodeFragment;
import digital.neobank.features.register.TrustedDeviceListFragment;
import digital.neobank.features.splash.CheckVersionDto;
import digital.neobank.features.widget.BaseViewModelTransparentActivity;

import java.io.File;
import java.util.List;

public final class FragmentObserver
  implements Observer {


  /**
   * Selects the handler in onChanged. It must agree with the runtime class of target, because
   * target and value are cast without any check.
   */
  public final int callbackId;
  /**
   * The object the chosen handler acts on. If its class does not match the handler that callbackId
   * selects, onChanged throws ClassCastException.
   */
  public final Object target;

  public FragmentObserver(Object obj, int callbackId) {

    this.callbackId = callbackId;
    this.target = obj;
  }

  // Forwards the observed value to the handler selected by callbackId.
  @Override
  public final void onChanged(Object value) {
    // Each case casts value to the type its handler expects. A null value passes every reference
    // cast, so a handler receives null unchanged.
    switch (callbackId) {
      case 0:
        ManageBankCardTypeSelectionFragment.onBooleanResult((ManageBankCardTypeSelectionFragment) target, (Boolean) value);
        break;

      case 1:
        // The List is raw, so element types are not checked here. A wrong element type only shows
        // up when the handler reads the items.
        ManageCardTransactionsFragment.onListResult((ManageCardTransactionsFragment) target, (List) value);
        break;

      case 2:

        // Cases 2, 19 and 20 pass value through without a cast and leave any type check to the
        // handler.
        RenewCardSetNewPin1Fragment.onResult((RenewCardSetNewPin1Fragment) target, value);
        break;

      case 3:

        OpenAccountTermAndRulesFragment.onCreateOpenAccountResponse((OpenAccountTermAndRulesFragment) target, (CreateOpenAccountResponse) value);
        break;

      case 4:

        OpenAccountAdditionalInformationPageFragment.onUserProfile((OpenAccountAdditionalInformationPageFragment) target, (UserProfileDto) value);
        break;

      case 5:
        OpenAccountAddressPageFragment.onUpdateUserAddressResponse((OpenAccountAddressPageFragment) target, (UpdateUserAddressResponse) value);
        break;

      case 6:

        OpenAccountNationalCardSerialInputFragment.onUserProfile((OpenAccountNationalCardSerialInputFragment) target, (UserProfileDto) value);
        break;

      case 7:
        OpenAccountOldNationalCardInputFragment.onUserProfile((OpenAccountOldNationalCardInputFragment) target, (UserProfileDto) value);
        break;

      case 8:

        OpenAccountSelectNationalCardTypeFragment.onUserProfile((OpenAccountSelectNationalCardTypeFragment) target, (UserProfileDto) value);
        break;

      case 9:

        OpenAccountSmartNationalCardInputFragment.onUserProfile((OpenAccountSmartNationalCardInputFragment) target, (UserProfileDto) value);
        break;

      case 10:

        OpenAccountPickPhotoPreviewFragment.onUpdateUserDocumentResponse((OpenAccountPickPhotoPreviewFragment) target, (UpdateUserDocumentResponse) value);
        break;

      case 11:

        PickEvidencePhotoFragment.onPhotoFile((PickEvidencePhotoFragment) target, (File) value);
        break;

      case 12:

        GainPointsDescriptionFragment.onCheckVersion((GainPointsDescriptionFragment) target, (CheckVersionDto) value);
        break;

      case 13:

        PointScoringInformationFragment.onPointInfo((PointScoringInformationFragment) target, (PointDto) value);
        break;

      case 14:

        EditProfileFragment.onBooleanResult((EditProfileFragment) target, (Boolean) value);
        break;

      case 15:

        // This case casts to the profile package's UserProfileDto. Cases 4 and 6 to 9 use the
        // openAccount UserProfileDto imported above. The full name keeps the two types apart.
        ProfileConfirmedMailFragment.onUserProfile((ProfileConfirmedMailFragment) target,
            (digital.neobank.features.profile.UserProfileDto) value);
        break;

      case 16:

        // Cases 16, 18 and 27 cast value to the same type and differ only in which screen handles
        // it.
        ProfileEnterNewPhoneNumberFragment.onEvent((ProfileEnterNewPhoneNumberFragment) target, (R3.z_2) value);
        break;

      case 17:
        ProfileFragment.onBooleanResult((ProfileFragment) target, (Boolean) value);
        break;

      case 18:
        ProfileInvitationCodeFragment.onEvent((ProfileInvitationCodeFragment) target, (R3.z_2) value);
        break;

      case 19:

        ProfileRejectAccountFragment.onResult((ProfileRejectAccountFragment) target, value);
        break;

      case 20:

        ProfileTransactionSmsOtpVerifyFragment.onResult((ProfileTransactionSmsOtpVerifyFragment) target, value);
        break;

      case 21:

        AboutUsFragment.onLayoutLoaded((AboutUsFragment) target, (LayoutDto) value);
        break;

      case 22:

        IranianCreditScoreVerifyPhoneFragment.onStringResult((IranianCreditScoreVerifyPhoneFragment) target, (String) value);
        break;

      case 23:
        // The handler is a static method on a class nested in ProfileNotificationsFragment, but it
        // receives the outer fragment as its target.
        DeleteNotificationsCoroutine.onListResult((ProfileNotificationsFragment) target, (List) value);
        break;

      case 24:

        ProfileRepeatNewPinTransactionFragment.onBooleanResult((ProfileRepeatNewPinTransactionFragment) target, (Boolean) value);
        break;

      case 25:

        SignInNewDeviceMethodFragment.onListResult((SignInNewDeviceMethodFragment) target, (List) value);
        break;

      case 26:

        SignInTrustedVideoRejectedFragment.onListResult((SignInTrustedVideoRejectedFragment) target, (List) value);
        break;

      case 27:

        SignUpInvitationCodeFragment.onEvent((SignUpInvitationCodeFragment) target, (R3.z_2) value);
        break;

      case 28:

        TrustedDeviceListFragment.onBooleanResult((TrustedDeviceListFragment) target, (Boolean) value);
        break;

      default:

        // Every id outside 0 to 28 reaches this branch, negative ids included. A mistyped id
        // therefore shows up as a ClassCastException on the activity or Failure cast, not as an
        // unhandled case.
        BaseViewModelTransparentActivity.onFailure((BaseViewModelTransparentActivity) target, (Failure) value);
        break;

    }

  }

}
