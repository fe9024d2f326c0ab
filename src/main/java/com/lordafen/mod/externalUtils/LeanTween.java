/*
 * Easing functions that map t in [0, duration] onto the range from start to end.
 */
package com.lordafen.mod.externalUtils;

/**
 * Easing curves: each gives start at t = 0 and end at t = duration.
 */
public class LeanTween {

    public static float easeInOutExpo(float t, float start, float end, float duration) {
        float change = end - start;
        if (t <= 0) return start;
        if (t >= duration) return end;
        // t now counts half-durations. For example, with duration 10 and t 5, t becomes 1, which
        // takes the second branch; t-- then makes it 0, giving start + change / 2, the midpoint.
        t /= duration / 2;
        if (t < 1) return change / 2 * (float) Math.pow(2, 10 * (t - 1)) + start;
        t--;
        return change / 2 * (-(float) Math.pow(2, -10 * t) + 2) + start;
    }

    public static float easeLerpLinear(float t, float start, float end, float duration) {
        return start + (end - start) * (t / duration);
    }
}
