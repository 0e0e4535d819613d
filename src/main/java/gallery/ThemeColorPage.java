package gallery;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.LauncherHelper;
import app.ui.OverlayPanel;
import launcher.ui.ActionClickListener;
import navigation.BackHandler;

/**
 * The theme-colour page (THEME_COLOR): one row per preset of Launcher.themeColorPresets, showing its primary, secondary
 * and tertiary colours and a tick on the applied one. A tap applies the preset (launcher.ui.ActionClickListener, default
 * case, through ThemeColorApplyTask).
 */
public final class ThemeColorPage extends OverlayPanel implements BackHandler {

    public final ArrayList checkMarks = new ArrayList();

    public View createView() {
        init();
        Launcher.instance.backHandler = this;

        LinearLayout content = new LinearLayout(launcher);
        content.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, itemSize + offsetY, 0, 0);
        rootLayout.addView(content);

        addItem(launcher.getResources().getString(R.string.theme_color));
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        content.addView(scrollView);

        LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, gap * 2, 0, gap * 2);
        scrollView.addView(list);

        int rowWidth = itemWidth * 90 / 100;
        int rowHeight = itemSize;
        int blockSize = rowHeight - gap * 3;
        List presets = Launcher.instance.themeColorPresets;
        for (int i = 0; i < presets.size(); i++) {
            String[] colors = (String[]) presets.get(i);

            RelativeLayout row = new RelativeLayout(launcher);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(rowWidth, rowHeight);
            rowParams.setMargins(itemWidth * 5 / 100, gap, 0, gap);
            row.setLayoutParams(rowParams);
            LauncherHelper.applyRoundedBackground(row, "00000000", dividerHex, 1, gap * 2);
            row.setOnClickListener(new ActionClickListener(i, 1, this));
            list.addView(row);

            LinearLayout blocks = new LinearLayout(launcher);
            RelativeLayout.LayoutParams blocksParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            blocksParams.addRule(RelativeLayout.CENTER_VERTICAL);
            blocksParams.setMargins(gap * 3, 0, 0, 0);
            blocks.setLayoutParams(blocksParams);
            blocks.setOrientation(LinearLayout.HORIZONTAL);
            blocks.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.addView(blocks);
            for (String color : colors) {
                View block = new View(launcher);
                LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(blockSize, blockSize);
                blockParams.setMargins(0, 0, gap * 2, 0);
                block.setLayoutParams(blockParams);
                LauncherHelper.applyRoundedBackground(block, color, textHex, 1, blockSize / 2);
                blocks.addView(block);
            }

            ImageView check = new ImageView(launcher);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(rowHeight / 2, rowHeight / 2);
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
            checkParams.setMargins(0, 0, gap * 3, 0);
            check.setLayoutParams(checkParams);
            check.setImageResource(R.drawable.right_check);
            check.setColorFilter(Color.parseColor("#" + textHex));
            row.addView(check);
            checkMarks.add(check);
        }
        showCheckMark();
        return rootLayout;
    }

    /** Ticks the preset whose primary colour is the applied theme colour. */
    public final void showCheckMark() {
        List presets = Launcher.instance.themeColorPresets;
        for (int i = 0; i < checkMarks.size(); i++) {
            boolean applied = ((String[]) presets.get(i))[0].equalsIgnoreCase(Launcher.instance.getThemeColor());
            ((View) checkMarks.get(i)).setVisibility(applied ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        Launcher.instance.popBackStack();
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        return false;
    }
}
