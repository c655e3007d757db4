/*
 * Builds the navigation action from the mobile add-information screen to the mobile inquiry
 * screen, carrying four optional string arguments: operatorType, MyBillId, name and
 * billIdentifier. The static factory creates an empty action, and chained setters store values in
 * a private map after rejecting null. When the Navigation component asks for getArguments, each of
 * the four keys is copied into a Bundle, with an empty string for any that was never set.
 * getActionId supplies the graph action, and equals, hashCode and toString all work over the same
 * four arguments plus that id.
 */
package digital.neobank.features.billPayment.addInformation;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Acts only as a holder for the factory; the private constructor blocks instantiation.
 */
public class BillAddInformationAboutMobileFragmentDirections {
  private BillAddInformationAboutMobileFragmentDirections() {
  }

  public static ActionToBillMobileInquiry actionToBillMobileInquiry() {
    return new ActionToBillMobileInquiry();
  }

  @SuppressWarnings("unchecked")
  public static class ActionToBillMobileInquiry implements NavDirections {
    /**
     * Raw map keyed by argument name. An absent key makes its getter return null, while
     * getArguments writes "" in its place.
     */
    private final HashMap arguments = new HashMap();

    private ActionToBillMobileInquiry() {
    }

    /**
     * operatorType is the argument the other add-information directions lack; like every setter it
     * refuses null so the map only holds Strings.
     */
    public ActionToBillMobileInquiry setOperatorType(String operatorType) {
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operatorType", operatorType);
      return this;
    }

    /**
     * Stored under MyBillId with a capital M, the exact key the Bundle uses, and Bundle keys are
     * matched case-sensitively.
     */
    public ActionToBillMobileInquiry setMyBillId(String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    public ActionToBillMobileInquiry setName(String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Setting the same argument twice keeps only the last value, because the map entry is
     * overwritten.
     */
    public ActionToBillMobileInquiry setBillIdentifier(String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes all four keys; for example, an action with setOperatorType("X") and
      // setName("Home") yields operatorType "X", MyBillId "", name "Home" and billIdentifier "".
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
      // Identifies the graph action that moves from this screen to the mobile inquiry screen;
      // equals and hashCode include it.
      return R.id.action_billAddInformationAboutMobileFragment_to_bill_mobile_inquiry_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getOperatorType() {
      return (String) arguments.get("operatorType");
    }

    @SuppressWarnings("unchecked")
    public String getMyBillId() {
      return (String) arguments.get("MyBillId");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillMobileInquiry that = (ActionToBillMobileInquiry) object;
      // Each argument is checked first for presence and then for value, so an argument set to ""
      // differs from one left unset, though their Bundles match.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the four values in declaration order, then the action id; both null and "" add 0,
      // so the cases above hash alike, which equals allows.
      result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints arguments in the same order as getArguments, with null for any that was never set.
      return "ActionBillAddInformationAboutMobileFragmentToBillMobileInquiryFragment(actionId=" + getActionId() + "){"
          + "operatorType=" + getOperatorType()
          + ", MyBillId=" + getMyBillId()
          + ", name=" + getName()
          + ", billIdentifier=" + getBillIdentifier()
          + "}";
    }
  }
}
