package digital.neobank.core.util.dastinelib;

/**
 * Public Key type
 */
public enum KeyType {
	/**
	 * RSA key
	 */
	RSA(0),
	/**
	 * Elliptic curve key
	 */
	EC(1);
	
	/**
	 * Numeric key type code. RSA is 0 and EC is 1.
	 */
	private int code;

	KeyType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

};
