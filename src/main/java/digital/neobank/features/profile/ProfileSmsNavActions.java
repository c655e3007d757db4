/*
 * Builds navigation directions out of the SMS settings screen: a global biometric action, and an
 * action to the OTP verify destination that carries an account and an OTP response.
 * ProfileSmsOtpVerifyAction keeps both values in a private map under the keys "account" and
 * "otpResponse". It rejects nulls in its constructor and setters, and getArguments turns the map
 * into a Bundle for the navigation library. Its equals and hashCode cover both arguments plus the
 * action id.
 */
package digital.neobank.features.profile;

import android.os.Bundle;
import android.os.Parcelable;

import digital.neobank.core.util.AccountDetailDto;
import digital.neobank.core.util.OtpTransactionSmsResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import app.resources2.BiometricDirections;
import digital.neobank.R;

public class ProfileSmsNavActions {
    private ProfileSmsNavActions() {
    }

    /**
     * Only way to create a ProfileSmsOtpVerifyAction, because its constructor is private; a null
     * argument makes it throw IllegalArgumentException.
     */
    public static ProfileSmsOtpVerifyAction toProfileSmsOtpVerify(AccountDetailDto account, OtpTransactionSmsResponse otpResponse) {
        return new ProfileSmsOtpVerifyAction(account, otpResponse);
    }

    public static BiometricDirections.ActionGlobalBiometric emptyAction() {
        return BiometricDirections.actionBiometric();
    }

    public static class ProfileSmsOtpVerifyAction implements NavDirections {
        /**
         * Maps argument name to value. The constructor fills both keys and no method removes one,
         * so both keys are present on every instance.
         */
        private final HashMap arguments;

        private ProfileSmsOtpVerifyAction(AccountDetailDto account, OtpTransactionSmsResponse otpResponse) {
            this.arguments = new HashMap();
            // Account is checked before otpResponse, so when both are null the exception message
            // names account.
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            } else if (otpResponse != null) {
                this.arguments.put("account", account);
                this.arguments.put("otpResponse", otpResponse);
            } else {
                throw new IllegalArgumentException("Argument \"otpResponse\" is marked as non-null but was passed a null value.");
            }
        }

        @Override
        public int getActionId() {
            return R.id.smsSettingsToOtpVerify;
        }

        /**
         * Returns this so setters can be chained; a null leaves the stored value in place and
         * throws instead.
         */
        public ProfileSmsOtpVerifyAction setAccount(AccountDetailDto account) {
            if (account != null) {
                this.arguments.put("account", account);
                return this;
            }
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }

        public ProfileSmsOtpVerifyAction setOtpResponse(OtpTransactionSmsResponse otpResponse) {
            if (otpResponse != null) {
                this.arguments.put("otpResponse", otpResponse);
                return this;
            }
            throw new IllegalArgumentException("Argument \"otpResponse\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each argument is written as Parcelable when its class implements Parcelable,
            // otherwise as Serializable; a class that is neither makes getArguments throw
            // UnsupportedOperationException.
            if (this.arguments.containsKey("account")) {
                AccountDetailDto account = (AccountDetailDto) this.arguments.get("account");
                // A null value always takes the Parcelable branch, because null casts to any type
                // and putParcelable stores it as null.
                if (Parcelable.class.isAssignableFrom(AccountDetailDto.class) || account == null) {
                    __outBundle.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
                } else if (Serializable.class.isAssignableFrom(AccountDetailDto.class)) {
                    __outBundle.putSerializable("account", (Serializable) Serializable.class.cast(account));
                } else {
                    throw new UnsupportedOperationException(AccountDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("otpResponse")) {
                OtpTransactionSmsResponse otpResponse = (OtpTransactionSmsResponse) this.arguments.get("otpResponse");
                if (Parcelable.class.isAssignableFrom(OtpTransactionSmsResponse.class) || otpResponse == null) {
                    __outBundle.putParcelable("otpResponse", (Parcelable) Parcelable.class.cast(otpResponse));
                } else if (Serializable.class.isAssignableFrom(OtpTransactionSmsResponse.class)) {
                    __outBundle.putSerializable("otpResponse", (Serializable) Serializable.class.cast(otpResponse));
                } else {
                    throw new UnsupportedOperationException(OtpTransactionSmsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public AccountDetailDto getAccount() {
            // Would return null only for a missing key, which construction rules out.
            return (AccountDetailDto) this.arguments.get("account");
        }

        public OtpTransactionSmsResponse getOtpResponse() {
            return (OtpTransactionSmsResponse) this.arguments.get("otpResponse");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ProfileSmsOtpVerifyAction that = (ProfileSmsOtpVerifyAction) object;
            // Compares key presence first, so a missing argument never equals one stored as null.
            // It then compares values with equals and finally the action ids.
            if (this.arguments.containsKey("account") != that.arguments.containsKey("account")) {
                return false;
            }
            if (getAccount() != null) {
                if (!getAccount().equals(that.getAccount())) {
                    return false;
                }
            } else if (that.getAccount() != null) {
                return false;
            }
            if (this.arguments.containsKey("otpResponse") != that.arguments.containsKey("otpResponse")) {
                return false;
            }
            if (getOtpResponse() != null) {
                if (!getOtpResponse().equals(that.getOtpResponse())) {
                    return false;
                }
            } else if (that.getOtpResponse() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Uses a 31-based combination: with both arguments null it gives ((0 + 31) * 31 + 0) *
            // 31 + actionId = 29791 + actionId, and non-null values add their own hash codes at
            // the matching step.
            return ((((((getAccount() != null ? getAccount().hashCode() : 0) + 31) * 31) + (getOtpResponse() != null ? getOtpResponse().hashCode() : 0)) * 31) + getActionId());
        }

        public String toString() {
            // Text lists the action id and the toString of both argument values.
            return "ActionProfileSmsSettingFragmentToProfileTransactionSmsOtpVerifyFragment2(actionId=" + getActionId() + "){account=" + getAccount() + ", otpResponse=" + getOtpResponse() + "}";
        }
    }
}
