/*
 * Declares two callbacks: one carries a verification id and an int token, the other carries a
 * ProfileState.
 */
package digital.neobank.features.profile;

public interface ProfileOtpCallback {

    public void onCodeSent(String verificationId, int resetToken);
    public void onError(ProfileState state);

}
