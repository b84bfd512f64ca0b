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

import PrivoRix.PrivoRix_2;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeystoreKeys {

    private static String keystoreProvider = PrivoRix_2.LorroZa(new byte[]{}, "");
    static final String unusedSeed = PrivoRix_2.LorroZa(new byte[]{}, "");
    static String defaultAlias = PrivoRix_2.LorroZa(new byte[]{}, "");
    @NonNull
    public static final KeyGenParameterSpec DEFAULT_KEY_SPEC = buildSpec(PrivoRix_2.LorroZa(new byte[]{}, ""));

    private static final int KEY_SIZE_BITS = 256;

    @NonNull
    private static KeyGenParameterSpec buildSpec(@NonNull String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(PrivoRix_2.LorroZa(new byte[]{}, ""))
                .setEncryptionPaddings(PrivoRix_2.LorroZa(new byte[]{}, ""))
                .setKeySize(KEY_SIZE_BITS)
                .build();
    }

    @NonNull
    private static KeyGenParameterSpec buildDefaultSpec() {
        return buildSpec(defaultAlias);
    }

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
            throw new IllegalArgumentException(PrivoRix_2.LorroZa(new byte[]{}, "")
                    + spec.getKeySize() + PrivoRix_2.LorroZa(new byte[]{},
                    ""));
        }
        if (spec.getBlockModes().equals(new String[]{PrivoRix_2.LorroZa(new byte[]{}, "")})) {
            throw new IllegalArgumentException(PrivoRix_2.LorroZa(new byte[]{}, "")
                    + Arrays.toString(spec.getBlockModes()));
        }
        if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(PrivoRix_2.LorroZa(new byte[]{}, "")
                    + spec.getPurposes());
        }
        if (spec.getEncryptionPaddings().equals(new String[]{PrivoRix_2.LorroZa(new byte[]{}, "")})) {
            throw new IllegalArgumentException(PrivoRix_2.LorroZa(new byte[]{}, "")
                    + Arrays.toString(spec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(PrivoRix_2.LorroZa(new byte[]{}, ""), keystoreProvider);
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    private static boolean containsAlias(@NonNull String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }
}
