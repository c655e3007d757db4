/*
 * Describes one navigation action for the androidx Navigation component, carrying six optional
 * string arguments. Callers get an empty instance from the static factory, chain the setters to
 * fill a private HashMap, and hand the object to navigation code, which reads getActionId and
 * getArguments. getArguments turns the map into a fresh Bundle and fills every unset argument with
 * an empty string, while the getters return null for unset ones. equals, hashCode and toString
 * read the same map through the getters, so two instances holding the same stored arguments
 * compare equal.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holder for the factory only; the private constructor stops instantiation.
 */
public class AddressDirections2 {
  private AddressDirections2() {
  }

  /**
   * Each call returns a new instance with an empty map, so arguments set on one action never carry
   * over into another.
   */
  public static ActionGlobalAddress actionGlobalAddress() {
    return new ActionGlobalAddress();
  }

  public static class ActionGlobalAddress implements NavDirections {
    /**
     * Keyed by argument name. Only the setters write to it and they reject null, so a key is
     * present exactly when its value is non-null; nothing ever removes a key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException before touching the map when given null, so a failed call
     * leaves any earlier value in place; a second successful call replaces the first. Returns this
     * so setters chain, e.g. actionGlobalAddress().setId("7").setAddressTopic("x").
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setAddressToolbarName(String addressToolbarName) {
      if (addressToolbarName == null) {
        throw new IllegalArgumentException("Argument \"addressToolbarName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressToolbarName", addressToolbarName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setRenewRequestId(String renewRequestId) {
      if (renewRequestId == null) {
        throw new IllegalArgumentException("Argument \"renewRequestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("renewRequestId", renewRequestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setAddressNavigation(String addressNavigation) {
      if (addressNavigation == null) {
        throw new IllegalArgumentException("Argument \"addressNavigation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressNavigation", addressNavigation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setAddressTopic(String addressTopic) {
      if (addressTopic == null) {
        throw new IllegalArgumentException("Argument \"addressTopic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressTopic", addressTopic);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setAddressDescription(String addressDescription) {
      if (addressDescription == null) {
        throw new IllegalArgumentException("Argument \"addressDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressDescription", addressDescription);
      return this;
    }

    /**
     * Same null check as the other setters; an empty string passes the check and is stored as
     * given.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalAddress setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    /**
     * Builds a new Bundle on each call with all six keys always present: a stored value is copied,
     * an unset one becomes "". Example: after only setId("7"), the Bundle holds id="7" plus five
     * empty strings, so a receiver cannot tell an unset argument from one set to "".
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addressToolbarName")) {
        String addressToolbarName = (String) arguments.get("addressToolbarName");
        __result.putString("addressToolbarName", addressToolbarName);
      } else {
        __result.putString("addressToolbarName", "");
      }
      if (arguments.containsKey("renewRequestId")) {
        String renewRequestId = (String) arguments.get("renewRequestId");
        __result.putString("renewRequestId", renewRequestId);
      } else {
        __result.putString("renewRequestId", "");
      }
      if (arguments.containsKey("addressNavigation")) {
        String addressNavigation = (String) arguments.get("addressNavigation");
        __result.putString("addressNavigation", addressNavigation);
      } else {
        __result.putString("addressNavigation", "");
      }
      if (arguments.containsKey("addressTopic")) {
        String addressTopic = (String) arguments.get("addressTopic");
        __result.putString("addressTopic", addressTopic);
      } else {
        __result.putString("addressTopic", "");
      }
      if (arguments.containsKey("addressDescription")) {
        String addressDescription = (String) arguments.get("addressDescription");
        __result.putString("addressDescription", addressDescription);
      } else {
        __result.putString("addressDescription", "");
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      } else {
        __result.putString("id", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for every instance; it comes from the generated R class and also feeds equals and
      // hashCode.
      return R.id.actionGlobalAddress;
    }

    /**
     * Returns null when the argument was never set, unlike getArguments, which reports "" for the
     * same case.
     */
    @SuppressWarnings("unchecked")
    public String getAddressToolbarName() {
      return (String) arguments.get("addressToolbarName");
    }

    @SuppressWarnings("unchecked")
    public String getRenewRequestId() {
      return (String) arguments.get("renewRequestId");
    }

    @SuppressWarnings("unchecked")
    public String getAddressNavigation() {
      return (String) arguments.get("addressNavigation");
    }

    @SuppressWarnings("unchecked")
    public String getAddressTopic() {
      return (String) arguments.get("addressTopic");
    }

    @SuppressWarnings("unchecked")
    public String getAddressDescription() {
      return (String) arguments.get("addressDescription");
    }

    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // Two instances are equal when each argument is present in both or in neither and the
      // present values match by String.equals; the getClass check returns false for null or any
      // other type.
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalAddress that = (ActionGlobalAddress) object;
      if (arguments.containsKey("addressToolbarName") != that.arguments.containsKey("addressToolbarName")) {
        return false;
      }
      if (getAddressToolbarName() != null ? !getAddressToolbarName().equals(that.getAddressToolbarName()) : that.getAddressToolbarName() != null) {
        return false;
      }
      if (arguments.containsKey("renewRequestId") != that.arguments.containsKey("renewRequestId")) {
        return false;
      }
      if (getRenewRequestId() != null ? !getRenewRequestId().equals(that.getRenewRequestId()) : that.getRenewRequestId() != null) {
        return false;
      }
      if (arguments.containsKey("addressNavigation") != that.arguments.containsKey("addressNavigation")) {
        return false;
      }
      if (getAddressNavigation() != null ? !getAddressNavigation().equals(that.getAddressNavigation()) : that.getAddressNavigation() != null) {
        return false;
      }
      if (arguments.containsKey("addressTopic") != that.arguments.containsKey("addressTopic")) {
        return false;
      }
      if (getAddressTopic() != null ? !getAddressTopic().equals(that.getAddressTopic()) : that.getAddressTopic() != null) {
        return false;
      }
      if (arguments.containsKey("addressDescription") != that.arguments.containsKey("addressDescription")) {
        return false;
      }
      if (getAddressDescription() != null ? !getAddressDescription().equals(that.getAddressDescription()) : that.getAddressDescription() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the six values (0 for null) and then the action id with the usual 31 multiplier, in
      // the same order equals checks them; int overflow wraps silently and only changes the hash
      // value. Equal objects have equal getters, so their hashes match.
      int result = 1;
      result = 31 * result + (getAddressToolbarName() != null ? getAddressToolbarName().hashCode() : 0);
      result = 31 * result + (getRenewRequestId() != null ? getRenewRequestId().hashCode() : 0);
      result = 31 * result + (getAddressNavigation() != null ? getAddressNavigation().hashCode() : 0);
      result = 31 * result + (getAddressTopic() != null ? getAddressTopic().hashCode() : 0);
      result = 31 * result + (getAddressDescription() != null ? getAddressDescription().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so unset arguments print as null rather than the empty string
      // getArguments would send.
      return "ActionGlobalAddress(actionId=" + getActionId() + "){"
          + "addressToolbarName=" + getAddressToolbarName()
          + ", renewRequestId=" + getRenewRequestId()
          + ", addressNavigation=" + getAddressNavigation()
          + ", addressTopic=" + getAddressTopic()
          + ", addressDescription=" + getAddressDescription()
          + ", id=" + getId()
          + "}";
    }

    /**
     * Private so instances come only from AddressDirections2.actionGlobalAddress().
     */
    private ActionGlobalAddress() {
    }
  }
}
