/*
 * Builds an overlay panel that lists icon packs as rows, each with an icon, a label and a check
 * mark, and applies the chosen pack. buildIconPackList finds installed packs by asking the package
 * manager which activities answer three theme intents, merges duplicates by package and activity
 * name, and turns each into an IconPackEntry. buildDefaultIconPackList shows two fixed entries and
 * a row of colour swatches, and buildFolderPreview draws up to eight cached icons taken from
 * folderItems. applyIconPack saves the choice, clears the icon cache and queues a reload on the
 * launcher's single-thread executor. While that runs, iconPackApplied makes both back handlers
 * return early.
 */
package ui.iconpack;

import android.view.ViewGroup;
import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import listeners.AlphabetClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tasks.IconLoadTask;

import iconpack.IconPackManager;

import app.launcher.util.AppListLoader;
import app.launcher.util.AppListManager;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

import model.AppInfo;

import allapps.ClickHandler;

import handlers.SlotClickListener;

import app.lock.RoundedGradientView;

import app.ui.OverlayPanel;

import app.util.Helpers;

import navigation.BackHandler;

public final class IconPackPicker extends OverlayPanel implements BackHandler {
    public RelativeLayout rootLayout2;
    public LinearLayout listLayout;
    public RelativeLayout progressLayout;
    /**
     * Holds hex colour strings that the swatch row reads at indexes 0 to 4, so it must hold at
     * least five entries before buildDefaultIconPackList runs.
     */
    public final ArrayList arrColor = new ArrayList();
    /**
     * May be null; onHomePressed cancels its job only when it is set.
     */
    public IconLoadTask loadTask;
    /**
     * AppInfo items shown by buildFolderPreview; when null the preview gets an empty icon list.
     */
    public ArrayList folderItems;
    /**
     * Set only by applyIconPack and never reset in this class, so once a pack is applied both back
     * handlers return true at once.
     */
    public boolean iconPackApplied = false;

    /**
     * Static, with the panel passed as self. The progress layout is shown and the flag set before
     * any work starts. If either name is null nothing is saved, but the cache is still cleared and
     * a reload is still queued, so the previous pack is simply loaded again.
     */
    public static void applyIconPack(IconPackPicker self, String selectedIconPackPackageName, String selectedIconPackXmlFileName2) {
        self.progressLayout.setVisibility(View.VISIBLE);
        IconPackManager.loading = false;
        self.iconPackApplied = true;

        if (selectedIconPackPackageName != null && selectedIconPackXmlFileName2 != null) {
            // The package name goes to both the static field and the launcher preferences, while
            // the XML name is stored only through layoutMode.
            IconPackManager.iconPackName = selectedIconPackPackageName;

            Launcher.instance.preferences.putString(R.string.pref_key__icon_pack_name, selectedIconPackPackageName);

            self.layoutMode.putString(R.string.pref_key__iconpack_xml_name, selectedIconPackXmlFileName2);
        }

        // Clears cached icons so getCachedIcon cannot return icons drawn with the previous pack
        // once the reload runs.
        AppState.getInstance().iconDatabase.iconCache.clear();

        final AppListManager db = AppState.getInstance().iconDatabase;

        // The listener is installed on the database before the loader is submitted, so it is
        // already in place when loading runs on the executor thread.
        db.listenerSecondary = new AlphabetClickListener(self, 8);

        // Because the executor has a single thread, this load waits behind any task already queued
        // there.
        Launcher.singleThreadExecutor.submit(new AppListLoader(db, 0));
    }

    /**
     * Appends without checking for duplicates; the drawable may be null, and the row then shows an
     * empty image view.
     */
    public static void addEntry(ArrayList arrayList, String title, String packageName, String xmlFileName, Drawable drawable) {
        IconPackEntry iconPackEntry = new IconPackEntry();
        iconPackEntry.label = title;
        iconPackEntry.packageName = packageName;
        iconPackEntry.xmlFile = xmlFileName;
        iconPackEntry.icon = drawable;
        arrayList.add(iconPackEntry);
    }

    @Override // navigation.BackHandler
    public final boolean onHomePressed() {
        // While a pack is being applied, the press is absorbed and the running load is left
        // untouched.
        if (this.iconPackApplied) {
            return true;
        }
        IconLoadTask iconLoadTask = this.loadTask;
        if (iconLoadTask != null) {
            // Cancels the pending icon load before the listener is removed, so the panel no longer
            // receives loader callbacks after it leaves the screen.
            iconLoadTask.job.cancel();
        }
        AppState.getInstance().iconDatabase.listenerSecondary = null;
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    @Override // navigation.BackHandler
    public final boolean onBackPressed() {
        Launcher launcher = Launcher.instance;
        // The interstitial is requested before the applied check, so it is shown even when the
        // press is absorbed.
        Launcher.instance.showInterstitialAd();
        if (this.iconPackApplied) {
            return true;
        }
        // Pops the back stack before detaching the listener.
        Launcher.instance.popBackStack();
        AppState.getInstance().iconDatabase.listenerSecondary = null;
        return false;
    }

    /**
     * All sizes come from itemWidth. For example, itemWidth 1000 gives a row of 800 by 180, an
     * icon of 100 square, a label 333 wide and a check mark of 50 square. The row's click handler
     * receives the pack's package and XML names.
     */
    public final void addIconPackRow(IconPackEntry iconPackEntry, LinearLayout linearLayout) {
        String packageName = iconPackEntry.packageName;
        String xmlFile = iconPackEntry.xmlFile;
        int iWidth = this.itemWidth / 3;
        int iWidth2 = (this.itemWidth * 18) / 100;
        int iWidth3 = this.itemWidth / 10;

        RelativeLayout relativeLayout = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.itemWidth * 80) / 100, iWidth2);
        relativeLayout.setLayoutParams(layoutParams);
        // Shifts the row right by 5% of itemWidth; for itemWidth 1000 the offset is 50.0.
        relativeLayout.setX((this.itemWidth * 5) / 100.0f);
        linearLayout.addView(relativeLayout);
        // A divider follows every row, the last one included.
        linearLayout.addView(this.createDivider());
        relativeLayout.setBackgroundColor(0);
        ImageView imageView = new ImageView(this.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iWidth3, iWidth3);
        imageView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setImageDrawable(iconPackEntry.icon);
        relativeLayout.addView(imageView);
        TextView textView = new TextView(this.launcher);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(iWidth, -1);
        // The left margin is the icon width plus two gaps, which places the label just to the
        // right of the icon.
        layoutParams3.setMargins((this.gap * 2) + iWidth3, 0, 0, 0);
        textView.setLayoutParams(layoutParams3);
        textView.setText(iconPackEntry.label);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        relativeLayout.addView(textView);
        LauncherHelper.applyTextStyle(textView, 14, this.fontStyle, this.textHex, this.typeface, 0);
        ImageView imageView2 = new ImageView(this.launcher);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(iWidth3 / 2, iWidth3 / 2);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView2.setLayoutParams(layoutParams4);
        imageView2.setImageResource(R.drawable.right_check);
        // textHex is used without a leading '#', so it must be a six- or eight-digit hex string,
        // or parseColor throws IllegalArgumentException.
        imageView2.setColorFilter(Color.parseColor("#" + this.textHex));
        // The check mark is shown only for the entry whose package matches the stored pack name,
        // and packageName must not be null here. INVISIBLE keeps the space reserved, so labels
        // stay aligned across rows.
        if (packageName.equals(this.layoutMode.getIconPackName())) {
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.INVISIBLE);
        }
        relativeLayout.addView(imageView2);
        relativeLayout.setOnClickListener(new ClickHandler(this, packageName, xmlFile, 4));
    }

    /**
     * Returns a container holding one row per discovered pack, or, when none are found, a help
     * text and an underlined link.
     */
    public final RelativeLayout buildIconPackList() {
        RelativeLayout relativeLayout = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.itemWidth * 90) / 100, -2);
        layoutParams.setMargins((this.itemWidth * 5) / 100, this.gap * 3, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);
        LauncherHelper.applyGroupBackground(relativeLayout, "00000000", "00000000", 0, 25);
        LinearLayout linearLayout = new LinearLayout(this.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);
        ArrayList arrayList = new ArrayList();

        Context context = this.launcher;
        HashMap hashMap = new HashMap();
        PackageManager packageManager = context.getPackageManager();
        // Installed icon packs announce themselves through one of these theme actions
        List queryIntentActivities = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 128);
        List queryIntentActivities2 = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject"), 128);
        List queryIntentActivities3 = packageManager.queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME"), 128);
        // The three result lists are joined one after another, so an activity that answers more
        // than one action appears several times; the map keys below merge those copies.
        ArrayList themeActivities = new ArrayList(queryIntentActivities);
        themeActivities.addAll(queryIntentActivities2);
        themeActivities.addAll(queryIntentActivities3);
        for (Iterator<ResolveInfo> it = themeActivities.iterator(); it.hasNext(); ) {
            ResolveInfo resolveInfo = it.next();
            IconPackManager iconPackManager = new IconPackManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 128);
                context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                // The key joins package and activity name with "##". Only the keys are read later,
                // and a package that cannot be resolved is skipped with only a printed stack
                // trace.
                hashMap.put(resolveInfo.activityInfo.packageName + "##" + resolveInfo.activityInfo.name, iconPackManager);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        PackageManager packageManager2 = this.launcher.getPackageManager();
        // HashMap iteration order is unspecified, so the row order may differ between builds of
        // the list.
        for (Iterator it2 = hashMap.entrySet().iterator(); it2.hasNext(); ) {
            // A key that does not contain "##" splits into fewer than two parts and is dropped.
            // title then holds the activity class name.
            String[] split = ((Map.Entry) it2.next()).getKey().toString().split("##");
            if (split.length >= 2) {
                String iconPackPackage = split[0];
                String title = split[1];
                ApplicationInfo applicationInfo2 = null;
                // Keeps only the text before the first '/' when looking up the label; the unsplit
                // value is still used for the icon and the entry.
                String packageName = iconPackPackage.split("/")[0];
                try {
                    applicationInfo2 = packageManager2.getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Falls back to "(unknown)" when the package cannot be resolved.
                String label = String.valueOf((applicationInfo2 != null) ? packageManager2.getApplicationLabel(applicationInfo2) : "(unknown)");
                // Uses the cached icon for this package and activity first, then the application
                // icon. If both fail the entry is still added, with a null icon.
                Drawable icon = AppState.getInstance().iconDatabase.getCachedIcon(iconPackPackage, title);
                if (icon == null) {
                    PackageManager packageManager3 = this.launcher.getPackageManager();
                    try {
                        icon = packageManager3.getApplicationIcon(iconPackPackage);
                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                        icon = null;
                    }
                }
                // Every discovered pack is given the same XML name, "appfilter.xml".
                addEntry(arrayList, label, iconPackPackage, "appfilter.xml", icon);
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            addIconPackRow((IconPackEntry) arrayList.get(i), linearLayout);
        }

        // Shown only when no pack was found, so the two text views replace the rows rather than
        // following them.
        if (arrayList.size() == 0) {
            TextView textView = new TextView(this.launcher);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.itemWidth, -2);
            textView.setLayoutParams(layoutParams2);
            textView.setPadding(this.itemWidth / 15, LauncherHelper.dpToPixels(5.0f), this.itemWidth / 15, 0);
            Helpers.setTextFromResource(this.launcher, R.string.no_iconpack, textView);
            textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.launcher.getResources().getDisplayMetrics()), 0.8f);
            textView.setTextColor(Color.parseColor("#" + this.textHex));
            textView.setBackgroundColor(0);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            linearLayout.addView(textView);
            LauncherHelper.applyTextStyle(textView, 12, this.fontStyle, this.textHex, this.typeface, 0);
            textView.setMaxLines(Integer.MAX_VALUE);

            TextView textView2 = new TextView(this.launcher);
            textView2.setLayoutParams(layoutParams2);
            textView2.setPadding(this.itemWidth / 15, this.itemWidth / 25, this.itemWidth / 15, LauncherHelper.dpToPixels(5.0f));
            textView2.setText(this.launcher.getResources().getString(R.string.icon_pack));
            textView2.setBackgroundColor(0);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            textView2.setMaxLines(1);
            // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, which makes the second line look like a link.
            textView2.setPaintFlags(textView2.getPaintFlags() | 8);
            textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            linearLayout.addView(textView2);
            LauncherHelper.applyTextStyle(textView2, 12, this.fontStyle, this.textHex, this.typeface, 1);
            textView2.setOnClickListener(new OnClickAction(this, 2));
        }
        return relativeLayout;
    }

    /**
     * Lists two fixed entries, the launcher's own white pack (XML name "white_appfilter") and the
     * system icons ("SYSTEM"). A colour swatch row is placed only after the first entry, together
     * with its own divider.
     */
    public final RelativeLayout buildDefaultIconPackList() {
        RelativeLayout relativeLayout = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.itemWidth * 90) / 100, -2);
        layoutParams.setMargins((this.itemWidth * 5) / 100, this.gap * 3, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);
        LauncherHelper.applyGroupBackground(relativeLayout, "00000000", "00000000", 0, 25);
        LinearLayout linearLayout = new LinearLayout(this.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);
        ArrayList arrayList = new ArrayList();
        addEntry(arrayList, this.launcher.getResources().getString(R.string.launcher_default_icon), "com.lw.circuituilauncher", "white_appfilter", this.launcher.getResources().getDrawable(R.drawable.ic_icon_pack_white));
        addEntry(arrayList, this.launcher.getResources().getString(R.string.system_icon), "SYSTEM", "appfilter.xml", this.launcher.getResources().getDrawable(R.drawable.ic_default_icon_pack));
        for (int i = 0; i < arrayList.size(); i++) {
            addIconPackRow((IconPackEntry) arrayList.get(i), linearLayout);
            if (i == 0) {
                // Colour swatches for the launcher's own icon pack, the last slot adds a new colour
                int iWidth = (this.itemWidth * 90) / 100;
                int iWidth2 = iWidth / 6;
                int i2 = iWidth2 - (this.gap * 3);
                RoundedGradientView roundedGradientView = new RoundedGradientView(this.launcher, iWidth, iWidth2, 1);
                roundedGradientView.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iWidth2));
                roundedGradientView.setBackgroundColor(0);
                // The swatch row is visible only while the stored XML name is "white_appfilter"
                // and is GONE otherwise, so it takes no space under the system entry.
                // getIconPackXmlName must not return null here.
                if (this.layoutMode.getIconPackXmlName().equals("white_appfilter")) {
                    roundedGradientView.setVisibility(View.VISIBLE);
                } else {
                    roundedGradientView.setVisibility(View.GONE);
                }
                int i3 = 0;
                for (int i4 = 0; i4 < 6; i4++) {
                    RelativeLayout relativeLayout2 = new RelativeLayout(this.launcher);
                    relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(iWidth2, iWidth2));
                    relativeLayout2.setBackgroundColor(0);
                    RelativeLayout relativeLayout3 = new RelativeLayout(this.launcher);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2, i2);
                    layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                    relativeLayout3.setLayoutParams(layoutParams2);
                    relativeLayout3.setBackgroundColor(0);
                    relativeLayout2.addView(relativeLayout3);
                    // i3 counts in step with i4. Cells 0 to 4 show arrColor colours and pass their
                    // index to SlotClickListener, and cell 5 is the add button.
                    if (i3 < 5) {
                        String str = (String) this.arrColor.get(i3);
                        int i5 = this.gap;
                        LauncherHelper.applyRoundedBackground(relativeLayout3, str, "000000", i5 / 8, i5);
                        relativeLayout3.setOnClickListener(new SlotClickListener(i3, 1, this));
                    } else {
                        int i6 = this.gap * 2;
                        ImageView imageView = new ImageView(this.launcher);
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(layoutParams3);
                        imageView.setPadding(i6, i6, i6, i6);
                        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imageView.setImageResource(R.drawable.add);
                        Launcher launcher = Launcher.instance;
                        // The cached flag is re-read from preferences only while it is false, so a
                        // true value stays cached in the launcher.
                        if (!launcher.darkModeCached) {
                            launcher.darkModeCached = launcher.preferences.getBoolean(R.string.pref_key__dark_mode, false);
                        }
                        if (launcher.darkModeCached) {
                            // -1 is opaque white for dark mode and -16777216 is opaque black
                            // (0xFF000000) otherwise.
                            imageView.setColorFilter(-1);
                        } else {
                            imageView.setColorFilter(-16777216);
                        }
                        relativeLayout3.addView(imageView);
                        relativeLayout3.setOnClickListener(new OnClickAction(this, 1));
                    }
                    roundedGradientView.addView(relativeLayout2);
                    i3++;
                }
                linearLayout.addView(roundedGradientView);
                linearLayout.addView(createDivider());
            }
        }
        return relativeLayout;
    }

    /**
     * Gathers at most eight icons from folderItems. A folder contributes the icon of its first
     * child. Items with a null package or class name, or with no cached icon, add nothing, so
     * fewer than eight icons may be drawn.
     */
    public final RelativeLayout buildFolderPreview() {
        RelativeLayout relativeLayout = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, -1);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher context = this.launcher;
        String str = this.textHex;
        int i = this.itemWidth;
        ArrayList drawables = new ArrayList();
        if (this.folderItems != null) {
            // The size check stops the loop as soon as eight icons have been collected, even if
            // items remain.
            for (int i2 = 0; i2 < this.folderItems.size() && drawables.size() < 8; i2++) {
                Drawable cachedIcon = null;
                if (((AppInfo) this.folderItems.get(i2)).tileType.equals("FOLDER")) {
                    if (((AppInfo) this.folderItems.get(i2)).children != null && ((AppInfo) ((AppInfo) this.folderItems.get(i2)).children.get(0)) != null && ((AppInfo) ((AppInfo) this.folderItems.get(i2)).children.get(0)).packageName != null && ((AppInfo) ((AppInfo) this.folderItems.get(i2)).children.get(0)).className != null) {
                        cachedIcon = AppState.getInstance().iconDatabase.getCachedIcon(((AppInfo) ((AppInfo) this.folderItems.get(i2)).children.get(0)).packageName, ((AppInfo) ((AppInfo) this.folderItems.get(i2)).children.get(0)).className);
                    }
                } else if (((AppInfo) this.folderItems.get(i2)).packageName != null && ((AppInfo) this.folderItems.get(i2)).className != null) {
                    cachedIcon = AppState.getInstance().iconDatabase.getCachedIcon(((AppInfo) this.folderItems.get(i2)).packageName, ((AppInfo) this.folderItems.get(i2)).className);
                }
                if (cachedIcon != null) {
                    drawables.add(cachedIcon);
                }
            }
        }
        FolderPreviewView folderPreviewView = new FolderPreviewView(context, str, i, drawables);
        // The preview is three quarters of itemWidth plus three gaps wide and is centred; for
        // itemWidth 1000 and gap 10 that is 780.
        int iWidth = (this.itemWidth * 3) / 4;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iWidth + (this.gap * 3), -1);
        folderPreviewView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(folderPreviewView);
        // The alpha byte of "#00FF00FF" is 00, so the background is fully transparent.
        folderPreviewView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        return relativeLayout;
    }
}
