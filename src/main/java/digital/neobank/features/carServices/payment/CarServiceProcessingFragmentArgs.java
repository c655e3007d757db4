/*
 * Holds the four navigation arguments of a car-service payment processing screen in a map and
 * converts them to and from a Bundle or a SavedStateHandle. The two factories fill every key,
 * using false or the empty string when a key is absent and throwing when a string key is present
 * but null. The typed getters read that map, and the two writers emit the same keys with the same
 * defaults. No method here changes the map after a factory fills it.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServiceProcessingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. Both factories put all four keys, so the getters'
   * casts always find an entry on instances built through them.
   */
  private final HashMap arguments = new HashMap();

  private CarServiceProcessingFragmentArgs() {
  }

  /**
   * Copies the entries with putAll, so later changes to the caller's map do not reach this
   * instance.
   */
  private CarServiceProcessingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarServiceProcessingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Starts empty; each of the four keys below is resolved on its own, and none depends on
    // another.
    CarServiceProcessingFragmentArgs __result = new CarServiceProcessingFragmentArgs();
    // A missing key falls back to false.
    if (bundle.containsKey("isGroupPayment")) {
      boolean isGroupPayment = bundle.getBoolean("isGroupPayment");
      __result.arguments.put("isGroupPayment", isGroupPayment);
    } else {
      __result.arguments.put("isGroupPayment", false);
    }
    if (bundle.containsKey("waitForInquiryStatusTitle")) {
      String waitForInquiryStatusTitle;
      waitForInquiryStatusTitle = bundle.getString("waitForInquiryStatusTitle");
      // An absent key defaults to the empty string, but a key present with a null value is
      // rejected. For example, a bundle holding paymentRequestId mapped to null throws instead of
      // yielding "".
      if (waitForInquiryStatusTitle == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
    } else {
      __result.arguments.put("waitForInquiryStatusTitle", "");
    }
    if (bundle.containsKey("paymentRequestId")) {
      String paymentRequestId;
      paymentRequestId = bundle.getString("paymentRequestId");
      if (paymentRequestId == null) {
        throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentRequestId", paymentRequestId);
    } else {
      __result.arguments.put("paymentRequestId", "");
    }
    if (bundle.containsKey("waitForInquiryCountDescription")) {
      String waitForInquiryCountDescription;
      waitForInquiryCountDescription = bundle.getString("waitForInquiryCountDescription");
      if (waitForInquiryCountDescription == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
    } else {
      __result.arguments.put("waitForInquiryCountDescription", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarServiceProcessingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle key for key, so a screen restored from saved state sees the same defaults
    // as one created from a Bundle.
    CarServiceProcessingFragmentArgs __result = new CarServiceProcessingFragmentArgs();
    if (savedStateHandle.contains("isGroupPayment")) {
      boolean isGroupPayment;
      // The generic get result is unboxed into a primitive, so a stored null here fails on
      // unboxing rather than with the IllegalArgumentException used for the string arguments.
      isGroupPayment = savedStateHandle.get("isGroupPayment");
      __result.arguments.put("isGroupPayment", isGroupPayment);
    } else {
      __result.arguments.put("isGroupPayment", false);
    }
    if (savedStateHandle.contains("waitForInquiryStatusTitle")) {
      String waitForInquiryStatusTitle;
      waitForInquiryStatusTitle = savedStateHandle.get("waitForInquiryStatusTitle");
      if (waitForInquiryStatusTitle == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
    } else {
      __result.arguments.put("waitForInquiryStatusTitle", "");
    }
    if (savedStateHandle.contains("paymentRequestId")) {
      String paymentRequestId;
      paymentRequestId = savedStateHandle.get("paymentRequestId");
      if (paymentRequestId == null) {
        throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentRequestId", paymentRequestId);
    } else {
      __result.arguments.put("paymentRequestId", "");
    }
    if (savedStateHandle.contains("waitForInquiryCountDescription")) {
      String waitForInquiryCountDescription;
      waitForInquiryCountDescription = savedStateHandle.get("waitForInquiryCountDescription");
      if (waitForInquiryCountDescription == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
    } else {
      __result.arguments.put("waitForInquiryCountDescription", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsGroupPayment() {
    // Unboxes the stored Boolean; the cast needs the key to be present, which the factories
    // guarantee.
    return (boolean) arguments.get("isGroupPayment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWaitForInquiryStatusTitle() {
    // The NonNull promise holds because both factories reject null and substitute "" for absent
    // keys.
    return (String) arguments.get("waitForInquiryStatusTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentRequestId() {
    return (String) arguments.get("paymentRequestId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWaitForInquiryCountDescription() {
    return (String) arguments.get("waitForInquiryCountDescription");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes every key with the same defaults the factories read. fromBundle on an empty Bundle
    // followed by toBundle yields isGroupPayment false and three empty strings, and reading that
    // back gives an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("isGroupPayment")) {
      boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
      __result.putBoolean("isGroupPayment", isGroupPayment);
    } else {
      // Reached only when the map lacks the key, which does not happen for factory-built
      // instances; it keeps the written Bundle complete anyway.
      __result.putBoolean("isGroupPayment", false);
    }
    if (arguments.containsKey("waitForInquiryStatusTitle")) {
      String waitForInquiryStatusTitle = (String) arguments.get("waitForInquiryStatusTitle");
      __result.putString("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
    } else {
      __result.putString("waitForInquiryStatusTitle", "");
    }
    if (arguments.containsKey("paymentRequestId")) {
      String paymentRequestId = (String) arguments.get("paymentRequestId");
      __result.putString("paymentRequestId", paymentRequestId);
    } else {
      __result.putString("paymentRequestId", "");
    }
    if (arguments.containsKey("waitForInquiryCountDescription")) {
      String waitForInquiryCountDescription = (String) arguments.get("waitForInquiryCountDescription");
      __result.putString("waitForInquiryCountDescription", waitForInquiryCountDescription);
    } else {
      __result.putString("waitForInquiryCountDescription", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle with the same four keys and defaults as toBundle, for callers that
    // pass arguments through saved state instead of a Bundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isGroupPayment")) {
      boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
      __result.set("isGroupPayment", isGroupPayment);
    } else {
      __result.set("isGroupPayment", false);
    }
    if (arguments.containsKey("waitForInquiryStatusTitle")) {
      String waitForInquiryStatusTitle = (String) arguments.get("waitForInquiryStatusTitle");
      __result.set("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
    } else {
      __result.set("waitForInquiryStatusTitle", "");
    }
    if (arguments.containsKey("paymentRequestId")) {
      String paymentRequestId = (String) arguments.get("paymentRequestId");
      __result.set("paymentRequestId", paymentRequestId);
    } else {
      __result.set("paymentRequestId", "");
    }
    if (arguments.containsKey("waitForInquiryCountDescription")) {
      String waitForInquiryCountDescription = (String) arguments.get("waitForInquiryCountDescription");
      __result.set("waitForInquiryCountDescription", waitForInquiryCountDescription);
    } else {
      __result.set("waitForInquiryCountDescription", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CarServiceProcessingFragmentArgs that = (CarServiceProcessingFragmentArgs) object;
    // Compares key presence before the value, so two instances differ if only one holds an entry.
    // For factory-built instances both always hold every key, and the value checks decide.
    if (arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
      return false;
    }
    // Primitive comparison, since getIsGroupPayment unboxes.
    if (getIsGroupPayment() != that.getIsGroupPayment()) {
      return false;
    }
    if (arguments.containsKey("waitForInquiryStatusTitle") != that.arguments.containsKey("waitForInquiryStatusTitle")) {
      return false;
    }
    // Null-tolerant string comparison: it is equal when both are null or when equals agrees. The
    // factories never store null, so in practice this is plain String.equals.
    if (getWaitForInquiryStatusTitle() != null ? !getWaitForInquiryStatusTitle().equals(that.getWaitForInquiryStatusTitle()) : that.getWaitForInquiryStatusTitle() != null) {
      return false;
    }
    if (arguments.containsKey("paymentRequestId") != that.arguments.containsKey("paymentRequestId")) {
      return false;
    }
    if (getPaymentRequestId() != null ? !getPaymentRequestId().equals(that.getPaymentRequestId()) : that.getPaymentRequestId() != null) {
      return false;
    }
    if (arguments.containsKey("waitForInquiryCountDescription") != that.arguments.containsKey("waitForInquiryCountDescription")) {
      return false;
    }
    // Last field checked; reaching the final return means all four keys match in presence and
    // value.
    if (getWaitForInquiryCountDescription() != null ? !getWaitForInquiryCountDescription().equals(that.getWaitForInquiryCountDescription()) : that.getWaitForInquiryCountDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the four values in declaration order. With all defaults
    // (false and three empty strings, each hashing to 0) the result is 1, 31, 961, 29791, then
    // 923521; with isGroupPayment true the first step gives 32 and the final value is 953312.
    int __result = 1;
    // False contributes 0 and true contributes 1, consistent with equals comparing the boolean
    // directly.
    __result = 31 * __result + (getIsGroupPayment() ? 1 : 0);
    __result = 31 * __result + (getWaitForInquiryStatusTitle() != null ? getWaitForInquiryStatusTitle().hashCode() : 0);
    __result = 31 * __result + (getPaymentRequestId() != null ? getPaymentRequestId().hashCode() : 0);
    __result = 31 * __result + (getWaitForInquiryCountDescription() != null ? getWaitForInquiryCountDescription().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    // Lists the values in the same order as hashCode. The strings are printed raw, so an empty
    // argument appears as nothing after the equals sign.
    return "CarServiceProcessingFragmentArgs{"
        + "isGroupPayment=" + getIsGroupPayment()
        + ", waitForInquiryStatusTitle=" + getWaitForInquiryStatusTitle()
        + ", paymentRequestId=" + getPaymentRequestId()
        + ", waitForInquiryCountDescription=" + getWaitForInquiryCountDescription()
        + "}";
  }
}
