/*
 * Builds the navigation actions that leave the electricity bill inquiry screen: one toward the
 * auto-payment screen and one toward the payment confirmation screen. A caller gets an action from
 * one of the two static factories, optionally chains setters that store values in that action's
 * private map, and hands it to the navigation component, which reads getActionId and getArguments.
 * getArguments copies the map into a Bundle and puts a fixed default for each key that was never
 * set, so the receiving screen finds every key. Equality and hashing use the stored values plus
 * the action id.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only the static factories are meant to be used; the private constructor keeps the holder from
 * being instantiated.
 */
public class BillElectricityInquiryFragmentDirections {
  private BillElectricityInquiryFragmentDirections() {
  }

  /**
   * The action starts with an empty argument map, so until setters run, getArguments sends only
   * defaults: empty strings and false.
   */
  @NonNull
  public static ActionToBillAutoPaymentFragment actionToBillAutoPaymentFragment(
      ) {
    return new ActionToBillAutoPaymentFragment();
  }

  /**
   * The request is the only required argument, so it is taken here rather than through a setter; a
   * null request throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static ActionToBillPaymentConfirmFragment actionToBillPaymentConfirmFragment(
      @NonNull BalanceCheckRequest request) {
    return new ActionToBillPaymentConfirmFragment(request);
  }

  /**
   * Action toward the auto-payment screen; every argument is optional and each setter returns this
   * so calls chain, e.g. actionToBillAutoPaymentFragment().setBillId(id).setAccountId(acc).
   */
  public static class ActionToBillAutoPaymentFragment implements NavDirections {
    /**
     * An absent key means the argument was never set; getArguments picks defaults and equals
     * compares presence based on that distinction.
     */
    private final HashMap arguments = new HashMap();

    private ActionToBillAutoPaymentFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setBillType(@NonNull String billType) {
      // @NonNull is only an annotation and is not checked at runtime by itself, so this explicit
      // check stops a null before it is stored.
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billType", billType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setFromMyBilling(boolean fromMyBilling) {
      // The value is autoboxed into the map under isFromMyBilling, the same key getArguments and
      // the getter read, not under the parameter name.
      this.arguments.put("isFromMyBilling", fromMyBilling);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setBillIdentifier(@NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setBillId(@NonNull String billId) {
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billId", billId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setAccountId(@NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillAutoPaymentFragment setUpdateBillAutoPaymentEnabled(
        boolean updateBillAutoPaymentEnabled) {
      // Stored under isUpdateBillAutoPaymentEnabled, matching the key used in getArguments and the
      // getter.
      this.arguments.put("isUpdateBillAutoPaymentEnabled", updateBillAutoPaymentEnabled);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Every key is written whether set or not: a stored value is copied, otherwise the default
      // is used; for example, an action with only setBillId("42") yields billType, billIdentifier
      // and accountId as "" and both flags false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("billType")) {
        String billType = (String) arguments.get("billType");
        __result.putString("billType", billType);
      }
      else {
        __result.putString("billType", "");
      }
      if (arguments.containsKey("isFromMyBilling")) {
        boolean isFromMyBilling = (boolean) arguments.get("isFromMyBilling");
        __result.putBoolean("isFromMyBilling", isFromMyBilling);
      }
      else {
        __result.putBoolean("isFromMyBilling", false);
      }
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      }
      else {
        __result.putString("billIdentifier", "");
      }
      if (arguments.containsKey("billId")) {
        String billId = (String) arguments.get("billId");
        __result.putString("billId", billId);
      }
      else {
        __result.putString("billId", "");
      }
      if (arguments.containsKey("accountId")) {
        String accountId = (String) arguments.get("accountId");
        __result.putString("accountId", accountId);
      }
      else {
        __result.putString("accountId", "");
      }
      if (arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
        boolean isUpdateBillAutoPaymentEnabled = (boolean) arguments.get("isUpdateBillAutoPaymentEnabled");
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
      }
      else {
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id links the action to its entry in the navigation graph, and the navigation
      // controller uses it to choose the destination.
      return R.id.action_billElectricityInquiryFragment_to_billAutoPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillType() {
      // Reads the map directly, so it returns null when billType was never set, whereas
      // getArguments would supply "".
      return (String) arguments.get("billType");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromMyBilling() {
      return (boolean) arguments.get("isFromMyBilling");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillId() {
      return (String) arguments.get("billId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      return (String) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    public boolean isUpdateBillAutoPaymentEnabled() {
      return (boolean) arguments.get("isUpdateBillAutoPaymentEnabled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillAutoPaymentFragment that = (ActionToBillAutoPaymentFragment) object;
      // Presence is compared before the value, so an action with billType explicitly set to "" is
      // unequal to one where it was never set, even though both produce the same Bundle.
      if (arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
        return false;
      }
      if (getBillType() != null ? !getBillType().equals(that.getBillType()) : that.getBillType() != null) {
        return false;
      }
      if (arguments.containsKey("isFromMyBilling") != that.arguments.containsKey("isFromMyBilling")) {
        return false;
      }
      if (isFromMyBilling() != that.isFromMyBilling()) {
        return false;
      }
      if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
        return false;
      }
      if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
        return false;
      }
      if (getBillId() != null ? !getBillId().equals(that.getBillId()) : that.getBillId() != null) {
        return false;
      }
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
        return false;
      }
      if (arguments.containsKey("isUpdateBillAutoPaymentEnabled") != that.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
        return false;
      }
      if (isUpdateBillAutoPaymentEnabled() != that.isUpdateBillAutoPaymentEnabled()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Values are folded in a fixed order with multiplier 31; booleans add 1 or 0 and null
      // strings 0. Presence is not hashed, which still agrees with equals because equal actions
      // hold equal values.
      int result = 1;
      result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
      result = 31 * result + (isFromMyBilling() ? 1 : 0);
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + (isUpdateBillAutoPaymentEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Values are printed through the getters, so an unset string shows as null rather than its
      // Bundle default.
      return "ActionBillElectricityInquiryFragmentToBillAutoPaymentFragment(actionId=" + getActionId() + "){"
          + "billType=" + getBillType()
          + ", isFromMyBilling=" + isFromMyBilling()
          + ", billIdentifier=" + getBillIdentifier()
          + ", billId=" + getBillId()
          + ", accountId=" + getAccountId()
          + ", isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled()
          + "}";
    }
  }

  /**
   * Action toward the payment confirmation screen; the request argument is mandatory and stored at
   * construction, while the other three are optional with their own defaults.
   */
  public static class ActionToBillPaymentConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToBillPaymentConfirmFragment(@NonNull BalanceCheckRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      // Storing request here is why getArguments always finds this key; setRequest can replace it
      // but, like this constructor, refuses null.
      this.arguments.put("request", request);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillPaymentConfirmFragment setExtraFee(@NonNull String extraFee) {
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraFee", extraFee);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillPaymentConfirmFragment setConnected(boolean isConnected) {
      this.arguments.put("isConnected", isConnected);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillPaymentConfirmFragment setIfFromIrancellOperatorType(
        boolean ifFromIrancellOperatorType) {
      this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToBillPaymentConfirmFragment setRequest(@NonNull BalanceCheckRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("extraFee")) {
        String extraFee = (String) arguments.get("extraFee");
        __result.putString("extraFee", extraFee);
      }
      else {
        // Unset values default to the string "0" for extraFee, true for isConnected and false for
        // the operator flag; because isConnected defaults to true, a caller has to call
        // setConnected(false) to send false.
        __result.putString("extraFee", "0");
      }
      if (arguments.containsKey("isConnected")) {
        boolean isConnected = (boolean) arguments.get("isConnected");
        __result.putBoolean("isConnected", isConnected);
      }
      else {
        __result.putBoolean("isConnected", true);
      }
      if (arguments.containsKey("ifFromIrancellOperatorType")) {
        boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
        __result.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      }
      else {
        __result.putBoolean("ifFromIrancellOperatorType", false);
      }
      if (arguments.containsKey("request")) {
        BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
        // The Bundle method is chosen from the declared class of BalanceCheckRequest:
        // putParcelable if it implements Parcelable, else putSerializable if it is Serializable,
        // else UnsupportedOperationException; since the test is on the class, every instance takes
        // the same branch.
        if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
          __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
          __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_billElectricityInquiryFragment_to_billPaymentConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExtraFee() {
      // Returns null, not "0", when extraFee was never set, because it reads the map rather than
      // the Bundle defaults.
      return (String) arguments.get("extraFee");
    }

    @SuppressWarnings("unchecked")
    public boolean isConnected() {
      return (boolean) arguments.get("isConnected");
    }

    @SuppressWarnings("unchecked")
    public boolean isIfFromIrancellOperatorType() {
      return (boolean) arguments.get("ifFromIrancellOperatorType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BalanceCheckRequest getRequest() {
      // Never null here, since both the constructor and setRequest reject null before storing.
      return (BalanceCheckRequest) arguments.get("request");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillPaymentConfirmFragment that = (ActionToBillPaymentConfirmFragment) object;
      if (arguments.containsKey("extraFee") != that.arguments.containsKey("extraFee")) {
        return false;
      }
      if (getExtraFee() != null ? !getExtraFee().equals(that.getExtraFee()) : that.getExtraFee() != null) {
        return false;
      }
      if (arguments.containsKey("isConnected") != that.arguments.containsKey("isConnected")) {
        return false;
      }
      if (isConnected() != that.isConnected()) {
        return false;
      }
      if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
        return false;
      }
      if (isIfFromIrancellOperatorType() != that.isIfFromIrancellOperatorType()) {
        return false;
      }
      // As with the other arguments, presence of the key is compared before its value.
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines extraFee, both flags, the request's own hashCode and the action id in that order
      // with multiplier 31.
      int result = 1;
      result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
      result = 31 * result + (isConnected() ? 1 : 0);
      result = 31 * result + (isIfFromIrancellOperatorType() ? 1 : 0);
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillElectricityInquiryFragmentToBillPaymentConfirmFragment(actionId=" + getActionId() + "){"
          + "extraFee=" + getExtraFee()
          + ", isConnected=" + isConnected()
          + ", ifFromIrancellOperatorType=" + isIfFromIrancellOperatorType()
          + ", request=" + getRequest()
          + "}";
    }
  }
}
