/*
 * Shows a full-screen zipper overlay while the stored lock flag is set, and takes it down once the
 * user drags the zipper far enough down. onStartCommand reads the screen size from the intent,
 * builds window parameters, inflates the layout and adds it to the window manager. bindViews then
 * fills in optional photos, draws the zipper, pendant and masked background into screen-sized
 * bitmaps, and shows the clock. On each move, onTouch redraws those shared bitmaps and canvases at
 * the drag offset; on release it either resets them or calls removeOverlay, which also stops the
 * service.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.activity.LockStylePreviewActivity;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockController;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockManager;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.OverlaySettings;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class qutsdV extends Service implements View.OnTouchListener {

    private static final String TAG = "qutsdV";
    ImageView backgroundView;
    ImageView zipperView;
    private final int initialOffset = 50;
    int screenWidth;
    int screenHeight;
    /**
     * Last touch position in the zipper view's own coordinates, refreshed by onTouch on every
     * event.
     */
    int touchX;
    int touchY;

    TextView timeText;
    TextView dateText;

    /**
     * Y position where the current gesture went down; both the move offset and the unlock distance
     * are measured from it.
     */
    private int downY;
    private Paint bitmapPaint;
    /**
     * Zipper art fitted to screen width and twice screen height, then redrawn shifted down as the
     * finger moves.
     */
    private Bitmap zipperBitmap;
    /**
     * Alpha mask for the background: it is drawn first, then the background is drawn over it with
     * SRC_IN, so the background shows only where this bitmap has non-transparent pixels.
     */
    private Bitmap mmBitmap;
    private Bitmap pendantBitmap;
    /**
     * Screen-sized ARGB target of zipperCanvas, which is the bitmap shown in zipperView and
     * sampled by getPixel on touch down.
     */
    private Bitmap zipperFrame;
    private Canvas zipperCanvas;
    /**
     * Rest position of every layer, drawn this many pixels above the top: 22.2% of the fitted
     * zipper height, e.g. 2160 high gives (int) 479.52 = 479.
     */
    private int zipperOffset;
    private Bitmap backgroundFrame;
    private Canvas backgroundCanvas;
    /**
     * Paint with SRC_IN, so the background is kept only where the mask already drew.
     */
    private Paint overlayPaint;
    private Bitmap pendantFrame;
    private Canvas pendantCanvas;
    /**
     * Background scaled to exactly screenWidth by screenHeight and stored as RGB_565, which has no
     * alpha.
     */
    private Bitmap backgroundBitmap;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Set on touch down only when the finger lands on a non-transparent zipper pixel; both the
     * move redraw and the unlock check require it.
     */
    boolean zipperPressed = false;
    private Context context = null;
    private LayoutInflater inflater = null;
    private View rootView = null;
    private RelativeLayout topLayout = null;
    private RelativeLayout bottomLayout = null;
    ImageView pendantView;
    ImageView slideImage = null;
    RelativeLayout slideContainer = null;
    ImageView photoView1;
    ImageView photoView2;
    private boolean overlayCompat = false;
    private boolean fullScreenFlag = false;
    private int threshold = 0;
    int slideDistance = 0;
    float progress = 0;
    /**
     * Id of the latest start request; stopSelf(startId) stops the service only if no newer start
     * has arrived since.
     */
    private int startId = 0;
    PositionHandler gestureHandler = null;
    private View.OnTouchListener touchListener = new SlideTouchListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LockManager.init(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            this.startId = startId;
            // Missing extras give 0, and the zero-sized Bitmap.createBitmap calls in
            // prepareBitmaps then throw, so no zipper is drawn.
            screenWidth = intent.getIntExtra("WIDTH", 0);
            screenHeight = intent.getIntExtra("HEIGHT", 0);
            gestureHandler = new PositionHandler(this);
            // The overlay is built only while the lock flag is stored as true; otherwise this
            // start does nothing visible.
            if (isLocked()) {
                // A view left over from an earlier start is removed and all references cleared
                // first, so a repeated start does not stack a second overlay, and inflateView
                // makes a fresh layout.
                if (windowManager != null) {
                    if (rootView != null)
                        windowManager.removeView(rootView);
                    windowManager = null;
                    layoutParams = null;
                    inflater = null;
                    rootView = null;
                }
                initLayoutParams();
                inflateView();
                addOverlayView();
            }
        } catch (Exception e) {
            // Any failure here is only logged, and START_NOT_STICKY means the system will not
            // recreate the service by itself after killing it.
            Log.e(TAG, "" + e);
        }
        return Service.START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        removeOverlay();
    }

    private void initLayoutParams() {
        // Compat mode uses TYPE_SYSTEM_ERROR with only FLAG_NOT_FOCUSABLE; the other mode uses
        // TYPE_SYSTEM_ALERT plus show-when-locked and dismiss-keyguard flags.
        overlayCompat = OverlaySettings.getInstance(context).isOverlayCompat();
        if (overlayCompat) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSLUCENT);
        }
        // These assignments replace the whole flags field, so the window ends up with only the
        // single flag chosen here, not the flags passed to the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (overlayCompat && fullScreenFlag)
                layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            else
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        } else
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // An existing window manager is reused; onStartCommand and removeOverlay set it to null to
        // force a fresh lookup.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        }
    }

    /**
     * Inflater and root view are created only when null, so the layout is inflated once per
     * overlay.
     */
    private void inflateView() {
        if (inflater == null)
            inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.rowfile, null);
    }
    private boolean isLocked() {
        return LockManager.getBoolean(LockController.LOCK_FLAG);
    }

    private void addOverlayView() {
        // All three pieces must exist, otherwise nothing is added and the views are never bound.
        if (windowManager != null && rootView != null && layoutParams != null) {
            rootView.setOnTouchListener(new BlockTouchListener(this));
            windowManager.addView(rootView, layoutParams);

            bindViews();
        }
    }

    /**
     * Returns true only when an overlay was attached; because it clears the view and window
     * manager references, a second call returns false and does nothing.
     */
    final boolean removeOverlay() {
        if (windowManager != null && rootView != null) {
            windowManager.removeView(rootView);
            rootView = null;
            windowManager = null;
            stopSelf(startId);
            return true;
        }
        return false;
    }

    final void updateBackground(float progress) {
        // setBackground exists from API 16; older releases take the setBackgroundDrawable path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (progress < threshold) {
                slideImage.setBackground(getResources().getDrawable(R.mipmap.ic_launcher));
            } else {
                slideImage.setBackground(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        } else {
            if (progress < threshold) {
                slideImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            } else {
                slideImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }
    }

    final void slideWindow(float progress) {

        if (progress < slideDistance) {
            // The loop ends with setX(0), so the container finishes back at its starting position.
            for (int i = slideDistance; i >= 0; i--) {
                slideContainer.setX(i);
            }
        } else {
            // A release past slideDistance slides the container right over 300 ms.
            // SlideAnimationListener handles the end of the animation.
            final TranslateAnimation slideAni = new TranslateAnimation(0, slideDistance, 0, 0);
            slideAni.setDuration(300);
            slideAni.setAnimationListener(new SlideAnimationListener(this));
            slideContainer.startAnimation(slideAni);
        }
    }

    private void bindViews() {
        try {
            backgroundView =
                    (ImageView) rootView.findViewById(R.id.imageViewBackground);
            zipperView = (ImageView) rootView.findViewById(R.id.imageViewZipper);
            pendantView = (ImageView) rootView.findViewById(R.id.imageViewPendant);
            photoView1 = (ImageView) rootView.findViewById(R.id.imgPhotoView1);
            photoView2 = (ImageView) rootView.findViewById(R.id.imgPhotoView2);
            // Saved photos are used only when "photo_status" is exactly "ONN"; each stored string
            // is decoded with stringToBitmap, and a missing key leaves that view unchanged.
            if (PrefUtils.getString(getApplicationContext(),
                    "photo_status", "").
                    equals("ONN")) {
                String photo2 = PrefUtils.getString(getApplicationContext(), "BIT_FOR_VIEW2",
                        null);
                if (photo2 != null)
                    photoView2.setImageBitmap(AppConstants.stringToBitmap(photo2));
                String photo1 = PrefUtils.getString(getApplicationContext(), "BIT_FOR_VIEW",
                        null);
                if (photo1 != null)
                    photoView1.setImageBitmap(AppConstants.stringToBitmap(photo1));
            }
            // Needs backgroundView, zipperView and pendantView from the lookups above, since it
            // draws straight into them.
            prepareBitmaps();
            timeText = (TextView) rootView.findViewById(R.id.txtCurrentTime);
            dateText = (TextView) rootView.findViewById(R.id.txtCurrentDate);
            updateClock();
        } catch (Exception e) {
            // Any exception stops the rest of binding, so a failure in prepareBitmaps also leaves
            // the clock unset.
            Log.e(TAG, "" + e);
        }
    }

    public void updateClock() {

        // Unlike the photo check, this one ignores case, so "onn" also enables the clock.
        if(PrefUtils.getString(context, "DateTime_status", "").equalsIgnoreCase("ONN"))
        {
            try {
                Calendar c = Calendar.getInstance();
                // 12-hour clock without an AM/PM marker, so 14:05 shows as 02:05; the date pattern
                // gives full weekday name, full month name and unpadded day in the default locale.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm");
                SimpleDateFormat dd = new SimpleDateFormat("EEEE, MMMM d");
                String formattedDate = df.format(c.getTime());
                String formattedDate2 = dd.format(c.getTime());
                timeText.setText(formattedDate);
                dateText.setText(formattedDate2);
                // A missing color gives 0, which is fully transparent text.
                int setColor = PrefUtils.getInt(getApplicationContext(), "set_color", 0);
                timeText.setTextColor(setColor);
                dateText.setTextColor(setColor);
                // createFromAsset throws when "fontName" is empty or names no asset; the catch
                // then skips only the typeface, since text and color are already set.
                Typeface myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),PrefUtils.getString(getApplicationContext(),"fontName", ""));
                timeText.setTypeface(myTypeface);
                dateText.setTypeface(myTypeface);
            } catch (Exception e) {
                Log.e("lS", "" + e);
            }
        }
    }

     @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            ImageView someView = ((ImageView) view);
            // MATRIX scale type with the default identity matrix draws the bitmap unscaled at the
            // top-left, so touch coordinates match bitmap pixels for getPixel.
            someView.setScaleType(ImageView.ScaleType.MATRIX);
            touchX = (int) motionEvent.getX();
            touchY = (int) motionEvent.getY();
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    this.downY = touchY;
                    // The drag only counts when it starts on a non-transparent pixel of the zipper
                    int pixel = ((BitmapDrawable) someView.getDrawable()).getBitmap().getPixel(touchX,
                            touchY);
                    // Touches on fully transparent pixels do not grab the zipper.
                    if (pixel != Color.TRANSPARENT) {
                        this.zipperPressed = true;
                    } else
                        this.zipperPressed = false;
                    break;
                }
                // Other actions, such as cancel or extra pointers, leave the drawing unchanged.
                default:
                    break;
                case MotionEvent.ACTION_UP: {
                    try {
                        // Unlock once the zipper was pulled down far enough, otherwise reset it
                        if ((touchY - this.downY) >= 0.6 * this.screenHeight && this.zipperPressed) {
                            // The break skips the reset, because the overlay and its views are
                            // gone.
                            this.removeOverlay();
                            break;
                        }
                        // Redraws mask, background, zipper and pendant at the rest offset
                        // -zipperOffset, so an incomplete pull snaps back.
                        this.backgroundCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        this.backgroundCanvas.drawBitmap(this.mmBitmap, 0.0f, -this.zipperOffset, this.bitmapPaint);
                        this.backgroundCanvas.drawBitmap(this.backgroundBitmap, 0.0f, 0.0f, this.overlayPaint);
                        this.backgroundView.setImageBitmap(this.backgroundFrame);
                        this.zipperCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        this.pendantCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        this.zipperCanvas.drawBitmap(this.zipperBitmap, 0.0f, -this.zipperOffset, this.bitmapPaint);
                        this.pendantCanvas.drawBitmap(this.pendantBitmap, 0.0f, -this.zipperOffset, this.bitmapPaint);
                        this.zipperView.setImageBitmap(this.zipperFrame);
                        this.pendantView.setImageBitmap(this.pendantFrame);
                    } catch (Exception e) {
                        Log.e(TAG, "" + e);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    try {
                        // Upward drags and moves of 5 px or less are ignored, so the zipper only
                        // follows downward pulls.
                        if ((touchY - this.downY) <= 5 || !this.zipperPressed)
                            break;
                        zipperCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // Layers move down by the drag distance from their rest position: downY
                        // 300, touchY 800 and zipperOffset 479 give 500 - 479 = 21.
                        int offsetY = touchY - this.downY - this.zipperOffset;
                        this.backgroundCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // The mask moves with the zipper while the background stays at 0,0, so
                        // more background is revealed as the opening grows.
                        this.backgroundCanvas.drawBitmap(this.mmBitmap, 0.0f, offsetY, this.bitmapPaint);
                        this.backgroundCanvas.drawBitmap(this.backgroundBitmap, 0.0f, 0.0f, this.overlayPaint);
                        this.backgroundView.setImageBitmap(this.backgroundFrame);
                        this.zipperCanvas.drawBitmap(this.zipperBitmap, 0.0f, offsetY, this.bitmapPaint);
                        this.pendantCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        this.pendantCanvas.drawBitmap(this.pendantBitmap, 0.0f, offsetY, this.bitmapPaint);
                        this.zipperView.setImageBitmap(this.zipperFrame);
                        this.pendantView.setImageBitmap(this.pendantFrame);
                    } catch (Exception e) {
                        Log.e(TAG, "" + e);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
        // Always returning true keeps the gesture's move and up events coming to this listener.
        return true;
    }

    private void prepareBitmaps() {
        try {
            Bitmap bg = null;
            boolean is_bg = PrefUtils.getBoolean(getApplicationContext(),
                    "is_color_background", false);
            // The background is either a solid stored color or a stored image decoded from its
            // string and passed to blurBitmap with the stored radius.
            if (is_bg) {
                bg = Bitmap.createBitmap(screenWidth, screenHeight,
                        Bitmap.Config.ARGB_8888);
                int cb = PrefUtils.getInt(getApplicationContext(),
                        "color_background", 0);
                bg.eraseColor(cb);
            } else {
                String backgroundPath = PrefUtils.getString(getApplicationContext(),
                        "backgroundIMG", "");
                int blurRadiate = PrefUtils.getInt(getApplicationContext(),
                        "lock_bg_blur_radious", 0);
                Bitmap photoBackgroundBitmap = AppConstants.stringToBitmap(backgroundPath);
                bg = LockStylePreviewActivity.blurBitmap(context, photoBackgroundBitmap, blurRadiate);
            }
            Bitmap zipperImagebitmap = AppConstants.stringToBitmap(PrefUtils.getString(getApplicationContext(),
                    "zipperIMG", ""));
            Bitmap pendantImagebitmap = AppConstants.stringToBitmap(PrefUtils.getString(getApplicationContext(),
                    "pendentIMG", ""));
            Bitmap mmImagebitmap = AppConstants.stringToBitmap(PrefUtils.getString(getApplicationContext(),
                    "mmIMG", ""));

            bitmapPaint = new Paint();
            zipperBitmap = zipperImagebitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Each layer is fitted to screen width and double screen height, giving room to slide
            // down, then turned into a mutable ARGB copy.
            mmBitmap = resampleBitmap(mmImagebitmap, Bitmap.Config.ARGB_8888);
            zipperBitmap = resampleBitmap(zipperImagebitmap, Bitmap.Config.ARGB_8888);
            pendantBitmap = resampleBitmap(pendantImagebitmap, Bitmap.Config.ARGB_8888);
            backgroundBitmap = Bitmap.createScaledBitmap(bg, screenWidth, screenHeight, true);
            backgroundBitmap = backgroundBitmap.copy(Bitmap.Config.RGB_565, true);
            zipperFrame = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            zipperCanvas = new Canvas(zipperFrame);
            // This offset is reused by every redraw in onTouch, so it must be set before any touch
            // arrives.
            zipperOffset = (int) (zipperBitmap.getHeight() * 0.222);
            backgroundFrame = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.ARGB_8888);
            backgroundCanvas = new Canvas(backgroundFrame);
            overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayPaint.reset();
            overlayPaint.setFilterBitmap(false);
            overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Builds the resting background: clear, draw the mask shifted up, then keep the
            // background only where the mask drew.
            backgroundCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            backgroundCanvas.drawBitmap(mmBitmap, 0, -zipperOffset, bitmapPaint);
            backgroundCanvas.drawBitmap(backgroundBitmap, 0, 0, overlayPaint);
            backgroundView.setImageBitmap(backgroundFrame);
            zipperCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The resting pendant is drawn into zipperCanvas here, while onTouch later draws it
            // into its own pendant canvas.
            zipperCanvas.drawBitmap(zipperBitmap, 0, -zipperOffset, bitmapPaint);
            zipperCanvas.drawBitmap(pendantBitmap, 0, -zipperOffset, bitmapPaint);
            zipperView.setImageBitmap(zipperFrame);
            // The pendant frame starts empty and is filled only once onTouch redraws.
            pendantFrame = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            pendantCanvas = new Canvas(pendantFrame);
            // The listener is attached last, so onTouch can only run after every canvas and offset
            // above exists; an earlier exception leaves the zipper unresponsive.
            zipperView.setOnTouchListener(this);

        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    private Bitmap resampleBitmap(Bitmap bitmap, Bitmap.Config config) {
        // A null or zero-sized result makes copy throw, and the catch in prepareBitmaps handles
        // it.
        return fitBitmap(bitmap, screenWidth, screenHeight * 2).copy(config, true);
    }

    /**
     * Fits the image inside the target size, keeping its aspect ratio, after turning landscape
     * images upright; null or a non-positive size returns the input unchanged.
     */
    private Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || height <= 0 || width <= 0)
            return bitmap;
        if (bitmap.getWidth() > bitmap.getHeight())
            bitmap = rotateBitmap(bitmap, 90);
        float bitmapARatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float aspectRatio = (float) width / (float) height;
        // For a portrait target the width is kept: target 1080x3840 and image 1000x2000 (ratio
        // 0.5) give height 1080 / 0.5 = 2160, so the result is 1080x2160.
        if (aspectRatio > 1) {
            width = (int) ((float) height * bitmapARatio);
        } else {
            height = (int) ((float) width / bitmapARatio);
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    private Bitmap rotateBitmap(Bitmap source, float angle) {
        // Rotating the whole bitmap by 90 degrees with filtering swaps its width and height in the
        // result.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
