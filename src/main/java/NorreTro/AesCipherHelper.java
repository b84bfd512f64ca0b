/*
 * Encrypts and decrypts strings with a javax.crypto Cipher keyed directly from a caller-supplied
 * string, and exchanges ciphertext as Base64 text. Both methods reshape the key to 16 characters
 * in the same way, so the key string used to encrypt a value must be passed unchanged to decrypt
 * it. Failures are printed and come back as null rather than being thrown.
 */
package NorreTro;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import PrivoRix.Xor;

public class AesCipherHelper {
    public static String encrypt(String plainText, String key) {
        try {
            // An empty or null key returns null before any cipher work. decrypt has no such check,
            // so there a null key fails in key.length() and ends in the outer catch.
            if (TextUtils.isEmpty(key)) {
                System.out.print(Xor.xorToString(new byte[]{}, ""));
                return null;
            }

            int keyLen = key.length();
            // A longer key is cut to its first 16 characters. A shorter key gets one suffix string
            // appended per missing character, so a 10-character key gets 6 appends. The key bytes
            // come from the charset conversion below, not from the character count.
            if(keyLen != 16){
                if(keyLen > 16) {
                    key = key.substring(0, 16);
                }else{
                    int addCount = 16 - keyLen;
                    for(int i=0; i<addCount; i++){
                        key = key + Xor.xorToString(new byte[]{}, "");
                    }
                }
            }
            byte[] keyBytes = key.getBytes(Xor.xorToString(new byte[]{}, ""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, Xor.xorToString(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(Xor.xorToString(new byte[]{}, ""), Xor.xorToString(new byte[]{}, ""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(Xor.xorToString(new byte[]{}, "")));
            return Base64.encode(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String encryptedText, String key) {
        try {
            int keyLen = key.length();
            if(keyLen != 16){
                if(keyLen > 16) {
                    key = key.substring(0, 16);
                }else{
                    int addCount = 16 - keyLen;
                    for(int i=0; i<addCount; i++){
                        key = key + Xor.xorToString(new byte[]{}, "");
                    }
                }
            }
            byte[] keyBytes = key.getBytes(Xor.xorToString(new byte[]{}, ""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, Xor.xorToString(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(Xor.xorToString(new byte[]{}, ""), Xor.xorToString(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedBytes = Base64.decode(encryptedText);
            // This inner catch prints only the exception text, so a wrong key or damaged
            // ciphertext returns null without a stack trace.
            try {
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                return new String(decryptedBytes, Xor.xorToString(new byte[]{}, ""));
            } catch (Exception e){
                System.out.println(e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
