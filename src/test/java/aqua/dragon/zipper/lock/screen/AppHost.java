package aqua.dragon.zipper.lock.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import aqua.dragon.zipper.lock.screen.activity.SettingActivity;
import catalog.CatalogServer;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device plays for the app: launching activities the app asks for and
 * running its main looper.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the activity that the manifest marks MAIN/LAUNCHER, as a home screen would. */
    public static Activity launch() {
        // The search is limited to this package, so only the app's own launcher activity can
        // resolve.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        // A manifest with no launcher entry gives null here, and the next line throws a
        // NullPointerException.
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one has none and fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() creates, starts, resumes and shows the activity, as a device does on launch.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app and follows it from the splash to the settings screen. */
    public static SettingActivity startSettings() {
        launch();
        // The splash asks for settings only after its own looper work, so the looper runs until
        // that request is queued.
        runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return (SettingActivity) startNext();
    }

    /** Starts the catalog stand-in on the port that the native library's URLs name. */
    public static HttpServer startCatalog() throws IOException {
        // The port is taken from the catalog.port system property, and is 8642 when that is unset.
        return CatalogServer.start(Integer.getInteger("catalog.port", 8642));
    }

    /** Starts the next activity that the app asked for, or returns null when there is none. */
    public static Activity startNext() {
        // get removes the intent from the queue, unlike peek, so each request is started once
        // only.
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Runs the main looper, its clock moving on, until done holds or twenty seconds pass. */
    public static boolean runUntil(BooleanSupplier done) {
        // This is a wall-clock limit, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 50 ms so posted delays come due; the short sleep
            // lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checked again after the loop, so a condition met on the last pass still counts; false
        // means the wait timed out.
        return done.getAsBoolean();
    }

    /** Writes a PNG of the activity's window to target/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that is not laid out yet has zero size, which createBitmap rejects, so the
        // bitmap is at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
