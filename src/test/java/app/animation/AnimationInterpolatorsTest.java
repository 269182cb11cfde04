/*
 * Checks AnimationInterpolators under Robolectric: how lerp rounds and extrapolates, and the
 * shared interpolators' endpoints, midpoints and upper bound.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.TimeInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationInterpolatorsTest {

    @Test
    public void lerpRoundsAndExtrapolates() {
        // 10 + 0.25 × 10 = 12.5, which rounds up to 13.
        assertEquals(13, AnimationInterpolators.lerp(10, 20, 0.25f));
        // With start above end the step is negative: 20 + 0.25 × (10 − 20) = 17.5, which rounds to
        // 18.
        assertEquals(18, AnimationInterpolators.lerp(20, 10, 0.25f));
        // A fraction past 1 is not clamped: 10 + 1.5 × 10 = 25.
        assertEquals(25, AnimationInterpolators.lerp(10, 20, 1.5f));
    }

    @Test
    public void interpolatorsRunFromZeroToOneAndKeepTheirMaterialCurves() {
        TimeInterpolator[] all = {AnimationInterpolators.linearInterpolator, AnimationInterpolators.easeInterpolator,
                AnimationInterpolators.fastOutLinearInInterpolator,
                AnimationInterpolators.linearOutSlowInInterpolator, AnimationInterpolators.decelerateInterpolator};
        for (TimeInterpolator interpolator : all) {
            assertEquals(0, interpolator.getInterpolation(0), 1e-3);
            assertEquals(1, interpolator.getInterpolation(1), 1e-3);
        }
        // At t = 0.5, fast-out-linear-in must lag behind linear, while ease and linear-out-slow-in
        // must be ahead of it.
        assertTrue(AnimationInterpolators.fastOutLinearInInterpolator.getInterpolation(0.5f) < 0.5f);
        assertTrue(AnimationInterpolators.easeInterpolator.getInterpolation(0.5f) > 0.5f);
        assertTrue(AnimationInterpolators.linearOutSlowInInterpolator.getInterpolation(0.5f) > 0.5f);
        for (TimeInterpolator interpolator : all) {
            // Samples every 0.05 below 1, so an interpolator that overshoots past 1 partway
            // through the curve fails.
            for (float t = 0; t < 1; t += 0.05f) assertTrue(interpolator.getInterpolation(t) <= 1);
        }
    }
}
