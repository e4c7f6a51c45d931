package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.callalin.Activity.LottoLandScreen;

/**
 * Scratch card: a cover laid over the reward that the finger rubs away. The cover is the given bitmap (lotto
 * tickets) or plain silver (the dashboard scratch card). With revealAll set, the rest of the cover goes once half of
 * it is scratched off. Touches are ignored while the view is disabled.
 */
public class ScratchView extends View {
    public static final int COVER_COLOR = 0xFFC0C0C0;

    public Activity activity;
    public Bitmap coverImage;
    public boolean revealAll;
    public boolean revealed;
    public Bitmap cover;
    public Canvas coverCanvas;
    public final Paint erasePaint = new Paint();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Path path = new Path();
    public float lastX;
    public float lastY;

    // a lotto ticket: the cover is `coverImage`, `width` the ticket's width in 720p pixels
    public ScratchView(Bitmap coverImage, Activity activity, int width) {
        super(activity);
        this.activity = activity;
        this.coverImage = coverImage;
        this.revealAll = true;
        setLayoutParams(new FrameLayout.LayoutParams(scale(width), ViewGroup.LayoutParams.MATCH_PARENT));
        setupPaint();
    }

    // the dashboard scratch card: a silver cover filling its frame
    public ScratchView(boolean revealAll, Activity activity) {
        super(activity);
        this.activity = activity;
        this.revealAll = revealAll;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setupPaint();
    }

    // design pixels (720px-high screen) to screen pixels
    private int scale(int value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * value / 720;
    }

    private void setupPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(scale(50));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        if (revealed) {
            return;
        }
        if (coverImage != null) {
            coverCanvas.drawBitmap(coverImage, null, new Rect(0, 0, w, h), bitmapPaint);
        } else {
            coverCanvas.drawColor(COVER_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || coverCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                coverCanvas.drawPath(path, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                coverCanvas.drawPath(path, erasePaint);
                path.reset();
                if (revealAll && scratchedShare() >= 0.5f) {
                    reveal();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    // share of the cover already rubbed off, sampled on a grid
    public float scratchedShare() {
        int w = cover.getWidth();
        int h = cover.getHeight();
        int stepX = Math.max(1, w / 40);
        int stepY = Math.max(1, h / 40);
        int total = 0;
        int clear = 0;
        for (int x = 0; x < w; x += stepX) {
            for (int y = 0; y < h; y += stepY) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    clear++;
                }
            }
        }
        return total == 0 ? 0f : (float) clear / total;
    }

    public void reveal() {
        revealed = true;
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
        // a lotto ticket scratched open is bought (OTN)
        if (coverImage != null) {
            LottoLandScreen.handleTicketResult(true);
        }
    }
}
