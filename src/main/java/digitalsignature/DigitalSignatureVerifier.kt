/*
 * Signs messages with a device-held key tied to the user's national id, and reconciles the
 * server's last digital-signature request with the key actually present on the device.
 * resolveStatus is the entry point: it falls back to CANCELED when server data is missing,
 * otherwise looks up the stored public key through verifyStored, which compares it with the
 * server's certificates or CSR key via verifyKey and parseCertificates. That match, combined with
 * the certificate's revoked flag, picks the status to show. getStatusModel then maps the chosen
 * status to title and description strings, a colour and an icon. The companion keeps no state, and
 * each call builds its own DastineClient.
 */
package digitalsignature

import digital.neobank.R

import android.content.Context
import android.util.Base64
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import java.io.ByteArrayInputStream
import java.security.PublicKey
import java.security.cert.CertificateFactory

class DigitalSignatureVerifier {
    companion object {
        /**
         * The key alias is the fixed prefix joined directly to userNationalId, the same alias
         * verifyStored reads from. algorithm defaults to "SHA256", but a caller may pass null
         * explicitly, and it is forwarded unchanged; the result is whatever DastineClient.sign
         * returns.
         */
        fun sign2(context: Context, message: String, userNationalId: String, algorithm: String? = "SHA256"): String {
            val dastineClient = DastineClient(context)
            // Only "\n" is removed, so "a\nb" and "ab" sign the same text, while "a\r\nb" becomes
            // "a\rb" because carriage returns stay.
            val m = dastineClient.sign(message.replace("\n", "", false), "BankinoDigitalSignatureKey${userNationalId}", algorithm)
            return m
        }

        /**
         * Certificate keys are compared by their encoded bytes with contentEquals, so two distinct
         * key objects holding the same key still match. A null csrPublicKey in the fallback always
         * gives false, since toString never returns null.
         */
        fun verifyKey(publicKey: PublicKey, csrPublicKey: String?, certificates: String?): Boolean {
            // Match against the certificate keys when there are any, otherwise against the CSR public key text.
            val certs = parseCertificates(certificates)
            return if (certs.isNotEmpty()) {
                // A match with any certificate in the parsed list is enough, whatever its
                // position.
                certs.any { it.encoded.contentEquals(publicKey.encoded) }
            } else {
                publicKey.toString() == csrPublicKey
            }
        }

        // Returns null when no key is stored on the device for this national id.
        private fun verifyStored(
            context: android.content.Context,
            nationalId: String?,
            csrPublicKey: String?,
            certificates: String?
        ): Boolean? {

            val dastineClient = DastineClient(context)
            // A null return means "no key on the device", which resolveStatus treats like a
            // mismatch (false). A null nationalId is interpolated as the text "null" in the alias.
            val key = dastineClient.getPublicKey("BankinoDigitalSignatureKey$nationalId") ?: return null
            return verifyKey(key, csrPublicKey, certificates)
        }

        // Accepts PEM text or Base64-encoded DER; any parse failure yields an empty list.
        private fun parseCertificates(pem: String?): List<PublicKey> {
            // Null, empty or whitespace-only input sends verifyKey to its CSR fallback.
            if (pem.isNullOrBlank()) return emptyList()
            return try {
                // PEM is recognised only by this exact prefix, so text with leading whitespace is
                // treated as Base64 instead.
                val bytes = if (pem.startsWith("-----BEGIN")) {
                    pem.toByteArray()
                } else {
                    Base64.decode(pem, Base64.DEFAULT)
                }
                val cf = CertificateFactory.getInstance("X.509")
                // generateCertificates reads every certificate in the stream, so several
                // concatenated PEM blocks each contribute a key.
                val certs = cf.generateCertificates(ByteArrayInputStream(bytes))
                certs.map { it.publicKey }
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * Returns the status the screen should show, paired with its display model. The server
         * status is trusted as is, except VERIFIED and ISSUED, which are downgraded when the
         * device key does not match.
         */
        fun resolveStatus(
            context: Context,
            serverData: GetLastRequestUserDigitalSignatureResponse?
        ): Pair<UserDigitalSignatureRequestStatus, DigitalSignatureStatusModel> {

            // This check happens before any key-store lookup.
            if (serverData == null || serverData.statusType == null) {
                return UserDigitalSignatureRequestStatus.CANCELED to getStatusModel(
                    context,
                    UserDigitalSignatureRequestStatus.CANCELED
                )
            }

            val nationalId = serverData.userNationalId
            val csrPublicKey = serverData.userCSRData?.userPublicKey
            val certificates = serverData.certificate?.certificateContent

            // The lookup runs for every non-null status, including those whose branch below
            // ignores its result.
            val verified = verifyStored(context, nationalId, csrPublicKey, certificates)
            // revoked is null when there is no certificate or its flag is absent, which affects
            // the VERIFIED and ISSUED branches.
            val revoked = serverData.certificate?.revoked

            return when (serverData.statusType) {
                UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY -> {
                    UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY)
                }
                UserDigitalSignatureRequestStatus.REJECTED -> {
                    UserDigitalSignatureRequestStatus.REJECTED to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.REJECTED)
                }
                UserDigitalSignatureRequestStatus.VERIFIED -> {
                    // Example: the server says VERIFIED and the device key matches. If revoked is
                    // false the result is VERIFIED, if true it is REVOKED, and if null (no
                    // certificate object) it falls through to CANCELED. A missing or mismatched
                    // key gives REMOVED.
                    if (verified == null || verified == false) {
                        UserDigitalSignatureRequestStatus.REMOVED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.REMOVED)
                    } else if (verified == true && revoked == false) {
                        UserDigitalSignatureRequestStatus.VERIFIED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.VERIFIED)
                    } else if (verified == true && revoked == true) {
                        UserDigitalSignatureRequestStatus.REVOKED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.REVOKED)
                    } else {
                        // This branch is reached only when verified is true and revoked is null.
                        UserDigitalSignatureRequestStatus.CANCELED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.CANCELED)
                    }
                }

                // Same decision table as VERIFIED, with ISSUED as the success result.
                UserDigitalSignatureRequestStatus.ISSUED -> {
                    if (verified == null || verified == false) {
                        UserDigitalSignatureRequestStatus.REMOVED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.REMOVED)
                    } else if (verified == true && revoked == false) {
                        UserDigitalSignatureRequestStatus.ISSUED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.ISSUED)
                    } else if (verified == true && revoked == true) {
                        UserDigitalSignatureRequestStatus.REVOKED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.REVOKED)
                    } else {
                        UserDigitalSignatureRequestStatus.CANCELED to
                                getStatusModel(context, UserDigitalSignatureRequestStatus.CANCELED)
                    }
                }

                // REVOKED, REMOVED and SERVER_ERROR from the server are returned unchanged,
                // without regard to the device key.
                UserDigitalSignatureRequestStatus.REVOKED -> {
                    UserDigitalSignatureRequestStatus.REVOKED to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.REVOKED)
                }

                UserDigitalSignatureRequestStatus.REMOVED -> {
                    UserDigitalSignatureRequestStatus.REMOVED to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.REMOVED)
                }

                UserDigitalSignatureRequestStatus.SERVER_ERROR -> {
                    UserDigitalSignatureRequestStatus.SERVER_ERROR to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.SERVER_ERROR)
                }
                else -> {
                    // Any enum value not listed above is shown as CANCELED.
                    UserDigitalSignatureRequestStatus.CANCELED to
                            getStatusModel(context, UserDigitalSignatureRequestStatus.CANCELED)
                }
            }
        }



        /**
         * REVOKED, SERVER_ERROR, CANCELED, null and every unlisted value share the same default
         * title, description, colour and icon. resolveStatus only ever passes non-null constants,
         * so the null case serves other callers.
         */
        private fun getStatusModel(context: android.content.Context, status: UserDigitalSignatureRequestStatus?): DigitalSignatureStatusModel {
            return when (status) {
                UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY -> {
                    DigitalSignatureStatusModel(
                        context.getString(R.string.waitForVerifyTitle),
                        context.getString(R.string.waitForVerifyDescription),
                        R.color.statusInfo,
                        R.drawable.wait_for_verify_icon
                    )
                }
                UserDigitalSignatureRequestStatus.VERIFIED,
                -> {
                    DigitalSignatureStatusModel(
                        context.getString(R.string.verifiedTitle),
                        context.getString(R.string.verifiedDescription),
                        R.color.statusSuccess,
                        R.drawable.verified_icon
                    )
                }
                UserDigitalSignatureRequestStatus.ISSUED
                -> {
                    // ISSUED pairs its own title with the default description and icon.
                    DigitalSignatureStatusModel(
                        context.getString(R.string.issuedTitle),
                        context.getString(R.string.defaultStatusDescription),
                        R.color.statusInfo,
                        R.drawable.default_status_icon
                    )
                }
                UserDigitalSignatureRequestStatus.REMOVED -> {
                    DigitalSignatureStatusModel(
                        context.getString(R.string.removedTitle),
                        context.getString(R.string.removedDescription),
                        R.color.statusInfo,
                        R.drawable.default_status_icon
                    )
                }
                UserDigitalSignatureRequestStatus.REVOKED -> {
                    DigitalSignatureStatusModel(

                        context.getString(R.string.defaultStatusTitle),
                        context.getString(R.string.defaultStatusDescription),
                        R.color.statusDefault,
                        R.drawable.default_status_icon
                    )
                }
                UserDigitalSignatureRequestStatus.REJECTED -> {
                    // REJECTED uses one string for both title and description.
                    DigitalSignatureStatusModel(
                        context.getString(R.string.rejectedMessage),
                        context.getString(R.string.rejectedMessage),
                        R.color.statusInfo,
                        R.drawable.rejected_icon
                    )
                }
                UserDigitalSignatureRequestStatus.SERVER_ERROR,
                UserDigitalSignatureRequestStatus.CANCELED,
                null -> {
                    DigitalSignatureStatusModel(
                        context.getString(R.string.defaultStatusTitle),
                        context.getString(R.string.defaultStatusDescription),
                        R.color.statusDefault,
                        R.drawable.default_status_icon,
                    )
                }
                else -> {
                    DigitalSignatureStatusModel(
                        context.getString(R.string.defaultStatusTitle),
                        context.getString(R.string.defaultStatusDescription),
                        R.color.statusDefault,
                        R.drawable.default_status_icon,
                    )
                }
            }
        }

    }
}
