package digital.neobank.features.biometric;

/**
 * Receives the password the user typed.
 */
public interface PasswordListener {
    void onPasswordEntered(String password);
}
