/*
 * Turns whatever drawable the view holds into a bitmap and paints it through a BitmapShader onto a
 * circle; onDraw never calls the ImageView drawing, so only that circle, the fill and the border
 * appear. Every image setter goes through initBitmap. Every size, padding or style change goes
 * through setup, which recomputes the squares, both radii, the paint colours and the shader
 * matrix, then invalidates. onDraw only reads that cached state. The ready flag and the zero-size
 * check make setup do nothing until construction is over and the view has a size, so the first
 * real geometry comes from onSizeChanged.
 */
package com.velvemex.nkenne.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.velvemex.nkenne.R;

/**
 * Shows its image center-cropped into a circle, over an optional fill circle and under an optional
 * border ring (attributes civ_border_color, civ_border_width, civ_border_overlay, civ_fill_color).
 * The border is drawn outside the image unless civ_border_overlay is set. Written in Java so that
 * Kotlin callers can use both {@code fillColor = x} and {@code setFillColor(x)}.
 */
public class MyCircleImageView extends AppCompatImageView {

    /** Size of the bitmap made for a drawable without intrinsic size, such as a ColorDrawable. */
    private static final int NO_SIZE_DIMENSION = 2;

    /**
     * Square holding the image and fill circles: borderRect itself, or borderRect inset by the
     * border when the border is not overlaid.
     */
    private final RectF drawableRect = new RectF();
    /**
     * Largest square centred in the padded content area; the border circle is drawn on it.
     */
    private final RectF borderRect = new RectF();
    /**
     * One matrix reused by every setup call and handed to each new shader.
     */
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These defaults stay in effect only when the layout omits the matching attribute.
     */
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int fillColor = Color.TRANSPARENT;
    private boolean borderOverlay = false;

    /**
     * Null when the view has no drawable; onDraw then paints only the fill and the border.
     */
    private Bitmap bitmap;
    private float drawableRadius;
    private float borderRadius;
    /** False while the ImageView constructor runs, when it may already set an image. */
    private boolean ready;

    public MyCircleImageView(Context context) {
        this(context, null);
    }

    public MyCircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.MyCircleImageView_civ_border_width, borderWidth);
        borderColor = a.getColor(R.styleable.MyCircleImageView_civ_border_color, borderColor);
        borderOverlay = a.getBoolean(R.styleable.MyCircleImageView_civ_border_overlay, borderOverlay);
        fillColor = a.getColor(R.styleable.MyCircleImageView_civ_fill_color, fillColor);
        a.recycle();
        // The shader matrix always centre-crops, so the scale type is pinned to match it.
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        // Set only after the attributes are read, so the initBitmap call below converts any image
        // the ImageView constructor already set.
        ready = true;
        initBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = drawableRect.centerX();
        float cy = drawableRect.centerY();
        // Drawn first, so transparent parts of the image show the fill colour.
        if (fillColor != Color.TRANSPARENT) canvas.drawCircle(cx, cy, drawableRadius, fillPaint);
        if (bitmap != null) canvas.drawCircle(cx, cy, drawableRadius, bitmapPaint);
        if (borderWidth > 0) {
            // Uses the border's own centre and radius, which differ from the image circle's when
            // the border sits outside the image.
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Usually the first call where setup gets a non-zero size and builds the geometry.
        setup();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        // An equal value returns early, so repeated setters do not rebuild the shader.
        if (borderColor == this.borderColor) return;
        this.borderColor = borderColor;
        setup();
    }

    /** In pixels. */
    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) return;
        this.borderWidth = borderWidth;
        setup();
    }

    public boolean isBorderOverlay() {
        return borderOverlay;
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) return;
        this.borderOverlay = borderOverlay;
        setup();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(@ColorInt int fillColor) {
        if (fillColor == this.fillColor) return;
        this.fillColor = fillColor;
        setup();
    }

    private void initBitmap() {
        // Calls from the ImageView constructor land here before ready is set and are dropped; the
        // constructor converts the image itself afterwards.
        if (!ready) return;
        bitmap = toBitmap(getDrawable());
        setup();
    }

    @Nullable
    private static Bitmap toBitmap(@Nullable Drawable drawable) {
        if (drawable == null) return null;
        // The drawable's own bitmap is used directly, with no drawing step.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A ColorDrawable always becomes a 2x2 bitmap of its colour, which the shader then
        // stretches. So does any drawable without a positive intrinsic size. A 24x24 vector is
        // rasterised at 24x24.
        if (drawable instanceof ColorDrawable || width <= 0 || height <= 0) {
            width = NO_SIZE_DIMENSION;
            height = NO_SIZE_DIMENSION;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Bounds are set to the bitmap size, so the drawable fills it completely.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    private void setup() {
        if (!ready || getWidth() == 0 || getHeight() == 0) return;

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200x120 view with 10 px padding has 180x100 available, so side is 100, left
        // is 10 + 40 = 50 and top is 10. The max keeps side at 0 when padding exceeds the size.
        int side = Math.max(0, Math.min(availableWidth, availableHeight));
        float left = getPaddingLeft() + (availableWidth - side) / 2f;
        float top = getPaddingTop() + (availableHeight - side) / 2f;
        borderRect.set(left, top, left + side, top + side);
        // The stroke is centred on the circle, so the radius leaves half the width inside.
        borderRadius = (side - borderWidth) / 2f;

        drawableRect.set(borderRect);
        // With side 100 and a 4 px border, the inset is 3 per side: the rect is 94 wide and
        // drawableRadius is 47. The ring has radius 48 and spans 46 to 50, so the image runs 1 px
        // under it.
        if (!borderOverlay && borderWidth > 0) drawableRect.inset(borderWidth - 1f, borderWidth - 1f);
        drawableRadius = Math.min(drawableRect.width(), drawableRect.height()) / 2f;

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint.setColor(fillColor);

        if (bitmap != null) {
            // A new shader is built each time, since the bitmap may have changed; CLAMP repeats
            // edge pixels past the bitmap.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            updateShaderMatrix(shader);
            bitmapPaint.setShader(shader);
        } else {
            bitmapPaint.setShader(null);
        }
        invalidate();
    }

    /** Centre-crops the bitmap into drawableRect. */
    private void updateShaderMatrix(BitmapShader shader) {
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float scale;
        float dx = 0f;
        float dy = 0f;
        // Compares aspect ratios by cross-multiplying. A wider bitmap is scaled to the rect's
        // height and shifted left. A 400x200 bitmap in a 100x100 rect gives scale 0.5 and dx -50,
        // so the middle 100 columns show.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) / 2f;
        } else {
            scale = drawableRect.width() / bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) / 2f;
        }
        shaderMatrix.setScale(scale, scale);
        // The offset is rounded to whole pixels, then moved to the rect's origin inside the view.
        shaderMatrix.postTranslate(Math.round(dx) + drawableRect.left, Math.round(dy) + drawableRect.top);
        shader.setLocalMatrix(shaderMatrix);
    }
}
