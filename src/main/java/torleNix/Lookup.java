/*
 * Lookup message: Holder carries an optional Config and key, both null by default, so fields
 * missing from the input stay null. Config groups include and exclude tag lists, an offset amount,
 * named Range entries and a two-level map of string extras.
 */
package torleNix;

import java.util.List;
import java.util.Map;

import zvtdfbz_tilematchpuzzle.Alias;

public class Lookup extends MelneRex.Message<Lookup.Holder> {
    public static class Holder {
        @Alias("")
        public Config config = null;
        @Alias("")
        public String key = null;
    }

    public class Config {
        @Alias("")
        public Tags tags;
        @Alias("")
        public Offset offset;
        @Alias("")
        public Map<String, Range> ranges;
        @Alias("")
        public Map<String, Map<String, String>> extras = null;
    }

    public class Offset {
        @Alias("")
        public float amount;
    }

    public static class Tags {
        @Alias("")
        public List<Tag> includes;
        @Alias("")
        public List<Tag> excludes;
    }

    /**
     * Range is also used by Catalog sections; it pairs a long timestamp with an int start.
     */
    public class Range {
        @Alias("")
        public long timestamp;
        @Alias("")
        public int start;
    }

    public static class Tag {
        @Alias("")
        public String name;
        @Alias("")
        public String value;
    }
}
