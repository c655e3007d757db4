/*
 * Builds the navigation action from the drugstore main screen to the documents screen, carrying
 * one optional string argument, businessProductType. The action keeps the argument in a map until
 * getArguments copies it into a Bundle. Equality and hashing combine the argument with the action
 * id, so two actions are equal only when both match.
 */
package digital.neobank.features.drugStore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import digital.neobank.R;

import java.util.HashMap;

public class DrugstoreMainFragmentDirections {
  private DrugstoreMainFragmentDirections() {
  }

  @NonNull
  public static ActionToDrugstoreDocuments actionToDrugstoreDocuments() {
    return new ActionToDrugstoreDocuments();
  }

  public static class ActionToDrugstoreDocuments implements NavDirections {
    /**
     * Holds arguments by name. equals compares whether a key is present, not only its value.
     */
    private final HashMap args = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToDrugstoreDocuments setBusinessProductType(@NonNull String businessProductType) {
      // The NonNull annotation does not stop a Java caller from passing null, so the null check
      // happens here at run time.
      if (businessProductType == null) {
        throw new IllegalArgumentException("Argument \"businessProductType\" is marked as non-null but was passed a null value.");
      }
      this.args.put("businessProductType", businessProductType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (args.containsKey("businessProductType")) {
        String businessProductType = (String) args.get("businessProductType");
        __result.putString("businessProductType", businessProductType);
      } else {
        __result.putString("businessProductType", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_DrugstoreMainFragment_to_drugstoreDocumentsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBusinessProductType() {
      return (String) args.get("businessProductType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDrugstoreDocuments that = (ActionToDrugstoreDocuments) object;
      // The setter rejects null, so a stored value is never null. An unset action therefore equals
      // only another unset action.
      if (args.containsKey("businessProductType") != that.args.containsKey("businessProductType")) {
        return false;
      }
      if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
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
      // Uses the usual 31-multiplier combination. An unset argument contributes 0, and the action
      // id is then mixed in.
      result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDrugstoreMainFragmentToDrugstoreDocumentsFragment(actionId=" + getActionId() + "){"
          + "businessProductType=" + getBusinessProductType()
          + "}";
    }

    private ActionToDrugstoreDocuments() {
    }
  }
}
