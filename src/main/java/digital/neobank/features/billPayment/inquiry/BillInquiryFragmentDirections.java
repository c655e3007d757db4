/*
 * Builds the two navigation actions that leave the bill inquiry screen: one to payment
 * confirmation, which must carry a BalanceCheckRequest, and one to auto-payment setup, whose
 * arguments are all optional. Each factory returns an action object that keeps a name-to-value
 * map, and chained setters fill that map. When the navigation library asks for getArguments, the
 * map is copied into a Bundle, and a default is written for every key that was never set. The
 * getters, equals, hashCode and toString read the same map, so each key must be spelled the same
 * in the setters, getArguments and getters.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

public class BillInquiryFragmentDirections {
  private BillInquiryFragmentDirections() {
  }

  /**
   * The request is the only argument with no default, so it is taken here and passed to the
   * constructor; the other confirm arguments stay optional and are added through the setters.
   */
  @NonNull
  public static ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment actionToBillPaymentConfirmFragment(
      @NonNull BalanceCheckRequest request) {
    return new ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment(request);
  }

  /**
   * Takes no parameters because getArguments supplies a default for every auto-payment argument,
   * so a caller can navigate without calling any setter.
   */
  @NonNull
  public static ActionBillMobileInquiryFragmentToBillAutoPaymentFragment actionToBillAutoPaymentFragment(
      ) {
    return new ActionBillMobileInquiryFragmentToBillAutoPaymentFragment();
  }

  /**
   * Action to the payment confirmation screen. The map holds only the values given to the
   * constructor or the setters, and the defaults are applied later in getArguments.
   */
  public static class ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment implements NavDirections {
    /**
     * A key that is present means the value was set explicitly; equals compares that presence as
     * well as the value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment(
        @NonNull BalanceCheckRequest request) {
      // Rejecting null here means the "request" key always holds a non-null value once
      // construction returns.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    /**
     * The fee is stored as the given text; if it is never set, getArguments writes "0".
     */
    @NonNull
    public ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment setExtraFee(
        @NonNull String extraFee) {
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraFee", extraFee);
      return this;
    }

    /**
     * Stored under "isConnected", not "connected", which is the key that getArguments and
     * isConnected read; if unset, getArguments writes true.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment setConnected(
        boolean connected) {
      this.arguments.put("isConnected", connected);
      return this;
    }

    /**
     * Optional flag; if unset, getArguments writes false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment setIfFromIrancellOperatorType(
        boolean ifFromIrancellOperatorType) {
      this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      return this;
    }

    /**
     * Replaces the request given to the factory, with the same non-null rule.
     */
    @NonNull
    public ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment setRequest(
        @NonNull BalanceCheckRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    /**
     * Builds a new Bundle on each call from the map plus defaults. Example: an action built with a
     * request and then setExtraFee("1500") yields extraFee "1500", isConnected true, the
     * operator-type flag false, and the request.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      // The request key is always present after construction, so this branch decides only how the
      // request object is written.
      if (arguments.containsKey("request")) {
        BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
        // The Parcelable test comes first, so a type that implements both interfaces is written
        // with putParcelable. A type that implements neither interface fails with
        // UnsupportedOperationException when navigation asks for the arguments.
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

    /**
     * Returns the R.id of the action, which the navigation controller looks up in the graph.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionBillMobileInquiryFragmentToBillPaymentConfirmFragment;
    }

    /**
     * The getters read the map directly and do not apply the defaults that getArguments writes
     * into the Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getExtraFee() {
      return (String) arguments.get("extraFee");
    }

    @SuppressWarnings("unchecked")
    public boolean isConnected() {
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

    /**
     * Checks both whether each key is present and what it holds. Example: an action with
     * setExtraFee("0") is not equal to one whose extraFee was never set, even though both produce
     * "0" in the Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment that = (ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment) object;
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
      if (getIfFromIrancellOperatorType() != that.getIfFromIrancellOperatorType()) {
        return false;
      }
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

    /**
     * Folds the values with multiplier 31 in the same order that equals checks them, mapping
     * booleans to 1 or 0 and null strings or requests to 0, so equal actions give equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
      result = 31 * result + (isConnected() ? 1 : 0);
      result = 31 * result + (getIfFromIrancellOperatorType() ? 1 : 0);
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillMobileInquiryFragmentToBillPaymentConfirmFragment(actionId=" + getActionId() + "){"
          + "extraFee=" + getExtraFee()
          + ", isConnected=" + isConnected()
          + ", ifFromIrancellOperatorType=" + getIfFromIrancellOperatorType()
          + ", request=" + getRequest()
          + "}";
    }
  }

  /**
   * Action to the auto-payment screen. It is created with an empty map, and every argument is
   * optional and filled only through the setters.
   */
  public static class ActionBillMobileInquiryFragmentToBillAutoPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBillMobileInquiryFragmentToBillAutoPaymentFragment() {
    }

    /**
     * Each string setter in this class rejects null, so a stored string is never null. An unset
     * string becomes "" in getArguments.
     */
    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setBillType(
        @NonNull String billType) {
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billType", billType);
      return this;
    }

    /**
     * The boolean setters store boxed values; if unset, getArguments writes false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setIsFromMyBilling(
        boolean isFromMyBilling) {
      this.arguments.put("isFromMyBilling", isFromMyBilling);
      return this;
    }

    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setBillIdentifier(
        @NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setBillId(@NonNull String billId) {
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billId", billId);
      return this;
    }

    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setAccountId(
        @NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillMobileInquiryFragmentToBillAutoPaymentFragment setIsUpdateBillAutoPaymentEnabled(
        boolean isUpdateBillAutoPaymentEnabled) {
      this.arguments.put("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
      return this;
    }

    /**
     * Always writes all six keys. Example: calling only setBillId("X") yields billId "X", an empty
     * billType, billIdentifier and accountId, and both flags false.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("billType")) {
        String billType = (String) arguments.get("billType");
        __result.putString("billType", billType);
      } else {
        __result.putString("billType", "");
      }
      if (arguments.containsKey("isFromMyBilling")) {
        boolean isFromMyBilling = (boolean) arguments.get("isFromMyBilling");
        __result.putBoolean("isFromMyBilling", isFromMyBilling);
      } else {
        __result.putBoolean("isFromMyBilling", false);
      }
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      } else {
        __result.putString("billIdentifier", "");
      }
      if (arguments.containsKey("billId")) {
        String billId = (String) arguments.get("billId");
        __result.putString("billId", billId);
      } else {
        __result.putString("billId", "");
      }
      if (arguments.containsKey("accountId")) {
        String accountId = (String) arguments.get("accountId");
        __result.putString("accountId", accountId);
      } else {
        __result.putString("accountId", "");
      }
      if (arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
        boolean isUpdateBillAutoPaymentEnabled = (boolean) arguments.get("isUpdateBillAutoPaymentEnabled");
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
      } else {
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", false);
      }
      return __result;
    }

    /**
     * Returns the R.id for the auto-payment action in the navigation graph.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionBillMobileInquiryFragmentToBillAutoPaymentFragment;
    }

    /**
     * Like the other getters here, this returns the stored value, not the default that
     * getArguments would write.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillType() {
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

    /**
     * Compares the presence and the value of each key in the same order as the fields, then the
     * action ids.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBillMobileInquiryFragmentToBillAutoPaymentFragment that = (ActionBillMobileInquiryFragmentToBillAutoPaymentFragment) object;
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

    /**
     * Uses the same 31-multiplier fold over the six values plus the action id, matching the fields
     * that equals compares.
     */
    @Override
    public int hashCode() {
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
      return "ActionBillMobileInquiryFragmentToBillAutoPaymentFragment(actionId=" + getActionId() + "){"
          + "billType=" + getBillType()
          + ", isFromMyBilling=" + isFromMyBilling()
          + ", billIdentifier=" + getBillIdentifier()
          + ", billId=" + getBillId()
          + ", accountId=" + getAccountId()
          + ", isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled()
          + "}";
    }
  }
}
