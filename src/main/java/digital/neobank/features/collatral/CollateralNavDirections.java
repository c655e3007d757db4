/*
 * Builds the navigation actions for the collateral screens. Three factories return argument-free
 * ActionOnlyNavDirections. Three others return small NavDirections classes that keep one optional
 * string in a map, copy it into a Bundle on request, and compare by key presence, value and action
 * id. A caller takes a fresh object from a factory, optionally chains a setter, and passes it on
 * as a NavDirections.
 */
package digital.neobank.features.collatral;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CollateralNavDirections {

  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private CollateralNavDirections() {
  }

  /**
   * The 0 goes to a constructor that ignores it; no fromWhere is set yet, so the bundle carries ""
   * until setFromWhere is called.
   */
  public static ToChequeHomeArgs toChequeHomeFragment() {
    return new ToChequeHomeArgs(0);
  }

  /**
   * Carries only the action id, so the destination receives no arguments from this object.
   */
  public static NavDirections toSelectedProductDetails() {
    return new ActionOnlyNavDirections(R.id.actionToSelectedProductDetails);
  }

  public static NavDirections toSelectedProductDetails1() {
    return new ActionOnlyNavDirections(R.id.actionToSelectedProductDetails1);
  }

  public static ToSelectedProductDetailsArgs toSelectedProductDetailsWithTitle() {
    return new ToSelectedProductDetailsArgs(0);
  }

  public static ToSelectedProductDetails2Args toSelectedProductDetails2WithTitle() {
    return new ToSelectedProductDetails2Args(0);
  }

  public static NavDirections toCollateralFragment() {
    return new ActionOnlyNavDirections(R.id.actionToCollateralFragment);
  }

  /**
   * Holds toolbarTitle for R.id.actionToSelectedProductDetailsWithTitle; because the setter
   * mutates it, changing the title after the object is placed in a hash set or map changes its
   * hash.
   */
  public static class ToSelectedProductDetailsArgs implements NavDirections {

    /**
     * The int is ignored; this constructor only delegates to the private no-arg one so that the
     * factories have a public entry.
     */
    public ToSelectedProductDetailsArgs(int i) {
      this();
    }

    /**
     * Keyed by argument name; whether a key is present, and not only its value, drives
     * getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    public String getToolbarTitle() {
      return (String) arguments.get("toolbarTitle");
    }

    /**
     * Null is rejected before the map is touched, so a stored title is never null and the getter
     * returns null only when nothing was set; it returns this for chaining.
     */
    public ToSelectedProductDetailsArgs setToolbarTitle(String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionToSelectedProductDetailsWithTitle;
    }

    /**
     * Always puts toolbarTitle into the bundle, falling back to "" when it was never set, so the
     * destination can read it without a null check.
     */
    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("toolbarTitle")) {
        bundle.putString("toolbarTitle", (String) this.arguments.get("toolbarTitle"));
      } else {
        bundle.putString("toolbarTitle", "");
      }
      return bundle;
    }

    /**
     * Equal only if both or neither have a title, the titles match and the action ids match; an
     * unset title and one set to "" give the same bundle yet compare unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ToSelectedProductDetailsArgs that = (ToSelectedProductDetailsArgs) object;

      if (this.arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
        return false;
      }
      if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with no title, result goes from 1 to 31 and then to 961 plus the action id; a set
      // title adds 31 times its hash to that.
      result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollateralHomeFragmentToCollateralSelectedProductDetailsFragment(actionId=" + getActionId() + "){"
          + "toolbarTitle=" + getToolbarTitle()
          + "}";
    }

    private ToSelectedProductDetailsArgs() {
    }
  }

  /**
   * Same shape as ToSelectedProductDetailsArgs, differing only in its action id and toString
   * label; the getClass check keeps instances of the two classes from ever comparing equal.
   */
  public static class ToSelectedProductDetails2Args implements NavDirections {

    public ToSelectedProductDetails2Args(int i) {
      this();
    }

    private final HashMap arguments = new HashMap();

    public String getToolbarTitle() {
      return (String) arguments.get("toolbarTitle");
    }

    public ToSelectedProductDetails2Args setToolbarTitle(String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionToSelectedProductDetails2WithTitle;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("toolbarTitle")) {
        bundle.putString("toolbarTitle", (String) this.arguments.get("toolbarTitle"));
      } else {
        bundle.putString("toolbarTitle", "");
      }
      return bundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ToSelectedProductDetails2Args that = (ToSelectedProductDetails2Args) object;

      if (this.arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
        return false;
      }
      if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollateralHomeFragmentToCollateralSelectedProductDetailsFragment2(actionId=" + getActionId() + "){"
          + "toolbarTitle=" + getToolbarTitle()
          + "}";
    }

    private ToSelectedProductDetails2Args() {
    }
  }

  /**
   * Holds the optional fromWhere argument for R.id.actionToChequeHomeFragment.
   */
  public static class ToChequeHomeArgs implements NavDirections {

    public ToChequeHomeArgs(int i) {
      this();
    }

    private final HashMap arguments = new HashMap();

    public String getFromWhere() {
      return (String) arguments.get("fromWhere");
    }

    /**
     * Unlike the title setters, this one has no null check. Storing null makes the key present, so
     * getArguments passes null to the bundle instead of "" and equals treats it as different from
     * never setting it.
     */
    public ToChequeHomeArgs setFromWhere(String fromWhere) {
      this.arguments.put("fromWhere", fromWhere);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionToChequeHomeFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("fromWhere")) {
        bundle.putString("fromWhere", (String) this.arguments.get("fromWhere"));
      } else {
        bundle.putString("fromWhere", "");
      }
      return bundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ToChequeHomeArgs that = (ToChequeHomeArgs) object;

      if (this.arguments.containsKey("fromWhere") != that.arguments.containsKey("fromWhere")) {
        return false;
      }
      if (getFromWhere() != null ? !getFromWhere().equals(that.getFromWhere()) : that.getFromWhere() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollateralHomeFragmentToChequeHomeFragment(actionId=" + getActionId() + "){"
          + "fromWhere=" + getFromWhere()
          + "}";
    }

    private ToChequeHomeArgs() {
    }
  }
}
