package digital.neobank.features.biometric;

/**
 * Keeps the fingerprint sign-in key (the encrypted credentials) and gives it back.
 */
public interface PasswordListener {
    void onPasswordEntered(String password);

    String getPassword();
}
