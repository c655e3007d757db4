package digital.neobank.core.util.dastinelib;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * Wraps an AndroidKeyStoreManager for key pairs. Certificates are kept through TokenPreferences
 * using the same identifier.
 */
public class TokenManager {

    private AndroidKeyStoreManager tokenStore;
    private Context context;

    /**
     * Constructor to initialize the required data members
     */
    public TokenManager(Context context) {
        this.context = context;
        tokenStore = new AndroidKeyStoreManager();
    }

    public boolean hasCertificate(String identifier) throws KeyStoreException,
            CertificateException, IOException,
            NoSuchAlgorithmException {

        return TokenPreferences.getCertificate(this.context, identifier) != null;
    }

    /**
     * Builds a Base64 PKCS#10 request for the given pair. Any exception yields an empty string
     * instead of throwing, so callers must check for "".
     */
    public String createCsr(KeyPair pair, PersonalInfo userInfo, String oeCode) {
        try {
            String csr;
            X500NameBuilder nameBuilder = new X500NameBuilder();
            nameBuilder.addRDN(BCStyle.C, userInfo.getCountry());
            nameBuilder.addRDN(BCStyle.O, "Unaffiliated");
            // CN is first name, last name and oeCode joined by single spaces. For example, "Ali
            // Rezaei 123".
            nameBuilder.addRDN(BCStyle.CN, userInfo.getFirstName() + " " + userInfo.getLastName() + " " + oeCode);
            nameBuilder.addRDN(BCStyle.SERIALNUMBER, userInfo.getSerialNumber());
            nameBuilder.addRDN(BCStyle.SURNAME, userInfo.getSurname());
            nameBuilder.addRDN(BCStyle.GIVENNAME, userInfo.getGivenName());
            nameBuilder.addRDN(BCStyle.ST, userInfo.getState());
            nameBuilder.addRDN(BCStyle.L, userInfo.getCity());
            // Email and phone are the only optional RDNs. They are left out when they are null or
            // empty, while the other fields are always added.
            if ((userInfo.getEmail() != null) && !userInfo.getEmail().equals("")) {
                nameBuilder.addRDN(BCStyle.EmailAddress, userInfo.getEmail());
            }
            if ((userInfo.getPhoneNumber() != null) && !userInfo.getPhoneNumber().equals("")) {
                // The phone number is never placed in the name as entered. Its UTF-16LE bytes are
                // hashed with SHA-256 and stored as hex, giving 64 hex characters.
                nameBuilder.addRDN(
                        BCStyle.TELEPHONE_NUMBER,
                        (CertificateUtils.toHex(AndroidKeyStoreManager.digest("SHA-256", userInfo.getPhoneNumber().getBytes(StandardCharsets.UTF_16LE))))
                );
            }
            X500Name name = nameBuilder.build();
            byte[] encoded = name.getEncoded();
            CertificateUtils.base64Encode(encoded);

            // The signature algorithm follows the private key. An "RSA" key uses SHA512withRSA,
            // and every other algorithm gets SHA512withECDSA.
            String signHashAlgorithm = pair.getPrivate().getAlgorithm().equals("RSA") ? "SHA512withRSA" : "SHA512withECDSA";

            ContentSigner signer = new JcaContentSignerBuilder(signHashAlgorithm)
                    .build(pair.getPrivate());

            ASN1InputStream in = new ASN1InputStream(CertificateUtils.base64Decode("BBTOTFB/ENyN7mYRofOnnJyV0VwU9g=="));
            ASN1Primitive primitive = in.readObject();
            in.close();
            PKCS10CertificationRequestBuilder p10Builder = new JcaPKCS10CertificationRequestBuilder(
                    name, pair.getPublic());

            ExtensionsGenerator extensionsGenerator = new ExtensionsGenerator();

            // Critical key usage extension
            in = new ASN1InputStream(CertificateUtils.base64Decode("AwIHgA=="));
            primitive = in.readObject();

            // Passing true marks key usage as critical in the requested extensions.
            extensionsGenerator.addExtension(Extension.keyUsage, true, primitive);
            in.close();

            // Requested extensions travel as the PKCS#9 extensionRequest attribute, which is the
            // standard CSR carrier for them.
            p10Builder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extensionsGenerator.generate());

            PKCS10CertificationRequest csrObj = p10Builder.build(signer);
            // CR and LF are stripped so the request is a single unbroken Base64 line.
            csr = CertificateUtils.base64Encode(csrObj.getEncoded()).replace("\n", "").replace("\r", "");
            return csr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This method generates a private/public key pair on token.
     *
     * @param identifier The selected token
     * @param keyType    The generated key type
     * @param keyLength  The size of the key
     * @return The generated key pair
     */
    public KeyPair generateKeyPair(String identifier, KeyType keyType, int keyLength) {

        // Returns the existing pair for identifier if there is one. Otherwise a new pair is
        // created with keyType and keyLength.
        return tokenStore.getOrCreateKeyPair(this.context, identifier, keyType, keyLength);
    }


    /**
     * This method generates a private/public key pair on token and creates a CSR for it.
     *
     * @param identifier The selected token
     * @param keyType    The generated key type
     * @param keyLength  The size of the key
     * @return The exported CSR request
     */
    public String generateCsr(String identifier, KeyType keyType,
                              int keyLength, PersonalInfo userInfo, String oeCode) {

        // Uses the same get-or-create lookup as generateKeyPair, so repeating the call for an
        // identifier signs with its existing key.
        KeyPair keyPair = tokenStore.getOrCreateKeyPair(this.context, identifier, keyType, keyLength);
        return createCsr(keyPair, userInfo, oeCode);
    }


    public PrivateKey getPrivateKey(String identifier) {
        return tokenStore.getPrivateKey2(identifier);
    }


    public PublicKey getPublicKey(String identifier) {
        return tokenStore.getPublicKey2(identifier);
    }


    /**
     * This method stores the digital certificate for the given alias.
     *
     * @param identifier  The alias of the imported certificate
     * @param certificate The Base64 format of the digital certificate
     * @return The error code as a string
     */
    public String storeCertificate(String identifier, String certificate) {

        // Returns the TokenPreferences result as text, "0" on success or "50" on failure.
        return String.valueOf(TokenPreferences.saveCertificate(this.context, identifier, certificate));
    }

    /**
     * This method lists the present tokens on the system.
     *
     * @return The names of the tokens
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     */
    public List<String> listTokens() throws UnrecoverableEntryException,
            KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException {
        return tokenStore.listKeyAliases();
    }

    /**
     * This method returns the stored digital certificate for the given alias.
     *
     * @param identifier The token alias in which the crypt context is stored
     * @return The certificate
     */
    public String getCertificate(String identifier) {

        // Returns null if no certificate was stored for identifier.
        return TokenPreferences.getCertificate(this.context, identifier);
    }


    /**
     * This method decrypts data with the RSA private key of the token.
     *
     * @param pin         The security password of the token
     * @param identifier  The token alias in which the crypt context is stored
     * @param cipherValue The encrypted data
     * @return The decrypted data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public String decrypt(String pin, String identifier,
                          String cipherValue) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        PrivateKey pk = tokenStore.getPrivateKey2(identifier);
        if (pk.getAlgorithm().equals("RSA"))
            return tokenStore.signData(this.context, pin, pk, cipherValue);
        else
            throw new NoSuchAlgorithmException();
    }

    public String decryptWithKey(String pin, PrivateKey privateKey,
                          String cipherValue) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {

            return tokenStore.signData(this.context, pin, privateKey, cipherValue);
    }


}
