/*
 * Builds the two navigation actions available from the national card screen. One goes to the
 * password input screen and carries a document type string and the canInit flag; the other goes to
 * the smart national card input screen and carries a ChangeUserDocumentType. Callers get them from
 * the static factory methods and may adjust values through the chainable setters. The navigation
 * library then reads getActionId and getArguments to move to the target screen, using a Bundle
 * built from the stored map. Non-null arguments are checked at construction and in setters, so a
 * null never enters either map.
 */
package digital.neobank.features.profile.document.nationalCard;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentNationalCardFragmentDirections {

    /**
     * Action to the password input screen. documentType must be non-null, while canInit is a plain
     * boolean that always has a value.
     */
    public static class ToPasswordInputAction implements NavDirections {

        private final HashMap arguments;

        /**
         * A null documentType is rejected with IllegalArgumentException, and canInit is stored
         * only after documentType passes.
         */
        private ToPasswordInputAction(String str, boolean z) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("documentType", str);
                hashMap.put("canInit", Boolean.valueOf(z));
                return;
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }

        public boolean getCanInit() {
            return ((Boolean) this.arguments.get("canInit")).booleanValue();
        }

        public String getDocumentType() {
            return (String) this.arguments.get("documentType");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_profileDocumentNationalCardScreen_to_profileDocumentPasswordInputScreen;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Each key is copied only if present. The constructor sets both, so the bundle
            // normally holds documentType as a string and canInit as a boolean.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("documentType")) {
                bundle.putString("documentType", (String) this.arguments.get("documentType"));
            }
            if (this.arguments.containsKey("canInit")) {
                bundle.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
            }
            return bundle;
        }

        /**
         * Returns this so calls can be chained, for example actionToPasswordInput(type,
         * false).setCanInit(true) before navigating.
         */
        public ToPasswordInputAction setCanInit(boolean z) {
            this.arguments.put("canInit", Boolean.valueOf(z));
            return this;
        }

        public ToPasswordInputAction setDocumentType(String str) {
            if (str != null) {
                this.arguments.put("documentType", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToPasswordInputAction toPasswordInputAction = (ToPasswordInputAction) obj;
                if (this.arguments.containsKey("documentType") != toPasswordInputAction.arguments.containsKey("documentType")) {
                    return false;
                }
                // documentType is compared by value with a null-safe branch, after checking that
                // both maps agree on whether the key is present.
                if (getDocumentType() == null ? toPasswordInputAction.getDocumentType() != null : !getDocumentType().equals(toPasswordInputAction.getDocumentType())) {
                    return false;
                }
                return this.arguments.containsKey("canInit") == toPasswordInputAction.arguments.containsKey("canInit") && getCanInit() == toPasswordInputAction.getCanInit() && getActionId() == toPasswordInputAction.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier combination: with document type hash h, canInit true and
            // action id a, the result is ((h + 31) * 31 + 1) * 31 + a, in wrapping int arithmetic.
            return (((((getDocumentType() != null ? getDocumentType().hashCode() : 0) + 31) * 31) + (getCanInit() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentNationalCardScreenToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){documentType=" + getDocumentType() + ", canInit=" + getCanInit() + "}";
        }
    }

    /**
     * Action to the smart national card input screen, carrying one required ChangeUserDocumentType
     * under the key IntroType.
     */
    public static class ToSmartNationalCardInputAction implements NavDirections {

        private final HashMap arguments;

        private ToSmartNationalCardInputAction(ChangeUserDocumentType changeUserDocumentType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (changeUserDocumentType != null) {
                hashMap.put("IntroType", changeUserDocumentType);
                return;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }

        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType) this.arguments.get("IntroType");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_profileDocumentNationalCardScreen_to_profileDocumentSmartNationalCartInputScreen;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // The branch depends on the declared type, not the value. A Parcelable type goes
                // through putParcelable, otherwise a Serializable one goes through
                // putSerializable, and any other type throws UnsupportedOperationException when
                // the bundle is built. A null value also takes the Parcelable path.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || changeUserDocumentType == null) {
                    bundle.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(changeUserDocumentType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    bundle.putSerializable("IntroType", (Serializable) Serializable.class.cast(changeUserDocumentType));
                } else {
                    throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public ToSmartNationalCardInputAction setIntroType(ChangeUserDocumentType changeUserDocumentType) {
            if (changeUserDocumentType != null) {
                this.arguments.put("IntroType", changeUserDocumentType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToSmartNationalCardInputAction toSmartNationalCardInputAction = (ToSmartNationalCardInputAction) obj;
                if (this.arguments.containsKey("IntroType") != toSmartNationalCardInputAction.arguments.containsKey("IntroType")) {
                    return false;
                }
                // If both intro types are null or equal, the result comes from the action id
                // comparison; any mismatch returns false.
                if (getIntroType() == null ? toSmartNationalCardInputAction.getIntroType() == null : getIntroType().equals(toSmartNationalCardInputAction.getIntroType())) {
                    return getActionId() == toSmartNationalCardInputAction.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With intro type hash h and action id a, the result is (h + 31) * 31 + a.
            return (((getIntroType() != null ? getIntroType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentNationalCardScreenToProfileDocumentSmartNationalCartInputScreen(actionId=" + getActionId() + "){IntroType=" + getIntroType() + "}";
        }
    }

    /**
     * The private constructor keeps the class as a holder for the nested actions and their
     * factories.
     */
    private ProfileDocumentNationalCardFragmentDirections() {
    }

    /**
     * Passes straight to the constructor, so a null str throws IllegalArgumentException here.
     */
    public static ToPasswordInputAction actionToPasswordInput(String str, boolean z) {
        return new ToPasswordInputAction(str, z);
    }

    /**
     * A null type throws IllegalArgumentException before any action is returned.
     */
    public static ToSmartNationalCardInputAction actionToSmartNationalCardInput(ChangeUserDocumentType changeUserDocumentType) {
        return new ToSmartNationalCardInputAction(changeUserDocumentType);
    }
}
