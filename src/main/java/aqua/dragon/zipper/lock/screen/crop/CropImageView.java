package aqua.dragon.zipper.lock.screen.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import aqua.dragon.zipper.lock.screen.activity.CropImageActivity;

/**
 * The crop screen's image view: draws the crop highlights over the image, and a touch moves or
 * resizes the highlight it hits.
 */
public class CropImageView extends ImageViewTouchBase {

    public final ArrayList<CropHighlight> cropAreas = new ArrayList<CropHighlight>();
    /**
     * The highlight under the current gesture, or null when the last down hit nothing.
     */
    private CropHighlight motionHighlight;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHighlight(CropHighlight highlight) {
        cropAreas.add(highlight);
        invalidate();
    }

    /**
     * Keeps every highlight on the same part of the image as it is fitted, zoomed or moved.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        for (CropHighlight highlight : cropAreas) {
            highlight.imageMatrix.set(matrix);
            highlight.refreshRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlight highlight : cropAreas) {
            highlight.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first highlight in list order that reports a hit takes the gesture.
                for (CropHighlight highlight : cropAreas) {
                    int edge = highlight.getHitEdge(event.getX(), event.getY());
                    if (edge != CropHighlight.HIT_NONE) {
                        motionEdge = edge;
                        motionHighlight = highlight;
                        break;
                    }
                }
                // This is cleared on every up or cancel, so a down that hits nothing starts no
                // gesture.
                if (motionHighlight != null) {
                    pickFace(motionHighlight);
                    motionHighlight.setMode(motionEdge == CropHighlight.HIT_MOVE
                            ? ModifyMode.Move : ModifyMode.Grow);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    motionHighlight.moveEdge(motionEdge, event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionHighlight != null) {
                    motionHighlight.setMode(ModifyMode.None);
                    zoomToHighlight(motionHighlight);
                }
                motionHighlight = null;
                break;
        }
        // Recorded for every event, so the first move after a down is measured from the down
        // point.
        lastX = event.getX();
        lastY = event.getY();
        // Always true, so this view receives the whole gesture.
        return true;
    }

    /**
     * Of several faces, the one touched first becomes the crop area and the others go.
     */
    private void pickFace(CropHighlight highlight) {
        // The view must sit in a CropImageActivity, or this cast throws.
        CropImageActivity activity = (CropImageActivity) getContext();
        if (activity.multipleFaces) {
            activity.multipleFaces = false;
            cropAreas.clear();
            cropAreas.add(highlight);
            highlight.setFocused(true);
            activity.selectedArea = highlight;
        }
    }

    /**
     * Zooms, animated, so that the highlight takes about 60% of the view, never below the fitted
     * size, when that differs from the current zoom by more than 10%.
     */
    private void zoomToHighlight(CropHighlight highlight) {
        Rect rect = highlight.imageRect;
        // Example: a 200-pixel-wide highlight in a 1000-pixel-wide view at scale 1 gives 1000 *
        // 0.6 / 200 = 3, if the height term is not smaller.
        float zoom = Math.max(1F, getScale() * Math.min(getWidth() * 0.6F / rect.width(),
                getHeight() * 0.6F / rect.height()));
        // Example: going from 1 to 1.05 is a change of 0.05 / 1.05, under 10%, so no zoom happens.
        if (Math.abs(zoom - getScale()) / zoom > 0.1F) {
            zoomTo(zoom, rect.exactCenterX(), rect.exactCenterY(), 300F);
        }
    }
}
