/*
 * Builds the two navigation actions that lead away from the birth certificate screen. The first
 * carries documentType and canInit; the second carries requestId and introType. Each factory
 * method calls a private constructor, which checks the non-null arguments and writes them into the
 * action's own map. When an action is passed to NavController.navigate, the library reads
 * getActionId to pick the graph action and getArguments to build the Bundle the destination
 * receives. Setters can change an action's values before that happens, and they apply the same
 * null rules as the constructor.
 */
package digital.neobank.features.profile.document.birthCertificate;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class BirthCertScreenDirections {
    private BirthCertScreenDirections() {
    }

    /**
     * documentType must be non-null, which the action's constructor enforces. canInit is stored
     * boxed in the map.
     */
    public static ToPasswordInputAction toPasswordInput(String documentType,
            boolean canInit) {
        return new ToPasswordInputAction(documentType, canInit);
    }

    /**
     * requestId may be null here; only introType is checked.
     */
    public static ToSelectBirthCertTypeAction toSelectBirthCertType(String requestId,
            ChangeUserDocumentType introType) {
        return new ToSelectBirthCertTypeAction(requestId, introType);
    }

    public static class ToPasswordInputAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPasswordInputAction(String documentType, boolean canInit) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            this.arguments.put("canInit", canInit);
        }

        @SuppressWarnings("unchecked")
        public ToPasswordInputAction setDocumentType(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToPasswordInputAction setCanInit(boolean canInit) {
            this.arguments.put("canInit", canInit);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPasswordInputAction that = (ToPasswordInputAction) object;
            // Each key is compared first by presence and then by value. canInit is compared as a
            // primitive below, which is only possible because both instances always hold the key.
            if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                return false;
            }
            if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
                return false;
            }
            if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                return false;
            }
            if (getCanInit() != that.getCanInit()) {
                return false;
            }
            // getClass has already matched, and this class returns a constant id, so this check
            // always passes between two instances of it.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each field is folded in as result = 31 * result + part, with canInit counted as 1 or
            // 0. For documentType "a" and canInit true, the partial hash is (31 + 97) * 31 + 1 =
            // 3969, and that value is multiplied by 31 before the action id is added.
            result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
            result = 31 * result + (getCanInit() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle keys must match the names the destination reads: "documentType" and
            // "canInit", with the same spelling and case.
            if (arguments.containsKey("documentType")) {
                String documentType = (String) arguments.get("documentType");
                __result.putString("documentType", documentType);
            }
            if (arguments.containsKey("canInit")) {
                boolean canInit = (Boolean) arguments.get("canInit");
                __result.putBoolean("canInit", canInit);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This resource id names the graph action from the birth certificate screen to the
            // password input screen, and navigate resolves the destination through it.
            return R.id.action_profileDocument_birthCertScreen_to_profileDocument_passwordInputScreen;
        }

        @SuppressWarnings("unchecked")
        public String getDocumentType() {
            return (String) arguments.get("documentType");
        }

        @SuppressWarnings("unchecked")
        public boolean getCanInit() {
            return (boolean) arguments.get("canInit");
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentBirthCertScreenToProfileDocumentPasswordInputScreen("
                    + "actionId=" + getActionId()
                    + "){"
                    + "documentType=" + getDocumentType()
                    + ", canInit=" + getCanInit()
                    + "}";
        }
    }

    public static class ToSelectBirthCertTypeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSelectBirthCertTypeAction(String requestId,
                ChangeUserDocumentType introType) {
            // requestId is stored before introType is checked. A null requestId is accepted and
            // kept as a null map entry, while a null introType throws and aborts construction.
            this.arguments.put("requestId", requestId);
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            // The key is spelled IntroType with a capital I. The constructor, setter, equals,
            // getter and getArguments all use that exact spelling, so a rename must change every
            // one of them.
            this.arguments.put("IntroType", introType);
        }

        @SuppressWarnings("unchecked")
        public ToSelectBirthCertTypeAction setRequestId(String requestId) {
            // No null check is made here, unlike setIntroType, so callers can clear requestId.
            this.arguments.put("requestId", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSelectBirthCertTypeAction setIntroType(ChangeUserDocumentType introType) {
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IntroType", introType);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectBirthCertTypeAction that = (ToSelectBirthCertTypeAction) object;
            // The requestId key is always present on instances built by the factory, even when its
            // value is null. The presence checks therefore agree, and the value comparison treats
            // two null requestIds as equal.
            if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                return false;
            }
            if (getIntroType() != null ? !getIntroType().equals(that.getIntroType()) : that.getIntroType() != null) {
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
            // A null requestId contributes 0, so two actions with null requestIds and the same
            // introType hash alike, which is consistent with equals.
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A null requestId is still written, via putString with a null value, because only key
            // presence is tested.
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                __result.putString("requestId", requestId);
            }
            if (arguments.containsKey("IntroType")) {
                ChangeUserDocumentType IntroType = (ChangeUserDocumentType) arguments.get("IntroType");
                // The branch depends on the declared class, not on the runtime value. Parcelable
                // is tried first and Serializable second, and any Java enum implements
                // Serializable, so an enum type takes the second branch.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class)
                        || IntroType == null) {
                    __result.putParcelable("IntroType", Parcelable.class.cast(IntroType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    __result.putSerializable("IntroType", Serializable.class.cast(IntroType));
                } else {
                    // This throws only if ChangeUserDocumentType implements neither interface.
                    // Because the test is on the class, every call takes the same branch.
                    throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This resource id differs from the one in ToPasswordInputAction, so the two action
            // classes lead to different destinations.
            return R.id.action_profileDocument_birthCertScreen_to_profileDocument_selectBirthCertTypeScreen;
        }

        @SuppressWarnings("unchecked")
        public String getRequestId() {
            return (String) arguments.get("requestId");
        }

        @SuppressWarnings("unchecked")
        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType) arguments.get("IntroType");
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentBirthCertScreenToProfileDocumentSelectBirthCertTypeScreen("
                    + "actionId=" + getActionId()
                    + "){"
                    + "requestId=" + getRequestId()
                    + ", IntroType=" + getIntroType()
                    + "}";
        }
    }
}
