/*
 * Renders views, activities and web views into bitmaps and stacks bitmaps vertically. The capture
 * methods that return boolean store their result in one shared field, read back through
 * getSnapshot and cleared by releaseBitmap or destroy. Each path catches Throwable, including
 * out-of-memory errors, and reports failure as null or false.
 */
package com.yx.basic.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;


import com.yx.basic.base.feature.Destroyable;

public class SnapshotTools implements Destroyable {
    /**
     * Written by snapshot(View, View), snapshot(Activity), snapshotWebView and setSnapshot.
     * releaseBitmap only drops the reference and does not recycle the bitmap.
     */
    private Bitmap mSnapshot;

    /**
     * Protected, so SingleManager in the same package constructs the registered instance.
     */
    protected SnapshotTools() {
    }

    /**
     * The output takes the width of top, so a wider bottom is cropped on the right and a narrower
     * one leaves white. For example, 1080x200 over 1080x1500 gives 1080x1700. RGB_565 drops alpha,
     * and a null argument ends in the catch, returning null.
     */
    public Bitmap addBitmap(Bitmap top, Bitmap bottom) {
        try {
            Bitmap returnBm = Bitmap.createBitmap(top.getWidth(), top.getHeight() + bottom.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(returnBm);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(top, 0.f, 0.f, null);
            canvas.drawBitmap(bottom, 0.f, top.getHeight(), null);
            return returnBm;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Heights add up, but width comes from the last non-null bitmap. For example, 1080x100, null,
     * 720x300 gives 720x400, cropping the first image. If every entry is null, the size is zero,
     * createBitmap throws, and the result is null.
     */
    public Bitmap concatBitmapVertical(Bitmap... bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            return null;
        }
        try {
            int width = 0;
            int height = 0;
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    width = bitmap.getWidth();
                    height += bitmap.getHeight();
                }
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            // The captures' clear parts (views without a background) show white, not black.
            canvas.drawColor(Color.WHITE);
            // Reused as the running y offset where each next bitmap is drawn.
            height = 0;
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0.f, height, null);
                    height += bitmap.getHeight();
                }
            }
            return result;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void destroy() {
        releaseBitmap();
    }

    public Bitmap getSnapshot() {
        return mSnapshot;
    }

    public void releaseBitmap() {
        mSnapshot = null;
    }

    public void setSnapshot(Bitmap bitmap) {
        mSnapshot = bitmap;
    }

    /**
     * If either capture fails, this returns false and leaves mSnapshot unchanged. The two
     * intermediate bitmaps are not recycled here.
     */
    public boolean snapshot(final View upperView, final View lowerView) {
        Bitmap upperBitmap = snapshot(upperView);
        if (upperBitmap == null) {
            return false;
        }
        Bitmap lowerBitmap = snapshot(lowerView);
        if (lowerBitmap == null) {
            return false;
        }
        mSnapshot = addBitmap(upperBitmap, lowerBitmap);
        return mSnapshot != null;
    }

    /**
     * Crops the decor view capture to the visible display frame. For example, a 1080x2400 capture
     * with frame top 80 and bottom 2280 gives top 80 and bottom 120, so 2200 rows are kept
     * starting at y 80.
     */
    public Bitmap snapshotActivity(Activity aty) {
        if (aty == null) {
            return null;
        }
        try {
            View rootV = aty.getWindow().getDecorView();
            Bitmap bitmap = snapshot(rootV);
            if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                Rect rect = new Rect();
                rootV.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int bottom = bitmap.getHeight() - rect.bottom;
                return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top - bottom);
            }
            return bitmap;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * width and height go to measure unchanged, so they must be View.MeasureSpec values, not raw
     * pixel sizes. ARGB_8888 keeps transparency, unlike the other captures.
     */
    public Bitmap snapshotBackground(final View view, int width, int height) {
        try {
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Captures the full scaled content height, not just the visible part. For example, a content
     * height of 3000 at scale 2.0 gives 6000 rows. Returns false before layout, when width or
     * height is still zero.
     */
    public boolean snapshotWebView(WebView view) {
        float scale = view.getScale();
        int width = view.getWidth();
        //得到缩放后的高度
        int height = (int) (view.getContentHeight() * scale + 0.5);
        if (width <= 0 || height <= 0) {
            return false;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            mSnapshot = bitmap;
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    /**
     * 调用方需要自己调用Bitmap.recycle()
     */
    public Bitmap snapshot(View view) {
        if (view == null) {
            return null;
        }
        // The drawing cache belongs to the view and is released when the cache is disabled, so
        // createBitmap copies it first. If getDrawingCache returns null, the copy throws and null
        // is returned.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } catch (Throwable ignored) {
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Hidden views are set INVISIBLE, which keeps their layout space, and are set VISIBLE
     * afterwards. A view that was GONE or INVISIBLE before the call ends up VISIBLE.
     */
    public Bitmap snapshot(final View view, final View... ignoreCaptureViewArr) {
        if (ignoreCaptureViewArr != null && ignoreCaptureViewArr.length > 0) {
            for (View v : ignoreCaptureViewArr) {
                if (v != null) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
        }
        Bitmap bitmap = snapshot(view);

        if (ignoreCaptureViewArr != null && ignoreCaptureViewArr.length > 0) {
            for (View v : ignoreCaptureViewArr) {
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }
        return bitmap;
    }

    /**
     * Overwrites mSnapshot even on failure, setting it to null when the activity is null or the
     * capture fails.
     */
    public boolean snapshot(Activity activity) {
        mSnapshot = snapshotActivity(activity);
        return mSnapshot != null;
    }
}
