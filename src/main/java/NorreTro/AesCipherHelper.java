package NorreTro;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import PrivoRix.PrivoRix_2;

public class AesCipherHelper {
    public static String encrypt(String plainText, String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                System.out.print(PrivoRix_2.LorroZa(new byte[]{}, ""));
                return null;
            }

            int keyLen = key.length();
            if(keyLen != 16){
                if(keyLen > 16) {
                    key = key.substring(0, 16);
                }else{
                    int addCount = 16 - keyLen;
                    for(int i=0; i<addCount; i++){
                        key = key + PrivoRix_2.LorroZa(new byte[]{}, "");
                    }
                }
            }
            byte[] keyBytes = key.getBytes(PrivoRix_2.LorroZa(new byte[]{}, ""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, PrivoRix_2.LorroZa(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix_2.LorroZa(new byte[]{}, ""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(PrivoRix_2.LorroZa(new byte[]{}, "")));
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
                        key = key + PrivoRix_2.LorroZa(new byte[]{}, "");
                    }
                }
            }
            byte[] keyBytes = key.getBytes(PrivoRix_2.LorroZa(new byte[]{}, ""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, PrivoRix_2.LorroZa(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix_2.LorroZa(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedBytes = Base64.decode(encryptedText);
            try {
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                return new String(decryptedBytes, PrivoRix_2.LorroZa(new byte[]{}, ""));
            } catch (Exception e){
                System.out.println(e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
