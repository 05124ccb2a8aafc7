/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which isn't served to this build: only
 * the members the app calls. A plain ImageView with no zoom gestures: it draws its image placed by
 * its scale type, under a zoom and pan matrix (held by its attacher) that setDisplayMatrix sets and
 * a new image resets to none, and tells its listener the shown image's rectangle whenever the image
 * or that matrix changes.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher = new PhotoViewAttacher();
    @Nullable
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnMatrixChangeListener(@Nullable OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /**
     * Sets the zoom and pan matrix; false when there is no image to apply it to.
     */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        if (getDrawable() == null) return false;
        // The matrix is applied as given. The library's attacher also pulls the translation back
        // so the image stays within the view; this does not.
        attacher.suppMatrix.set(finalMatrix);
        invalidate();
        notifyMatrixChange();
        return true;
    }

    /**
     * The rectangle the image is shown in, in this view's coordinates; null with no image.
     */
    @Nullable
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        RectF rect = new RectF(drawable.getBounds());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        attacher.suppMatrix.mapRect(rect);
        return rect;
    }

    /**
     * setImageBitmap comes here too.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        imageChanged();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        imageChanged();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageChanged();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        notifyMatrixChange();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) notifyMatrixChange();
        return changed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(attacher.suppMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * A new image starts unzoomed.
     */
    private void imageChanged() {
        // The ImageView constructor may set an image before the fields of this class exist.
        if (attacher == null) return;
        attacher.suppMatrix.reset();
        notifyMatrixChange();
    }

    private void notifyMatrixChange() {
        if (matrixChangeListener == null) return;
        RectF rect = getDisplayRect();
        if (rect != null) matrixChangeListener.onMatrixChanged(rect);
    }
}
