/*
 * Enter and exit pairs for Activity.overridePendingTransition, one method for each transition
 * name. The appear variants pair their own enter animation with fade_out, the disappear and unzoom
 * variants pair fade_in with their own exit animation, and fade and the two flips use matched in
 * and out resources.
 */
package com.garbelor.syl.lib.api.core.activity.activitytransition;

import android.app.Activity;

import com.garbelor.syl.lib.R;

/**
 * Screen transitions; JwActivity calls them by reflection as NAME + "Animation" with the names in
 * its _animationList.
 */
public class ActivityAnimator {

    public void fadeAnimation(Activity a) {
        a.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void flipHorizontalAnimation(Activity a) {
        a.overridePendingTransition(R.anim.flip_horizontal_in, R.anim.flip_horizontal_out);
    }

    public void flipVerticalAnimation(Activity a) {
        a.overridePendingTransition(R.anim.flip_vertical_in, R.anim.flip_vertical_out);
    }

    public void disappearTopLeftAnimation(Activity a) {
        a.overridePendingTransition(R.anim.fade_in, R.anim.disappear_top_left);
    }

    public void appearTopLeftAnimation(Activity a) {
        a.overridePendingTransition(R.anim.appear_top_left, R.anim.fade_out);
    }

    public void appearBottomRightAnimation(Activity a) {
        a.overridePendingTransition(R.anim.appear_bottom_right, R.anim.fade_out);
    }

    /**
     * The tests open a screen with backAnimation set to disappearBottomRight and expect
     * disappear_bottom_right as its exit resource when back finishes it.
     */
    public void disappearBottomRightAnimation(Activity a) {
        a.overridePendingTransition(R.anim.fade_in, R.anim.disappear_bottom_right);
    }

    public void unzoomAnimation(Activity a) {
        a.overridePendingTransition(R.anim.fade_in, R.anim.unzoom_out);
    }
}
