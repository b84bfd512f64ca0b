package NorreTro;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/**
 * Encryption schemes of the encrypted preferences.
 */
public final class NorbeMex_2 {

    /** How preference keys are encrypted. */
    public enum NorbeMex_3 {
        q0Kj57b_tilematchpuzzle
    }

    /** How preference values are encrypted. */
    public enum TelvoTix_2 {
        hugRNDD_tilematchpuzzle;

        /** Tink's AES-256-GCM key template. */
        public KeyTemplate iZBekrm_tilematchpuzzle() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }

    private NorbeMex_2() {
    }
}
