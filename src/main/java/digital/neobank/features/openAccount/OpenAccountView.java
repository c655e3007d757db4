/*
 * Declares the request id, city name, loading flag, camera library and video-recorded state, the
 * same seven members that OpenAccountRepository declares.
 */
package digital.neobank.features.openAccount;

import digital.neobank.features.profile.CameraLibrary;

public interface OpenAccountView {
    String getRequestId();
    void setRequestId(String requestId);
    void setCityName(String name);
    String getCityName();
    void setLoading(boolean isLoading);
    CameraLibrary getCameraLibrary();
    boolean isVideoRecorded();
}
