/*
 * Holds the three string arguments of the telephone bill inquiry screen, billIdentifier, name and
 * MyBillId, and converts them between a Bundle, a SavedStateHandle and typed getters. Both
 * factories read each key if present, reject a stored null with IllegalArgumentException, and
 * otherwise store an empty string, so every instance they return has all three keys. toBundle and
 * toSavedStateHandle write the same three keys back, so an instance can pass through either form
 * and return with the same values.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillTelephoneInquiryFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private BillTelephoneInquiryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillTelephoneInquiryFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BillTelephoneInquiryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillTelephoneInquiryFragmentArgs __result = new BillTelephoneInquiryFragmentArgs();
    // The presence of billIdentifier is checked through CoreUiHelpers.hasBundleKey with this class
    // passed in, while name and MyBillId use bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(BillTelephoneInquiryFragmentArgs.class, bundle, "billIdentifier")) {
      String billIdentifier;
      billIdentifier = bundle.getString("billIdentifier");
      // A key present with a null value is an error, not a fallback to the default.
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      __result.arguments.put("name", "");
    }
    // The key is MyBillId with a capital M, and every method here uses that spelling; changing it
    // in one place breaks the round trip.
    if (bundle.containsKey("MyBillId")) {
      String myBillId;
      myBillId = bundle.getString("MyBillId");
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MyBillId", myBillId);
    } else {
      __result.arguments.put("MyBillId", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BillTelephoneInquiryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle, but checks all three keys with contains on the handle and casts the
    // stored Object to String, which throws ClassCastException if another type was stored.
    BillTelephoneInquiryFragmentArgs __result = new BillTelephoneInquiryFragmentArgs();
    if (savedStateHandle.contains("billIdentifier")) {
      String billIdentifier;
      billIdentifier = (String) savedStateHandle.get("billIdentifier");
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = (String) savedStateHandle.get("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      __result.arguments.put("name", "");
    }
    if (savedStateHandle.contains("MyBillId")) {
      String myBillId;
      myBillId = (String) savedStateHandle.get("MyBillId");
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MyBillId", myBillId);
    } else {
      __result.arguments.put("MyBillId", "");
    }
    return __result;
  }

  /**
   * Instances built by the factories always hold all three keys, so these getters return the read
   * value or the empty default.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getBillIdentifier() {
    return (String) arguments.get("billIdentifier");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMyBillId() {
    return (String) arguments.get("MyBillId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes all three keys; the else branches supply empty strings for any key missing from the
    // map.
    Bundle __result = new Bundle();
    if (arguments.containsKey("billIdentifier")) {
      String billIdentifier = (String) arguments.get("billIdentifier");
      __result.putString("billIdentifier", billIdentifier);
    } else {
      __result.putString("billIdentifier", "");
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    } else {
      __result.putString("name", "");
    }
    if (arguments.containsKey("MyBillId")) {
      String myBillId = (String) arguments.get("MyBillId");
      __result.putString("MyBillId", myBillId);
    } else {
      __result.putString("MyBillId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same keys and defaults as toBundle, written into a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("billIdentifier")) {
      String billIdentifier = (String) arguments.get("billIdentifier");
      __result.set("billIdentifier", billIdentifier);
    } else {
      __result.set("billIdentifier", "");
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    } else {
      __result.set("name", "");
    }
    if (arguments.containsKey("MyBillId")) {
      String myBillId = (String) arguments.get("MyBillId");
      __result.set("MyBillId", myBillId);
    } else {
      __result.set("MyBillId", "");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BillTelephoneInquiryFragmentArgs that = (BillTelephoneInquiryFragmentArgs) object;
    if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
      return false;
    }
    if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
      return false;
    }
    if (getMyBillId() != null ? !getMyBillId().equals(that.getMyBillId()) : that.getMyBillId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the three values in the order equals checks them, using a 31 multiplier.
    int result = 1;
    result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillTelephoneInquiryFragmentArgs{"
        + "billIdentifier=" + getBillIdentifier()
        + ", name=" + getName()
        + ", MyBillId=" + getMyBillId()
        + "}";
  }
}
