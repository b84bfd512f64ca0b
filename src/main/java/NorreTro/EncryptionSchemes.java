/*
 * Names the schemes for encrypting preference keys (AES256_SIV) and values (AES256_GCM). Only the
 * value scheme supplies a Tink key template, AES-256-GCM from AesGcmKeyManager.
 */
package NorreTro;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/**
 * Encryption schemes of the encrypted preferences.
 */
public final class EncryptionSchemes {

    /** How preference keys are encrypted. */
    public enum KeyScheme {
        AES256_SIV
    }

    /** How preference values are encrypted. */
    public enum ValueScheme {
        AES256_GCM;

        /** Tink's AES-256-GCM key template. */
        public KeyTemplate getKeyTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }

    private EncryptionSchemes() {
    }
}
