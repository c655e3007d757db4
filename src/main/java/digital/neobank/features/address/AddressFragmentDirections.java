/*
 * Navigation directions from the address screen: two argument-free actions built as
 * ActionOnlyNavDirections, plus two action classes that keep their arguments in a map and write
 * them into a Bundle when the navigator calls getArguments. The edit-address action carries an
 * optional isUpdate flag that defaults to true, and the report-wage action carries a required
 * transaction report. equals and hashCode compare the action id and argument values, so two
 * direction objects built from the same inputs are interchangeable.
 */
package digital.neobank.features.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;

import java.io.Serializable;
import java.util.HashMap;

public class AddressFragmentDirections {
    /**
     * Never instantiated; every entry point is one of the static factories.
     */
    private AddressFragmentDirections() {
    }

    public static ActionAddressFragmentToEditAddressFragment actionToEditAddressFragment() {
        return new ActionAddressFragmentToEditAddressFragment();
    }

    /**
     * The update and create variants use separate action ids and pass no arguments, unlike
     * actionToEditAddressFragment, whose isUpdate flag the caller may set.
     */
    public static NavDirections actionToEditAddressFragmentUpdate() {
        return new ActionOnlyNavDirections(R.id.action_toEditAddressFragment_update);
    }

    public static NavDirections actionToEditAddressFragmentCreate() {
        return new ActionOnlyNavDirections(R.id.action_toEditAddressFragment_create);
    }

    /**
     * details must be non-null; the constructor throws IllegalArgumentException otherwise.
     */
    public static ActionAddressFragmentToReportWage actionToReportWage(GetTransactionReportResponse details) {
        return new ActionAddressFragmentToReportWage(details);
    }

    public static class ActionAddressFragmentToEditAddressFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; an absent key means the default applies, which
         * getArguments, getIsUpdate and equals all check for.
         */
        private final HashMap arguments = new HashMap();

        private ActionAddressFragmentToEditAddressFragment() {
        }

        /**
         * Falls back to true if setIsUpdate was never called, matching getArguments.
         */
        public boolean getIsUpdate() {
            if (!arguments.containsKey("isUpdate")) {
                return true;
            }
            // Unboxes the stored Boolean; the casts only narrow the raw map value back to a
            // primitive.
            return (boolean) ((boolean) ((Boolean) arguments.get("isUpdate")));
        }

        @SuppressWarnings("unchecked")
        public ActionAddressFragmentToEditAddressFragment setIsUpdate(boolean isUpdate) {
            // Autoboxed into the map; returns this so the call can be chained onto the factory.
            this.arguments.put("isUpdate", isUpdate);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            final Bundle result = new Bundle();
            if (arguments.containsKey("isUpdate")) {
                boolean isUpdate = (boolean) ((Boolean) arguments.get("isUpdate"));
                result.putBoolean("isUpdate", isUpdate);
            } else {
                // Default value when the argument was never set
                result.putBoolean("isUpdate", true);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_addressFragment_to_editAddressFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionAddressFragmentToEditAddressFragment that = (ActionAddressFragmentToEditAddressFragment) object;
            // An instance with isUpdate explicitly set to true is not equal to one that never set
            // it, even though both read true.
            if (arguments.containsKey("isUpdate") != that.arguments.containsKey("isUpdate")) {
                return false;
            }
            // Reached only when both sides agree on whether the key is set; if neither set it,
            // both read the default.
            if (getIsUpdate() != that.getIsUpdate()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Reads isUpdate, which falls back to true when the flag was never set.
            int result = 1;
            // Example: isUpdate true gives 31 + 1 = 32, then 32 * 31 + actionId = 992 + actionId.
            // Objects equal by equals always produce the same value, though an explicit true and
            // an unset flag also hash alike.
            result = 31 * result + (getIsUpdate() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAddressFragmentToEditAddressFragment(actionId=" + getActionId() + "){"
                    + "isUpdate=" + getIsUpdate()
                    + "}";
        }
    }

    public static class ActionAddressFragmentToReportWage implements NavDirections {
        /**
         * Always holds details once constructed, since both the constructor and setDetails reject
         * null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionAddressFragmentToReportWage(GetTransactionReportResponse details) {
            if (details == null) {
                throw new IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("details", details);
        }

        @SuppressWarnings("unchecked")
        public ActionAddressFragmentToReportWage setDetails(GetTransactionReportResponse details) {
            if (details == null) {
                throw new IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("details", details);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            final Bundle result = new Bundle();
            if (arguments.containsKey("details")) {
                GetTransactionReportResponse details = (GetTransactionReportResponse) arguments.get("details");
                // Parcelable is preferred, then Serializable; the check is on the declared class,
                // so every instance takes the same branch. The null branch is not reached through
                // this class's own setters.
                if (Parcelable.class.isAssignableFrom(GetTransactionReportResponse.class) || details == null) {
                    result.putParcelable("details", (Parcelable) details);
                } else if (Serializable.class.isAssignableFrom(GetTransactionReportResponse.class)) {
                    result.putSerializable("details", Serializable.class.cast(details));
                } else {
                    // Thrown only when the report type implements neither interface, and only when
                    // the arguments are read, not when the action is built.
                    throw new UnsupportedOperationException(GetTransactionReportResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_addressFragment_to_reportWage;
        }

        @SuppressWarnings("unchecked")
        public GetTransactionReportResponse getDetails() {
            return (GetTransactionReportResponse) arguments.get("details");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionAddressFragmentToReportWage that = (ActionAddressFragmentToReportWage) object;
            if (arguments.containsKey("details") != that.arguments.containsKey("details")) {
                return false;
            }
            // Compares the reports with their own equals, treating two null values as equal.
            if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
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
            // Uses the report's own hashCode, which keeps it consistent with the equals above; a
            // null report contributes 0.
            result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAddressFragmentToReportWage(actionId=" + getActionId() + "){"
                    + "details=" + getDetails()
                    + "}";
        }
    }
}
