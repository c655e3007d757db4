/*
 * Declares local session storage for sign-up and login. This covers phone number, access and
 * refresh tokens, device id, user name, national code, language, invitation code, theme, biometric
 * flag, disability type and camera library. Reads and writes are synchronous. Resets are split
 * across clearSession, logout, clearTokens, clearUserData and clearPhoneNumber, and the
 * implementation decides what each one removes.
 */
package digital.neobank.features.register;

import digital.neobank.features.profile.AppThemeMode;
import digital.neobank.features.profile.CameraLibrary;
import digital.neobank.features.profile.DisabilityType;

public interface SignUpSessionStore {
    void clearSession();

    String getPhoneNumber();

    boolean isTrustedDeviceRegistered();

    void logout();

    void savePhoneNumber(String value);

    /**
     * Token resets go through this call and not through the save methods, so nothing in the
     * signatures shows what a saveAccessToken(null) would do.
     */
    void clearTokens();

    void saveAccessToken(String value);

    boolean isBiometricEnabled();

    void saveRefreshToken(String value);

    void setAppThemeMode(AppThemeMode appThemeMode);

    void clearUserData();

    DisabilityType getDisabilityType();

    void saveDeviceId(String value);

    String getAccessToken();

    String getDeviceId();

    String getRefreshToken();

    void saveUserName(String value);

    void clearPhoneNumber();

    void setBiometricEnabled(boolean enabled);

    String getUserName();

    void saveNationalCode(String value);

    CameraLibrary getCameraLibrary();

    void saveLanguage(String value);

    String getNationalCode();

    void saveInvitationCode(String value);
}
