/*
 * Drives the photo screen, opened from settings, under Robolectric. choose plays the system picker
 * and the crop screen for one photo slot, and stored reads a saved image back from preferences.
 * The tests check that picking a shape after two photos stores the shape and both masked photos,
 * that a shape picked after one photo only toasts, and that the switch stores its state.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Switch;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    private PhotoActivity photo;

    @Before
    public void openPhotoScreen() {
        // The photo screen is reached by clicking its row in settings, as a user would, and
        // startNext yields the activity that the click started.
        AppHost.startSettings().findViewById(R.id.ll_setPhoto).performClick();
        photo = (PhotoActivity) AppHost.startNext();
    }

    /** Taps a slot, picks a plain image of the colour in the system picker and confirms its crop. */
    private void choose(int slot, int color) {
        photo.findViewById(slot).performClick();
        // The slot click must start the picker, and its intent is taken back so that the image can
        // be delivered as the answer to that same request.
        Intent pick = shadowOf(AppHost.app()).getNextStartedActivity();
        // A single-colour image keeps the later centre-pixel check independent of how the crop
        // cuts or scales it.
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(CropTest.serve("slot" + slot, image)));
        CropImageActivity crop = CropTest.placed(AppHost.startNext());
        crop.findViewById(R.id.btnConfirm).performClick();
        // The crop result is read only once the crop activity is finishing, and it is then handed
        // to the photo screen as the answer to the crop's own intent.
        AppHost.runUntil(crop::isFinishing);
        shadowOf(photo).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent());
    }

    private int stored(String key) {
        Bitmap shaped = AppConstants.stringToBitmap(PrefUtils.getString(photo, key, null));
        // A fully transparent corner shows that the shape mask was applied, while the centre pixel
        // keeps the photo's colour.
        assertEquals(0, Color.alpha(shaped.getPixel(0, 0)));
        return shaped.getPixel(shaped.getWidth() / 2, shaped.getHeight() / 2);
    }

    @Test
    public void shapeMasksBothChosenPhotos() {
        choose(R.id.imgPhoto1, Color.BLUE);
        choose(R.id.imgPhoto2, Color.GREEN);
        photo.findViewById(R.id.imgShape2).performClick();
        // The saving does not finish within the click, so the test waits until the second image is
        // stored.
        AppHost.runUntil(() -> PrefUtils.getString(photo, "BIT_FOR_VIEW2", null) != null);

        assertEquals(R.drawable.photo_shape_2, PrefUtils.getInt(photo, "BIT_SHAPE", 0));
        assertEquals(Color.BLUE, stored("BIT_FOR_VIEW"));
        assertEquals(Color.GREEN, stored("BIT_FOR_VIEW2"));
    }

    @Test
    public void shapeBeforeBothPhotosToastsAndStoresNothing() {
        choose(R.id.imgPhoto1, Color.BLUE);
        photo.findViewById(R.id.imgShape1).performClick();
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Something went wrong.Try other option!", ShadowToast.getTextOfLatestToast());
        // 0 is the default, so this shows that no shape id was stored.
        assertEquals(0, PrefUtils.getInt(photo, "BIT_SHAPE", 0));
    }

    @Test
    public void switchStoresOnnAndOff() {
        Switch photoSwitch = photo.findViewById(R.id.switchPhoto);
        assertTrue(photoSwitch.isChecked());
        photoSwitch.performClick();
        // The stored values are spelled OFF and ONN, and because the switch starts checked, the
        // first click turns it off.
        assertEquals("OFF", PrefUtils.getString(photo, "photo_status", null));
        photoSwitch.performClick();
        assertEquals("ONN", PrefUtils.getString(photo, "photo_status", null));
    }
}
