/*
 * Provides navigation directions out of the card renewal type selection step. One is the shared
 * global address action. The other goes to the renewal address screen and carries a required
 * renewRequestId. That action keeps the id in a private HashMap, writes it to a Bundle in
 * getArguments, and compares by id and action id.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.AddressDirections2;

public class RenewCardDirections {
    private RenewCardDirections() {

    }

    @NonNull
    public static AddressDirections2.ActionGlobalAddress openRenewCardAddressAction() {
        return AddressDirections2.actionGlobalAddress();
    }

    @NonNull
    public static ActionToRenewCardAddress actionToRenewCardAddress(@NonNull String renewRequestId) {
        return new ActionToRenewCardAddress(renewRequestId);
    }

    public static class ActionToRenewCardAddress implements NavDirections {
        private final HashMap values = new HashMap();

        private ActionToRenewCardAddress(@NonNull String renewRequestId) {
            // Null is rejected here and in the setter. After construction the key always holds a
            // non-null string, so getArguments always writes it.
            if (renewRequestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"renewRequestId\" is marked as non-null but was passed a null value.");
            } else {
                values.put("renewRequestId", renewRequestId);
            }
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RenewCardDirections.ActionToRenewCardAddress setRenewRequestId(
                @NonNull String renewRequestId) {
            if (renewRequestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"renewRequestId\" is marked as non-null but was passed a null value.");
            } else {
                values.put("renewRequestId", renewRequestId);
                return this;
            }
        }

        @Override
        public int getActionId() {
            return R.id.actionToRenewCardAddressId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            if (values.containsKey("renewRequestId")) {
                String renewRequestId = (String) values.get("renewRequestId");
                _args.putString("renewRequestId", renewRequestId);
            }

            return _args;
        }

        @Override
        public boolean equals(Object object) {
            // Checks key presence first, then id equality by equals, then that the action ids
            // match.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RenewCardDirections.ActionToRenewCardAddress that =
                        (RenewCardDirections.ActionToRenewCardAddress) object;
                if (this.values.containsKey("renewRequestId") != that.values.containsKey("renewRequestId")) {
                    return false;
                } else if (this.getRenewRequestId() != null ? !this.getRenewRequestId()
                        .equals(that.getRenewRequestId()) : that.getRenewRequestId() != null) {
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
            // Matches equals. For an id with hash h the result is 31 * (31 + h) + actionId, which
            // is 961 + 31 * h + actionId.
            int result = 1;
            result = 31 * result + (this.getRenewRequestId() != null ? this.getRenewRequestId()
                    .hashCode() : 0);
            return 31 * result + this.getActionId();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getRenewRequestId() {
            return (String) values.get("renewRequestId");
        }

        @Override
        public String toString() {
            return "ActionManageBankCardTypeSelectionFragmentToRenewCardAddressScreen(actionId=" + this.getActionId() + "){renewRequestId=" + this.getRenewRequestId() + "}";
        }
    }
}
