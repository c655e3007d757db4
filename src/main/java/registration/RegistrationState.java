/*
 * Holds one device registration record behind abstract getters: a token, its expiry, device and
 * register ids, error text, last attempt time and a RegistrationStatus. The concrete class comes
 * from RegistrationStateImpl.Builder. The status predicates read only getStatus. Each with, mark
 * and clear method produces a new state by taking toBuilder(), changing the named fields and
 * calling build(), so fields not named keep their current values.
 */
package registration;

import registration.RegistrationStore.RegistrationStatus;

public abstract class RegistrationState {

	public static RegistrationState DEFAULT_STATE = RegistrationState.newBuilder().build();

	public abstract RegistrationStateBuilder toBuilder();

	public static RegistrationStateBuilder newBuilder() {
		// Fresh builders start at ATTEMPT_MIGRATION with both times 0, so a built state counts as
		// pending registration and as a migration attempt until its status is changed.
		return new RegistrationStateImpl.Builder()
				.setLastAttemptTime(0).setStatus(RegistrationStatus.ATTEMPT_MIGRATION).setExpiryTime(0);
	}

	public abstract String getToken();

	public abstract long getExpiryTime();

	public abstract String getDeviceId();

	public abstract String getErrorMessage();

	public abstract long getLastAttemptTime();

	public abstract String getRegisterId();

	public abstract RegistrationStatus getStatus();

	public boolean isRegisterError() {
		return getStatus() == RegistrationStatus.REGISTER_ERROR;
	}

	public boolean isPendingRegistration() {
		// Pending covers two statuses, NOT_GENERATED and ATTEMPT_MIGRATION; REGISTER_ERROR,
		// REGISTERED and UNREGISTERED are not pending.
		return getStatus() == RegistrationStatus.NOT_GENERATED || getStatus() == RegistrationStatus.ATTEMPT_MIGRATION;
	}

	public boolean isRegistered() {
		return getStatus() == RegistrationStatus.REGISTERED;
	}

	public boolean isUnregistered() {
		return getStatus() == RegistrationStatus.UNREGISTERED;
	}

	public boolean isMigrationAttempt() {
		return getStatus() == RegistrationStatus.ATTEMPT_MIGRATION;
	}

	public RegistrationState withCredentials(String token, long expiryTime, long lastAttemptTime) {
		return this.toBuilder().setToken(token).setExpiryTime(expiryTime).setLastAttemptTime(lastAttemptTime).build();
	}

	/**
	 * Only the token is reset; status, expiry and ids stay, so a REGISTERED state remains
	 * isRegistered after this call.
	 */
	public RegistrationState clearToken() {
		return this.toBuilder().setToken(null).build();
	}

	public RegistrationState withRegisterError(String errorMessage) {
		return this.toBuilder().setErrorMessage(errorMessage).setStatus(RegistrationStatus.REGISTER_ERROR).build();
	}

	public RegistrationState markNotGenerated() {
		return this.toBuilder().setStatus(RegistrationStatus.NOT_GENERATED).build();
	}

	public RegistrationState withRegistration(String deviceId, String registerId, long lastAttemptTime, String token,
											  long expiryTime) {
		return this.toBuilder().setDeviceId(deviceId).setStatus(RegistrationStatus.REGISTERED).setToken(token)
				.setRegisterId(registerId).setExpiryTime(expiryTime).setLastAttemptTime(lastAttemptTime).build();
	}

	/**
	 * Sets the device id and the UNREGISTERED status but leaves the token, register id and times
	 * as they were.
	 */
	public RegistrationState withUnregistration(String deviceId) {
		return this.toBuilder().setDeviceId(deviceId).setStatus(RegistrationStatus.UNREGISTERED).build();
	}

	public static abstract class RegistrationStateBuilder {

		public abstract RegistrationState build();

		public abstract RegistrationStateBuilder setToken(String token);

		public abstract RegistrationStateBuilder setExpiryTime(long timeSeconds);

		public abstract RegistrationStateBuilder setDeviceId(String deviceId);

		public abstract RegistrationStateBuilder setErrorMessage(String error);

		public abstract RegistrationStateBuilder setRegisterId(String phone);

		public abstract RegistrationStateBuilder setStatus(RegistrationStatus status);

		public abstract RegistrationStateBuilder setLastAttemptTime(long lastAttemptTimeSeconds);
	}
}
