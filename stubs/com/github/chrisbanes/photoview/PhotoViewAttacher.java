/*
 * Stand-in for PhotoViewAttacher of PhotoView (com.github.chrisbanes.photoview), which isn't
 * served to this build: only the members the app calls. It holds the zoom and pan matrix that a
 * PhotoView applies over the image's own placement.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;

public class PhotoViewAttacher {

    final Matrix suppMatrix = new Matrix();

    PhotoViewAttacher() {
    }

    /**
     * Copies the zoom and pan matrix into matrix.
     */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }
}
