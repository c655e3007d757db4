/*
 * Adapts one object to many callback interfaces, so a single class can stand in for several small
 * handlers. Each instance stores a target and a switchIndex. Each callback method casts the
 * target, and its argument where needed, to the types of one static method and forwards the call,
 * choosing that method by switchIndex where a switch is present. The caller must pair an index
 * with a target of the matching type and register the instance under the interface whose method
 * lists that index, because any unlisted index runs that method's default branch. accept,
 * onOtpEntered, f and configure ignore switchIndex.
 */
package digital.neobank.features.profile.iranianCreditScore;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import digital.neobank.features.profile.newEPromissoryNote.NewEPNVerifyPhoneConsumer;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNVerifyPhoneFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyAllBankEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoGuaranteeEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoIssuerEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoOwnerEpnFragment;
import digital.neobank.features.profile.pin.ProfileResetPinStep1Callback;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep1Fragment;
import digital.neobank.features.profile.sejam.SejamChangeAccountOtpFragment;
import digital.neobank.features.profile.sejam.SejamChangeAccountOtpResultHandler;
import digital.neobank.features.profile.wallet.FunctionDispatcher;
import digital.neobank.features.register.FirebaseTokenSync;
import digital.neobank.features.register.SharedPrefsSessionStore;
import digital.neobank.features.register.SignUpTrustedDeviceVerifyHandler;
import digital.neobank.features.register.SignUpTrustedDeviceVerifyPhoneNumberFragment;
import digital.neobank.features.register.SignUpVerifyNewPhoneNumberFragment;
import digital.neobank.features.register.SignUpVerifyNewPhoneNumberFragmentErrorCallback;
import digital.neobank.features.register.SignUpVerifyPhoneFragment;
import digital.neobank.features.register.SignUpVerifyPhoneFragmentCallback;
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListFragment;
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment;
import digital.neobank.features.widget.PermissionRequestHost;
import digital.neobank.platform.AndroidApplication;
import digital.neobank.platform.BaseActivity;
import digital.neobank.platform.BaseFragment;

import io.sentry.S1_2;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.U_2;
import io.sentry.g0_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.OtpEntryListener;

public final class IranianCreditScoreCallbackAdapter implements com.google.android.gms.tasks.f_2,
    SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy,
    OtpEntryListener, com.google.android.gms.tasks.d_2, ActivityResultCallback,
    Sentry.OptionsConfiguration, io.sentry.util.l_2, io.sentry.util.t_2, S1_2 {
  /**
   * Chooses the case inside the methods that switch on it. The listed cases are 17 and 19 in
   * onActivityResult; 0, 1, 7, 8, 10, 12 and 13 in e; 2, 4, 5 and 6 in onRefresh; 3 in
   * onConfigureTab; 22 and 28 in j; and 23 to 26 in l. Every other value takes that method's
   * default branch.
   */
  public final int switchIndex;
  /**
   * Receiver handed to the chosen static method; its runtime class must match the cast of the
   * selected case, or the call throws ClassCastException.
   */
  public final Object target;

  public IranianCreditScoreCallbackAdapter(Object target, int switchIndex) {
    this.switchIndex = switchIndex;
    this.target = target;
  }

  @Override
  public void accept(Object hint) {
    // Ignores switchIndex: the target and hint are cast and passed straight on.
    io.sentry.F_2.g((io.sentry.F_2) target, (io.sentry.hints.i_2) hint);
  }

  @Override
  public void onActivityResult(Object result) {
    // Example: index 17 casts the target to PermissionRequestHost, 19 casts it to BaseActivity,
    // and any other value such as 0 casts it to BaseFragment. Each receives the result as a
    // Map<String, Boolean> through an unchecked cast.
    switch (switchIndex) {
      case 17:
        PermissionRequestHost.onPermissionsResult((PermissionRequestHost) target, (Map<String, Boolean>) result);
        break;
      case 19:
        BaseActivity.forwardPermissionsResult((BaseActivity) target, (Map<String, Boolean>) result);
        break;
      default:
        BaseFragment.handlePermissionResultBridge((BaseFragment) target, (Map<String, Boolean>) result);
    }
  }

  @Override
  public void onOtpEntered(View view, String otp) {
    // No switch here, so every instance used as this listener must hold a
    // SejamChangeAccountOtpFragment.
    SejamChangeAccountOtpFragment.forwardValidateOtp((SejamChangeAccountOtpFragment) target, view, otp);
  }

  @Override
  public void e(Object result) {
    // Any index not listed, for example 11, reaches the default branch and needs a
    // SignUpVerifyPhoneFragmentCallback target.
    switch (switchIndex) {
      case 0:
        IranianCreditScoreVerifyPhoneFragment.dispatchCallback((IranianCreditScoreVerifyPhoneErrorHandler) target, result);
        break;
      case 1:
        NewEPNVerifyPhoneFragment.lambdaInvokeCallback((NewEPNVerifyPhoneConsumer) target, result);
        break;
      case 7:
        ProfileResetTransactionPinStep1Fragment.dispatchCallback((ProfileResetPinStep1Callback) target, result);
        break;
      case 8:
        SejamChangeAccountOtpFragment.forwardInvokeCallback((SejamChangeAccountOtpResultHandler) target, result);
        break;
      case 10:
        FirebaseTokenSync.invokeCallback((FunctionDispatcher) target, result);
        break;
      case 12:
        SignUpTrustedDeviceVerifyPhoneNumberFragment.invokeCallbackRef((SignUpTrustedDeviceVerifyHandler) target, result);
        break;
      case 13:
        SignUpVerifyNewPhoneNumberFragment.invokeFunction((SignUpVerifyNewPhoneNumberFragmentErrorCallback) target, result);
        break;
      default:
        SignUpVerifyPhoneFragment.invokeLambdaCallback((SignUpVerifyPhoneFragmentCallback) target, result);
    }
  }

  @Override
  public void f(com.google.android.gms.tasks.i_2 task) {
    // Ignores switchIndex; the task is forwarded together with the target cast to
    // SharedPrefsSessionStore.
    FirebaseTokenSync.onTokenTask((SharedPrefsSessionStore) target, task);
  }

  @Override
  public void onRefresh() {
    // Indexes 2, 4, 5 and 6 pick the list fragment type to cast to; any other value casts the
    // target to StandingOrderTransferOrderListFragment.
    switch (switchIndex) {
      case 2:
        NewMyAllBankEpnFragment.reloadData((NewMyAllBankEpnFragment) target);
        break;
      case 4:
        NewMyBankinoGuaranteeEpnFragment.requestGuarantorRefresh((NewMyBankinoGuaranteeEpnFragment) target);
        break;
      case 5:
        NewMyBankinoIssuerEpnFragment.requestIssuerRefresh((NewMyBankinoIssuerEpnFragment) target);
        break;
      case 6:
        NewMyBankinoOwnerEpnFragment.onRefreshOwnerList((NewMyBankinoOwnerEpnFragment) target);
        break;
      default:
        StandingOrderTransferOrderListFragment.refreshListStatic2((StandingOrderTransferOrderListFragment) target);
    }
  }

  @Override
  public void configure(@NonNull SentryOptions options) {
    // The parameter is typed SentryOptions but is cast to SentryAndroidOptions, so this callback
    // needs the Android options subclass at runtime.
    AndroidApplication.configureSentryOptions((AndroidApplication) target, (SentryAndroidOptions) options);
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    // Only index 3 has its own case; every other value configures tabs through
    // StandingOrderAutoTransferListFragment.
    switch (switchIndex) {
      case 3:
        NewMyBankinoEpnFragment.configureTab((NewMyBankinoEpnFragment) target, tab, position);
        break;
      default:
        StandingOrderAutoTransferListFragment.configureTab((StandingOrderAutoTransferListFragment) target, tab, position);
    }
  }

  @Override
  public Object j() {
    // Returns the chosen static call's value. Index 22 expects a SentryAndroidOptions target, 28
    // expects an io.sentry.cache.a_2, and any other value expects an io.sentry.cache.i_2.
    switch (switchIndex) {
      case 22:
        return io.sentry.android.core.s_2.c((SentryAndroidOptions) target);
      case 28:
        return io.sentry.cache.a_2.a((io.sentry.cache.a_2) target);
      default:
        return io.sentry.cache.i_2.z((io.sentry.cache.i_2) target);
    }
  }

  @Override
  public void l(g0_2 event) {
    switch (switchIndex) {
      case 23:
        io.sentry.android.core.L_2.a((io.sentry.android.core.L_2) target, event);
        break;
      case 24:
        // Unlike the other cases, the target here is a shared AtomicBoolean rather than an owning
        // object, and it is passed along with the event.
        U_2.b((AtomicBoolean) target, event);
        break;
      case 25:
        io.sentry.android.core.internal.gestures.d_2.c((io.sentry.android.core.internal.gestures.d_2) target, event);
        break;
      case 26:
        io.sentry.android.replay.capture.c_2.N((io.sentry.android.replay.capture.c_2) target, event);
        break;
      default:
        io.sentry.android.replay.capture.i_2.O((io.sentry.android.replay.capture.i_2) target, event);
    }
  }
}
