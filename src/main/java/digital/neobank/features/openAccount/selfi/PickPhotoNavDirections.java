/*
 * Builds the navigation directions that leave the photo pick preview screen. The five step actions
 * carry no arguments. toStepScreen returns an ActionToStepScreen, which keeps its optional
 * mainStep and subStep integers in a map and writes them to the argument Bundle, using 2 and 1
 * when they are unset. The global action builder comes from the shared navigation graph, and the
 * private constructor keeps the class static-only.
 */
package digital.neobank.features.openAccount.selfi;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import digital.neobank.R;

import java.util.HashMap;

public class PickPhotoNavDirections {
    public static NavGraphDirections.GlobalAction getActionBuilder() {
        return NavGraphDirections.globalAction();
    }

    public static NavDirections openFirstStep() {
        return new ActionOnlyNavDirections(R.id.pickPhotoFirstStepAction);
    }

    public static NavDirections openSecondStep() {
        return new ActionOnlyNavDirections(R.id.pickPhotoSecondStepAction);
    }

    public static NavDirections openThirdStep() {
        return new ActionOnlyNavDirections(R.id.pickPhotoThirdStepAction);
    }

    public static NavDirections openFourthStep() {
        return new ActionOnlyNavDirections(R.id.pickPhotoFourthStepAction);
    }

    public static PickPhotoNavDirections.ActionToStepScreen toStepScreen() {
        // The 0 is ignored by the constructor, so the action starts with neither step set.
        return new PickPhotoNavDirections.ActionToStepScreen(0);
    }

    public static NavDirections openFifthStep() {
        return new ActionOnlyNavDirections(R.id.pickPhotoFifthStepAction);
    }

    private PickPhotoNavDirections() {
    }

    public static class ActionToStepScreen implements NavDirections {
        /**
         * Holds only the arguments that were set explicitly; a missing key is what makes
         * getArguments fall back to its default.
         */
        private final HashMap values = new HashMap();

        // The argument is ignored; it only delegates to the private constructor.
        public ActionToStepScreen(int i) {
            this();
        }

        private ActionToStepScreen() {
        }

        public PickPhotoNavDirections.ActionToStepScreen setMainStep(int mainStep) {
            // The value is autoboxed to Integer, and a later call replaces the earlier value.
            this.values.put("mainStep", mainStep);
            return this;
        }

        public PickPhotoNavDirections.ActionToStepScreen setSubStep(int subStep) {
            this.values.put("subStep", subStep);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.pickPhotoPreviewToStepScreenAction;
        }

        @Override
        public Bundle getArguments() {
            // Example: with only setSubStep(3) called, the Bundle gets mainStep 2 from the default
            // and subStep 3.
            Bundle __result = new Bundle();
            if (this.values.containsKey("mainStep")) {
                __result.putInt("mainStep", (Integer) this.values.get("mainStep"));
            } else {
                __result.putInt("mainStep", 2);
            }

            if (this.values.containsKey("subStep")) {
                __result.putInt("subStep", (Integer) this.values.get("subStep"));
            } else {
                __result.putInt("subStep", 1);
            }

            return __result;
        }

        /**
         * Unlike getArguments, no default applies here: if setMainStep was never called, unboxing
         * the missing null entry throws NullPointerException.
         */
        public int getMainStep() {
            return (Integer) this.values.get("mainStep");
        }

        public int getSubStep() {
            return (Integer) this.values.get("subStep");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickPhotoNavDirections.ActionToStepScreen that = (PickPhotoNavDirections.ActionToStepScreen) object;
                // The presence of each key is compared first, and the getters that follow need
                // both steps to have been set.
                if (this.values.containsKey("mainStep") != that.values.containsKey("mainStep")) {
                    return false;
                } else if (this.getMainStep() != that.getMainStep()) {
                    return false;
                } else if (this.values.containsKey("subStep") != that.values.containsKey("subStep")) {
                    return false;
                } else if (this.getSubStep() != that.getSubStep()) {
                    return false;
                } else {
                    // When the steps are equal, equality rests on the action id, which this class
                    // always returns as the same resource id.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme over mainStep, subStep and the action id, so like the
            // getters it needs both steps set.
            int result = 1;
            result = 31 * result + this.getMainStep();
            result = 31 * result + this.getSubStep();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPickPhotoPreviewScreenToStepScreen(actionId=" + this.getActionId() + "){mainStep=" + this.getMainStep() + ", subStep=" + this.getSubStep() + "}";
        }
    }
}
