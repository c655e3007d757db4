/*
 * Holds the address screen's nine navigation arguments, eight strings and the boolean
 * isFromOpenAccount, in one private map. The static factories fill it from a SavedStateHandle or a
 * Bundle, and toBundle and toSavedStateHandle write it back out. Each factory stores a default, ""
 * or false, for any key the source lacks, so afterwards all nine keys are present. A key that is
 * present but null is rejected with IllegalArgumentException rather than defaulted. Getters read
 * the map by key name, and equals, hashCode and toString cover the same nine values.
 */
package digital.neobank.features.address;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class AddressFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by argument name; values are String except under isFromOpenAccount, which
   * holds a Boolean. Because it is a raw HashMap, every read is a cast, and the key strings must
   * match exactly across the factories, getters and writers.
   */
  private final HashMap values = new HashMap();

  /**
   * Private, so instances come only from the static factories or the private map constructor
   * below.
   */
  private AddressFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddressFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    // Reads the keys one at a time in declaration order, storing either the handle's value or the
    // default. Example: a handle holding only id "7" and isFromOpenAccount true gives id "7",
    // isFromOpenAccount true, and "" for the other seven strings.
    AddressFragmentArgs __result = new AddressFragmentArgs();
    if (savedStateHandle.contains("englishFirstName")) {
      // A value of another type fails this cast with ClassCastException; the null check below only
      // catches a key that is present with a null value.
      String englishFirstName = (String) savedStateHandle.get("englishFirstName");
      if (englishFirstName == null) {
        // contains() is true for a key explicitly set to null, so such a key ends up here instead
        // of taking the "" default.
        throw new IllegalArgumentException("Argument \"englishFirstName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("englishFirstName", englishFirstName);
    } else {
      // Missing key: store the empty string, the same default that every reader and writer in this
      // class uses.
      __result.values.put("englishFirstName", "");
    }
    if (savedStateHandle.contains("englishLastName")) {
      String englishLastName = (String) savedStateHandle.get("englishLastName");
      if (englishLastName == null) {
        throw new IllegalArgumentException("Argument \"englishLastName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("englishLastName", englishLastName);
    } else {
      __result.values.put("englishLastName", "");
    }
    if (savedStateHandle.contains("addressToolbarName")) {
      String addressToolbarName = (String) savedStateHandle.get("addressToolbarName");
      if (addressToolbarName == null) {
        throw new IllegalArgumentException("Argument \"addressToolbarName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressToolbarName", addressToolbarName);
    } else {
      __result.values.put("addressToolbarName", "");
    }
    if (savedStateHandle.contains("renewRequestId")) {
      String renewRequestId = (String) savedStateHandle.get("renewRequestId");
      if (renewRequestId == null) {
        throw new IllegalArgumentException("Argument \"renewRequestId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("renewRequestId", renewRequestId);
    } else {
      __result.values.put("renewRequestId", "");
    }
    if (savedStateHandle.contains("isFromOpenAccount")) {
      Boolean isFromOpenAccount = (Boolean) savedStateHandle.get("isFromOpenAccount");
      // Unboxing makes a key that is present with a null value fail here with NullPointerException
      // before anything is stored.
      isFromOpenAccount.booleanValue();
      __result.values.put("isFromOpenAccount", isFromOpenAccount);
    } else {
      // Missing key: default to false.
      __result.values.put("isFromOpenAccount", false);
    }
    if (savedStateHandle.contains("addressTopic")) {
      String addressTopic = (String) savedStateHandle.get("addressTopic");
      if (addressTopic == null) {
        throw new IllegalArgumentException("Argument \"addressTopic\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressTopic", addressTopic);
    } else {
      __result.values.put("addressTopic", "");
    }
    if (savedStateHandle.contains("addressDescription")) {
      String addressDescription = (String) savedStateHandle.get("addressDescription");
      if (addressDescription == null) {
        throw new IllegalArgumentException("Argument \"addressDescription\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressDescription", addressDescription);
    } else {
      __result.values.put("addressDescription", "");
    }
    if (savedStateHandle.contains("addressNavigation")) {
      String addressNavigation = (String) savedStateHandle.get("addressNavigation");
      if (addressNavigation == null) {
        throw new IllegalArgumentException("Argument \"addressNavigation\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressNavigation", addressNavigation);
    } else {
      __result.values.put("addressNavigation", "");
    }
    // "id" is read last; its absence, like every other key's, is not an error and just yields "".
    if (savedStateHandle.contains("id")) {
      String id = (String) savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("id", id);
    } else {
      __result.values.put("id", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AddressFragmentArgs fromBundle(Bundle bundle) {
    // Uses the same key order, defaults and null rejection as fromSavedStateHandle. Values are
    // read through typed Bundle getters rather than casts, which changes what happens to a value
    // of the wrong type.
    AddressFragmentArgs __result = new AddressFragmentArgs();
    // Only this first key is tested through CoreUiHelpers.hasBundleKey; the other eight use
    // Bundle.containsKey.
    if (CoreUiHelpers.hasBundleKey(AddressFragmentArgs.class, bundle, "englishFirstName")) {
      String englishFirstName;
      // getString returns null both for a stored null and for a value that is not a String, so
      // either case is rejected with IllegalArgumentException below.
      englishFirstName = bundle.getString("englishFirstName");
      if (englishFirstName == null) {
        throw new IllegalArgumentException("Argument \"englishFirstName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("englishFirstName", englishFirstName);
    } else {
      __result.values.put("englishFirstName", "");
    }
    // containsKey is true for a key mapped to null, which is why each string read below still
    // needs its own null check.
    if (bundle.containsKey("englishLastName")) {
      String englishLastName;
      englishLastName = bundle.getString("englishLastName");
      if (englishLastName == null) {
        throw new IllegalArgumentException("Argument \"englishLastName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("englishLastName", englishLastName);
    } else {
      __result.values.put("englishLastName", "");
    }
    if (bundle.containsKey("addressToolbarName")) {
      String addressToolbarName;
      addressToolbarName = bundle.getString("addressToolbarName");
      if (addressToolbarName == null) {
        throw new IllegalArgumentException("Argument \"addressToolbarName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressToolbarName", addressToolbarName);
    } else {
      __result.values.put("addressToolbarName", "");
    }
    if (bundle.containsKey("renewRequestId")) {
      String renewRequestId;
      renewRequestId = bundle.getString("renewRequestId");
      if (renewRequestId == null) {
        throw new IllegalArgumentException("Argument \"renewRequestId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("renewRequestId", renewRequestId);
    } else {
      __result.values.put("renewRequestId", "");
    }
    if (bundle.containsKey("isFromOpenAccount")) {
      boolean isFromOpenAccount;
      // getBoolean returns false when the stored value is null or not a boolean, so unlike the
      // string keys this one is never rejected; a present but unusable value quietly becomes
      // false.
      isFromOpenAccount = bundle.getBoolean("isFromOpenAccount");
      __result.values.put("isFromOpenAccount", isFromOpenAccount);
    } else {
      __result.values.put("isFromOpenAccount", false);
    }
    if (bundle.containsKey("addressTopic")) {
      String addressTopic;
      addressTopic = bundle.getString("addressTopic");
      if (addressTopic == null) {
        throw new IllegalArgumentException("Argument \"addressTopic\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressTopic", addressTopic);
    } else {
      __result.values.put("addressTopic", "");
    }
    if (bundle.containsKey("addressDescription")) {
      String addressDescription;
      addressDescription = bundle.getString("addressDescription");
      if (addressDescription == null) {
        throw new IllegalArgumentException("Argument \"addressDescription\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressDescription", addressDescription);
    } else {
      __result.values.put("addressDescription", "");
    }
    if (bundle.containsKey("addressNavigation")) {
      String addressNavigation;
      addressNavigation = bundle.getString("addressNavigation");
      if (addressNavigation == null) {
        throw new IllegalArgumentException("Argument \"addressNavigation\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("addressNavigation", addressNavigation);
    } else {
      __result.values.put("addressNavigation", "");
    }
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("id", id);
    } else {
      __result.values.put("id", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEnglishFirstName() {
    // After either factory this is the passed string or "", never null; null is only possible for
    // an instance built from a map that lacks the key.
    return (String) values.get("englishFirstName");
  }

  @SuppressWarnings("unchecked")
  public String getEnglishLastName() {
    return (String) values.get("englishLastName");
  }

  @SuppressWarnings("unchecked")
  public String getAddressToolbarName() {
    return (String) values.get("addressToolbarName");
  }

  @SuppressWarnings("unchecked")
  public String getRenewRequestId() {
    return (String) values.get("renewRequestId");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromOpenAccount() {
    // The cast unboxes the stored Boolean and would throw NullPointerException if the key were
    // absent, which neither factory allows, since both always store it.
    return (boolean) values.get("isFromOpenAccount");
  }

  @SuppressWarnings("unchecked")
  public String getAddressTopic() {
    return (String) values.get("addressTopic");
  }

  @SuppressWarnings("unchecked")
  public String getAddressDescription() {
    return (String) values.get("addressDescription");
  }

  @SuppressWarnings("unchecked")
  public String getAddressNavigation() {
    return (String) values.get("addressNavigation");
  }

  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) values.get("id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches run only for an instance whose map lacks a key, which the factories never
    // produce.
    if (values.containsKey("englishFirstName")) {
      String englishFirstName = (String) values.get("englishFirstName");
      __result.putString("englishFirstName", englishFirstName);
    } else {
      __result.putString("englishFirstName", "");
    }
    if (values.containsKey("englishLastName")) {
      String englishLastName = (String) values.get("englishLastName");
      __result.putString("englishLastName", englishLastName);
    } else {
      __result.putString("englishLastName", "");
    }
    if (values.containsKey("addressToolbarName")) {
      String addressToolbarName = (String) values.get("addressToolbarName");
      __result.putString("addressToolbarName", addressToolbarName);
    } else {
      __result.putString("addressToolbarName", "");
    }
    if (values.containsKey("renewRequestId")) {
      String renewRequestId = (String) values.get("renewRequestId");
      __result.putString("renewRequestId", renewRequestId);
    } else {
      __result.putString("renewRequestId", "");
    }
    if (values.containsKey("isFromOpenAccount")) {
      boolean isFromOpenAccount = (boolean) values.get("isFromOpenAccount");
      __result.putBoolean("isFromOpenAccount", isFromOpenAccount);
    } else {
      __result.putBoolean("isFromOpenAccount", false);
    }
    if (values.containsKey("addressTopic")) {
      String addressTopic = (String) values.get("addressTopic");
      __result.putString("addressTopic", addressTopic);
    } else {
      __result.putString("addressTopic", "");
    }
    if (values.containsKey("addressDescription")) {
      String addressDescription = (String) values.get("addressDescription");
      __result.putString("addressDescription", addressDescription);
    } else {
      __result.putString("addressDescription", "");
    }
    if (values.containsKey("addressNavigation")) {
      String addressNavigation = (String) values.get("addressNavigation");
      __result.putString("addressNavigation", addressNavigation);
    } else {
      __result.putString("addressNavigation", "");
    }
    if (values.containsKey("id")) {
      String id = (String) values.get("id");
      __result.putString("id", id);
    } else {
      __result.putString("id", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("englishFirstName")) {
      String englishFirstName = (String) values.get("englishFirstName");
      __result.set("englishFirstName", englishFirstName);
    } else {
      __result.set("englishFirstName", "");
    }
    if (values.containsKey("englishLastName")) {
      String englishLastName = (String) values.get("englishLastName");
      __result.set("englishLastName", englishLastName);
    } else {
      __result.set("englishLastName", "");
    }
    if (values.containsKey("addressToolbarName")) {
      String addressToolbarName = (String) values.get("addressToolbarName");
      __result.set("addressToolbarName", addressToolbarName);
    } else {
      __result.set("addressToolbarName", "");
    }
    if (values.containsKey("renewRequestId")) {
      String renewRequestId = (String) values.get("renewRequestId");
      __result.set("renewRequestId", renewRequestId);
    } else {
      __result.set("renewRequestId", "");
    }
    if (values.containsKey("isFromOpenAccount")) {
      boolean isFromOpenAccount = (boolean) values.get("isFromOpenAccount");
      __result.set("isFromOpenAccount", isFromOpenAccount);
    } else {
      __result.set("isFromOpenAccount", false);
    }
    if (values.containsKey("addressTopic")) {
      String addressTopic = (String) values.get("addressTopic");
      __result.set("addressTopic", addressTopic);
    } else {
      __result.set("addressTopic", "");
    }
    if (values.containsKey("addressDescription")) {
      String addressDescription = (String) values.get("addressDescription");
      __result.set("addressDescription", addressDescription);
    } else {
      __result.set("addressDescription", "");
    }
    if (values.containsKey("addressNavigation")) {
      String addressNavigation = (String) values.get("addressNavigation");
      __result.set("addressNavigation", addressNavigation);
    } else {
      __result.set("addressNavigation", "");
    }
    if (values.containsKey("id")) {
      String id = (String) values.get("id");
      __result.set("id", id);
    } else {
      __result.set("id", "");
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
    AddressFragmentArgs that = (AddressFragmentArgs) object;
    // Each argument is checked twice: first whether both maps hold the key, then its value with a
    // null-aware equals. The first check tells a missing key apart from a key present with a null
    // value, since the getter returns null for both.
    if (values.containsKey("englishFirstName") != that.values.containsKey("englishFirstName")) {
      return false;
    }
    // Both sides are read through the getters, so this compares stored values by String.equals,
    // not by reference.
    if (getEnglishFirstName() != null ? !getEnglishFirstName().equals(that.getEnglishFirstName()) : that.getEnglishFirstName() != null) {
      return false;
    }
    if (values.containsKey("englishLastName") != that.values.containsKey("englishLastName")) {
      return false;
    }
    if (getEnglishLastName() != null ? !getEnglishLastName().equals(that.getEnglishLastName()) : that.getEnglishLastName() != null) {
      return false;
    }
    if (values.containsKey("addressToolbarName") != that.values.containsKey("addressToolbarName")) {
      return false;
    }
    if (getAddressToolbarName() != null ? !getAddressToolbarName().equals(that.getAddressToolbarName()) : that.getAddressToolbarName() != null) {
      return false;
    }
    if (values.containsKey("renewRequestId") != that.values.containsKey("renewRequestId")) {
      return false;
    }
    if (getRenewRequestId() != null ? !getRenewRequestId().equals(that.getRenewRequestId()) : that.getRenewRequestId() != null) {
      return false;
    }
    if (values.containsKey("isFromOpenAccount") != that.values.containsKey("isFromOpenAccount")) {
      return false;
    }
    // Compared as unboxed primitives rather than with equals.
    if (isFromOpenAccount() != that.isFromOpenAccount()) {
      return false;
    }
    if (values.containsKey("addressTopic") != that.values.containsKey("addressTopic")) {
      return false;
    }
    if (getAddressTopic() != null ? !getAddressTopic().equals(that.getAddressTopic()) : that.getAddressTopic() != null) {
      return false;
    }
    if (values.containsKey("addressDescription") != that.values.containsKey("addressDescription")) {
      return false;
    }
    if (getAddressDescription() != null ? !getAddressDescription().equals(that.getAddressDescription()) : that.getAddressDescription() != null) {
      return false;
    }
    if (values.containsKey("addressNavigation") != that.values.containsKey("addressNavigation")) {
      return false;
    }
    if (getAddressNavigation() != null ? !getAddressNavigation().equals(that.getAddressNavigation()) : that.getAddressNavigation() != null) {
      return false;
    }
    if (values.containsKey("id") != that.values.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the nine values in declaration order with the multiplier 31, using 0 for a null string
    // and 1 or 0 for the boolean. Example: with englishFirstName "" the first step gives 31 * 1 +
    // 0 = 31. Key presence, which equals also checks, is left out, and equal instances still hash
    // equally.
    int result = 1;
    result = 31 * result + (getEnglishFirstName() != null ? getEnglishFirstName().hashCode() : 0);
    result = 31 * result + (getEnglishLastName() != null ? getEnglishLastName().hashCode() : 0);
    result = 31 * result + (getAddressToolbarName() != null ? getAddressToolbarName().hashCode() : 0);
    result = 31 * result + (getRenewRequestId() != null ? getRenewRequestId().hashCode() : 0);
    result = 31 * result + (isFromOpenAccount() ? 1 : 0);
    result = 31 * result + (getAddressTopic() != null ? getAddressTopic().hashCode() : 0);
    result = 31 * result + (getAddressDescription() != null ? getAddressDescription().hashCode() : 0);
    result = 31 * result + (getAddressNavigation() != null ? getAddressNavigation().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    // Prints every value through the getters, so defaults show as empty text and false.
    return "AddressFragmentArgs{"
        + "englishFirstName=" + getEnglishFirstName()
        + ", englishLastName=" + getEnglishLastName()
        + ", addressToolbarName=" + getAddressToolbarName()
        + ", renewRequestId=" + getRenewRequestId()
        + ", isFromOpenAccount=" + isFromOpenAccount()
        + ", addressTopic=" + getAddressTopic()
        + ", addressDescription=" + getAddressDescription()
        + ", addressNavigation=" + getAddressNavigation()
        + ", id=" + getId()
        + "}";
  }

  /**
   * Copies the given map's entries into this instance's own map, so later changes to the argument
   * map do not reach it; none of the factories' defaults or null checks are applied.
   */
  private AddressFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }
}
