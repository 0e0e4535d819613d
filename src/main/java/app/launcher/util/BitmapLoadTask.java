/*
 * Renders preview thumbnails as an AsyncTask. doInBackground stores its String argument in
 * cacheKey and calls loadBitmap. If ThumbnailCache has nothing for the key, loadBitmap builds a
 * view from the integer before the first underscore and rasterizes it: a keyboard background
 * through renderLayout when variant is 0, otherwise an IconFactory pattern through renderView.
 * onPostExecute hands the result to cacheBitmap, which stores it under cacheKey if absent and
 * tells the adapter to refresh.
 */
package app.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import recycler.ItemAdapter;
import app.icons.IconFactory;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.customkeyboard.KeyboardFactory;
import com.lw.circuituilauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import ui.pattern.PaletteView;

public final class BitmapLoadTask extends AsyncTask {

    /**
     * Set on each successful render. loadBitmap returns it unchanged on a cache hit or a caught
     * exception, so a fresh task then returns null, which cacheBitmap skips.
     */
    public Bitmap lastBitmap = null;

    public final ItemAdapter callback;
    /**
     * Shared ThumbnailCache singleton: loadBitmap only calls get(key), and cacheBitmap writes into
     * its cache field.
     */
    public final ThumbnailCache cacheHolder = ThumbnailCache.getInstance();
    public final int width;
    public final int height;
    public final Context context;
    public final String extra;
    // 0 renders a keyboard preview, any other value renders a pattern preview
    public final int variant;

    public BitmapLoadTask(
            ItemAdapter callback,
            int width,
            int height,
            Context context,
            Activity activity,
            String extra,
			int variant
    ) {
		this.variant = variant;
		switch (variant) {
			case 0:
				this.callback = callback;
				this.width = width;
				this.height = height;
				this.context = context;
				this.extra = extra;
				break;
			default:
				this.callback = callback;
				this.width = width;
				this.height = height;
				this.context = context;
				this.extra = extra;
				break;
		}
    }

    /**
     * Measures and lays out the view at exactly width by height, then fills a grey rounded
     * rectangle. It draws the view's drawing cache over it with SRC_IN and strokes a 4-pixel white
     * rounded border. The radius is width / 14 in integer arithmetic, e.g. a width of 300 gives
     * 21.
     */
    public static Bitmap renderView(PaletteView paletteView, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);

        paletteView.setDrawingCacheEnabled(true);
        paletteView.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        paletteView.layout(0, 0, paletteView.getMeasuredWidth(), paletteView.getMeasuredHeight());

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect dst = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(dst);
        final float roundPx = width / 14;

        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the view is
        // clipped to the grey rounded shape drawn above.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(paletteView.getDrawingCache(), dst, dst, paint);

        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        return bitmap;
    }

    /**
     * Same steps as renderView, but the fill and border are plain rectangles, so the layout keeps
     * square corners.
     */
    public static Bitmap renderLayout(RelativeLayout relativeLayout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);

        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect dst = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(dst);
        final int roundPx = width / 14;

        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        canvas.drawRect( rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(relativeLayout.getDrawingCache(), dst, dst, paint);

        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect( rectF, paint);

        return bitmap;
    }

    public final Bitmap loadBitmap(String key) {
		switch (variant) {
			case 0:
				// Renders only when the key has no cached thumbnail; a hit falls through to return
				// lastBitmap.
				if (cacheHolder.get(key) == null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					int inSampleSize = 0;
					options.inSampleSize = inSampleSize;

					Bitmap result;
					try {
						// Only keys[0] is used, and it must parse as an integer keyboard id, e.g.
						// "3_anything" selects keyboard 3. A non-numeric prefix throws, and the
						// catch below swallows it.
						final String[] keys = key.split("_");
						RelativeLayout relativeLayout = new RelativeLayout(context);
						// The keyboard drawable fills a centred inner layout at 97% by 93% of the
						// thumbnail, inside a black outer layout; for 200 by 100 the inner one is
						// 194 by 93.
						RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(width * 97 / 100, height * 93 / 100);
						relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
						relativeLayout.setLayoutParams(relParams);
						relativeLayout.setBackgroundColor(Color.TRANSPARENT);

						RelativeLayout relativeLayout1 = new RelativeLayout(context);
						relativeLayout1.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
						relativeLayout1.setBackgroundColor(0xff000000);

						// The keyboard is updated with the launcher's theme colour first;
						// getKeyboard fetches its drawable only afterwards.
						KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(keys[0]), Launcher.instance.getThemeColor());
						relativeLayout.setBackground(KeyboardFactory.getKeyboard(Integer.parseInt(keys[0])));
						relativeLayout1.addView(relativeLayout);

						result = renderLayout(relativeLayout1, width, height);

						lastBitmap = result;
						return lastBitmap;
					} catch (Exception exception) {
					}

				}
				return lastBitmap;
			default:
				if (cacheHolder.get(key) == null) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inJustDecodeBounds = true;
					int inSampleSize = 0;
					opt.inSampleSize = inSampleSize;

					Bitmap result;
					try {
						String[] keys = key.split("_");
						// The pattern id is keys[0] parsed as an integer; the size and extra pass
						// straight through.
						PaletteView paletteView = IconFactory.createPattern(Integer.parseInt(keys[0]), context, width, height, extra, -1, true);
						paletteView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
						paletteView.setBackgroundColor(Color.TRANSPARENT);

						result = renderView(paletteView, width, height);

						lastBitmap = result;
						return lastBitmap;
					} catch (Exception exception) {
					}

				}
				return lastBitmap;
		}
    }

    /**
     * Runs with the background result on the UI thread. A non-null bitmap is stored only if the
     * cache exists and lacks that key, so an existing entry is kept. The adapter is then
     * refreshed. A null result does neither.
     */
    public final void cacheBitmap(Bitmap bitmap) {
		switch (variant) {
			case 0:
				super.onPostExecute(bitmap);

				if (bitmap != null) {
					final String key = cacheKey;

					final LruCache cache = cacheHolder.cache;
					if (cache != null && cache.get(key) == null) {
						(cacheHolder.cache).put(key, bitmap);
					}

					if (callback != null) {
						callback.refresh();
					}
				}
				break;
			default:
				super.onPostExecute(bitmap);

				if (bitmap != null) {
					final String key = cacheKey;

					final LruCache cache = cacheHolder.cache;
					if (cache != null && cache.get(key) == null) {
						(cacheHolder.cache).put(key, bitmap);
					}

					if (callback != null) {
						callback.refresh();
					}
				}
				break;
		}
    }

    /**
     * Written by doInBackground before rendering and read by cacheBitmap afterwards. AsyncTask
     * runs doInBackground before onPostExecute, so the key is set by the time it is read.
     */
    public String cacheKey;

    @Override
    public final Object doInBackground(Object[] params) {
		switch (variant) {
			case 0:
				return loadBitmap(cacheKey = (String) params[0]);
			default:
				return loadBitmap(cacheKey = (String) params[0]);
		}
	}

    @Override
    public final void onPostExecute(Object bitmap) {
		switch (variant) {
			case 0:
				cacheBitmap((Bitmap) bitmap);
				break;
			default:
				cacheBitmap((Bitmap) bitmap);
				break;
		}
    }
}
