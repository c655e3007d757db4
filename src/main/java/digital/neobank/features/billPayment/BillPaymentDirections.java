/*
 * Supplies navigation actions for the bill payment screens: static factories return either a plain
 * action that carries only a destination id or a typed action object whose chainable setters fill
 * a private string map. When navigation asks a typed action for its arguments, the map is copied
 * into a new Bundle, and any key never set is written as an empty string, so the Bundle always
 * holds every key the action defines. Equality and hash codes look at which keys were set, their
 * values and the action id. Setters may be called in any order and any number of times before the
 * action is used, and a later call for the same key replaces the earlier value.
 */
package digital.neobank.features.billPayment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class BillPaymentDirections {
  /**
   * Private so the holder is never instantiated; callers reach everything through the static
   * factories and the nested action classes.
   */
  private BillPaymentDirections() {
  }

  /**
   * Each plain factory wraps one fixed destination id in an ActionOnlyNavDirections, which carries
   * no arguments; a new object is returned on every call.
   */
  @NonNull
  public static NavDirections actionToFirstPage() {
    return new ActionOnlyNavDirections(R.id.action_to_first_page);
  }

  @NonNull
  public static NavDirections actionToSecondPage() {
    return new ActionOnlyNavDirections(R.id.action_to_second_page);
  }

  @NonNull
  public static NavDirections actionToThirdPage() {
    return new ActionOnlyNavDirections(R.id.action_to_third_page);
  }

  /**
   * Typed factories pass a throwaway int to the public constructor, which only chains to the
   * private no-argument one, so the returned action starts with an empty map and every key reads
   * as unset until its setter runs.
   */
  @NonNull
  public static ActionToOtherBillsAddInformation actionToOtherBillsAddInformation(
      ) {
    return new ActionToOtherBillsAddInformation(0);
  }

  @NonNull
  public static NavDirections actionToFourthPage() {
    return new ActionOnlyNavDirections(R.id.action_to_fourth_page);
  }

  @NonNull
  public static NavDirections actionToFifthPage() {
    return new ActionOnlyNavDirections(R.id.action_to_fifth_page);
  }

  @NonNull
  public static ActionToBillElectricityInquiry actionToBillElectricityInquiry(
      ) {
    return new ActionToBillElectricityInquiry(0);
  }

  @NonNull
  public static ActionToBillGasInquiry actionToBillGasInquiry(
      ) {
    return new ActionToBillGasInquiry(0);
  }

  /**
   * The mobile action is the only typed action here with four keys; the others have three, except
   * the other-bills action, which has one.
   */
  @NonNull
  public static ActionToBillMobileInquiry actionToBillMobileInquiry(
      ) {
    return new ActionToBillMobileInquiry(0);
  }

  @NonNull
  public static ActionToBillOtherInquiry actionToBillOtherInquiry(
      ) {
    return new ActionToBillOtherInquiry(0);
  }

  @NonNull
  public static NavDirections actionToSixthPage() {
    return new ActionOnlyNavDirections(R.id.action_to_sixth_page);
  }

  @NonNull
  public static NavDirections actionToSeventhPage() {
    return new ActionOnlyNavDirections(R.id.action_to_seventh_page);
  }

  @NonNull
  public static ActionToBillTelephoneInquiry actionToBillTelephoneInquiry(
      ) {
    return new ActionToBillTelephoneInquiry(0);
  }

  @NonNull
  public static ActionToBillWaterInquiry actionToBillWaterInquiry(
      ) {
    return new ActionToBillWaterInquiry(0);
  }

  /**
   * Action with a single string key, type, filled by setType and always present in the Bundle that
   * getArguments builds.
   */
  public static class ActionToOtherBillsAddInformation implements NavDirections {
    /**
     * Raw map keyed by argument name; a key exists only after its setter runs, and equals and
     * getArguments both rely on that presence to tell an unset key from one set to a value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The int is never read; this public entry exists so the factory can build an instance, and it
     * delegates straight to the private constructor.
     */
    public ActionToOtherBillsAddInformation(int ignored) {
      this();
    }

    /**
     * Rejects null with IllegalArgumentException before touching the map, so a stored value is
     * never null; returning this lets calls chain onto the factory result.
     */
    @SuppressWarnings("unchecked")
    public ActionToOtherBillsAddInformation setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    /**
     * Compares key presence first, then value, then action id, so an action whose type was never
     * set is unequal to one with type set to an empty string, even though both produce the same
     * Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToOtherBillsAddInformation that = (ActionToOtherBillsAddInformation) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the usual 31 multiplier: with type unset, result goes 1, then 31*1+0 = 31, then 31*31 +
     * id = 961 + id. An empty string also hashes to 0, so unset and empty share a hash while
     * equals still tells them apart, which keeps equal objects on equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Builds a new Bundle on each call, so setter calls made after an earlier call are reflected
     * and changes to a returned Bundle never reach the map; a missing type is written as an empty
     * string rather than omitted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        __result.putString("type", "");
      }
      return __result;
    }

    /**
     * Constant id of the navigation action this object drives; equals and hashCode both fold it in
     * after the argument values.
     */
    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billAddInformationAboutOtherBillsFragment;
    }

    /**
     * Reads the map directly, so before setType runs this returns null, whereas getArguments
     * reports an empty string for the same state.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    /**
     * Prints the action id and the current value; an unset type shows as null here.
     */
    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillAddInformationAboutOtherBillsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }

    /**
     * Reached only through the int constructor; the empty map comes from the field initializer, so
     * nothing else needs doing here.
     */
    private ActionToOtherBillsAddInformation() {
    }
  }

  /**
   * Action carrying three string keys, billId, paymentId and billType, each filled by its own
   * chainable setter with the same null rejection as the other actions.
   */
  public static class ActionToBillOtherInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillOtherInquiry(int ignored) {
      this();
    }

    /**
     * A repeated call overwrites the earlier value: setBillId("a") followed by setBillId("b")
     * leaves "b" in the map and in the Bundle.
     */
    @SuppressWarnings("unchecked")
    public ActionToBillOtherInquiry setBillId(@NonNull String billId) {
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billId", billId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillOtherInquiry setPaymentId(@NonNull String paymentId) {
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillOtherInquiry setBillType(@NonNull String billType) {
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billType", billType);
      return this;
    }

    /**
     * Checks billId, paymentId and billType in that order and returns false at the first key whose
     * presence or value differs; the action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillOtherInquiry that = (ActionToBillOtherInquiry) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the three values in the same order as equals. With none set, result runs 1, 31, 961,
     * 29791, then 31*29791 + id = 923521 + id; int arithmetic wraps silently on overflow, which
     * only changes the hash value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
      result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
      result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Writes all three keys on every call, substituting an empty string for any setter not called,
     * so the Bundle always has billId, paymentId and billType.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billOtherInquiryFragment;
    }

    /**
     * Like the other getters, returns null for a key whose setter has not run, even though the
     * Bundle would carry an empty string.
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

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillOtherInquiryFragment(actionId=" + getActionId() + "){"
          + "billId=" + getBillId()
          + ", paymentId=" + getPaymentId()
          + ", billType=" + getBillType()
          + "}";
    }

    private ActionToBillOtherInquiry() {
    }
  }

  /**
   * Action with three keys, billIdentifier, MyBillId and name, each set independently.
   */
  public static class ActionToBillElectricityInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillElectricityInquiry(int ignored) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionToBillElectricityInquiry setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    /**
     * Stores under "MyBillId" with an upper-case M, unlike the method name; Bundle keys are
     * case-sensitive, so anything reading this argument must use that exact spelling, which the
     * error message also uses.
     */
    @SuppressWarnings("unchecked")
    public ActionToBillElectricityInquiry setMyBillId(@NonNull String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillElectricityInquiry setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Key order here is billIdentifier, MyBillId, name; for each key, presence is compared before
     * the value, so a key set on one side only ends the comparison at once.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillElectricityInquiry that = (ActionToBillElectricityInquiry) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the values in the same order as equals; with all three unset the value before the
     * id step is 29791, giving 923521 + id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Always emits all three keys, empty strings standing in for unset ones; the capitalised
     * MyBillId key is kept here as well.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      } else {
        __result.putString("billIdentifier", "");
      }
      if (arguments.containsKey("MyBillId")) {
        String myBillId = (String) arguments.get("MyBillId");
        __result.putString("MyBillId", myBillId);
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

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billElectricityInquiryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    /**
     * Reads the capitalised key written by setMyBillId and returns null until that setter runs.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMyBillId() {
      return (String) arguments.get("MyBillId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillElectricityInquiryFragment(actionId=" + getActionId() + "){"
          + "billIdentifier=" + getBillIdentifier()
          + ", MyBillId=" + getMyBillId()
          + ", name=" + getName()
          + "}";
    }

    private ActionToBillElectricityInquiry() {
    }
  }

  /**
   * Carries the same three keys as the electricity and gas actions, in the order billIdentifier,
   * name, MyBillId, but is a separate class, so it never equals an action of those classes even
   * with identical values.
   */
  public static class ActionToBillTelephoneInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillTelephoneInquiry(int ignored) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionToBillTelephoneInquiry setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillTelephoneInquiry setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillTelephoneInquiry setMyBillId(@NonNull String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    /**
     * The getClass test rejects, for example, a gas action holding the same billIdentifier before
     * any key is examined; only instances of this exact class get past it.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillTelephoneInquiry that = (ActionToBillTelephoneInquiry) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Order is billIdentifier, name, MyBillId; because the action id is added last and is fixed
     * per class, same-valued actions of different classes need not share a hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Produces a Bundle with billIdentifier, name and MyBillId every time, using empty strings
     * where no setter was called.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billTelephoneInquiryFragment;
    }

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

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillTelephoneInquiryFragment(actionId=" + getActionId() + "){"
          + "billIdentifier=" + getBillIdentifier()
          + ", name=" + getName()
          + ", MyBillId=" + getMyBillId()
          + "}";
    }

    private ActionToBillTelephoneInquiry() {
    }
  }

  /**
   * Mobile action with four keys, operatorType, MyBillId, name and billIdentifier, each optional
   * until getArguments fills the gaps with empty strings.
   */
  public static class ActionToBillMobileInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillMobileInquiry(int ignored) {
      this();
    }

    /**
     * Accepts any non-null string; nothing here checks the value against a fixed set of operator
     * types.
     */
    @SuppressWarnings("unchecked")
    public ActionToBillMobileInquiry setOperatorType(@NonNull String operatorType) {
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operatorType", operatorType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillMobileInquiry setMyBillId(@NonNull String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillMobileInquiry setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillMobileInquiry setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    /**
     * Walks the four keys in declaration order and stops at the first mismatch, so an action with
     * only operatorType set differs from one that also has name set, even when that name is empty.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillMobileInquiry that = (ActionToBillMobileInquiry) object;
      if (arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
        return false;
      }
      if (getOperatorType() != null ? !getOperatorType().equals(that.getOperatorType()) : that.getOperatorType() != null) {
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
      if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
        return false;
      }
      if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With all four keys unset, result runs 1, 31, 961, 29791, 923521, and the last step gives
     * 31*923521 + id = 28629151 + id, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Always returns a four-key Bundle; the keys appear as operatorType, MyBillId, name and
     * billIdentifier, empty where unset.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("operatorType")) {
        String operatorType = (String) arguments.get("operatorType");
        __result.putString("operatorType", operatorType);
      } else {
        __result.putString("operatorType", "");
      }
      if (arguments.containsKey("MyBillId")) {
        String myBillId = (String) arguments.get("MyBillId");
        __result.putString("MyBillId", myBillId);
      } else {
        __result.putString("MyBillId", "");
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      } else {
        __result.putString("name", "");
      }
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      } else {
        __result.putString("billIdentifier", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billMobileInquiryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOperatorType() {
      return (String) arguments.get("operatorType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMyBillId() {
      return (String) arguments.get("MyBillId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillMobileInquiryFragment(actionId=" + getActionId() + "){"
          + "operatorType=" + getOperatorType()
          + ", MyBillId=" + getMyBillId()
          + ", name=" + getName()
          + ", billIdentifier=" + getBillIdentifier()
          + "}";
    }

    private ActionToBillMobileInquiry() {
    }
  }

  /**
   * Gas action with billIdentifier, name and MyBillId, matching the telephone action key for key
   * but kept as its own class and action id.
   */
  public static class ActionToBillGasInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillGasInquiry(int ignored) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionToBillGasInquiry setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillGasInquiry setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Writes the capitalised "MyBillId" key, the same spelling the electricity, telephone and
     * mobile actions use.
     */
    @SuppressWarnings("unchecked")
    public ActionToBillGasInquiry setMyBillId(@NonNull String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    /**
     * A setter called with an empty string still counts as set, so such an action differs from one
     * where that setter was never called.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillGasInquiry that = (ActionToBillGasInquiry) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Copies billIdentifier, name and MyBillId into a new Bundle, with an empty string for each
     * one not set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billGasInquiryFragment;
    }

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

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillGasInquiryFragment(actionId=" + getActionId() + "){"
          + "billIdentifier=" + getBillIdentifier()
          + ", name=" + getName()
          + ", MyBillId=" + getMyBillId()
          + "}";
    }

    private ActionToBillGasInquiry() {
    }
  }

  /**
   * Water action holding both billId and billIdentifier as separate keys alongside name; setting
   * one never fills the other, and each defaults to an empty string on its own.
   */
  public static class ActionToBillWaterInquiry implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionToBillWaterInquiry(int ignored) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionToBillWaterInquiry setBillId(@NonNull String billId) {
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billId", billId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToBillWaterInquiry setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Writes only billIdentifier; billId stays unset unless setBillId is also called.
     */
    @SuppressWarnings("unchecked")
    public ActionToBillWaterInquiry setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    /**
     * Compares billId, name and billIdentifier in that order, each by presence and then by value,
     * before the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillWaterInquiry that = (ActionToBillWaterInquiry) object;
      if (arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
        return false;
      }
      if (getBillId() != null ? !getBillId().equals(that.getBillId()) : that.getBillId() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
        return false;
      }
      if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds billId, name and billIdentifier in that order; swapping two different values between
     * keys usually changes the hash because each position is multiplied by a different power of
     * 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Emits billId, name and billIdentifier on every call, empty strings standing in for any that
     * were not set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("billId")) {
        String billId = (String) arguments.get("billId");
        __result.putString("billId", billId);
      } else {
        __result.putString("billId", "");
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      } else {
        __result.putString("name", "");
      }
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      } else {
        __result.putString("billIdentifier", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_BillPaymentMainPageFragment_to_billWaterInquiryFragment;
    }

    /**
     * Returns the billId value or null when setBillId has not run; it never falls back to
     * billIdentifier.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillId() {
      return (String) arguments.get("billId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @Override
    public String toString() {
      return "ActionBillPaymentMainPageFragmentToBillWaterInquiryFragment(actionId=" + getActionId() + "){"
          + "billId=" + getBillId()
          + ", name=" + getName()
          + ", billIdentifier=" + getBillIdentifier()
          + "}";
    }

    private ActionToBillWaterInquiry() {
    }
  }
}
