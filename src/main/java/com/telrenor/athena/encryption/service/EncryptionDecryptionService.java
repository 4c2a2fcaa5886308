/*
 * Contract for turning a request string into an encrypted string and back, each direction
 * reporting failure through its own checked exception.
 */
package com.telrenor.athena.encryption.service;

import com.telrenor.athena.encryption.exception.DecryptionFailureException;
import com.telrenor.athena.encryption.exception.EncryptionFailureException;

public interface EncryptionDecryptionService {

    String encryptRequest(String stringToEncrypt) throws EncryptionFailureException;

    String decryptRequest(String stringToDecrypt) throws DecryptionFailureException;
}
