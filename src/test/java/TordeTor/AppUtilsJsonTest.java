package TordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsJsonTest {

    @Test
    public void jsonObjectTextBecomesAMap() {
        Map<String, String> map = AppUtils.zEWuHDr_tilematchpuzzle("{\"level\":\"3\",\"score\":12}");
        assertEquals(2, map.size());
        assertEquals("3", map.get("level"));
        assertEquals("12", map.get("score"));
    }

    @Test
    public void textThatIsNotAJsonObjectGivesNull() {
        assertNull(AppUtils.zEWuHDr_tilematchpuzzle("level=3"));
        assertNull(AppUtils.zEWuHDr_tilematchpuzzle("[1,2]"));
        assertNull(AppUtils.zEWuHDr_tilematchpuzzle(null));
    }
}
