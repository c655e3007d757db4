/*
 * Builds the navigation directions used by the open-account screen. Static factory methods each
 * return a NavDirections that a NavController can follow. Most of them wrap a single action id in
 * an ActionOnlyNavDirections, which carries no arguments. actionBuilder hands off to
 * AddressFormDirections. actionToRejectionReasons returns an ActionToRejectionReasonsScreen, which
 * keeps a GetLastOpenAccountResponse in a map under the key "response" and writes it into a Bundle
 * only when getArguments is called. Equality and hashing of that class use both the stored
 * response and the action id.
 */
package digital.neobank.features.openAccount;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressFormDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAccountFragmentDirections {
    /**
     * The private constructor means code outside this class cannot create instances, so it serves
     * only as a holder of static factories.
     */
    private OpenAccountFragmentDirections() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddressFormDirections.ActionGlobalAddressForm actionBuilder() {
        // Delegates entirely to AddressFormDirections.actionAddressForm. The returned builder type
        // comes from that class, so any arguments it needs are set on the returned object before
        // navigating.
        return AddressFormDirections.actionAddressForm();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToFirstDestination() {
        // ActionOnlyNavDirections pairs an action id with an empty argument Bundle. The same
        // pattern repeats for each numbered destination below, and the methods differ only in the
        // R.id constant they pass.
        return new ActionOnlyNavDirections(R.id.actionToFirstDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToSecondDestination() {
        return new ActionOnlyNavDirections(R.id.actionToSecondDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToThirdDestination() {
        return new ActionOnlyNavDirections(R.id.actionToThirdDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToFourthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToFourthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToFifthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToFifthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToSixthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToSixthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToSeventhDestination() {
        return new ActionOnlyNavDirections(R.id.actionToSeventhDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToEighthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToEighthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToNinthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToNinthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToTenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToTenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToEleventhDestination() {
        return new ActionOnlyNavDirections(R.id.actionToEleventhDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToTwelfthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToTwelfthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToThirteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToThirteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToFourteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToFourteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToFifteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToFifteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToSixteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToSixteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OpenAccountFragmentDirections.ActionToRejectionReasonsScreen actionToRejectionReasons(
            @NonNull GetLastOpenAccountResponse response) {
        // This is the only factory here that takes an argument. A null response makes the
        // constructor throw IllegalArgumentException instead of returning directions.
        return new OpenAccountFragmentDirections.ActionToRejectionReasonsScreen(response);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToSeventeenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToSeventeenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToEighteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToEighteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToNineteenthDestination() {
        return new ActionOnlyNavDirections(R.id.actionToNineteenthDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToTwentiethDestination() {
        return new ActionOnlyNavDirections(R.id.actionToTwentiethDestination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NavDirections actionToTwentyFirstDestination() {
        return new ActionOnlyNavDirections(R.id.actionToTwentyFirstDestination);
    }

    /**
     * Directions for the rejection-reasons action. The single argument stays in a map until a
     * Bundle is requested, so setResponse can replace it after construction.
     */
    public static class ActionToRejectionReasonsScreen implements NavDirections {
        /**
         * Raw map from argument name to value. The only key written is "response", and it is
         * written only by the constructor and by setResponse.
         */
        private final HashMap values;

        private ActionToRejectionReasonsScreen(@NonNull GetLastOpenAccountResponse response) {
            values = new HashMap();
            // The @NonNull annotation is not enforced at runtime, so this explicit check is what
            // stops a null response from reaching the map.
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            values.put("response", response);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OpenAccountFragmentDirections.ActionToRejectionReasonsScreen setResponse(
                @NonNull GetLastOpenAccountResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            values.put("response", response);
            // Returning this lets calls be chained before the object is handed to navigation.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so it reflects the latest setResponse, and
            // Bundles returned earlier are not changed.
            Bundle __result = new Bundle();
            if (values.containsKey("response")) {
                GetLastOpenAccountResponse response = (GetLastOpenAccountResponse) values.get("response");
                // The test is on the declared class, not on the instance, so the same branch is
                // taken on every call. If GetLastOpenAccountResponse implements Parcelable, the
                // value is stored with putParcelable. A null value also goes down this path,
                // because casting null succeeds.
                if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class)
                        || response == null) {
                    __result.putParcelable("response", Parcelable.class.cast(response));
                } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                    __result.putSerializable("response", Serializable.class.cast(response));
                } else {
                    // Reached when the class implements neither interface, so the failure appears
                    // at the moment the arguments are read rather than when the directions object
                    // is built.
                    throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies the action in the navigation graph. It also takes part in equals and
            // hashCode.
            return R.id.actionToRejectionReasons;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GetLastOpenAccountResponse getResponse() {
            return (GetLastOpenAccountResponse) values.get("response");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenAccountFragmentDirections.ActionToRejectionReasonsScreen that = (OpenAccountFragmentDirections.ActionToRejectionReasonsScreen) object;
            // Key presence is compared before the values. The constructor always stores the key,
            // so both sides normally pass this check and equality rests on the value comparison
            // that follows.
            if (values.containsKey("response") != that.values.containsKey("response")) {
                return false;
            }
            // The comparison tolerates null: two null responses count as equal, and otherwise
            // GetLastOpenAccountResponse.equals decides.
            if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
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
            // With response hash h and action id a, the result is 31 * (31 * 1 + h) + a. For
            // example, h = 0 and a = 5 gives 31 * 31 + 5 = 966.
            result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Combines the action id and the response's own toString into a single line of text.
            return "ActionStepScreenToRejectionReasonsScreen(actionId=" + getActionId() + "){"
                    + "response=" + getResponse()
                    + "}";
        }
    }
}
