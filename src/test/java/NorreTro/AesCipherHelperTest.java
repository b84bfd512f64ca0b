package NorreTro;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The cipher's names are hidden (blank at run time), so no encryption is asserted.
@RunWith(RobolectricTestRunner.class)
public class AesCipherHelperTest {

    @Test
    public void encryptRefusesAnEmptyKey() {
        assertNull(AesCipherHelper.encrypt("text", null));
        assertNull(AesCipherHelper.encrypt("text", ""));
    }

    @Test
    public void decryptFailureGivesNull() {
        assertNull(AesCipherHelper.decrypt("bm90IGEgY2lwaGVy", "key"));
    }
}
