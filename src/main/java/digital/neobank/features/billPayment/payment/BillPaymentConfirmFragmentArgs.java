/*
 * Builds, restores and serializes the navigation arguments for the bill-payment confirm screen.
 * The arguments are three optional values with defaults (a fee string, a connection flag and a
 * second boolean flag) and one required BalanceCheckRequest. fromBundle and fromSavedStateHandle
 * read the incoming container, fill in defaults for absent optional keys and throw on a missing or
 * null request. They store every key in one private map. The getters, toBundle,
 * toSavedStateHandle, equals, hashCode and toString all read back from that map.
 */
package digital.neobank.features.billPayment.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

public class BillPaymentConfirmFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: a String for "extraFee", Booleans for the two flags and a
   * BalanceCheckRequest for "request". Both factories either store all four keys or throw, so
   * instances they return always hold every key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BillPaymentConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillPaymentConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BillPaymentConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillPaymentConfirmFragmentArgs __result = new BillPaymentConfirmFragmentArgs();
    // Whether "extraFee" is present is decided by CoreUiHelpers.hasBundleKey, while every other
    // key in this method is tested with Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(BillPaymentConfirmFragmentArgs.class, bundle, "extraFee")) {
      String extraFee;
      extraFee = bundle.getString("extraFee");
      // A key that is present but maps to null is rejected rather than replaced by the default.
      // Only a wholly absent key gets "0".
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extraFee", extraFee);
    } else {
      // The default fee is the string "0", not a number. Callers that parse it get zero when no
      // fee was passed.
      __result.arguments.put("extraFee", "0");
    }
    if (bundle.containsKey("isConnected")) {
      boolean isConnected;
      isConnected = bundle.getBoolean("isConnected");
      __result.arguments.put("isConnected", isConnected);
    } else {
      // The connection flag defaults to true and the other flag to false. toBundle and
      // toSavedStateHandle write the same defaults, so a round trip keeps them.
      __result.arguments.put("isConnected", true);
    }
    if (bundle.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType;
      ifFromIrancellOperatorType = bundle.getBoolean("ifFromIrancellOperatorType");
      __result.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.arguments.put("ifFromIrancellOperatorType", false);
    }
    // "request" has no default, so its absence is an error. The check runs before the type check
    // and the cast below.
    if (!bundle.containsKey("request")) {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    // This checks the BalanceCheckRequest class itself, not the instance. It throws
    // UnsupportedOperationException unless the type is Parcelable or Serializable, because a
    // Bundle can carry only such objects.
    if (!Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) && !Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
      throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    BalanceCheckRequest request;
    request = (BalanceCheckRequest) bundle.get("request");
    if (request == null) {
      throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("request", request);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillPaymentConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BillPaymentConfirmFragmentArgs __result = new BillPaymentConfirmFragmentArgs();
    // These are the same defaults and null rules as fromBundle, but values are read through casts.
    // A stored value of the wrong type throws ClassCastException.
    if (savedStateHandle.contains("extraFee")) {
      String extraFee;
      extraFee = (String) savedStateHandle.get("extraFee");
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extraFee", extraFee);
    } else {
      __result.arguments.put("extraFee", "0");
    }
    if (savedStateHandle.contains("isConnected")) {
      boolean isConnected;
      // Casting the Object to boolean unboxes a Boolean, so a stored null throws
      // NullPointerException here instead of falling back to true.
      isConnected = (boolean) savedStateHandle.get("isConnected");
      __result.arguments.put("isConnected", isConnected);
    } else {
      __result.arguments.put("isConnected", true);
    }
    if (savedStateHandle.contains("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType;
      ifFromIrancellOperatorType = (boolean) savedStateHandle.get("ifFromIrancellOperatorType");
      __result.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.arguments.put("ifFromIrancellOperatorType", false);
    }
    if (!savedStateHandle.contains("request")) {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    BalanceCheckRequest request;
    request = (BalanceCheckRequest) savedStateHandle.get("request");
    if (request == null) {
      throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("request", request);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExtraFee() {
    // This returns whatever the factory stored, which is "0" when no fee was given.
    return (String) arguments.get("extraFee");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsConnected() {
    return (boolean) arguments.get("isConnected");
  }

  @SuppressWarnings("unchecked")
  public boolean getIfFromIrancellOperatorType() {
    return (boolean) arguments.get("ifFromIrancellOperatorType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BalanceCheckRequest getRequest() {
    return (BalanceCheckRequest) arguments.get("request");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every optional key is written to the Bundle, with its default if it is absent from the map.
    // The request is written only when present, so fromBundle on the result succeeds only if a
    // request was stored.
    Bundle __result = new Bundle();
    if (arguments.containsKey("extraFee")) {
      String extraFee = (String) arguments.get("extraFee");
      __result.putString("extraFee", extraFee);
    } else {
      __result.putString("extraFee", "0");
    }
    if (arguments.containsKey("isConnected")) {
      boolean isConnected = (boolean) arguments.get("isConnected");
      __result.putBoolean("isConnected", isConnected);
    } else {
      __result.putBoolean("isConnected", true);
    }
    if (arguments.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
      __result.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.putBoolean("ifFromIrancellOperatorType", false);
    }
    if (arguments.containsKey("request")) {
      BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
      // The storage call is picked by the declared class, not the runtime object. When
      // BalanceCheckRequest is Parcelable it goes in with putParcelable. Otherwise it falls
      // through to putSerializable.
      if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
        __result.putParcelable("request", Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
        __result.putSerializable("request", Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("extraFee")) {
      String extraFee = (String) arguments.get("extraFee");
      __result.set("extraFee", extraFee);
    } else {
      __result.set("extraFee", "0");
    }
    if (arguments.containsKey("isConnected")) {
      boolean isConnected = (boolean) arguments.get("isConnected");
      __result.set("isConnected", isConnected);
    } else {
      __result.set("isConnected", true);
    }
    if (arguments.containsKey("ifFromIrancellOperatorType")) {
      boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
      __result.set("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
    } else {
      __result.set("ifFromIrancellOperatorType", false);
    }
    if (arguments.containsKey("request")) {
      BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
      if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
        __result.set("request", Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
        __result.set("request", Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BillPaymentConfirmFragmentArgs that = (BillPaymentConfirmFragmentArgs) object;
    // For each argument, key presence is compared first, then the values, so a map lacking a key
    // never equals one holding it.
    if (arguments.containsKey("extraFee") != that.arguments.containsKey("extraFee")) {
      return false;
    }
    if (getExtraFee() != null ? !getExtraFee().equals(that.getExtraFee()) : that.getExtraFee() != null) {
      return false;
    }
    if (arguments.containsKey("isConnected") != that.arguments.containsKey("isConnected")) {
      return false;
    }
    if (getIsConnected() != that.getIsConnected()) {
      return false;
    }
    if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
      return false;
    }
    if (getIfFromIrancellOperatorType() != that.getIfFromIrancellOperatorType()) {
      return false;
    }
    if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
      return false;
    }
    if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields are folded as result = 31 * result + part in int arithmetic that wraps on overflow.
    // With defaults ("0" hashes to 48, flags true and false) the result is 923521 + 29791*48 +
    // 961*1 + 0 + request hash, which is 2354450 + request hash.
    result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
    result = 31 * result + (getIsConnected() ? 1 : 0);
    result = 31 * result + (getIfFromIrancellOperatorType() ? 1 : 0);
    result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillPaymentConfirmFragmentArgs{"
        + "extraFee=" + getExtraFee()
        + ", isConnected=" + getIsConnected()
        + ", ifFromIrancellOperatorType=" + getIfFromIrancellOperatorType()
        + ", request=" + getRequest()
        + "}";
  }
}
