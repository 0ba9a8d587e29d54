package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Gradients for the text preview, each spanning the given size.
 */
public class TextShaderFactory {
    public final Context context;
    public final Point size;

    public TextShaderFactory(Context context, Point size) {
        this.context = context;
        this.size = size;
    }

    /**
     * Left to right, yellow through orange to red.
     */
    public Shader shader2() {
        return new LinearGradient(0, 0, size.x, 0,
                new int[]{Color.YELLOW, 0xFFFF9800, Color.RED}, null, Shader.TileMode.CLAMP);
    }

    /**
     * Top left to bottom right, magenta to cyan.
     */
    public Shader shader3() {
        return new LinearGradient(0, 0, size.x, size.y, Color.MAGENTA, Color.CYAN, Shader.TileMode.MIRROR);
    }

    /**
     * From the centre out, white to gold to green.
     */
    public Shader shader5() {
        float radius = Math.max(1, Math.max(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius,
                new int[]{Color.WHITE, 0xFFFFD700, Color.GREEN}, null, Shader.TileMode.CLAMP);
    }
}
