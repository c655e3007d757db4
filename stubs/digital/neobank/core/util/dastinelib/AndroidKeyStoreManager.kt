/*
 * Stand-in for the Dastine SDK's AndroidKeyStoreManager, which no registry serves: only what the
 * digital signature screens call (deleteKey). It drops the key pair that DastineClient keeps under
 * the alias, in place of the SDK's device keystore entry.
 */
package digital.neobank.core.util.dastinelib

class AndroidKeyStoreManager {

    fun deleteKey(alias: String) {
        DastineClient.keys.remove(alias)
    }
}
