package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the ViewPropertyObjectAnimator library: collects view property changes the way
 * {@code View.animate()} does, and builds them into an {@link ObjectAnimator} that the caller can
 * repeat and start.
 */
public class ViewPropertyObjectAnimator {
    private final View view;
    private final List<PropertyValuesHolder> values = new ArrayList<>();
    private long duration = -1;

    private ViewPropertyObjectAnimator(View view) {
        this.view = view;
    }

    public static ViewPropertyObjectAnimator animate(View view) {
        return new ViewPropertyObjectAnimator(view);
    }

    /** Rotates from the view's rotation at start to the given degrees. */
    public ViewPropertyObjectAnimator rotation(float rotation) {
        values.add(PropertyValuesHolder.ofFloat(View.ROTATION, rotation));
        return this;
    }

    public ViewPropertyObjectAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ObjectAnimator get() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                values.toArray(new PropertyValuesHolder[0]));
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        return animator;
    }
}
