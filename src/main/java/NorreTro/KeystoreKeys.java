/*
 * Ensures that a 256-bit secret key exists in a key store under the alias of a
 * KeyGenParameterSpec, and generates the key only when that alias is absent. getOrCreateKeyAlias
 * validates the spec first. It then loads the key store named by keystoreProvider to look up the
 * alias, and leaves generation to a KeyGenerator bound to the same provider. buildSpec fixes
 * encrypt-and-decrypt purposes and the key size that validateSpec later requires.
 */
package NorreTro;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import PrivoRix.Xor;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeystoreKeys {

    private static String keystoreProvider = Xor.xorToString(new byte[]{}, "");
    static final String unusedSeed = Xor.xorToString(new byte[]{}, "");
    static String defaultAlias = Xor.xorToString(new byte[]{}, "");
    /**
     * Built during class initialisation, before KEY_SIZE_BITS appears in the source. This still
     * works because KEY_SIZE_BITS is a compile-time constant and is inlined, so the spec gets 256
     * and not 0.
     */
    @NonNull
    public static final KeyGenParameterSpec DEFAULT_KEY_SPEC = buildSpec(Xor.xorToString(new byte[]{}, ""));

    private static final int KEY_SIZE_BITS = 256;

    @NonNull
    private static KeyGenParameterSpec buildSpec(@NonNull String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(Xor.xorToString(new byte[]{}, ""))
                .setEncryptionPaddings(Xor.xorToString(new byte[]{}, ""))
                .setKeySize(KEY_SIZE_BITS)
                .build();
    }

    @NonNull
    private static KeyGenParameterSpec buildDefaultSpec() {
        return buildSpec(defaultAlias);
    }

    /**
     * Returns the spec's alias whether or not a key was generated. A key that already exists under
     * that alias is kept as is, even if it was created with different settings.
     */
    @NonNull
    public static String getOrCreateKeyAlias(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        validateSpec(spec);

        if (!containsAlias(spec.getKeystoreAlias())) {
            generateKey(spec);
        }
        return spec.getKeystoreAlias();
    }

    private static void validateSpec(KeyGenParameterSpec spec) {
        if (spec.getKeySize() != KEY_SIZE_BITS) {
            throw new IllegalArgumentException(Xor.xorToString(new byte[]{}, "")
                    + spec.getKeySize() + Xor.xorToString(new byte[]{},
                    ""));
        }
        if (spec.getBlockModes().equals(new String[]{Xor.xorToString(new byte[]{}, "")})) {
            throw new IllegalArgumentException(Xor.xorToString(new byte[]{}, "")
                    + Arrays.toString(spec.getBlockModes()));
        }
        // The purposes must equal exactly encrypt plus decrypt. A spec with only one of them, or
        // with any extra purpose bit, is rejected.
        if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(Xor.xorToString(new byte[]{}, "")
                    + spec.getPurposes());
        }
        if (spec.getEncryptionPaddings().equals(new String[]{Xor.xorToString(new byte[]{}, "")})) {
            throw new IllegalArgumentException(Xor.xorToString(new byte[]{}, "")
                    + Arrays.toString(spec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(Xor.xorToString(new byte[]{}, ""), keystoreProvider);
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    private static boolean containsAlias(@NonNull String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
        // A KeyStore must be loaded before containsAlias can be called. The null argument supplies
        // no load parameters.
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }
}
