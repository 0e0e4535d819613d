/*
 * Shows a list of choice strings in a RecyclerView, one row per string. onCreateViewHolder sizes
 * each row from the width given at construction, and onBindViewHolder sets the row's text from
 * LauncherHelper.getMenuLabel and tags the row with the raw string. The ChoiceHolder built here
 * reads the adapter's key and prefs when a row is tapped.
 */
package app.settings.pages;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.ArrayList;

import app.ui.OrnamentFrameView;
import app.launcher.util.LauncherHelper;
import app.launcher.util.Preferences;

public final class ChoiceAdapter extends ItemAdapter {

  public final Context context;
  public final int width;
  public final int height;
  public final ArrayList<String> items;
  public final Preferences prefs;
  public final Typeface typeface;
  public final String key;

  public ChoiceAdapter(
    Launcher context,
    int width,
    int height,
    ArrayList<String> values,
    Preferences preferences,
    Typeface typeface,
    String key) {
    this.context = context;
    this.width = width;
    this.height = height;
    items = values;
    prefs = preferences;
    this.typeface = typeface;
    this.key = key;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    ChoiceHolder h = (ChoiceHolder) holder;
    int i = h.getPosition();

    ArrayList<String> collection = items;
    // A null list or a position outside 0..size-1 leaves the row unbound, so a recycled view keeps
    // the text and tag from its previous item.
    if (collection == null) return;
    final int length = collection.size();
    if (0 > i || i >= length) return;
    String t = collection.get(i);
    String label = LauncherHelper.getMenuLabel(context, t);
    h.label.setText(label);

    t = collection.get(i);
    // The tag holds the raw choice string, not the displayed label, and ChoiceHolder writes this
    // exact value to preferences.
    h.itemView.setTag(R.string.TAG_CLICK, t);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
    int x = width;

    // Every size comes from width. For width 1080, the row height h2 is 180, size starts at 54 and
    // pad is 18. size is then reused as the row width, 1080*96/100 = 1036, and the text gets 54
    // padding on each side and 18 above and below.
    int h2 = x / 6;
    int size = x / 20;
    int pad = size / 3;
    size = x * 96;
    size /= 100;

    Context c = context;

    OrnamentFrameView root = new OrnamentFrameView(size, h2, c);
    LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(size, h2);
    root.setLayoutParams(rootParams);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(0);

    TextView t = new TextView(c);
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h2);
    t.setLayoutParams(textParams);
    t.setGravity(Gravity.CENTER);

    int sidePad = pad * 3;
    t.setPadding(sidePad, pad, sidePad, pad);
    String s = "#00FF00FF";
    t.setBackgroundColor(Color.parseColor(s));
    // The height field is used only here, as the third argument to applyTextStyle.
    LauncherHelper.applyTextStyle(t, 14, height, "ffffff", typeface, 0);
    root.addView(t);

    return new ChoiceHolder(this, root);
  }
}
