/*
 * Builds the navigation action from the electricity add-information screen to the electricity
 * inquiry screen, carrying three optional string arguments. A caller gets an action from the
 * static factory, chains setters for billIdentifier, MyBillId and name, and passes it to the
 * Navigation component, which reads getActionId and getArguments. Arguments sit in a map until
 * getArguments copies them into a Bundle, and it fills any argument that was never set with an
 * empty string.
 */
package digital.neobank.features.billPayment.addInformation;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor keeps the class from being instantiated.
 */
public class BillAddInformationAboutElectricityFragmentDirections {
  private BillAddInformationAboutElectricityFragmentDirections() {
  }

  public static ActionToBillElectricityInquiry actionToBillElectricityInquiry() {
    return new ActionToBillElectricityInquiry();
  }

  @SuppressWarnings("unchecked")
  public static class ActionToBillElectricityInquiry implements NavDirections {
    /**
     * Only keys passed to a setter are present. The getters return null for an absent key while
     * getArguments substitutes an empty string, so the two views differ for unset arguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionToBillElectricityInquiry() {
    }

    /**
     * Rejecting null keeps every stored value a String; the setter returns this for chaining, and
     * a second call replaces the earlier value.
     */
    public ActionToBillElectricityInquiry setBillIdentifier(String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    public ActionToBillElectricityInquiry setMyBillId(String myBillId) {
      if (myBillId == null) {
        throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
      }
      // The key is stored as MyBillId with a capital M, and Bundle keys are case-sensitive, so the
      // receiving side has to read that exact spelling.
      this.arguments.put("MyBillId", myBillId);
      return this;
    }

    public ActionToBillElectricityInquiry setName(String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Every key is always written, so the destination always sees three strings; for example, an
      // action with only setName("Home") yields billIdentifier "", MyBillId "" and name "Home".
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
      // The resource id of the navigation-graph action; equals and hashCode both fold it in.
      return R.id.action_billAddInformationAboutElectricityFragment_to_billElectricityInquiryFragment;
    }

    @SuppressWarnings("unchecked")
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @SuppressWarnings("unchecked")
    public String getMyBillId() {
      return (String) arguments.get("MyBillId");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToBillElectricityInquiry that = (ActionToBillElectricityInquiry) object;
      // Presence is compared before value, so an action whose billIdentifier was set to "" is not
      // equal to one where it was never set, even though both produce the same Bundle.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hashes values only, not presence: both an unset argument and "" contribute 0, which equals
      // permits because unequal objects may share a hash.
      int result = 1;
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getMyBillId() != null ? getMyBillId().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label spells out the full source and destination screens, while the argument list uses
      // the same keys as the Bundle, including MyBillId.
      return "ActionBillAddInformationAboutElectricityFragmentToBillElectricityInquiryFragment(actionId=" + getActionId() + "){"
          + "billIdentifier=" + getBillIdentifier()
          + ", MyBillId=" + getMyBillId()
          + ", name=" + getName()
          + "}";
    }
  }
}
