/*
 * Catalog message: each category holds a status and sections, and each section pairs an id and a
 * Lookup.Range with options made of label, name and code strings.
 */
package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.Alias;

public class Catalog extends MelneRex.Message<Catalog.Category> {
    public static class Category {
        @Alias("")
        public int status;
        @Alias("")
        public List<Section> sections;
    }

    public static class Section {
        @Alias("")
        public int id;
        @Alias("")
        public Lookup.Range range;
        @Alias("")
        public List<Option> options;
    }

    public static class Option {
        @Alias("")
        public String label;
        @Alias("")
        public String name;
        @Alias("")
        public String code;
    }
}
