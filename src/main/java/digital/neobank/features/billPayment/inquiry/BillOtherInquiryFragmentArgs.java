/*
 * Reads the other-bills inquiry screen's three string arguments (billId, paymentId and billType)
 * from a Bundle or a SavedStateHandle, and writes them back to either one. Both readers put "" for
 * a missing key and throw IllegalArgumentException for a key that holds null, so an instance they
 * build holds three non-null strings. toBundle and toSavedStateHandle write the same keys with the
 * same empty default, so reading back what they write gives equal args.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillOtherInquiryFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its string value; the getters, writers and equals all read from
   * here.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BillOtherInquiryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillOtherInquiryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BillOtherInquiryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillOtherInquiryFragmentArgs __result = new BillOtherInquiryFragmentArgs();
    // The presence test for billId goes through CoreUiHelpers.hasBundleKey, while paymentId and
    // billType use Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(BillOtherInquiryFragmentArgs.class, bundle, "billId")) {
      String billId;
      billId = bundle.getString("billId");
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billId", billId);
    } else {
      __result.arguments.put("billId", "");
    }
    if (bundle.containsKey("paymentId")) {
      String paymentId;
      paymentId = bundle.getString("paymentId");
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentId", paymentId);
    } else {
      __result.arguments.put("paymentId", "");
    }
    if (bundle.containsKey("billType")) {
      String billType;
      billType = bundle.getString("billType");
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billType", billType);
    } else {
      __result.arguments.put("billType", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BillOtherInquiryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BillOtherInquiryFragmentArgs __result = new BillOtherInquiryFragmentArgs();
    if (savedStateHandle.contains("billId")) {
      String billId;
      billId = savedStateHandle.get("billId");
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billId", billId);
    } else {
      __result.arguments.put("billId", "");
    }
    if (savedStateHandle.contains("paymentId")) {
      String paymentId;
      paymentId = savedStateHandle.get("paymentId");
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentId", paymentId);
    } else {
      __result.arguments.put("paymentId", "");
    }
    if (savedStateHandle.contains("billType")) {
      String billType;
      billType = savedStateHandle.get("billType");
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billType", billType);
    } else {
      __result.arguments.put("billType", "");
    }
    return __result;
  }

  /**
   * Returns the string stored under the key; an instance built by either reader always holds one.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getBillId() {
    return (String) arguments.get("billId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentId() {
    return (String) arguments.get("paymentId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBillType() {
    return (String) arguments.get("billType");
  }

  /**
   * Builds a new Bundle on each call and writes all three keys, using "" for any key not in the
   * map.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("billId")) {
      String billId = (String) arguments.get("billId");
      __result.putString("billId", billId);
    } else {
      __result.putString("billId", "");
    }
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.putString("paymentId", paymentId);
    } else {
      __result.putString("paymentId", "");
    }
    if (arguments.containsKey("billType")) {
      String billType = (String) arguments.get("billType");
      __result.putString("billType", billType);
    } else {
      __result.putString("billType", "");
    }
    return __result;
  }

  /**
   * Builds a new SavedStateHandle with the same three keys and the same empty defaults as
   * toBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("billId")) {
      String billId = (String) arguments.get("billId");
      __result.set("billId", billId);
    } else {
      __result.set("billId", "");
    }
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.set("paymentId", paymentId);
    } else {
      __result.set("paymentId", "");
    }
    if (arguments.containsKey("billType")) {
      String billType = (String) arguments.get("billType");
      __result.set("billType", billType);
    } else {
      __result.set("billType", "");
    }
    return __result;
  }

  /**
   * Compares the presence and the value of each of the three keys; unlike the action classes,
   * there is no action id to compare.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BillOtherInquiryFragmentArgs that = (BillOtherInquiryFragmentArgs) object;
    if (arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
      return false;
    }
    if (getBillId() != null ? !getBillId().equals(that.getBillId()) : that.getBillId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
      return false;
    }
    if (arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
      return false;
    }
    if (getBillType() != null ? !getBillType().equals(that.getBillType()) : that.getBillType() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the three strings with multiplier 31 in the same order that equals uses, counting a null
   * string as 0.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
    result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
    result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillOtherInquiryFragmentArgs{"
        + "billId=" + getBillId()
        + ", paymentId=" + getPaymentId()
        + ", billType=" + getBillType()
        + "}";
  }
}
