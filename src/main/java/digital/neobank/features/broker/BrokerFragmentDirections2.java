/*
 * Builds navigation actions that lead from the broker reports screen to four invoice destinations,
 * each carrying its arguments for Jetpack Navigation. Callers get an action only through the
 * static factories at the bottom, can adjust it with chained setters, and pass it to a
 * NavController, which reads getActionId and getArguments. Each action keeps its arguments in a
 * private HashMap keyed by argument name. Whether a key is present, and not only its value,
 * decides what goes into the Bundle and what counts for equality. Only the waiting-invoice action
 * carries more than an id.
 */
package digital.neobank.features.broker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Not meant to be instantiated (see the private constructor); all access goes through the nested
 * classes and the static factories.
 */
public class BrokerFragmentDirections2 {
        /**
         * Action toward the unit release invoice screen, with one String argument, id.
         */
        public static class BrokerUnitReleaseAction implements NavDirections {
            /**
             * Despite its name, this map holds every argument of the action, keyed by argument
             * name; here only "id" is ever put.
             */
            private final HashMap id = new HashMap();

            @Override // androidx.navigation.NavDirections
            public int getActionId() {
                // Fixed resource id of the navigation action; equals and hashCode both mix it in.
                return R.id.action_brokerReportsFragment_to_brokerUnitReleaseInvoiceFragment;
            }

            /**
             * Private, so instances come only from unitReleaseAction. The id is put even when it
             * is null, so the key is present from then on.
             */
            private BrokerUnitReleaseAction(String id) {
                this.id.put("id", id);
            }

            /**
             * Returns this so setters can be chained; a null id is stored as a null value, not
             * removed.
             */
            public BrokerUnitReleaseAction setId(String id) {
                this.id.put("id", id);
                return this;
            }

            @Override // androidx.navigation.NavDirections
            public Bundle getArguments() {
                Bundle __result = new Bundle();
                // The key is present from construction, so "id" always lands in the Bundle,
                // possibly as null.
                if (this.id.containsKey("id")) {
                    __result.putString("id", (String) this.id.get("id"));
                }
                return __result;
            }

            public String getId() {
                return (String) this.id.get("id");
            }

            /**
             * Two actions are equal only if they have the same concrete class, the same presence
             * of the id key, equal ids (two nulls match) and the same action id.
             */
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                BrokerUnitReleaseAction that = (BrokerUnitReleaseAction) object;
                if (this.id.containsKey("id") != that.id.containsKey("id")) {
                    return false;
                }
                if (getId() != null) {
                    if (!getId().equals(that.getId())) {
                        return false;
                    }
                } else if (that.getId() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }

            public int hashCode() {
                int result = getId() != null ? getId().hashCode() : 0;
                // Mixes the id hash with the action id. With a null id the result is 31 * 31 +
                // actionId, that is 961 + actionId, and int overflow wraps silently.
                return (31 * (result + 31)) + getActionId();
            }

            public String toString() {
                return "ActionBrokerReportsFragmentToBrokerUnitReleaseFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
            }
        }

        /**
         * Action toward the waiting invoice screen, carrying id, saveUnitResponse and an optional
         * shouldFinish flag.
         */
        public static class BrokerWaitingInvoiceAction implements NavDirections {
            private final HashMap id;

            @Override // androidx.navigation.NavDirections
            public int getActionId() {
                return R.id.action_brokerReportsFragment_to_brokerWaitingInvoiceFragment;
            }

            /**
             * Puts id and saveUnitResponse but not shouldFinish, so that key stays absent until
             * setShouldFinish is called.
             */
            private BrokerWaitingInvoiceAction(String id, SaveUnitRequestResponse saveUnitResponse) {
                this.id = new HashMap();
                this.id.put("id", id);
                this.id.put("saveUnitResponse", saveUnitResponse);
            }

            public BrokerWaitingInvoiceAction setId(String id) {
                this.id.put("id", id);
                return this;
            }

            public BrokerWaitingInvoiceAction setSaveUnitResponse(SaveUnitRequestResponse saveUnitResponse) {
                this.id.put("saveUnitResponse", saveUnitResponse);
                return this;
            }

            /**
             * Stores the flag boxed, which makes the key present; getArguments then writes the
             * stored value instead of the default.
             */
            public BrokerWaitingInvoiceAction setShouldFinish(boolean shouldFinish) {
                this.id.put("shouldFinish", Boolean.valueOf(shouldFinish));
                return this;
            }

            @Override // androidx.navigation.NavDirections
            public Bundle getArguments() {
                Bundle __result = new Bundle();
                if (this.id.containsKey("id")) {
                    __result.putString("id", (String) this.id.get("id"));
                }
                // An absent flag is written as false, so the destination always receives a
                // boolean.
                if (this.id.containsKey("shouldFinish")) {
                    __result.putBoolean("shouldFinish", ((Boolean) this.id.get("shouldFinish")).booleanValue());
                } else {
                    __result.putBoolean("shouldFinish", false);
                }
                if (this.id.containsKey("saveUnitResponse")) {
                    SaveUnitRequestResponse saveUnitResponse = (SaveUnitRequestResponse) this.id.get("saveUnitResponse");
                    // The class test runs on SaveUnitRequestResponse itself, not on the value. A
                    // null value also takes the putParcelable branch, because casting null
                    // succeeds for any type.
                    if (Parcelable.class.isAssignableFrom(SaveUnitRequestResponse.class) || saveUnitResponse == null) {
                        __result.putParcelable("saveUnitResponse", (Parcelable) Parcelable.class.cast(saveUnitResponse));
                    } else if (Serializable.class.isAssignableFrom(SaveUnitRequestResponse.class)) {
                        __result.putSerializable("saveUnitResponse", (Serializable) Serializable.class.cast(saveUnitResponse));
                    } else {
                        // Reached only when the class is neither Parcelable nor Serializable and
                        // the value is non-null; the error shows when getArguments is called, not
                        // when the action is built.
                        throw new UnsupportedOperationException(SaveUnitRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
                return __result;
            }

            public String getId() {
                return (String) this.id.get("id");
            }

            public boolean getShouldFinish() {
                // Unset means false, as in getArguments()
                Boolean shouldFinish = (Boolean) this.id.get("shouldFinish");
                return shouldFinish != null && shouldFinish.booleanValue();
            }

            public SaveUnitRequestResponse getSaveUnitResponse() {
                return (SaveUnitRequestResponse) this.id.get("saveUnitResponse");
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                BrokerWaitingInvoiceAction that = (BrokerWaitingInvoiceAction) object;
                if (this.id.containsKey("id") != that.id.containsKey("id")) {
                    return false;
                }
                if (getId() != null) {
                    if (!getId().equals(that.getId())) {
                        return false;
                    }
                } else if (that.getId() != null) {
                    return false;
                }
                // Key presence is compared before values, so an action with shouldFinish set to
                // false is not equal to one where it was never set, even though both getters
                // return false.
                if (this.id.containsKey("shouldFinish") != that.id.containsKey("shouldFinish")) {
                    return false;
                }
                if (getShouldFinish() != that.getShouldFinish() || this.id.containsKey("saveUnitResponse") != that.id.containsKey("saveUnitResponse")) {
                    return false;
                }
                if (getSaveUnitResponse() != null) {
                    if (!getSaveUnitResponse().equals(that.getSaveUnitResponse())) {
                        return false;
                    }
                } else if (that.getSaveUnitResponse() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }

            public int hashCode() {
                int result = getId() != null ? getId().hashCode() : 0;
                // Folds in the id, shouldFinish as 1 or 0, the response hash and the action id,
                // multiplying by 31 at each step. With id and response null and shouldFinish true:
                // 31 * 31 = 961, plus 1 is 962, times 31 is 29822, plus 0 stays 29822, times 31 is
                // 924482, then plus the action id.
                return (31 * ((31 * ((31 * (result + 31)) + (getShouldFinish() ? 1 : 0))) + (getSaveUnitResponse() != null ? getSaveUnitResponse().hashCode() : 0))) + getActionId();
            }

            public String toString() {
                return "ActionBrokerReportsFragmentToBrokerWaitingInvoiceFragment(actionId=" + getActionId() + "){id=" + getId() + ", shouldFinish=" + getShouldFinish() + ", saveUnitResponse=" + getSaveUnitResponse() + "}";
            }
        }

        /**
         * Action toward the withdraw invoice screen; it has the same shape as the unit release
         * action, with only an id argument.
         */
        public static class BrokerWithdrawInvoiceAction implements NavDirections {
            private final HashMap id = new HashMap();

            @Override // androidx.navigation.NavDirections
            public int getActionId() {
                return R.id.action_brokerReportsFragment_to_brokerWithdrawInvoiceFragment;
            }

            private BrokerWithdrawInvoiceAction(String id) {
                this.id.put("id", id);
            }

            public BrokerWithdrawInvoiceAction setId(String id) {
                this.id.put("id", id);
                return this;
            }

            @Override // androidx.navigation.NavDirections
            public Bundle getArguments() {
                Bundle __result = new Bundle();
                if (this.id.containsKey("id")) {
                    __result.putString("id", (String) this.id.get("id"));
                }
                return __result;
            }

            public String getId() {
                return (String) this.id.get("id");
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                BrokerWithdrawInvoiceAction that = (BrokerWithdrawInvoiceAction) object;
                if (this.id.containsKey("id") != that.id.containsKey("id")) {
                    return false;
                }
                if (getId() != null) {
                    if (!getId().equals(that.getId())) {
                        return false;
                    }
                } else if (that.getId() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }

            public int hashCode() {
                int result = getId() != null ? getId().hashCode() : 0;
                return (31 * (result + 31)) + getActionId();
            }

            public String toString() {
                return "ActionBrokerReportsFragmentToBrokerWithdrawInvoiceFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
            }
        }

        /**
         * Action toward the increase invoice screen, with the same single-id shape as the unit
         * release action.
         */
        public static class BrokerIncreaseInvoiceAction implements NavDirections {
            private final HashMap id = new HashMap();

            @Override // androidx.navigation.NavDirections
            public int getActionId() {
                return R.id.action_brokerReportsFragment_to_brokerIncreaseInvoiceFragment;
            }

            private BrokerIncreaseInvoiceAction(String id) {
                this.id.put("id", id);
            }

            public BrokerIncreaseInvoiceAction setId(String id) {
                this.id.put("id", id);
                return this;
            }

            @Override // androidx.navigation.NavDirections
            public Bundle getArguments() {
                Bundle __result = new Bundle();
                if (this.id.containsKey("id")) {
                    __result.putString("id", (String) this.id.get("id"));
                }
                return __result;
            }

            public String getId() {
                return (String) this.id.get("id");
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                BrokerIncreaseInvoiceAction that = (BrokerIncreaseInvoiceAction) object;
                if (this.id.containsKey("id") != that.id.containsKey("id")) {
                    return false;
                }
                if (getId() != null) {
                    if (!getId().equals(that.getId())) {
                        return false;
                    }
                } else if (that.getId() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }

            public int hashCode() {
                int result = getId() != null ? getId().hashCode() : 0;
                return (31 * (result + 31)) + getActionId();
            }

            public String toString() {
                return "ActionBrokerReportsFragmentToBrokerIncreaseInvoiceFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
            }
        }

        private BrokerFragmentDirections2() {
        }

        /**
         * Outside this file, these factories are the only way to create the actions; each call
         * builds a fresh instance.
         */
        public static BrokerUnitReleaseAction unitReleaseAction(String id) {
            return new BrokerUnitReleaseAction(id);
        }

        /**
         * Both arguments are required here; shouldFinish is left to setShouldFinish.
         */
        public static BrokerWaitingInvoiceAction waitingInvoiceAction(String id, SaveUnitRequestResponse saveUnitResponse) {
            return new BrokerWaitingInvoiceAction(id, saveUnitResponse);
        }

        public static BrokerWithdrawInvoiceAction withdrawInvoiceAction(String id) {
            return new BrokerWithdrawInvoiceAction(id);
        }

        public static BrokerIncreaseInvoiceAction increaseInvoiceAction(String id) {
            return new BrokerIncreaseInvoiceAction(id);
        }
    }
