/*
 * Holds the three string navigation arguments of the electricity bill inquiry screen in one map,
 * and converts them between a Bundle, a SavedStateHandle and typed getters. The two factories read
 * billIdentifier, MyBillId and name in turn. They store an empty string for any key that is absent
 * and throw IllegalArgumentException for a key that is present with a null value, so an instance
 * they build always holds all three keys with non-null strings. toBundle and toSavedStateHandle
 * write the same three keys back out, and equals, hashCode and toString all go through the
 * getters.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillElectricityInquiryFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so every getter casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  private BillElectricityInquiryFragmentArgs() {
  }

  /**
   * Copies the entries of the given map into this instance's own map, so later changes to the
   * caller's map do not reach it.
   */
  private BillElectricityInquiryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillElectricityInquiryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Starts empty; each of the three branches below then puts its key, so the returned instance
    // never lacks one.
    BillElectricityInquiryFragmentArgs __result = new BillElectricityInquiryFragmentArgs();
    // A present key counts even when its value is null, and that case throws instead of falling
    // back to the default. Example: a handle holding only name = "Home" yields billIdentifier "",
    // MyBillId "" and name "Home".
    if (savedStateHandle.contains("billIdentifier")) {
      // The cast throws ClassCastException if the handle stores a non-String under this key.
      String billIdentifier = (String) savedStateHandle.get("billIdentifier");
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
    }
    if (savedStateHandle.contains("MyBillId")) {
      String MyBillId = (String) savedStateHandle.get("MyBillId");
      if (MyBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MyBillId", MyBillId);
    } else {
      __result.arguments.put("MyBillId", "");
    }
    if (savedStateHandle.contains("name")) {
      String name = (String) savedStateHandle.get("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      __result.arguments.put("name", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BillElectricityInquiryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillElectricityInquiryFragmentArgs __result = new BillElectricityInquiryFragmentArgs();
    // Presence of billIdentifier is checked through CoreUiHelpers.hasBundleKey, while the other
    // two keys are checked with Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(BillElectricityInquiryFragmentArgs.class, bundle, "billIdentifier")) {
      String billIdentifier;
      // Bundle.getString also returns null when the key holds a value that is not a string, so
      // such a value is rejected by the check below.
      billIdentifier = bundle.getString("billIdentifier");
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
    }
    if (bundle.containsKey("MyBillId")) {
      String MyBillId;
      MyBillId = bundle.getString("MyBillId");
      if (MyBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MyBillId", MyBillId);
    } else {
      __result.arguments.put("MyBillId", "");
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
    return __result;
  }

  @NonNull
  public String getBillIdentifier() {
    // For instances built by the two factories this key is always present and its value is never
    // null.
    return (String) arguments.get("billIdentifier");
  }

  @NonNull
  public String getMyBillId() {
    return (String) arguments.get("MyBillId");
  }

  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches only run for a map that lacks the key; instances from the factories always
    // hold it, so they write the stored value.
    if (arguments.containsKey("billIdentifier")) {
      String billIdentifier = (String) arguments.get("billIdentifier");
      __result.putString("billIdentifier", billIdentifier);
    } else {
      __result.putString("billIdentifier", "");
    }
    if (arguments.containsKey("MyBillId")) {
      String MyBillId = (String) arguments.get("MyBillId");
      __result.putString("MyBillId", MyBillId);
    } else {
      __result.putString("MyBillId", "");
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    } else {
      __result.putString("name", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is built on each call, so the caller owns it and changes to it do not touch
    // this instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("billIdentifier")) {
      String billIdentifier = (String) arguments.get("billIdentifier");
      __result.set("billIdentifier", billIdentifier);
    } else {
      __result.set("billIdentifier", "");
    }
    if (arguments.containsKey("MyBillId")) {
      String MyBillId = (String) arguments.get("MyBillId");
      __result.set("MyBillId", MyBillId);
    } else {
      __result.set("MyBillId", "");
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    } else {
      __result.set("name", "");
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
    BillElectricityInquiryFragmentArgs that = (BillElectricityInquiryFragmentArgs) object;
    // Each argument is compared first by whether its key is present and then by value, with two
    // null values counting as equal.
    if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
      return false;
    }
    if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
      return false;
    }
    if (arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
      return false;
    }
    if (getMyBillId() != null ? !getMyBillId().equals(that.getMyBillId()) : that.getMyBillId() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Order-sensitive 31-multiplier hash over the same three values that equals compares, so equal
    // instances hash alike. Example: with all three values "", whose hashCode is 0, the result is
    // 1 → 31 → 961 → 29791.
    result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
    result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the getter values, so an absent key shows as null.
    return "BillElectricityInquiryFragmentArgs{"
        + "billIdentifier=" + getBillIdentifier()
        + ", " + "MyBillId=" + getMyBillId()
        + ", " + "name=" + getName()
        + "}";
  }
}
