/*
 * Covers an activity's content with a full-size black view until hide removes it. hide detaches
 * the view from whatever parent it has and drops the reference, so calling it twice or before show
 * does nothing.
 */
package lanvoVio;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 启动遮罩: 游戏内容准备好之前盖住它
 */
public class Splash {

    private static final Splash INSTANCE = new Splash();

    public static Splash getInstance() {
        return INSTANCE;
    }

    private View placeholder;

    /**
     * 盖住游戏内容
     */
    public void show(Activity activity, ViewGroup content) {
        // A second show replaces the reference, and hide then removes only the newest view.
        placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.BLACK);
        content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 移除遮罩
     */
    public void hide() {
        if (placeholder != null && placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
    }
}
