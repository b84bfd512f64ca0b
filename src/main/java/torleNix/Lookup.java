package torleNix;

import java.util.List;
import java.util.Map;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class Lookup extends MelneRex.Message<Lookup.Holder> {
    public static class Holder {
        @NorbeMex_2("")
        public Config config = null;
        @NorbeMex_2("")
        public String key = null;
    }

    public class Config {
        @NorbeMex_2("")
        public Tags tags;
        @NorbeMex_2("")
        public Offset offset;
        @NorbeMex_2("")
        public Map<String, Range> ranges;
        @NorbeMex_2("")
        public Map<String, Map<String, String>> extras = null;
    }

    public class Offset {
        @NorbeMex_2("")
        public float amount;
    }

    public static class Tags {
        @NorbeMex_2("")
        public List<Tag> includes;
        @NorbeMex_2("")
        public List<Tag> excludes;
    }

    public class Range {
        @NorbeMex_2("")
        public long timestamp;
        @NorbeMex_2("")
        public int start;
    }

    public static class Tag {
        @NorbeMex_2("")
        public String name;
        @NorbeMex_2("")
        public String value;
    }
}
