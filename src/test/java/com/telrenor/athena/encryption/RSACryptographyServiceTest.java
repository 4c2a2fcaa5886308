/*
 * Round-trips a JSON string through RSACryptographyServiceImpl built in two ways, from DER key
 * files and from Base64 key strings, using a freshly generated 2048-bit RSA pair on each run. It
 * also checks that a cipher text altered in one byte is rejected with DecryptionFailureException
 * and not decrypted.
 */
package com.telrenor.athena.encryption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.encryption.exception.DecryptionFailureException;
import com.telrenor.athena.encryption.service.EncryptionDecryptionService;
import com.telrenor.athena.encryption.service.impl.RSACryptographyServiceImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RSACryptographyServiceTest {

    @Test
    void roundTripWithDerKeyFilesAndTamperedCipherText(@TempDir Path dir) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded gives the X.509 form of the public key and the PKCS#8 form of the private
        // key, written to the files as raw DER bytes.
        File publicKey = Files.write(dir.resolve("public_key.der"), keys.getPublic().getEncoded()).toFile();
        File privateKey = Files.write(dir.resolve("private_key.der"), keys.getPrivate().getEncoded()).toFile();
        EncryptionDecryptionService service = new RSACryptographyServiceImpl(publicKey, privateKey);

        String cipherText = service.encryptRequest("{\"mobile\":\"9000000001\",\"otp\":\"4321\"}");
        assertNotEquals("{\"mobile\":\"9000000001\",\"otp\":\"4321\"}", cipherText);
        assertEquals("{\"mobile\":\"9000000001\",\"otp\":\"4321\"}", service.decryptRequest(cipherText));

        byte[] tampered = Base64.getDecoder().decode(cipherText);
        // XOR with 0x55 flips four bits of the middle byte of the decoded cipher text; decryption
        // of the re-encoded result must then throw.
        tampered[tampered.length / 2] ^= 0x55;
        assertThrows(DecryptionFailureException.class,
                () -> service.decryptRequest(Base64.getEncoder().encodeToString(tampered)));

        EncryptionDecryptionService fromText = new RSACryptographyServiceImpl(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()),
                Base64.getMimeEncoder().encodeToString(keys.getPrivate().getEncoded()));
        assertEquals("{\"otp\":\"4321\"}", fromText.decryptRequest(fromText.encryptRequest("{\"otp\":\"4321\"}")));
    }
}
