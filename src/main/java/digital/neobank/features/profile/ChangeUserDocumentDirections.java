/*
 * Builds the navigation action from the profile identification screen to the national card screen.
 * The action carries one required ChangeUserDocumentType argument under the key "IntroType".
 * Callers get an instance from the static factory, may replace the argument with setIntroType, and
 * hand it to the navigation controller, which reads getActionId and getArguments. The argument
 * lives in one private map, so equals, hashCode, getIntroType and getArguments all read the same
 * value.
 */
package digital.neobank.features.profile;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeUserDocumentDirections {
    /**
     * The private constructor leaves the static factory as the only way to use this class.
     */
    private ChangeUserDocumentDirections() {
    }

    /**
     * Null is rejected by the action's constructor with IllegalArgumentException, so every
     * instance made here already has "IntroType" set.
     */
    public static ChangeUserDocumentDirections.ToNationalCardAction toNationalCardAction(
            ChangeUserDocumentType introType) {
        return new ChangeUserDocumentDirections.ToNationalCardAction(introType);
    }

    public static class ToNationalCardAction implements NavDirections {
        /**
         * Raw map keyed by argument name. "IntroType" is the only key ever written, and the
         * constructor always writes it, so containsKey("IntroType") is true for every instance.
         */
        private final HashMap arguments = new HashMap();

        private ToNationalCardAction(ChangeUserDocumentType introType) {
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", introType);
            }
        }

        /**
         * Returns this so calls can be chained. Null is rejected the same way as in the
         * constructor, so the stored value stays non-null.
         */
        public ChangeUserDocumentDirections.ToNationalCardAction setIntroType(
                ChangeUserDocumentType introType) {
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("IntroType", introType);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned bundle does not alter
            // this action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType introType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // The storage form is chosen by the declared type's interfaces, not by the runtime
                // object. Parcelable is tried first, then Serializable. A type that implements
                // neither throws UnsupportedOperationException only when the arguments are read. A
                // null value would also take the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) ||
                        introType == null) {
                    __result.putParcelable("IntroType",
                            (Parcelable) Parcelable.class.cast(introType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    __result.putSerializable("IntroType",
                            (Serializable) Serializable.class.cast(introType));
                } else {
                    throw new UnsupportedOperationException(
                            ChangeUserDocumentType.class.getName() +
                                    " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Id of the navigation-graph action that the navigation controller uses to find the
            // target destination.
            return R.id.actionProfileIdentificationToNationalCard;
        }

        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType) this.arguments.get("IntroType");
        }

        /**
         * Two actions are equal when both have or both lack "IntroType", their IntroType values
         * are equal or both null, and their action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ChangeUserDocumentDirections.ToNationalCardAction that =
                        (ChangeUserDocumentDirections.ToNationalCardAction) object;
                if (this.arguments.containsKey("IntroType") != that.arguments.containsKey(
                        "IntroType")) {
                    return false;
                } else if (this.getIntroType() != null ?
                        !this.getIntroType().equals(that.getIntroType()) :
                        that.getIntroType() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // 31-multiplier hash over IntroType (0 when null) and then the action id, consistent
            // with equals. For IntroType hash h and action id a, the result is 31*(31+h)+a.
            int result = 1;
            result = 31 * result + (this.getIntroType() != null ?
                    this.getIntroType().hashCode() :
                    0);
            return 31 * result + this.getActionId();
        }

        public String toString() {
            // Text for logging only. It shows the action id and IntroType's own toString.
            return "ActionProfileIdentificationInfoFragmentToProfileCheckForUpdateNationalCardFragment(actionId=" +
                    this.getActionId() +
                    "){IntroType=" +
                    this.getIntroType() +
                    "}";
        }
    }
}
