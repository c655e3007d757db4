/*
 * Creates the navigation action that leads from the bill-payment confirm screen to the transaction
 * PIN screen. The static factory takes the two required strings. Setters can then replace them or
 * add the optional boolean flag before the action is handed to navigation. getArguments turns the
 * stored map into the Bundle the destination reads, writing false for the flag when it was never
 * set.
 */
package digital.neobank.features.billPayment.payment;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BillPaymentConfirmFragmentDirections {
  /**
   * The private constructor means this holder is used only through its static factory.
   */
  private BillPaymentConfirmFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment actionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(
      @NonNull String paymentId, @NonNull String purchaseKey) {
    // Both strings are stored as given, and the @NonNull annotations are not checked at runtime
    // here. The flag key stays unset until setIfFromIrancellOperatorType is called.
    return new ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(paymentId, purchaseKey);
  }

  public static class ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor always fills "paymentId" and
     * "purchaseKey", and the flag key exists only after its setter runs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(
        @NonNull String paymentId, @NonNull String purchaseKey) {
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("purchaseKey", purchaseKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment setPaymentId(
        @NonNull String paymentId) {
      // The setter overwrites the earlier value and returns the same instance, so calls can be
      // chained on the object the factory returned.
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment setPurchaseKey(
        @NonNull String purchaseKey) {
      this.arguments.put("purchaseKey", purchaseKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment setIfFromIrancellOperatorType(
        boolean ifFromIrancellOperatorType) {
      // This setter is the only place the flag key is added to the map.
      this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The two strings are written only when their keys are present. The constructor always
      // stores them, so in practice both reach the Bundle.
      if (arguments.containsKey("paymentId")) {
        String paymentId = (String) arguments.get("paymentId");
        __result.putString("paymentId", paymentId);
      }
      if (arguments.containsKey("purchaseKey")) {
        String purchaseKey = (String) arguments.get("purchaseKey");
        __result.putString("purchaseKey", purchaseKey);
      }
      if (arguments.containsKey("ifFromIrancellOperatorType")) {
        boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
        __result.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      } else {
        // An unset flag goes into the Bundle as false, matching the default that
        // BillPaymentTransactionPinFragmentArgs applies when the key is absent.
        __result.putBoolean("ifFromIrancellOperatorType", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // The action id also takes part in equals and hashCode.
      return R.id.actionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentId() {
      return (String) arguments.get("paymentId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPurchaseKey() {
      return (String) arguments.get("purchaseKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getIfFromIrancellOperatorType() {
      return (boolean) arguments.get("ifFromIrancellOperatorType");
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
      ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment that = (ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment) object;
      // Each argument is matched first on whether its key is present, then on value. The action id
      // is compared last.
      if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
        return false;
      }
      if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
        return false;
      }
      if (arguments.containsKey("purchaseKey") != that.arguments.containsKey("purchaseKey")) {
        return false;
      }
      if (getPurchaseKey() != null ? !getPurchaseKey().equals(that.getPurchaseKey()) : that.getPurchaseKey() != null) {
        return false;
      }
      if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
        return false;
      }
      if (getIfFromIrancellOperatorType() != that.getIfFromIrancellOperatorType()) {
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
      // Each part is folded in with a factor of 31, in the same order equals checks them. The int
      // wraps on overflow.
      result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
      result = 31 * result + (getPurchaseKey() != null ? getPurchaseKey().hashCode() : 0);
      result = 31 * result + (getIfFromIrancellOperatorType() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillPaymentConfirmFragmentToBillPaymentTransactionPinFragment(actionId=" + getActionId() + "){"
          + "paymentId=" + getPaymentId()
          + ", purchaseKey=" + getPurchaseKey()
          + ", ifFromIrancellOperatorType=" + getIfFromIrancellOperatorType()
          + "}";
    }
  }
}
