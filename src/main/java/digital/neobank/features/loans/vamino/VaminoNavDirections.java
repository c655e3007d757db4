/*
 * Creates the navigation actions leaving this screen: four plain ActionOnlyNavDirections with no
 * arguments, and one CancellationActionArgs that carries a single boolean flag. The flag can be
 * set through the returned object's chainable setter, and navigation reads it through
 * getArguments.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class VaminoNavDirections {
    private VaminoNavDirections() {
    }

    @NonNull
    public static NavDirections createActionKm() {
        return new ActionOnlyNavDirections(R.id.actionKm);
    }

    @NonNull
    public static NavDirections createActionLm() {
        return new ActionOnlyNavDirections(R.id.actionLm);
    }

    @NonNull
    public static NavDirections createActionMm() {
        return new ActionOnlyNavDirections(R.id.actionMm);
    }

    @NonNull
    public static CancellationActionArgs createCancellationAction() {
        // Starts with an empty map, so until the setter is called the flag reads as false in both
        // getArguments and the getter.
        return new CancellationActionArgs();
    }

    @NonNull
    public static NavDirections createActionOm() {
        return new ActionOnlyNavDirections(R.id.actionOm);
    }

    /**
     * A navigation action whose id is fixed to R.id.cancellationAction and whose only argument is
     * collateralHasToBeGuaranteed.
     */
    public static class CancellationActionArgs implements NavDirections {
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        private CancellationActionArgs() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CancellationActionArgs setCollateralHasToBeGuaranteed(boolean collateralHasToBeGuaranteed) {
            // Autoboxes the flag, and calling the setter again replaces the earlier value. Returns
            // this so calls can be chained.
            this.arguments.put("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("collateralHasToBeGuaranteed")) {
                boolean collateralHasToBeGuaranteed = (Boolean) arguments.get("collateralHasToBeGuaranteed");
                __result.putBoolean("collateralHasToBeGuaranteed", collateralHasToBeGuaranteed);
            } else {
                // The bundle always contains the key, so when the flag was never set the receiving
                // side sees false rather than a missing entry.
                __result.putBoolean("collateralHasToBeGuaranteed", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.cancellationAction;
        }

        @SuppressWarnings("unchecked")
        public boolean getCollateralHasToBeGuaranteed() {
            // This unboxes the stored value. If setCollateralHasToBeGuaranteed was never called,
            // the map has no entry and the default, false, is returned.
            if (!arguments.containsKey("collateralHasToBeGuaranteed")) {
                return false;
            }
            return (Boolean) arguments.get("collateralHasToBeGuaranteed");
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
            CancellationActionArgs that = (CancellationActionArgs) object;
            // Presence is compared before value, so an instance never given the flag differs from
            // one explicitly set to false, even though both produce identical bundles.
            if (arguments.containsKey("collateralHasToBeGuaranteed") != that.arguments.containsKey("collateralHasToBeGuaranteed")) {
                return false;
            }
            if (getCollateralHasToBeGuaranteed() != that.getCollateralHasToBeGuaranteed()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCollateralHasToBeGuaranteed() ? 1 : 0);
            // With the flag true, the first step gives 31 + 1 = 32 and the final hash is 32 * 31
            // plus the action id, that is 992 plus the id. With the flag false, it is 961 plus the
            // id.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionVaminoStepsFragmentToVaminoRequestCancellationFragment(actionId=" + getActionId() + "){"
                    + "collateralHasToBeGuaranteed=" + getCollateralHasToBeGuaranteed()
                    + "}";
        }
    }
}
