/*
 * Contract a reset-password screen meets: expose the typed password and hide its loading
 * indicator.
 */
package digital.neobank.features.resetPassword;

public interface ResetPasswordView {
    String getPassword();

    void hideLoading();
}
