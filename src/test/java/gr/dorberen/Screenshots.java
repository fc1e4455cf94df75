/*
 * Renders an activity's window into a PNG file for the screen walk.
 */
package gr.dorberen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class Screenshots {
    private Screenshots() {
    }

    /** Draws the activity's decor view into a bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
    static File write(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from failing on a decor view that is not yet measured
        // (width or height 0); such a screen comes out as a 1x1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File f = new File(path).getAbsoluteFile();
        // Creates target/ or any other missing parent; the path is made absolute first, so
        // getParentFile is not null for a bare file name.
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
