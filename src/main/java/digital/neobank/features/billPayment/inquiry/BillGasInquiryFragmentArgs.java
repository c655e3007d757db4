/*
 * Carries the three string arguments of the gas bill inquiry screen (billIdentifier, name,
 * MyBillId) and converts them between a Bundle, a SavedStateHandle and typed getters. fromBundle
 * and fromSavedStateHandle build an instance and fill every key: the stored string when present,
 * otherwise an empty string, rejecting a present key whose value is null. toBundle and
 * toSavedStateHandle write the same three keys back, so reading an instance back through the
 * matching factory gives equal values.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillGasInquiryFragmentArgs implements NavArgs {
  /**
   * Both factories put all three keys, so for instances they build, the getters never find a key
   * missing.
   */
  private final HashMap arguments = new HashMap();

  private BillGasInquiryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillGasInquiryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillGasInquiryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BillGasInquiryFragmentArgs __result = new BillGasInquiryFragmentArgs();
    // A key that is present with a null value throws IllegalArgumentException, while an absent key
    // becomes ""; so a handle holding billIdentifier as null fails, but an empty handle yields
    // three empty strings.
    if (savedStateHandle.contains("billIdentifier")) {
      String billIdentifier = (String) savedStateHandle.get("billIdentifier");
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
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
    // The capitalized MyBillId spelling is used consistently in every read and write in this
    // class.
    if (savedStateHandle.contains("MyBillId")) {
      String myBillId = (String) savedStateHandle.get("MyBillId");
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MyBillId", myBillId);
    } else {
      __result.arguments.put("MyBillId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BillGasInquiryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BillGasInquiryFragmentArgs __result = new BillGasInquiryFragmentArgs();
    // Presence of billIdentifier is decided through CoreUiHelpers.hasBundleKey, while name and
    // MyBillId below use Bundle.containsKey; the value is still read with getString.
    if (CoreUiHelpers.hasBundleKey(BillGasInquiryFragmentArgs.class, bundle, "billIdentifier")) {
      String billIdentifier;
      billIdentifier = bundle.getString("billIdentifier");
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billIdentifier", billIdentifier);
    } else {
      __result.arguments.put("billIdentifier", "");
    }
    if (bundle.containsKey("name")) {
      String name;
      // Bundle.getString returns null when the stored value is not a String, so a present key of
      // another type ends in the IllegalArgumentException below rather than a ClassCastException.
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      __result.arguments.put("name", "");
    }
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBillIdentifier() {
    // For instances built by the factories this is never null, since every key is filled with at
    // least "".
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

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The "" fallback matches the default both factories use, so a round trip through toBundle and
    // fromBundle keeps absent and empty values alike as "".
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

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes with SavedStateHandle.set under the same keys and defaults as toBundle, so
    // fromSavedStateHandle reads back exactly what this produces.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BillGasInquiryFragmentArgs that = (BillGasInquiryFragmentArgs) object;
    // Presence is checked before value for each key, mirroring the action classes in this package.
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
    // Hashes the three strings in a fixed order with multiplier 31, null counting as 0.
    int result = 1;
    result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillGasInquiryFragmentArgs{"
        + "billIdentifier=" + getBillIdentifier()
        + ", name=" + getName()
        + ", MyBillId=" + getMyBillId()
        + "}";
  }
}
