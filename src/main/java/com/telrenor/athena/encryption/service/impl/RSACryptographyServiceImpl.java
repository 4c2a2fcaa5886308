/*
 * Encrypts strings with an RSA public key and decrypts them with the matching private key,
 * exchanging ciphertext as Base64 text. Keys arrive as DER bytes, Base64 text or files, and the
 * text and file constructors both reduce to the byte constructor, which parses the public key as
 * X.509 and the private key as PKCS#8 once. Both keys sit in final fields, and each operation
 * builds its own Cipher from them. Checked cryptographic exceptions are wrapped in the service's
 * failure exceptions.
 */
package com.telrenor.athena.encryption.service.impl;

import com.telrenor.athena.encryption.exception.DecryptionFailureException;
import com.telrenor.athena.encryption.exception.EncryptionFailureException;
import com.telrenor.athena.encryption.service.EncryptionDecryptionService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Service to encrypt and decrypt data.
 *
 */
public class RSACryptographyServiceImpl implements EncryptionDecryptionService {

    /**
     * A bare algorithm name, so the KeyFactory parses RSA keys and the Cipher uses the provider's
     * default mode and padding for RSA.
     */
    private static final String ALGORITHM = "RSA";
    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    /**
     * Parses both keys eagerly, so a malformed or non-RSA encoding fails here with
     * InvalidKeySpecException rather than on first use.
     */
    public RSACryptographyServiceImpl(byte[] publicKey, byte[] privateKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        this.publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));
        this.privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKey));
    }

    /**
     * The MIME decoder tolerates line breaks inside the Base64, as in wrapped key text, before
     * handing the bytes to the byte constructor.
     */
    public RSACryptographyServiceImpl(String publicKey, String privateKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
        this(Base64.getMimeDecoder().decode(publicKey), Base64.getMimeDecoder().decode(privateKey));
    }

    /**
     * The files must hold raw DER bytes, not Base64 text, since their contents go straight to the
     * byte constructor.
     */
    public RSACryptographyServiceImpl(File publicKey, File privateKey) throws IOException, InvalidKeySpecException, NoSuchAlgorithmException {
        this(Files.readAllBytes(publicKey.toPath()), Files.readAllBytes(privateKey.toPath()));
    }

    @Override
    public String encryptRequest(String stringToEncrypt) throws EncryptionFailureException {

        try {
            // A new Cipher per call means no cipher state carries over between calls.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, this.publicKey);
            // RSA encrypts a single block, so input longer than the key size minus padding
            // overhead fails with IllegalBlockSizeException and becomes an
            // EncryptionFailureException. The bytes come from the platform default charset.
            byte[] encryptedBytes = cipher.doFinal(stringToEncrypt.getBytes());
            // Base64 lets the binary ciphertext travel as a string, and decryptRequest undoes this
            // step first.
            return Base64.getEncoder().encodeToString(encryptedBytes);
        } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException |
                InvalidKeyException e) {
            throw new EncryptionFailureException("Could not encrypt request", e);
        }
    }

    @Override
    public String decryptRequest(String stringToDecrypt) throws DecryptionFailureException {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, this.privateKey);
            // The basic decoder rejects line breaks or non-Base64 characters with an unchecked
            // IllegalArgumentException, which is not wrapped. A wrong key or altered ciphertext
            // surfaces as a checked padding or block-size exception, which is wrapped.
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(stringToDecrypt.getBytes()));
            // Uses the platform default charset, so the text matches the encrypted input only when
            // both sides share that default.
            return new String(decryptedBytes);
        } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException |
                NoSuchPaddingException | InvalidKeyException e) {
            throw new DecryptionFailureException("Could not decrypt request", e);
        }
    }

    /**
     * Round-trips the string test through both keys and prints the result, which matches the input
     * only if the two files form one key pair.
     */
    public static void main(String[] args) throws InvalidKeySpecException, NoSuchAlgorithmException, IOException, EncryptionFailureException, DecryptionFailureException {
        RSACryptographyServiceImpl rsaCryptographyService =
                new RSACryptographyServiceImpl(new File("/Users/example-user/code/transporter-rest/api/src/main/resources/public_key.der"),
                        new File("/Users/example-user/code/transporter-rest/api/src/main/resources/private_key.der"));
        System.out.println(rsaCryptographyService.decryptRequest(rsaCryptographyService.encryptRequest("test")));
    }
}
