/*
 * Applies a slider's step position as the lock background blur radius. It stores the radius in a
 * static field of the preview activity, re-blurs the shared background bitmap for display, then
 * persists the radius under "lock_bg_blur_radious".
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.rey.material.widget.Slider;

import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class BlurRadiusSliderListener implements Slider.OnPositionChangeListener {
    final LockStylePreviewActivity activity;
    BlurRadiusSliderListener(LockStylePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Slider sliderView, boolean fromUser, float oldValue, float newValue, int oldPos, int newPos){
        // The integer step position becomes the radius, not the float value, so a slider at step
        // 12 blurs with radius 12.
        LockStylePreviewActivity.blurRadius = newPos;
        activity.backgroundView.setImageBitmap(LockStylePreviewActivity.blurBitmap(activity,LockStylePreviewActivity.backgroundBitmap, LockStylePreviewActivity.blurRadius));
        PrefUtils.putInt(activity.getApplicationContext(),"lock_bg_blur_radious",LockStylePreviewActivity.blurRadius);
    }
}
