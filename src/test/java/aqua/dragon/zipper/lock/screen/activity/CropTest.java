/*
 * Exercises the crop screen on a 600x400 test image served through a content Uri, with a 1:1
 * aspect and a 300x300 output, as the photo screen starts it. Each test first waits for the screen
 * to place its box. It then checks confirm, rotate and mirror, drag, and back against the known
 * pixels and rectangle. image, serve and placed are package-private helpers.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * Colours of the square's quarters in reading order: top-left, top-right, bottom-left,
     * bottom-right.
     */
    static final int[] QUARTERS = {Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN};

    /** A 600x400 red image whose centred square (140,40)-(460,360) has four coloured quarters. */
    static Bitmap image() {
        Bitmap image = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUARTERS[i]);
            // i % 2 picks the column and i / 2 the row of 160-pixel cells. For example, i = 3
            // gives (300,200)-(460,360).
            canvas.drawRect(140 + i % 2 * 160, 40 + i / 2 * 160, 300 + i % 2 * 160, 200 + i / 2 * 160, paint);
        }
        return image;
    }

    /** Serves the image as a PNG at a content Uri, as a gallery's provider would. */
    static Uri serve(String name, Bitmap image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/" + name);
        // A supplier hands out a fresh stream for each open, so the screen can read the image more
        // than once.
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Waits until the crop screen has placed its box. */
    static CropImageActivity placed(Activity activity) {
        CropImageActivity crop = (CropImageActivity) activity;
        // selectedArea stays null until the screen has placed its box.
        AppHost.runUntil(() -> crop.selectedArea != null);
        return crop;
    }

    /** The crop screen as the photo screen starts it. */
    private static CropImageActivity start() {
        return placed(AppHost.start(new Intent(AppHost.app(), CropImageActivity.class)
                .setData(serve("1", image())).putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300)));
    }

    private static void click(CropImageActivity crop, int button) {
        crop.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void centredBoxIsConfirmedAsItsPixels() {
        CropImageActivity crop = start();
        assertEquals(1, crop.imageView.cropAreas.size());
        // 320 is four fifths of the 400-pixel short side, and the box is centred: (600-320)/2 =
        // 140 and (400-320)/2 = 40.
        assertEquals(new Rect(140, 40, 460, 360), crop.selectedArea.getCropRect());

        click(crop, R.id.btnConfirm);
        // The result is read only after the screen finishes, so the test waits for that.
        AppHost.runUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap data = shadowOf(crop).getResultIntent().getParcelableExtra("data");
        assertEquals(300, data.getWidth());
        assertEquals(300, data.getHeight());
        for (int i = 0; i < 4; i++) {
            // Corners 0 and 299 of the output show the four quarters. So the 320-pixel box was cut
            // exactly and scaled down to 300.
            assertEquals(QUARTERS[i], data.getPixel(i % 2 * 299, i / 2 * 299));
        }
    }

    @Test
    public void rotateSwapsSidesAndMirrorFlipsPixels() {
        CropImageActivity crop = start();
        click(crop, R.id.btnRotateLeft);
        assertEquals(400, crop.bitmap.getWidth());
        assertEquals(600, crop.bitmap.getHeight());
        // Rotating left maps (x, y) to (y, 600 - x). So the box (140,40)-(460,360) becomes
        // (40,140)-(360,460).
        assertEquals(new Rect(40, 140, 360, 460), crop.selectedArea.getCropRect());
        click(crop, R.id.btnRotateRight);
        assertEquals(600, crop.bitmap.getWidth());
        assertEquals(400, crop.bitmap.getHeight());

        click(crop, R.id.btnFlip);
        // The mirror is horizontal, taking x to 599 - x. (141,41) now shows the green top-right
        // quarter, and (458,41) the blue one.
        assertEquals(QUARTERS[1], crop.bitmap.getPixel(141, 41));
        assertEquals(QUARTERS[0], crop.bitmap.getPixel(458, 41));
    }

    @Test
    public void dragMovesTheBox() {
        CropImageActivity crop = start();
        float x = crop.imageView.getWidth() / 2F;
        float y = crop.imageView.getHeight() / 2F;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // x grows by 20 per event, so the drag covers 40 screen pixels. Only the direction is
            // asserted, because the screen-to-image scale is not fixed here.
            crop.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            x += 20;
        }
        Rect box = crop.selectedArea.getCropRect();
        // The box keeps its size and its top edge; only its horizontal position changes.
        assertEquals(320, box.width());
        assertEquals(40, box.top);
        assertTrue(box.left > 140);
    }

    @Test
    public void backHandsBackNothing() {
        CropImageActivity crop = start();
        click(crop, R.id.btnBack);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // With no result intent, the caller receives no data.
        assertNull(shadowOf(crop).getResultIntent());
    }
}
