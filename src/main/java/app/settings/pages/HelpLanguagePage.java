/*
 * Builds one of two list pages, chosen by type. Type 1 builds a help page of numbered how-to
 * titles, each paired with a video id. Any other type, 0 included, builds a language picker.
 * createView fills the shared entries list and passes it to HelpAdapter or LanguageAdapter inside
 * a RecyclerView, adds the page title through addItem, and registers the page as the launcher's
 * back handler. Back and home handling also branch on type; for types other than 0 and 1 they
 * check the is_language_changed preference to decide whether onLanguageChanged is called.
 */
package app.settings.pages;

import android.view.ViewGroup;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;

import app.util.Helpers;
import help.HelpEntry;
import language.LanguageAdapter;
import listeners.ClickListener;
import navigation.BackHandler;
import tutorials.HelpAdapter;
import app.ui.OverlayPanel;
import app.launcher.util.LauncherHelper;

public final class HelpLanguagePage extends OverlayPanel implements BackHandler {
    /**
     * Type 1 selects the help page. Type 0 and every other value build the language page in
     * createView, but they differ in how back is handled.
     */
    public final int type;
    /**
     * A raw list used by both modes: it holds HelpEntry objects for help and whatever
     * Helpers.addNamedValue adds for languages. It is only appended to, so each createView call
     * adds its whole list again.
     */
    public final ArrayList entries;

    public HelpLanguagePage(int type) {
        super();
        this.entries = new ArrayList();
        this.type = type;
    }

    @Override
    public boolean onBackPressed() {
        // Type 0 returns false without popping. Type 1 pops the back stack and returns true.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                Launcher.instance.popBackStack();
                break;
            default:
                // When the language-changed flag is set, Launcher.onLanguageChanged is called
                // instead of popBackStack. showInterstitialAd runs in both cases, then the method
                // returns true.
                if (layoutMode.getBoolean(R.string.pref_key__is_language_changed, false)) {
                    Launcher.instance.onLanguageChanged();
                } else {
                    Launcher.instance.popBackStack();
                }
                Launcher.instance.showInterstitialAd();
        }
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Types 0 and 1 only clear the screen. Other types first call onLanguageChanged if the
        // flag is set. Every path returns false.
        switch (this.type) {
            case 0:
                LauncherHelper.clearLauncherScreen();
                return false;
            case 1:
                LauncherHelper.clearLauncherScreen();
                return false;
            default:
                break;
        }
        if (layoutMode.getBoolean(R.string.pref_key__is_language_changed, false)) {
            Launcher.instance.onLanguageChanged();
        }
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    public void addEntry(String str, String str2) {
        // Each call appends one HelpEntry with the given title and video id, so entries keeps the
        // order of the calls.
        HelpEntry helpEntry = new HelpEntry();
        helpEntry.title = str;
        helpEntry.videoId = str2;
        this.entries.add(helpEntry);
    }

    public View createView() {

        switch (this.type) {
            case 1:
                // init() runs before any inherited field used below, such as rootLayout, launcher
                // or icon, is read.
                init();
                Launcher.instance.backHandler = this;
                // Each title carries its own number in its text, so adding, removing or reordering
                // calls here means updating those numbers by hand.
                addEntry("1. How to change theme in Nextron Launcher ?", "7iJj8kRfMmY");
                addEntry("2. How to change theme color in Nextron Launcher ?", "RJyJaIIBVXs");
                addEntry("3. How to apply new wallpaper in Nextron Launcher ?", "-rMENZSL8xo");
                addEntry("4. How to drag and drop apps on Home screen | How to rearrage apps in Nextron launcher ?", "liHVWRrboMg");
                addEntry("5. How to remove apps from Home Screen of Nextron Launcher ?", "l3ZLIyR2wpU");
                addEntry("6. How to add new apps on Home Screen from App List in Nextron Launcher ?", "nGos3o1yqPA");
                addEntry("7. How to change icon settings like Icon Size, Icon Padding, Icon Shape & Icon name visible-Invisible.", "fTrhXpD4qcY");
                addEntry("8. How to enable Notification or badge count on apps icon in Nextron Launcher ?", "qjkVt2oIlDY");
                addEntry("9. How to change icon pack in Nextron Launcher ?", "mmkLDGk7CcU");
                addEntry("10. How to change white icon pack color in Nextron Launcher ?", "XS5d7LMc0jA");
                addEntry("11. How to remove widget from Widget Screen in Nextron Launcher ?", "bC33447ITSs");
                addEntry("12. How to add widgets on Home Screen in Nextron Launcher ?", "stA9UAdek6k");
                addEntry("13. How to add widgets on Widget Screen in Nextron Launcher ?", "ntzyyHdagok");
                addEntry("14. How to change Weather settings in Nextron Launcher ?", "tK7RW1gAujE");
                addEntry("15. How to lock an app in Nextron Launcher ? Or make an app password protected before opening ?", "JBSnvsyVkiY");
                addEntry("16. How to hide apps in Nextron Launcher ?", "SoaLdk1fJqY");
                addEntry("17. How to search apps in phone inside Nextron Launcher ?", "DjCBLCVQBUA");
                addEntry("18. How to remove app from folder in Nextron Launcher ?", "ebKB4pWSYNw");
                addEntry("19. How to give feedback to development team or report about a bug/error in Nextron Launcher ?", "vcF6CeSM42c");
                addEntry("20. How to change the grid size in Nextron Launcher ?", "-fVSkml7SGM");
                addEntry("21. How to change the font size in Nextron Launcher ?", "ckDjvga8L7U");
                addEntry("22. How to rename folder in Nextron Launcher ?", "t0dYC55kpmY");
                addEntry("23. How to create folder in Nextron Launcher ?", "iFd557fbRZc");
                addEntry("24. How to uninstall app from phone in Nextron Launcher ?", "rjihwjnYS4U");
                LinearLayout linearLayout = new LinearLayout(launcher);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The top padding of itemSize + offsetY starts the list that many pixels below the
                // top of the page.
                linearLayout.setPadding(0, itemSize + offsetY, 0, 0);
                rootLayout.addView(linearLayout);
                addItem(launcher.getResources().getString(R.string.help));
                // The title icon's listener gets this page and code 9; the language branch uses
                // code 11.
                icon.setOnClickListener(new ClickListener(this, 9));
                RecyclerView recyclerView = new RecyclerView(launcher, null);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                // Gravity value 1 is Gravity.CENTER_HORIZONTAL, which centers the wrap-content
                // list in the column.
                layoutParams2.gravity = 1;
                recyclerView.setLayoutParams(layoutParams2);
                // setHasFixedSize tells RecyclerView that changes to the adapter contents do not
                // change the list's own size.
                recyclerView.setHasFixedSize(true);
                linearLayout.addView(recyclerView);
                DividerItemDecoration  dividerItemDecoration = new DividerItemDecoration(launcher, DividerItemDecoration.VERTICAL);
                Drawable drawable = launcher.getResources().getDrawable(R.drawable.custom_divider);
                // If custom_divider does not load, an IllegalArgumentException is thrown before
                // the layout manager and adapter are attached. Otherwise the break ends case 1, so
                // control never falls into the language branch.
                if (drawable == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                } else {
                    dividerItemDecoration.setDrawable(drawable);
                    recyclerView.addItemDecoration(dividerItemDecoration);
                    // A one-column, vertical WrapContentGridLayoutManager, so the list behaves as
                    // a plain vertical list.
                    LinearLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(1);
                    wrapContentGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(wrapContentGridLayoutManager);
                    // HelpAdapter receives the entries list itself, along with itemWidth, the text
                    // color and the font style.
                    recyclerView.setAdapter(new HelpAdapter(entries, itemWidth, textHex, fontStyle));
                    break;
                }
            default:
                // defaultColor is 0. It is used as a transparent background color and as the
                // attribute index read below.
                final int defaultColor = 0;
                init();
                // Languages are added in this order, each with a display name and a language code.
                Helpers.addNamedValue("العربية(Arabic) ", "ar", this.entries);
                Helpers.addNamedValue("Azərbaycan (Azerbaijani)", "az", entries);
                Helpers.addNamedValue("简体中文 (Chinese simplified)", "zh-rCN", entries);
                Helpers.addNamedValue("中國傳統的 (Chinese traditional)", "zh-rTW", entries);
                Helpers.addNamedValue("Hrvatski (Croatian)", "hr", entries);
                Helpers.addNamedValue("\u010de\u0161tina (Czech)", "cs", entries);
                Helpers.addNamedValue("dansk (Danish)", "da", entries);
                Helpers.addNamedValue("English", "en", entries);
                Helpers.addNamedValue("Pilipino (Filipino)", "fil", entries);
                Helpers.addNamedValue("Viedä loppuun (Finish)", "fi", entries);
                Helpers.addNamedValue("français (French)", "fr", entries);
                Helpers.addNamedValue("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka", entries);
                Helpers.addNamedValue("Deutsche (German)", "de", entries);
                Helpers.addNamedValue("ελληνικά (Greek)", "el", entries);
                Helpers.addNamedValue("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw", entries);
                Helpers.addNamedValue("हिंदी (Hindi)", "hi", entries);
                Helpers.addNamedValue("Magyar (Hungarian)", "hu", entries);
                Helpers.addNamedValue("bahasa Indonesia (Indonesian)", "in", entries);
                Helpers.addNamedValue("italiano (Italian)", "it", entries);
                Helpers.addNamedValue("日本語 (Japanese)", "ja", entries);
                Helpers.addNamedValue("한국어 (Korean)", "ko", entries);
                Helpers.addNamedValue("ລາວ (Lao)", "lo", entries);
                Helpers.addNamedValue("Latvietis (Latvian)", "lv", entries);
                Helpers.addNamedValue("Lietuvis (Lithuanian)", "lt", entries);
                Helpers.addNamedValue("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)", "mk", entries);
                Helpers.addNamedValue("Melayu (Malay)", "ms", entries);
                Helpers.addNamedValue("norsk (Norwegian)", "no", entries);
                Helpers.addNamedValue("\ufffd?\u0627\u0631\u0633\u06cc(Persian)", "fa", entries);
                Helpers.addNamedValue("Polskie (Polish)", "pl", entries);
                Helpers.addNamedValue("português (Portugues)", "pt", entries);
                Helpers.addNamedValue("Română (Romanian)", "ro", entries);
                Helpers.addNamedValue("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)", "ru", entries);
                Helpers.addNamedValue("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)", "sr", entries);
                Helpers.addNamedValue("slovenský (Slovak)", "sk", entries);
                Helpers.addNamedValue("svenska (Swedish)", "sv", entries);
                Helpers.addNamedValue("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)", "ta", entries);
                Helpers.addNamedValue("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)", "te", entries);
                Helpers.addNamedValue("Español (Spanish)", "es", entries);
                Helpers.addNamedValue("ไทย (Thai)", "th", entries);
                Helpers.addNamedValue("Türk (Turkish)", "tr", entries);
                Helpers.addNamedValue("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)", "uk", entries);
                Helpers.addNamedValue("Tiếng Việt (Vietnamese)", "vi", entries);

                // The back handler is set only after the language list has been filled.
                Launcher.instance.backHandler = this;
                RelativeLayout relativeLayout = new RelativeLayout(launcher);
                // The panel is 96% of itemWidth wide with height -1 (MATCH_PARENT). For itemWidth
                // 1000 the margin is 20 on every side, and the top margin adds itemSize + offsetY
                // to that 20.
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((itemWidth * 96) / 100, -1);
                relativeLayout.setLayoutParams(layoutParams3);
                int margin = (itemWidth * 2) / 100;
                layoutParams3.setMargins(margin, itemSize + offsetY + margin, margin, margin);
                relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
                rootLayout.addView(relativeLayout);
                addItem(launcher.getResources().getString(R.string.language));
                RecyclerView recyclerView2 = new RecyclerView(Launcher.instance, null);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
                layoutParams4.gravity = 1;
                recyclerView2.setLayoutParams(layoutParams4);
                recyclerView2.setBackgroundColor(defaultColor);
                relativeLayout.addView(recyclerView2);
                // A single-span, vertical GridLayoutManager, which lays the languages out as a
                // plain list.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(launcher, 1);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView2.setLayoutManager(gridLayoutManager);
                // LanguageAdapter gets the same entries list and layoutMode, which is the object
                // read for the is_language_changed flag in back and home handling.
                recyclerView2.setAdapter(new LanguageAdapter(launcher, launcherCopy, itemWidth, themeName, fontStyle, textHex, entries, layoutMode, typeface));
                Context context = launcher;
                // Only one attribute is requested, so index 0 (defaultColor) in getDrawable refers
                // to listDivider. If it has no value, a warning is logged and nothing else
                // happens.
                TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                boolean missing = true;
                Drawable drawable2 = attrs.getDrawable(defaultColor);
                if (drawable2 != null) {
                    missing = false;
                }
                if (missing) {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                // A TypedArray from obtainStyledAttributes must be recycled after use and must not
                // be read after this call.
                attrs.recycle();
                Drawable drawable3 = launcher.getResources().getDrawable(R.drawable.custom_divider);
                // If custom_divider does not load, the method throws and the title icon never gets
                // its click listener. Otherwise the icon gets ClickListener code 11 and the switch
                // ends.
                if (drawable3 == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                } else {
                    icon.setOnClickListener(new ClickListener(this, 11));
                    break;
                }
        }
        // Both branches return rootLayout, which holds the title and the list that were added to
        // it.
        return rootLayout;
    }
}
