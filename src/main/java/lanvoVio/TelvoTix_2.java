package lanvoVio;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 启动遮罩: 游戏内容准备好之前盖住它
 */
public class TelvoTix_2 {

    private static final TelvoTix_2 INSTANCE = new TelvoTix_2();

    public static TelvoTix_2 eG0FnV7_tilematchpuzzle() {
        return INSTANCE;
    }

    private View placeholder;

    /**
     * 盖住游戏内容
     */
    public void NorbeMex(Activity activity, ViewGroup content) {
        placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.BLACK);
        content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 移除遮罩
     */
    public void e5ffdhZ_tilematchpuzzle() {
        if (placeholder != null && placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
    }
}
