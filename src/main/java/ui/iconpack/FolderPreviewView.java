/*
 * Draws a fixed grid preview. It picks the largest square cell that fits four across and two down,
 * centres the grid, and strokes a rounded frame around it in the text colour with 4D (about 30%)
 * alpha. The first eight drawables of the list are drawn inset inside their cells.
 */
package ui.iconpack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lw.circuituilauncher.Launcher;

import java.util.ArrayList;

/** Preview on the icon-pack page: up to 8 current desktop icons in two rows of four inside a thin rounded frame. */
public final class FolderPreviewView extends View {

    public final String textHex;

    public final int width;

    public final ArrayList icons;

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF frame = new RectF();

    public FolderPreviewView(Launcher launcher, String textHex, int width, ArrayList icons) {
        super(launcher);
        this.textHex = textHex;
        this.width = width;
        this.icons = icons;
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke grows with the width: 400 px gives 400 / 200 + 1 = 3 px.
        framePaint.setStrokeWidth(width / 200f + 1f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        // The cell is the smaller of a quarter of the width and half of the height. For example,
        // 800x300 gives min(200, 150) = 150, so left = (800 - 600) / 2 = 100 and top = 0.
        final int cell = Math.min(w / 4, h / 2);
        final int left = (w - cell * 4) / 2;
        final int top = (h - cell * 2) / 2;
        // The pad is a sixth of a cell. It insets every icon and also serves as the frame's corner
        // radius.
        final int pad = cell / 6;

        // textHex must be six hex digits; otherwise parseColor throws on the combined string.
        framePaint.setColor(Color.parseColor("#4D" + textHex));
        frame.set(left, top, left + cell * 4, top + cell * 2);
        canvas.drawRoundRect(frame, pad, pad, framePaint);

        for (int i = 0; i < icons.size() && i < 8; i++) {
            final Drawable icon = (Drawable) icons.get(i);
            // Index i fills row i / 4 and column i % 4, so i = 5 lands in row 1, column 1.
            final int x = left + (i % 4) * cell;
            final int y = top + (i / 4) * cell;
            icon.setBounds(x + pad, y + pad, x + cell - pad, y + cell - pad);
            icon.draw(canvas);
        }
    }
}
