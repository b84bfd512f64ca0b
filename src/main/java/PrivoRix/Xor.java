/*
 * XORs bytes against a repeating key, taking the key character at index i modulo the key length.
 */
package PrivoRix;

public class Xor {
    /**
     * Mutates the given array and returns that same array. A zero-length key with non-empty data
     * makes i % keySize throw ArithmeticException.
     */
    public static byte[] xorInPlace(byte[] data, String key) {
        int size = data.length;
        int keySize = key.length();
        for (int i = 0; i < size; i++) {
            data[i] ^= key.charAt(i % keySize);
        }
        return data;
    }

    /**
     * Runs the same XOR, then decodes the result with the platform default charset. For example,
     * bytes 0x41,0x42,0x43 with key "ab" become 0x20,0x20,0x22.
     */
    public static String xorToString(byte[] data, String key) {
        int size = data.length;
        int keySize = key.length();
        for (int i = 0; i < size; i++) {
            data[i] ^= key.charAt(i % keySize);
        }
        return new String(data);
    }
}
