package torleNix;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class Cart extends MelneRex.Message<Cart.Holder> {
    public class Holder {
        @NorbeMex_2("")
        public Update update;
    }

    public class CartItem {
        @NorbeMex_2("")
        public String id;
        @NorbeMex_2("")
        public int count;
        @NorbeMex_2("")
        public String name;
        @NorbeMex_2("")
        public String label;
        @NorbeMex_2("")
        public int expirySeconds;

        // An expiry of zero means the item never expires.
        public boolean isValid() {
            if (expirySeconds == 0) return true;
            return expirySeconds * 1000L > IxsaTia.NorbeMex_2.getInstance()
                    .getServerTimeMs();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            CartItem cartItem = (CartItem) obj;
            return TextUtils.equals(cartItem.id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }

    public class Update {
        @NorbeMex_2("")
        public boolean enabled;
        @NorbeMex_2("")
        public int position = Integer.MIN_VALUE;
        @NorbeMex_2("")
        public float weight = 0;
        @NorbeMex_2("")
        public float opacity = -1;
        @NorbeMex_2("")
        public String label;
        @NorbeMex_2("")
        public List<CartItem> items;

        // Copies the values that are set in the given update into this one.
        public void merge(Update new_update, JSONObject update_objs) {
            if (new_update.items != null) {
                items = new_update.items;
            }

            if (new_update.position != Integer.MIN_VALUE) {
                position = new_update.position;
            }

            if (new_update.weight != 0) {
                weight = new_update.weight;
            }

            if (update_objs != null) {
                try {
                    boolean target_val = update_objs.getBoolean(
                            PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
                    if (!target_val == enabled) {
                        enabled = target_val;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!enabled && new_update.enabled != enabled) {
                enabled = new_update.enabled;
            }

            if (new_update.opacity >= 0) {
                opacity = new_update.opacity;
            }
        }
    }
}
