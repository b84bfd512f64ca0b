package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class Catalog extends MelneRex.Message<Catalog.Category> {
    public static class Category {
        @NorbeMex_2("")
        public int status;
        @NorbeMex_2("")
        public List<Section> sections;
    }

    public static class Section {
        @NorbeMex_2("")
        public int id;
        @NorbeMex_2("")
        public Lookup.Range range;
        @NorbeMex_2("")
        public List<Option> options;
    }

    public static class Option {
        @NorbeMex_2("")
        public String label;
        @NorbeMex_2("")
        public String name;
        @NorbeMex_2("")
        public String code;
    }
}
