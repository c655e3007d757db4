/*
 * Declares what a forgot-password view exposes: getters and setters for phone number, token and
 * new password, a validity check, and hooks for errors, back navigation, clearing and success.
 */
package digital.neobank.features.forgetPassword;

public interface ForgotPasswordView {
    void clearState();

    void finishWithRequestSuccess();

    String getNewPassword();

    String getPhoneNumber();

    String getToken();

    boolean isValid();

    void navigateBack();

    void setNewPassword(String str);

    void setPhoneNumber(String str);

    void setToken(String str);

    void showError(String str);
}
