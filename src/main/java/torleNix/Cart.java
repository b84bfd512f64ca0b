/*
 * Models a cart message whose payload Holder wraps one Update. The Update carries an enabled flag,
 * position, weight, opacity, a label and a list of CartItem entries. merge folds a newer Update
 * into an existing one, using sentinel defaults to tell which fields were sent. CartItem identity
 * rests on id alone.
 */
package torleNix;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zvtdfbz_tilematchpuzzle.Alias;

public class Cart extends MelneRex.Message<Cart.Holder> {
    public class Holder {
        @Alias("")
        public Update update;
    }

    public class CartItem {
        @Alias("")
        public String id;
        @Alias("")
        public int count;
        @Alias("")
        public String name;
        @Alias("")
        public String label;
        @Alias("")
        public int expirySeconds;

        // An expiry of zero means the item never expires.
        public boolean isValid() {
            if (expirySeconds == 0) return true;
            // expirySeconds is read as an absolute time in seconds and scaled with 1000L so the
            // product is a long and cannot overflow int; for example, 60 becomes 60000 ms, and the
            // item stays valid only while server time is below that.
            return expirySeconds * 1000L > IxsaTia.ServerTime.getInstance()
                    .getServerTimeMs();
        }

        /**
         * Only id decides equality, so items with the same id but different counts are equal;
         * TextUtils.equals also treats two null ids as equal, which matches the hash of 0.
         */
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
        @Alias("")
        public boolean enabled;
        @Alias("")
        public int position = Integer.MIN_VALUE;
        @Alias("")
        public float weight = 0;
        /**
         * -1 marks an opacity that was not sent, since merge copies only values of 0 or more.
         */
        @Alias("")
        public float opacity = -1;
        @Alias("")
        public String label;
        @Alias("")
        public List<CartItem> items;

        // Copies the values that are set in the given update into this one.
        public void merge(Update new_update, JSONObject update_objs) {
            // The list is replaced as a whole, not combined; a null list keeps the old one.
            if (new_update.items != null) {
                items = new_update.items;
            }

            if (new_update.position != Integer.MIN_VALUE) {
                position = new_update.position;
            }

            // A weight of 0 counts as not sent, so a merge can never set the weight back to 0.
            if (new_update.weight != 0) {
                weight = new_update.weight;
            }

            // With raw JSON present, the flag is read from it and can switch either way; if the
            // key is missing, the JSONException is printed and enabled stays unchanged.
            if (update_objs != null) {
                try {
                    boolean target_val = update_objs.getBoolean(
                            PrivoRix.Xor.xorToString(new byte[]{}, ""));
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
