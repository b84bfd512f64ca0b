/*
 * Lazily creates one process-wide Tink AEAD primitive and uses it to encrypt and decrypt strings
 * as Base64 text, optionally bound to associated data. The constructor registers Tink and makes
 * sure the master key exists through KeystoreKeys. It then has AndroidKeysetManager read or create
 * a keyset kept in shared preferences, whose file and entry names end with the package name,
 * protected through a master key URI built from that alias. Both methods turn a null or empty
 * associated-data string into null, so the two are interchangeable between encryption and
 * decryption.
 */
package NorreTro;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import PrivoRix.Xor;

@RequiresApi(api = Build.VERSION_CODES.M)
public class TinkAeadHelper {
    private static final String PREFS_NAME_PREFIX = Xor.xorToString(new byte[]{}, "");
    private static final String KEY_URI_PREFIX = Xor.xorToString(new byte[]{}, "");

    private static TinkAeadHelper instance;

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the Context from
     * the first successful call is used, and later contexts are ignored.
     */
    public static synchronized TinkAeadHelper getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new TinkAeadHelper(context);
        }

        return instance;
    }

    private final Aead aead;
    private final String packageName;

    private TinkAeadHelper(Context context) throws GeneralSecurityException, IOException {
        TinkConfig.register();
        packageName = context.getPackageName();

        // Key Alias 생성
        String masterKeyAlias = KeystoreKeys.getOrCreateKeyAlias(KeystoreKeys.DEFAULT_KEY_SPEC);
        EncryptionSchemes.KeyScheme keyScheme = EncryptionSchemes.KeyScheme.AES256_SIV;

        // The key template supplies the key type when no keyset is stored yet. An existing keyset
        // under these preference names is loaded instead.
        KeysetHandle keysetHandle = new AndroidKeysetManager.Builder()
                .withKeyTemplate(EncryptionSchemes.ValueScheme.AES256_GCM.getKeyTemplate())
                .withSharedPref(context, Xor.xorToString(new byte[]{}, "") + context.getPackageName(),
                        Xor.xorToString(new byte[]{}, "") + context.getPackageName())
                .withMasterKeyUri(Xor.xorToString(new byte[]{}, "") + masterKeyAlias).build()
                .getKeysetHandle();
        aead = AeadFactory.getPrimitive(keysetHandle);
    }

    public String encrypt(String plaintext, String associatedData) throws GeneralSecurityException {
        byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        return Base64.encode(aead.encrypt(plaintextBytes, associatedDataBytes));
    }

    public String decrypt(String encryptedText, String associatedData) throws GeneralSecurityException {
        byte[] encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        // Throws GeneralSecurityException when the ciphertext or associated data differs from what
        // was used for encryption.
        ByteBuffer buffer = ByteBuffer.wrap(aead.decrypt(encryptedBytes, associatedDataBytes));
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
