package digital.neobank.core.util.dastinelib;

/**
 * Possible Errors codes
 */
public enum ErrorCode {
	/**
	 * Successful mode
	 */
	SUCCESSFUL(0),
	/**
	 * Unknown internal error
	 */
	E_UNKNOWN(10),
	/**
	 * The certificate is not selected in SelectCertificate function
	 */
	E_CERTIFICATE_NOT_SELECTED(11),
	/**
	 * Wrong pin in SelectCertificate function
	 */
	E_WRONG_PIN(14),
	/**
	 * Error in allocating memory in library
	 */
	E_ALLOCATE_MEMORY_ERROR(15),
	/**
	 * The key length not supported
	 */
	E_KEYLENGTH_NOT_SUPPORTED(16),
	/**
	 * Event is already set
	 */
	E_EVENT_ALREADY_SET(17),
	/**
	 * Canceled by user
	 */
	E_CANCLED_BY_USER(18),
	/**
	 * This function not supported in current Dastine version
	 */
	E_NOT_SUPPORTED(19),
	/**
	 * Permission denied for the requested operation
	 */
	E_PERMISSION_DENIED(20),
	/**
	 * Wrong puk in unlock pin function
	 */
	E_WRONG_PUK(21),
	/**
	 * Wrong subjectDN in renewcertificate function
	 */
	E_WRONG_SUBJECTDN(22),
	/**
	 * Certificate lists is empty in selectcertificate function
	 */
	E_SELECTCERTIFICATE_NOT_FOUND(23),
	/**
	 * Select certificate hardware info check error
	 */
	E_SELECTCERTIFICATE_HARDWAREINFO_CHECK_ERROR(24),
	/**
	 * Selected certificate is no longer exist on token in selectcertificate function
	 */
	E_SELECTCERTIFICATE_NO_CERTIFICATE_ON_TOKEN(25),
	/**
	 * Selected certificate has invalid password in selectcertificate function
	 */
	E_SELECTCERTIFICATE_WRONG_PASSWORD(26),
	/**
	 * Selected certificate file is currupt in selectcertificate function
	 */
	E_SELECTCERTIFICATE_FILE_CURRUPT(27),
	/**
	 * Pin is blocked
	 */
	E_PIN_BLOCKED(29),
	/**
	 * The is no privatekey corresponding with certificate in BindCertificate function
	 */
	E_NO_PRIVATEKEY(30),
	/**
	 * Can't generate hash in signdata function
	 */
	E_SIGN_GENERATE_HASH_ERROR(31),
	/**
	 * Can't generate signature in signdata function
	 */
	E_SIGN_GENERATE_SIGNATURE_ERROR(32),
	/**
	 * Can't release crypt context in signdata function
	 */
	E_SIGN_RELEASE_CONTEXT_ERROR(33),
	/**
	 * Input data is not in base64 format
	 */
	E_INPUT_DATA_NOT_B64(34),
	/**
	 * Can't enumerate configured CSP in listtokens function
	 */
	E_LISTTOKENS_ENUM_CSPS_ERROR(36),
	/**
	 * Can not aquire crypt context in generateCSR function
	 */
	E_GENERATECSR_AQUIRECONTEXT_ERROR(41),
	/**
	 * Can not generate a key pair on token in generateCSR function
	 */
	E_GENERATECSR_GENERATE_KEYPAIR_ERROR(42),
	/**
	 * Wrong public key in generateCSR function
	 */
	E_GENERATECSR_WRONG_PUBLICKEY(43),
	/**
	 * Error in signing CSR in generateCSR function
	 */
	E_GENERATECSR_SIGN_CSR_ERROR(44),
	/**
	 * Invalid administrator password in generateCSR function
	 */
	E_GENERATECSR_ADMINKEY_ERROR(45),
	/**
	 * Certificate is not in base64 format in importcertificate function
	 */
	E_IMPORTCERTIFICATE_CERTIFICATE_NOT_B64(48),
	/**
	 * No crypt context was found in importcertificate function
	 */
	E_IMPORTCERTIFICATE_HANDLE_NOT_VALID(49),
	/**
	 * Error in writing certificate in importcertificate function
	 */
	E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR(50),
	/**
	 * Can't sign data in CmsSign function
	 */
	E_CMSSIGN_SIGN_ERROR(56),
    /**
     * Invalid attribute is sent
     */
    E_CMSSIGN_INVALID_ATTRIBUTE(57),
	/**
	 * Can't decrypt data in CMSDecrypt function
	 */
	E_CMSDECRYPT_DECRYPT_ERROR(60),
	/**
	 * Can't retrieve provider for token in removecertificate function
	 */
	E_REMOVECERTIFICATE_NO_PROVIDER(63),
	/**
	 * Can't remove certificate in removecertificate function
	 */
	E_REMOVECERTIFICATE_ERROR(64),
	/**
	 * Invalid administrator password in removecertificate function
	 */
	E_REMOVECERTIFICATE_ADMINKEY_ERROR(65),
	/**
	 * Can't retrieve provider for token in removegeneratedkeypair function
	 */
	E_REMOVEGENERATEDKEYPAIR_NO_PROVIDER(66),
	/**
	 * Can't remove generated keypair in removegeneratedkeypair function
	 */
	E_REMOVEGENERATEDKEYPAIR_ERROR(67),
	/**
	 * Wrong pin policy in setpinpolicy function
	 */
	E_SETPINPOLICY_WRONG_POLICY(69),
	/**
	 * Mismatch between new pin and retyped new pin
	 */
	E_CHANGEPIN_NEW_PINS_MISMATCH(72),
	/**
	 * New pin is not lengthy enough
	 */
	E_CHANGEPIN_NEW_PIN_WRONG_LENGTH(73),
	/**
	 * New pin is not safe enough
	 */
	E_CHANGEPIN_NEW_PIN_NOT_SAFE(74),
	/**
	 * General error in changing pin
	 */
	E_CHANGEPIN_ERROR(75),
	/**
	 * No token is connected in SetAdminKey function
	 */
	E_SETADMINKEY_NO_TOKEN_CONNECTED(77),
	/**
	 * Dastine engine function not found
	 */
	E_FUNCTION_NOT_FOUND(78),
	/**
	 * Dastine configuration file can't be read
	 */
	E_INVALID_CONFIG(80),
	/**
	 * Dastine signature image can't be read
	 */
	E_READSIGNATUREIMAGE_FILE_NOT_FOUND(81),
	/**
	 * Dastine fingerprint image can't be read
	 */
	E_READFINGERPRINTIMAGE_FILE_NOT_FOUND(82),
	/**
	 * Dastine custom fields file can't be read
	 */
	E_READCUSTOMFIELD_FILE_NOT_FOUND(83),
	/**
	 * Dastine setconfig checking bad parameteres
	 */
	E_SETCONFIG_BAD_PARAM(84),
	/**
	 * Dastine setconfig checking parse config error
	 */
	E_SETCONFIG_PARSE_ERROR(85),
	/**
	 * Dastine setconfig checking signature error
	 */
	E_SETCONFIG_INVALID_SIGNATURE(86),
	/**
	 * Dastine face image can't be read
	 */
	E_READFACEIMAGE_FILE_NOT_FOUND(87),
	/**
	 * Token not available
	 */
	E_TOKEN_NOT_AVAILABLE(89),
	/**
	 * Card is blocked
	 */
	E_CARD_BLOCKED(90),
	/**
	 * Executed function with invalid certificate information while pin verify retry counter is 1
     */
	E_NOT_AUTHENTICATED_RETRY_1(91),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 2
     */
    E_NOT_AUTHENTICATED_RETRY_2(92),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 3
     */
    E_NOT_AUTHENTICATED_RETRY_3(93),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 4
     */
    E_NOT_AUTHENTICATED_RETRY_4(94),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 5
     */
    E_NOT_AUTHENTICATED_RETRY_5(95),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 6
     */
    E_NOT_AUTHENTICATED_RETRY_6(96),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 7
     */
    E_NOT_AUTHENTICATED_RETRY_7(97),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 8
     */
    E_NOT_AUTHENTICATED_RETRY_8(98),
    /**
     * Executed function with invalid certificate information while pin verify retry counter is 9
     */
    E_NOT_AUTHENTICATED_RETRY_9(99),
    /**
     * This device is not supported in the current Dastine version
     */
    E_FINGERPRINT_DEVICE_SUPPORT(101),
    /**
     * An error occured in load DLL in AddFingerPrint function in FingerPrint service
     */
    E_FINGERPRINT_LOAD_DLL(102),
    /**
     * Fingerprint device is not opened in AddFingerPrint function in FingerPrint
     */
    E_FINGERPRINT_DEVICE_NOT_OPEN(103),
    /**
     * Fingerprint device not found in AddFingerPrint function in FingerPrint
     */
    E_FINGERPRINT_DEVICE_NOT_FOUND(104),
    /**
     * Running Dastine version is up to date
     */
    E_DASTINE_IS_UP_TO_DATE(110),
    /**
     * An update is available for dastine
     */
    E_DASTINE_IS_OUT_OF_DATE(111),
    /**
     * Out of memory in update function
     */
    E_UPDATE_OUT_OF_MEMORY(112),
    /**
     * File could not be downloaded in update function
     */
    E_UPDATE_DOWNLOAD_FAILURE(113),
    /**
     * Unknown error in update function
     */
    E_UPDATE_UNKNOWN_ERROR(114),
    /**
     * Another instance of update is downloading now in update function
     */
    E_UPDATE_IS_DOWNLOADING(115),
    /**
     * The download is complete in update function
     */
    E_UPDATE_DOWNLOAD_COMPLETE(116),
    /**
     * Update installer has been run in update function
     */
    E_UPDATE_INSTALL_RUNED(117),
    /**
     * Dastine update is not found in update function
     */
    E_UPDATE_FILE_NOT_EXIST(118),
    /**
     * Dastine is just checking update date in update function
     */
    E_UPDATE_IS_CHECKING_VERSION(119),
    /**
     * Error in CMSVerify
     */
    E_CMSVERIFY_ERROR(120),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 1
	 */
	E_PUK_NOT_AUTHENTICATED_RETRY_1(191),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 2
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_2(192),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 3
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_3(193),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 4
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_4(194),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 5
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_5(195),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 6
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_6(196),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 7
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_7(197),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 8
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_8(198),
    /**
     * Executed function with invalid administrator password while pin verify retry counter is 9
     */
    E_PUK_NOT_AUTHENTICATED_RETRY_9(199);

	/**
	 * Numeric code matching each constant. Codes are not contiguous, and gaps such as 12, 13, 28
	 * and 35 are unused, so the code cannot be derived from ordinal(). Callers compare against
	 * getCode(), never the ordinal.
	 */
	private int code;

	/**
	 * Enum constructors are implicitly private, so the only codes that exist are the ones listed
	 * above.
	 */
	ErrorCode(int code) {
		this.code = code;
	}

	/**
	 * This is the value written into the string results returned by callers. For example,
	 * TokenPreferences.writePreference returns 0 for SUCCESSFUL and TokenManager.storeCertificate
	 * returns it as "0".
	 */
	public int getCode() {
		return code;
	}

	/**
	 * Prints the number instead of the constant name, so string concatenation and String.valueOf
	 * give "50" rather than "E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR". Use name() when the
	 * identifier itself is needed.
	 */
	public String toString() {
		return Integer.toString(getCode());
	}

}
