/*
 * An image view clipped to a circle (avatars).
 */
package com.github.zalrefen;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(@NonNull Context context) {
        // Delegates to the two-argument constructor so both constructors install the same outline
        // and clipping.
        this(context, null);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The outline is read from the view's current width and height each time it is requested,
        // so the oval refits after layout changes; a non-square view gets an ellipse, not a
        // circle.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this flag the outline would only shape shadows; with it the drawn image is cut
        // to the oval.
        setClipToOutline(true);
    }
}
