/*
 * When the slide-out animation ends, places the container at slideDistance on the x axis and 0 on
 * the y axis, then removes the overlay.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final qutsdV overlay;

    SlideAnimationListener(qutsdV overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // View animations do not move the view's real position, so the final position is set
        // explicitly here.
        overlay.slideContainer.setX(overlay.slideDistance);
        overlay.slideContainer.setY(0);
        overlay.removeOverlay();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
