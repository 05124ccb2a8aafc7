/*
 * Stand-in for OnMatrixChangedListener of PhotoView (com.github.chrisbanes.photoview), which isn't
 * served to this build: hears the shown image's rectangle whenever it moves or changes.
 */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
