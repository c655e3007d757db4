/*
 * Builds the navigation action from the gas add-information screen to the gas inquiry screen, with
 * three optional string arguments: billIdentifier, name and MyBillId. The static factory returns a
 * fresh action, and chained setters fill a private map. The Navigation component then takes the
 * target from getActionId and a Bundle from getArguments, in which any argument left unset becomes
 * an empty string.
 */
package digital.neobank.features.billPayment.addInformation;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only the factory method; the private constructor prevents instances.
 */
public class BillAddInformationAboutGasFragmentDirections {
  private BillAddInformationAboutGasFragmentDirections() {
  }

  public static ActionToBillGasInquiry actionToBillGasInquiry() {
    return new ActionToBillGasInquiry();
  }

  @SuppressWarnings("unchecked")
  public static class ActionToBillGasInquiry implements NavDirections {
    /**
     * Holds only arguments that were explicitly set, so getters answer null for the rest even
     * though the Bundle will carry "" for them.
     */
    private final HashMap arguments = new HashMap();

    private ActionToBillGasInquiry() {
    }

    /**
     * Throws IllegalArgumentException on null rather than storing it, so the map only ever holds
     * Strings; it returns this so calls can be chained.
     */
    public ActionToBillGasInquiry setBillIdentifier(String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    /**
     * Written under the capitalised key MyBillId, which the destination has to read with the same
     * case.
     */
    public ActionToBillGasInquiry setMyBillId(String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    public ActionToBillGasInquiry setName(String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // All three keys are written every time, in the order billIdentifier, name, MyBillId; for
      // example, setBillIdentifier("123") alone gives a Bundle of "123", "" and "".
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
      // Points at the action defined in the navigation graph; changing that id changes both
      // equality and hash.
      return R.id.action_billAddInformationAboutGasFragment_to_bill_gas_inquiry_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getMyBillId() {
      return (String) arguments.get("MyBillId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillGasInquiry that = (ActionToBillGasInquiry) object;
      // Checks key presence before comparing values, so explicitly setting "" is distinct from
      // never setting, although both yield the same Bundle.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines only the values and the action id; null and "" both hash to 0, so the two cases
      // above collide, which stays consistent with equals.
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the arguments in the same order as getArguments and equals.
      return "ActionBillAddInformationAboutGasFragmentToBillGasInquiryFragment(actionId=" + getActionId() + "){"
          + "billIdentifier=" + getBillIdentifier()
          + ", name=" + getName()
          + ", MyBillId=" + getMyBillId()
          + "}";
    }
  }
}
