package uz4jgUm_tilematchpuzzle;

/** A purchase being handled: the payer's uid and the product's SKU. */
public class PrivoRix_2 {
    public String uid;
    public String tk7H1yx_tilematchpuzzle;
}
