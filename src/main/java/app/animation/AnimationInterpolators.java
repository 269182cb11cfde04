package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Static fields with various Interpolators for UI animations.
 * */
public abstract class AnimationInterpolators {

    /**
     * Linear interpolation between n1 and n2 by the fraction k, rounded to an int.
     */
    public static int lerp(int n1, int n2, float k){
        // Math.round rounds halves up: lerp(10,20,0.25f) = 13 and lerp(20,10,0.25f) = 18. A k
        // outside 0..1 extrapolates, so k=1.5 from 10 to 20 gives 25.
        return n1 + Math.round(k*(n2 - n1));
    }

    /**
     * An interpolator where the rate of change is constant
     */
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
