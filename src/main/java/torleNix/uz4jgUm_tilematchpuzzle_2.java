package torleNix;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

/** The game server's answer to the login: the session and the remote config. */
public class uz4jgUm_tilematchpuzzle_2 extends MelneRex.Message<uz4jgUm_tilematchpuzzle_2.LorroZa_2> {
    public static class LorroZa_2 {
        @NorbeMex_2("")
        public String uid;
        // media source
        @NorbeMex_2("")
        public String k2xcz1n_tilematchpuzzle;
        // the country of the client's IP
        @NorbeMex_2("")
        public String country;
        @NorbeMex_2("")
        public Lookup.Config cZE0uwg_tilematchpuzzle;
        // the config's key
        @NorbeMex_2("")
        public String vn0sic8_tilematchpuzzle;
        @NorbeMex_2("")
        public PrivoRix_2 No5OTGc_tilematchpuzzle;
    }

    /** The remote data: its key and its gzip text in base64. */
    public static class PrivoRix_2 {
        @NorbeMex_2("")
        public String ynnX6Y3_tilematchpuzzle;
        @NorbeMex_2("")
        public String zip;
    }
}
