/*
 * Builds the two NavDirections for R.id.action_creditLevelFragment_to_points and
 * R.id.action_creditLevelFragment2_to_gainPointListFragment3: PointsAction carries a boolean
 * isFromVamino and GainPointListAction a String fromVamino. Each is created empty by a static
 * factory and filled by a chained setter that returns the same instance. getArguments then turns
 * it into a Bundle, writing a default for an unset argument. GainPointListAction's default is
 * "yes", while PointsAction's is false.
 */
package digital.neobank.features.points;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class PointsNavDirections {
    private PointsNavDirections() {
    }

    public static PointsAction toPointsAction() {
        return new PointsAction();
    }

    public static GainPointListAction toGainPointListAction() {
        return new GainPointListAction();
    }

    public static class GainPointListAction implements NavDirections {
        /**
         * Stays empty until setFromVamino runs, and getArguments relies on the absent key to apply
         * its default.
         */
        private final HashMap arguments = new HashMap();

        private GainPointListAction() {
        }

        /**
         * Stores the value as given, including null, and returns this for chaining. A stored null
         * is written to the Bundle as null rather than replaced by "yes".
         */
        public GainPointListAction setFromVamino(String fromVamino) {
            arguments.put("fromVamino", fromVamino);
            return this;
        }

        /**
         * Returns null both when unset and when set to null, and equals tells those apart by key
         * presence.
         */
        public String getFromVamino() {
            return (String) arguments.get("fromVamino");
        }

        @Override
        public int getActionId() {
            return R.id.action_creditLevelFragment2_to_gainPointListFragment3;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("fromVamino")) {
                __result.putString("fromVamino", (String) arguments.get("fromVamino"));
            } else {
                // Example: toGainPointListAction() with no setter call yields a Bundle with
                // fromVamino "yes", not the "no" that GainPointListFragmentArgs applies when the
                // key is missing.
                __result.putString("fromVamino", "yes");
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            GainPointListAction that = (GainPointListAction) object;
            if (arguments.containsKey("fromVamino") != that.arguments.containsKey("fromVamino")) {
                return false;
            }
            if (getFromVamino() != null ? !getFromVamino().equals(that.getFromVamino()) : that.getFromVamino() != null) {
                return false;
            }
            // The action id is a constant per class, so two instances of this class always match
            // on it.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFromVamino() != null ? getFromVamino().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreditLevelFragment2ToGainPointListFragment3(actionId=" + getActionId() + "){fromVamino=" + getFromVamino() + "}";
        }
    }

    public static class PointsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private PointsAction() {
        }

        public PointsAction setIsFromVamino(boolean isFromVamino) {
            arguments.put("isFromVamino", isFromVamino);
            return this;
        }

        /**
         * Call only after setIsFromVamino. With the key absent, unboxing the null map value throws
         * NullPointerException, and equals, hashCode and toString all call this getter.
         */
        public boolean getIsFromVamino() {
            return (boolean) arguments.get("isFromVamino");
        }

        @Override
        public int getActionId() {
            return R.id.action_creditLevelFragment_to_points;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isFromVamino")) {
                boolean isFromVamino = (boolean) arguments.get("isFromVamino");
                __result.putBoolean("isFromVamino", isFromVamino);
            } else {
                __result.putBoolean("isFromVamino", false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            PointsAction that = (PointsAction) object;
            if (arguments.containsKey("isFromVamino") != that.arguments.containsKey("isFromVamino")) {
                return false;
            }
            if (getIsFromVamino() != that.getIsFromVamino()) {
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
            // Example: isFromVamino true gives 31*(31*1 + 1) + actionId = 992 + actionId.
            result = 31 * result + (getIsFromVamino() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreditLevelFragmentToPoints(actionId=" + getActionId() + "){isFromVamino=" + getIsFromVamino() + "}";
        }
    }
}
