/*
 * Draws and edits a crop selection laid over an image shown in a View. setup must run first: it
 * copies the image matrix, keeps the caller's crop RectF (in image units) and the bounds it must
 * stay in, and loads the handle drawables. Touch handling asks getHitEdge which edge or area a
 * screen point hits, then passes drag deltas to moveEdge, which converts screen pixels to image
 * units and calls moveBy or resizeBy. Both keep cropRect inside containerRect and recompute
 * imageRect, the rounded screen-space copy that draw uses to shade everything outside the
 * selection and outline it.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import aqua.dragon.zipper.lock.screen.R;

public class CropHighlight {

    private static final String TAG = "HighlightView";
    /**
     * Invalidated after every move, resize or mode change so the selection is redrawn.
     */
    View view;
    boolean focused;
    boolean hidden;
    /**
     * Screen-space rectangle, rounded from cropRect mapped through imageMatrix; draw and the
     * circle radius in getHitEdge read this cached value.
     */
    Rect imageRect;
    /**
     * Set in setup to the caller's own RectF, not a copy, so moveBy and resizeBy change the
     * caller's object in place.
     */
    RectF cropRect;
    Matrix imageMatrix;
    /**
     * Bounds from setup's imageRect argument; moveBy and resizeBy push cropRect back inside them.
     */
    private RectF containerRect;
    /**
     * Width over height of the crop rectangle given to setup; used only while fixedAspect is true.
     */
    private float aspectRatio;
    private Drawable widthHandle;
    private Drawable heightHandle;
    private Drawable autoCropIndicator;

    /**
     * Bit flags. HIT_NONE is 1, not 0, so an edge result such as left plus top is 1|2|8 = 11 and
     * still carries that bit; moveEdge therefore tests exact equality only for HIT_NONE and
     * HIT_MOVE and masks everything else.
     */
    public static final int HIT_NONE = 1;
    public static final int HIT_LEFT = 1 << 1;
    public static final int HIT_RIGHT = 1 << 2;
    public static final int HIT_TOP = 1 << 3;
    public static final int HIT_BOTTOM = 1 << 4;
    public static final int HIT_MOVE = 1 << 5;

    private final Paint focusedShade = new Paint();
    private final Paint unfocusedShade = new Paint();
    private final Paint outlinePaint = new Paint();

    private ModifyMode mode = ModifyMode.None;
    /**
     * Forced to true by setup whenever circleMode is set.
     */
    private boolean fixedAspect = false;
    private boolean circleMode = false;

    /**
     * Only stores the view; imageRect, cropRect and imageMatrix stay null until setup runs, so
     * setup must come before draw, getHitEdge or any move.
     */
    public CropHighlight(View v) {
        view = v;
    }

    /**
     * Called from setup; the Grow-mode branch of draw needs these drawables.
     */
    private void loadHandles() {
        Resources res = view.getResources();
        widthHandle = res.getDrawable(R.drawable.camera_crop_width);
        heightHandle = res.getDrawable(R.drawable.camera_crop_height);
        autoCropIndicator = res.getDrawable(R.drawable.indicator_autocrop);
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean f) {
        focused = f;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Unfocused, only the selection outline is drawn. Focused, the area outside the selection is
     * shaded, the outline is stroked, and in Grow mode resize handles are added. Hidden skips
     * everything.
     */
    protected void draw(Canvas canvas) {
        if (!hidden) {
            Path path = new Path();

            if (!isFocused()) {
                outlinePaint.setColor(Color.BLACK);
                canvas.drawRect(imageRect, outlinePaint);
            } else {
                Rect viewDrawingRect = new Rect();
                view.getDrawingRect(viewDrawingRect);
                // The circle's diameter is the rectangle's width; its height only places the
                // centre.
                if (circleMode) {
                    canvas.save();
                    float width = imageRect.width();
                    float height = imageRect.height();

                    path.addCircle(imageRect.left + (width / 2),
                            imageRect.top + (height / 2),
                            width / 2,
                            Path.Direction.CW);
                    outlinePaint.setColor(0xFFEF04D6);
                    // DIFFERENCE clips out the circle so the shade covers the whole view except
                    // inside it; save and restore keep that clip from affecting the outline drawn
                    // afterwards.
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                    canvas.drawRect(viewDrawingRect, isFocused()
                            ? focusedShade : unfocusedShade);
                    canvas.restore();
                } else {
                    // Shades four bands around the selection: a above, b below, c left and d right
                    // between them. With the view at 0..100 square and the selection at
                    // 20,30,80,70: a = 0,0,100,30; b = 0,70,100,100; c = 0,30,20,70; d =
                    // 80,30,100,70. Empty bands are skipped.
                    Rect r = imageRect;
                    Rect a = new Rect(viewDrawingRect.left, viewDrawingRect.top, viewDrawingRect.right, r.top);
                    if (a.width() > 0 && a.height() > 0) {
                        canvas.drawRect(a, isFocused()
                                ? focusedShade : unfocusedShade);
                    }

                    Rect b = new Rect(viewDrawingRect.left, r.bottom, viewDrawingRect.right, viewDrawingRect.bottom);
                    if (b.width() > 0 && b.height() > 0) {
                        canvas.drawRect(b, isFocused()
                                ? focusedShade : unfocusedShade);
                    }

                    Rect c = new Rect(viewDrawingRect.left, a.bottom, r.left, b.top);
                    if (c.width() > 0 && c.height() > 0) {
                        canvas.drawRect(c, isFocused()
                                ? focusedShade : unfocusedShade);
                    }

                    Rect d = new Rect(r.right, a.bottom, viewDrawingRect.right, b.top);
                    if (d.width() > 0 && d.height() > 0) {
                        canvas.drawRect(d, isFocused()
                                ? focusedShade : unfocusedShade);
                    }

                    path.addRect(new RectF(imageRect), Path.Direction.CW);
                    outlinePaint.setColor(0xFFFF8A00);
                }

                // Strokes the circle or rectangle path, using the colour just set in its branch.
                canvas.drawPath(path, outlinePaint);

                if (mode == ModifyMode.Grow) {
                    if (circleMode) {
                        int width = autoCropIndicator.getIntrinsicWidth();
                        int height = autoCropIndicator.getIntrinsicHeight();

                        // Puts the indicator on the circle at 45 degrees, up and to the right of
                        // the centre: for a 200-pixel-wide selection d = round(100 × 0.7071) = 71.
                        // The drawable is centred on that point by half its intrinsic size.
                        int d = (int) Math.round(
                                (imageRect.width() / 2.0) * Math.cos(Math.PI / 4D));
                        int x = imageRect.left + (imageRect.width() / 2) + d - width / 2;
                        int y = imageRect.top + (imageRect.height() / 2) - d - height / 2;
                        autoCropIndicator.setBounds(
                                x, y,
                                x + autoCropIndicator.getIntrinsicWidth(),
                                y + autoCropIndicator.getIntrinsicHeight());
                        autoCropIndicator.draw(canvas);
                    } else {
                        // Two width handles go at the midpoints of the left and right edges and
                        // two height handles at the midpoints of the top and bottom. Each is
                        // centred on its point by half its intrinsic size.
                        int left = imageRect.left + 1;
                        int right = imageRect.right + 1;
                        int top = imageRect.top + 4;
                        int bottom = imageRect.bottom + 3;

                        int widthWidth = widthHandle.getIntrinsicWidth() / 2;
                        int widthHeight = widthHandle.getIntrinsicHeight() / 2;
                        int heightHeight = heightHandle.getIntrinsicHeight() / 2;
                        int heightWidth = heightHandle.getIntrinsicWidth() / 2;

                        int xMiddle = imageRect.left +
                                ((imageRect.right - imageRect.left) / 2);
                        int yMiddle = imageRect.top +
                                ((imageRect.bottom - imageRect.top) / 2);

                        widthHandle.setBounds(
                                left - widthWidth,
                                yMiddle - widthHeight,
                                left + widthWidth,
                                yMiddle + widthHeight);
                        widthHandle.draw(canvas);

                        // The same drawable is reused for both sides, so each setBounds must be
                        // followed by its draw before it is moved again.
                        widthHandle.setBounds(
                                right - widthWidth,
                                yMiddle - widthHeight,
                                right + widthWidth,
                                yMiddle + widthHeight);
                        widthHandle.draw(canvas);

                        heightHandle.setBounds(
                                xMiddle - heightWidth,
                                top - heightHeight,
                                xMiddle + heightWidth,
                                top + heightHeight);
                        heightHandle.draw(canvas);

                        heightHandle.setBounds(
                                xMiddle - heightWidth,
                                bottom - heightHeight,
                                xMiddle + heightWidth,
                                bottom + heightHeight);
                        heightHandle.draw(canvas);
                    }
                }
            }
        }
    }

    public ModifyMode getMode() {
        return mode;
    }

    /**
     * Invalidates only when the mode actually changes.
     */
    public void setMode(ModifyMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /**
     * Circle mode: a point within 20 pixels of the ring hits the side whose axis dominates, inside
     * the ring means move, and outside means none. For example, with centre 100,100 and radius 50,
     * the point 100,45 is 55 away; 55 − 50 = 5 ≤ 20, and distY = −55 dominates, so the result is
     * HIT_TOP. Rectangle mode can combine two edge flags at a corner.
     */
    public int getHitEdge(float x, float y) {
        int retval = HIT_MOVE;
        Rect rect = computeImageRect();

        if (circleMode) {
            float distX = x - rect.centerX();
            float distY = y - rect.centerY();
            int distance = (int) Math.sqrt(distX * distX + distY * distY);
            int radius = imageRect.width() / 2;
            int hysteresis = 20;

            if (Math.abs(distance - radius) <= hysteresis) {
                if (Math.abs(distY) > Math.abs(distX)) {
                    // Top/bottom hit.
                    if (distY < 0) {
                        retval = HIT_TOP;
                    } else {
                        retval = HIT_BOTTOM;
                    }
                } else {
                    // Left/right hit.
                    if (distX < 0) {
                        retval = HIT_LEFT;
                    } else {
                        retval = HIT_RIGHT;
                    }
                }
            } else if (distance < radius) {
                retval = HIT_MOVE;
            } else {
                retval = HIT_NONE;
            }
        } else {
            // Limits an edge hit to that edge's span plus 20 pixels, so a point level with the
            // left edge but far below it does not count.
            boolean verticalCheck = (y >= rect.top - 20 && y < rect.bottom + 20);
            boolean horizCheck = (x >= rect.left - 20 && x < rect.right + 20);

            retval = HIT_NONE;
            if ((Math.abs(rect.left - x) < 20) && verticalCheck) {
                retval |= HIT_LEFT;
            }
            if ((Math.abs(rect.right - x) < 20) && verticalCheck) {
                retval |= HIT_RIGHT;
            }
            if ((Math.abs(rect.top - y) < 20) && horizCheck) {
                retval |= HIT_TOP;
            }
            if ((Math.abs(rect.bottom - y) < 20) && horizCheck) {
                retval |= HIT_BOTTOM;
            }
            // Becomes a move only when no edge band matched and the point lies inside.
            if (retval == HIT_NONE && rect.contains((int) x, (int) y)) {
                retval = HIT_MOVE;
            }
        }
        return retval;
    }

    /**
     * dx and dy are in screen pixels and are scaled by cropRect size over screen size into image
     * units. For example, a crop 100 units wide shown 200 pixels wide turns a 10-pixel drag into 5
     * units.
     */
    void moveEdge(int edge, float dx, float dy) {
        Rect rect = computeImageRect();

        if (edge == HIT_NONE) {
            return;
        } else if (edge == HIT_MOVE) {
            moveBy(dx * (cropRect.width() / rect.width()),
                    dy * (cropRect.height() / rect.height()));
        } else {
            // Zeroes the axis that the grabbed edge cannot move.
            if ((edge & (HIT_LEFT | HIT_RIGHT)) == 0)
                dx = 0;

            if ((edge & (HIT_TOP | HIT_BOTTOM)) == 0)
                dy = 0;

            float xDelta = dx * (cropRect.width() / rect.width());
            float yDelta = dy * (cropRect.height() / rect.height());

            // resizeBy grows both sides equally, so dragging the left or top edge inward (positive
            // delta) has its sign flipped to shrink. Dragging left by +10 units gives
            // resizeBy(−10), which narrows each side by 10.
            resizeBy(xDelta * (((edge & HIT_LEFT) != 0) ? -1 : 1),
                    yDelta * (((edge & HIT_TOP) != 0) ? -1 : 1));
        }
    }

    /**
     * dx and dy are in image units. After the shift, the first correction moves right or down if
     * the left or top edge crossed the container, and the second moves left or up for the other
     * edges. With a container of 0..100 and the crop at 90..110, the second offset is −10, giving
     * 80..100.
     */
    void moveBy(float dx, float dy) {
        Rect invalRect = new Rect(imageRect);

        cropRect.offset(dx, dy);
        cropRect.offset(
                Math.max(0, containerRect.left - cropRect.left),
                Math.max(0, containerRect.top - cropRect.top));
        cropRect.offset(
                Math.min(0, containerRect.right - cropRect.right),
                Math.min(0, containerRect.bottom - cropRect.bottom));

        imageRect = computeImageRect();
        invalRect.union(imageRect);
        // Repaints the old and new areas, widened by 10 pixels on each side so drawing just past
        // the rectangle's edge is covered too.
        invalRect.inset(-10, -10);
        view.invalidate(invalRect);
    }

    /**
     * dx and dy are growth per side in image units. With a fixed aspect the other delta is
     * derived, preferring dx: an aspect of 2 with dx 10 gives dy 5.
     */
    void resizeBy(float dx, float dy) {
        if (fixedAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }

        final RectF r = new RectF(cropRect);

        // Growth is doubled because both sides move, so it is capped to what still fits. A
        // container 100 wide with a crop 80 wide and dx 15 gives 80 + 30 > 100, so dx becomes 10.
        if (dx > 0F && r.width() + 2 * dx > containerRect.width()) {
            dx = (containerRect.width() - r.width()) / 2;
            if (fixedAspect) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > containerRect.height()) {
            dy = (containerRect.height() - r.height()) / 2;
            if (fixedAspect) {
                dx = dy * aspectRatio;
            }
        }

        r.inset(-dx, -dy);

        // Enforces a minimum size of 25 units wide and 25 / aspectRatio high when the aspect is
        // fixed; an aspect of 2 gives a minimum height of 12.5.
        float widthCap = 25F;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2, 0F);
        }

        float heightCap = (fixedAspect) ? (widthCap / aspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2);
        }

        // keep the crop rectangle inside the container
        if (r.left < containerRect.left) {
            r.offset(containerRect.left - r.left, 0F);
        } else if (r.right > containerRect.right) {
            r.offset(-(r.right - containerRect.right), 0F);
        }
        if (r.top < containerRect.top) {
            r.offset(0F, containerRect.top - r.top);
        } else if (r.bottom > containerRect.bottom) {
            r.offset(0F, -(r.bottom - containerRect.bottom));
        }

        // Writes into the shared RectF, so the caller sees the new crop.
        cropRect.set(r);

        imageRect = computeImageRect();
        view.invalidate();
    }

    /**
     * Truncates with int casts rather than rounding as computeImageRect does, so 10.7 becomes 10.
     */
    public Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top,
                (int) cropRect.right, (int) cropRect.bottom);
    }

    /**
     * Maps a copy of cropRect through the matrix captured in setup and rounds to whole pixels.
     */
    private Rect computeImageRect() {
        RectF r = new RectF(cropRect.left, cropRect.top,
                cropRect.right, cropRect.bottom);
        imageMatrix.mapRect(r);

        return new Rect(Math.round(r.left), Math.round(r.top),
                Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * imageMatrix is a private copy, so this picks up changes made to cropRect but not later
     * changes to the view's matrix.
     */
    public void refreshRect() {
        imageRect = computeImageRect();
    }

    /**
     * A circle forces a fixed aspect. aspectRatio is fixed from the crop rectangle passed in here,
     * both shade paints get the same colour, and the mode returns to None.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect,
                      boolean circle, boolean square) {
        if (circle) square = true;
        imageMatrix = new Matrix(m);

        this.cropRect = cropRect;
        this.containerRect = new RectF(imageRect);
        this.fixedAspect = square;
        this.circleMode = circle;

        aspectRatio = this.cropRect.width() / this.cropRect.height();
        this.imageRect = computeImageRect();

        focusedShade.setARGB(125, 50, 50, 50);
        unfocusedShade.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        mode = ModifyMode.None;
        loadHandles();
    }

}
