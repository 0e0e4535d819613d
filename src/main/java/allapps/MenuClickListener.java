/*
 * Routes clicks from launcher views to actions picked by an integer code fixed at construction.
 * The meaning of target and data depends on that code. onClick switches on the code: some codes
 * open system screens or delete a folder, code 5 fills the hidden-apps list, the default code
 * applies or reports a keyboard choice, and code 4 hands data to handleMenuItem as a string key.
 * handleMenuItem builds whole pages and dialogs in code, such as the hidden-apps page whose add
 * button is wired back to this class with code 5, and shows them through
 * LauncherHelper.showViewOnLauncher or a settings page's overlay. Several branches also set shared
 * launcher state such as Launcher.instance.backHandler and pendingAction.
 */
package allapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.circuituilauncher.util.ConsentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.zza;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.actions.SettingsPage;
import app.actions.ShortcutClickListener;
import app.actions.GlowIconView;
import app.callbacks.ActionCallback;
import database.LauncherDatabaseHelper;
import app.folder.AppListAdapter;
import gallery.ThemeColorPage;
import app.hiddenapps.ActionTarget;
import app.hiddenapps.HiddenAppsClickListener;
import app.launcher.events.LauncherResumeListener;
import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.launcher.view.LauncherIconView;
import listeners.AlphabetClickListener;
import recycler.DividerAttrs;
import app.lock.PasswordFragment;
import app.lock.PinLockView;
import geometry.PolarMath;
import app.util.Helpers;
import app.settings.pages.GesturePage;
import app.settings.pages.HelpLanguagePage;
import app.theme2.BackgroundTask;
import app.ui.settings.KeyboardScreen;
import app.weather.WeatherPage;
import app.icons.FolderDeleter;
import ui.iconpack.BackClickListener;
import ui.iconpack.IconPackPicker;
import app.ui.ArrowIconView;
import app.ui.ChevronIcon;

/**
 * Immutable click handler. The three final fields are set once, so the branch taken and the
 * objects it casts stay fixed for the life of the listener, however many clicks it receives.
 */
public final class MenuClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Codes 0, 1, 3, 4 and 5 have their own cases, 2 reports target
     * and throws, and any other value falls to the keyboard branch.
     */
    public final int action;
    /**
     * The type must match the action: ActionCallback for 3, ActionTarget for 5, KeyboardScreen for
     * the default branch, and for action 4 the settings page type that the chosen menu key casts
     * to. A mismatch surfaces as ClassCastException only when the click arrives.
     */
    public final Object target;
    /**
     * The type also depends on the action: a String for 0, 3 and 4, a LauncherIconView for 1, and
     * a Context for 5 and the default branch.
     */
    public final Object data;

    /**
     * Stores the arguments without checking them, so a wrong combination is found only on click.
     */
    public MenuClickListener(int action, Object target, Object data)
    {
        this.action = action;
        this.target = target;
        this.data = data;
    }


    // Opens the settings entry whose key is held in data.
    private void handleMenuItem()
    {

        // The key is cast without a check, so data that is not a String throws ClassCastException.
        // A null key makes the string switch throw NullPointerException before any case runs. A
        // key that matches no case falls through the switch and does nothing.
        String item = (String) data;

        switch ( item )
        {

            case "GALLERY":
                // The keys from GALLERY to LANGUAGE do not read target. Each builds a fresh page
                // view and shows it under a tag named after the key, except FONT, whose tag is
                // FONT_SIZE.
                Launcher.openImagePicker();
                break;

            case "FONT":
                // Three different SettingsPage classes appear in this method, told apart only by
                // package. app.util.SettingsPage builds the font-size page (0) and the wallpaper
                // page (1). The imported app.actions.SettingsPage is the target type for the
                // dialog keys. app.ui.settings.SettingsPage builds the keyboard page.
                LauncherHelper.showViewOnLauncher(new app.util.SettingsPage(0).createPageView(), "FONT_SIZE");
                break;

            case "WEATHER":
                LauncherHelper.showViewOnLauncher(new WeatherPage().buildView(), "WEATHER");
                break;

            case "THEME_COLOR":
                LauncherHelper.showViewOnLauncher(new ThemeColorPage().createView(), "THEME_COLOR");
                break;

            case "WALLPAPER":
                LauncherHelper.showViewOnLauncher(new app.util.SettingsPage(1).createPageView(), "WALLPAPER");
                break;

            case "GESTURE":
                LauncherHelper.showViewOnLauncher(new GesturePage().createView(), "GESTURE");
                break;

            case "LANGUAGE":
                LauncherHelper.showViewOnLauncher(new HelpLanguagePage(2).createView(), "LANGUAGE");
                break;

            case "RESET":
                // RESET and several later keys need target to be the app.actions.SettingsPage that
                // owns the overlay, the launcher context and the theme fields used below.
                SettingsPage sp = ( SettingsPage ) target;

                // Every dialog size comes from the page's item width by integer division. With
                // itemWidth 1080, each margin is 27, the dialog is 900 by 900, btnGap is 45, and
                // each button is 720 by 126.
                final int screenWidth = sp.itemWidth ;

                final int leftMargin = (screenWidth)/40 ;
                final int rightMargin = (screenWidth)/40 ;
                final int bottomMargin = (screenWidth)/40 ;

                final int reqWidth = screenWidth - screenWidth/6 ;
                // The factor 100/100 makes the height equal the width, giving a square dialog; the
                // restart dialog below uses 90/100 instead.
                final int reqHeight = reqWidth *100/100 ;

                final int btnGap = reqHeight*5/100;

                final int buttonHeight = reqHeight*14/100 ;
                final int buttonWidth = reqWidth*80/100 ;

                RelativeLayout bg = new RelativeLayout(sp.launcher);
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
                bg.setLayoutParams(ll);
                // A tap on the full-screen backdrop outside the dialog goes to
                // ShortcutClickListener code 3, which differs from the codes given to the Yes (4)
                // and No (5) buttons.
                bg.setOnClickListener( new ShortcutClickListener(sp, 3) );

                GlowIconView rl = new GlowIconView(reqWidth, reqHeight,  sp.launcher, sp.themeName);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(reqWidth, reqHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl.setLayoutParams(params);
                // A clickable view consumes its own taps, so taps inside the dialog do not reach
                // the backdrop's dismiss listener.
                rl.setClickable(true);
                rl.setBackgroundColor(Color.TRANSPARENT);
                rl.setGravity(Gravity.CENTER_HORIZONTAL);
                rl.setOrientation(LinearLayout.VERTICAL);
                bg.addView(rl);

                RelativeLayout.LayoutParams params1;

                int margin_top = (sp.itemWidth)/8;

                TextView infoLbl = new TextView(sp.launcher);

                params1 = new RelativeLayout.LayoutParams(reqWidth*85/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The title sits lower than the other rows, with a top margin of btnGap*5/2, which
                // is 112 when btnGap is 45.
                params1.setMargins(leftMargin, btnGap*5/2, rightMargin, bottomMargin);
                infoLbl.setLayoutParams(params1);
                // The rule is added after setLayoutParams. It still applies because the view keeps
                // this same params object and reads it at the next layout pass.
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                infoLbl.setGravity(Gravity.CENTER_HORIZONTAL);
                Helpers.setTextFromResource(sp.launcher, R.string.do_you_want_reset_launcher, infoLbl);
                LauncherHelper.applyTextStyle(infoLbl, 16, sp.fontStyle, sp.textHex, sp.typeface, 1);
                infoLbl.setMaxLines(2);
                rl.addView(infoLbl);


                TextView descLbl = new TextView(sp.launcher);

                params1 = new RelativeLayout.LayoutParams(reqWidth*85/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                descLbl.setLayoutParams(params1);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                descLbl.setGravity(Gravity.CENTER_HORIZONTAL);
                params1.setMargins(leftMargin, btnGap/2, rightMargin, bottomMargin);
                Helpers.setTextFromResource(sp.launcher, R.string.reset_msg,  descLbl);
                LauncherHelper.applyTextStyle(descLbl, 12, sp.fontStyle, sp.textHex, sp.typeface, 0);
                descLbl.setMaxLines(4);
                rl.addView(descLbl);




                ArrowIconView btnYes = new ArrowIconView(buttonWidth, buttonHeight, sp.launcher, sp.themeName);

                RelativeLayout.LayoutParams ll_params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

                btnYes.setLayoutParams(ll_params);
                btnYes.setGravity(Gravity.CENTER_HORIZONTAL);
                // The margins are set after setLayoutParams on the same params object, so they
                // still take effect.
                ll_params.setMargins(leftMargin, btnGap, rightMargin, bottomMargin);

                btnYes.setBackgroundColor(Color.TRANSPARENT);
                rl.addView(btnYes);


                TextView lblYes = new TextView(sp.launcher);
                RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                txtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                lblYes.setLayoutParams(txtParams);
                Helpers.setTextFromResource(sp.launcher, R.string.yes,  lblYes);
                // The button labels pass a fixed white hex instead of sp.textHex, so they keep
                // that color in every theme.
                LauncherHelper.applyTextStyle(lblYes, 18, sp.fontStyle, "FFFFFF", sp.typeface, 0);

                btnYes.addView(lblYes);
                // ShortcutClickListener codes 4 and 5 carry the Yes and No choices for the reset
                // dialog. The restart dialog uses 1 and 2 and its backdrop uses 0, so these
                // numbers must stay in step with ShortcutClickListener.
                btnYes.setOnClickListener( new ShortcutClickListener(sp, 4)  );


                ArrowIconView btnNo = new ArrowIconView(buttonWidth, buttonHeight, sp.launcher, sp.themeName);
                ll_params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

                btnNo.setLayoutParams(ll_params);
                btnNo.setGravity(Gravity.CENTER_HORIZONTAL);
                btnNo.setBackgroundColor(Color.TRANSPARENT);
                ll_params.setMargins(leftMargin, btnGap/2, rightMargin, bottomMargin);
                rl.addView(btnNo);


                TextView lblNo = new TextView(sp.launcher);
                txtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                txtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                lblNo.setLayoutParams(txtParams);
                Helpers.setTextFromResource(sp.launcher, R.string.no,  lblNo);
                LauncherHelper.applyTextStyle(lblNo, 18, sp.fontStyle, "FFFFFF", sp.typeface, 0);

                btnNo.addView(lblNo);
                btnNo.setOnClickListener( new ShortcutClickListener(sp, 5) );


                // Nothing appears until the finished backdrop, with the dialog inside it, is
                // handed to the page's overlay.
                sp.showOverlay(bg);


                break;

            case "HIDDEN_APPS":
                // A new ActionTarget is built on every click, so no state from an earlier
                // hidden-apps page carries over. filterText starts empty, init runs before any
                // field is read below, and page points back at the object itself.
                ActionTarget bv = new ActionTarget();
                bv.filterText = "";
                bv.init();
                bv.page = bv;
                // The shape color falls back to the hex string FF0000 when the preference is
                // unset.
                String color = bv.layoutMode.getString(R.string.pref_key__icon_shape_color, "FF0000");


                int icon_size = bv.layoutMode.getInt(R.string.pref_key__icon_base_width_per, 100);

                // Icon sizes scale from itemWidth by stored percentages, each defaulting to 100.
                // With itemWidth 1080 and all defaults, base_width, base_height and icon_width are
                // all 1080. icon_size is then replaced by getIconWidthPercent and scaled by
                // icon_width, so a percent of 60 gives 648.
                int base_height = bv.itemWidth*bv.layoutMode.getInt(R.string.pref_key__icon_base_height_per, 100)/100;
                int base_width = bv.itemWidth*icon_size/100;

                int icon_width = base_width*bv.layoutMode.getInt(R.string.pref_key__icon_shape_width_per, 100)/100;


                icon_size = bv.layoutMode.getIconWidthPercent();

                icon_size = (icon_width*icon_size)/100;

                // A single shape-id array is shared by shapeSpec and baseSpec, so writing an
                // element through one spec changes the other too.
                int[] f_arr = new int[1];
                f_arr[0] = 0x0F;
                // shapeSpec is square, with base_width on both sides. baseSpec below uses
                // base_height for its height; every other field is set the same way in both specs.
                bv.shapeSpec = new IconSpec();
                bv.shapeSpec.width = base_width;
                bv.shapeSpec.height = base_width;
                bv.shapeSpec.boxWidth = 90;
                bv.shapeSpec.boxHeight = 90;
                // The icon percentages are read through AppState.getInstance().settings rather
                // than bv.layoutMode.
                bv.shapeSpec.iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
                bv.shapeSpec.iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();
                bv.shapeSpec.fontSize = bv.fontStyle;
                bv.shapeSpec.typeface = bv.typeface;
                bv.shapeSpec.shapeColor=color;
                bv.shapeSpec.showLabel = true;
                bv.shapeSpec.offsetX = 0;
                bv.shapeSpec.offsetY = 0;
                bv.shapeSpec.folderIconPercent = 0;
                bv.shapeSpec.shapeIds = f_arr;
                bv.shapeSpec.showIcon=true;
                bv.shapeSpec.showNotificationDot = false;



                bv.baseSpec = new IconSpec();
                bv.baseSpec.width= base_width;
                bv.baseSpec.height= base_height;
                bv.baseSpec.boxWidth = 90;
                bv.baseSpec.boxHeight = 90;
                bv.baseSpec.iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
                bv.baseSpec.iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();
                bv.baseSpec.fontSize = bv.fontStyle;
                bv.baseSpec.typeface = bv.typeface;
                bv.baseSpec.shapeColor=color;
                bv.baseSpec.showLabel = true;
                bv.baseSpec.offsetX = 0;
                bv.baseSpec.offsetY = 0;
                bv.baseSpec.folderIconPercent = 0;
                bv.baseSpec.shapeIds = f_arr;
                bv.baseSpec.showIcon=true;
                bv.baseSpec.showNotificationDot = false;






                // The launcher's back handler is replaced with bv and the previous value is not
                // saved, so this method never restores whatever handled back before.
                Launcher.instance.backHandler = bv;

                bv.b_layout = new RelativeLayout(bv.launcher);
                // Each color here is built by prefixing # to a stored hex string. Color.parseColor
                // throws IllegalArgumentException if the result is not a valid color string.
                bv.b_layout.setBackgroundColor(Color.parseColor("#"+bv.backgroundHex));

                // b_layout copies rootLayout's params and is pushed down by offsetY through top
                // padding. It then becomes a child of rootLayout, the view that showViewOnLauncher
                // finally displays.
                bv.b_layout.setLayoutParams(bv.rootLayout.getLayoutParams());
                bv.b_layout.setPadding(0,bv.offsetY,0,0);
                bv.rootLayout.addView(bv.b_layout);




                LinearLayout mainLL = new LinearLayout(bv.launcher);
                ViewGroup.MarginLayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mainLL.setLayoutParams(param);
                mainLL.setBackgroundColor(Color.parseColor("#"+bv.backgroundHex));
                mainLL.setOrientation(LinearLayout.VERTICAL);
                bv.b_layout.addView(mainLL);



                // top header

                ChevronIcon header = new ChevronIcon( bv.itemWidth, bv.itemSize, bv.launcher );
                // The header row is itemWidth wide and itemSize high. The back icon, title, add
                // button and menu icon are added left to right in that order.
                param = new LinearLayout.LayoutParams(bv.itemWidth, bv.itemSize);
                header.setLayoutParams(param);
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setBackgroundColor(Color.TRANSPARENT);
                mainLL.addView(header);


                ImageView top_action = new ImageView(bv.launcher);

                // Each icon is itemSize square, with a third of itemSize as padding on every side,
                // leaving the middle third for the glyph; with itemSize 150 the padding is 50 and
                // the glyph area is 50.
                int top_padding = bv.itemSize/3;

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(bv.itemSize, bv.itemSize);
                top_action.setLayoutParams(llp);
                top_action.setPadding(top_padding,top_padding,top_padding,top_padding);
                top_action.setImageResource(R.drawable.ic_back);
                top_action.setColorFilter(Color.parseColor("#"+bv.accentHex));
                header.addView(top_action);
                // HiddenAppsClickListener code 0 is used for the back arrow and code 1 for the
                // overflow icon at the right.
                top_action.setOnClickListener( new HiddenAppsClickListener( bv, 0 ) );


                TextView headingTitle = new TextView(bv.launcher);
                // The title takes weight 1, so it absorbs the width left between the back icon and
                // the two right-hand icons. Its left margin is two padding units.
                llp = new LinearLayout.LayoutParams(bv.itemWidth*40/100, bv.itemSize, 1.0f);
                llp.setMargins((top_padding*2),0,0,0);
                headingTitle.setLayoutParams(llp);
                Helpers.setTextFromResource(bv.launcher, R.string.hiddenApps, headingTitle);
                LauncherHelper.applyTextStyle(headingTitle, 18,  bv.fontStyle, bv.textHex, bv.typeface, 1);
                headingTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                header.addView(headingTitle);


                // addButton is stored on bv because the code-5 branch of onClick hides it once the
                // list is shown.
                bv.addButton = new ImageView(bv.launcher);
                llp = new LinearLayout.LayoutParams(bv.itemSize, bv.itemSize) ;
                bv.addButton.setLayoutParams(llp);
                bv.addButton.setPadding(top_padding, top_padding, top_padding, top_padding);
                bv.addButton.setImageDrawable(bv.launcher.getResources().getDrawable(R.drawable.add));
                bv.addButton.setColorFilter(Color.parseColor("#"+bv.accentHex));
                header.addView(bv.addButton);
                // Wires the add button back into this class with action 5, target bv and the
                // launcher as Context data, the combination that onClick case 5 expects.
                bv.addButton.setOnClickListener( new MenuClickListener(5, bv, bv.launcher) );


                ImageView post_action = new ImageView(bv.launcher);
                llp = new LinearLayout.LayoutParams(bv.itemSize, bv.itemSize);
                post_action.setLayoutParams(llp);
                post_action.setPadding(top_padding,top_padding,top_padding,top_padding);

                // The right margin keeps the last icon one padding unit away from the screen edge.
                llp.setMargins(0,0,top_padding,0);
                post_action.setImageDrawable(bv.launcher.getResources().getDrawable(R.drawable.dots_vertical));
                post_action.setColorFilter(Color.parseColor("#"+bv.accentHex));
                header.addView(post_action);

                post_action.setOnClickListener( new HiddenAppsClickListener( bv, 1 ) );


                // The view returned by createHeader is placed directly under the title bar.
                mainLL.addView(bv.createHeader());


                LinearLayout layout_list = new LinearLayout(bv.launcher);
                // The list container is 96% of itemWidth with 2% margins on every side; with
                // itemWidth 1080 that is 1036 wide with 21 of margin.
                param = new RelativeLayout.LayoutParams(bv.itemWidth*96/100, RelativeLayout.LayoutParams.MATCH_PARENT);
                layout_list.setLayoutParams(param);
                int mgn = bv.itemWidth*2/100;
                param.setMargins(mgn, mgn, mgn, mgn);
                layout_list.setBackgroundColor(Color.parseColor("#"+bv.backgroundHex));
                layout_list.setOrientation(LinearLayout.VERTICAL);
                mainLL.addView(layout_list);


                bv.emptyText = new TextView(bv.launcher);
                // emptyText, placeholderList and appRecycler each use height 0 with weight 1, so
                // whichever one is visible fills the list area. All three start hidden.
                param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                bv.emptyText.setLayoutParams(param);
                bv.emptyText.setGravity(Gravity.CENTER);
                bv.emptyText.setVisibility(View.GONE);
                bv.emptyText.setText(bv.launcher.getResources().getString(R.string.noHiddenApp));
                LauncherHelper.applyTextStyle(bv.emptyText, 16, bv.fontStyle, bv.textHex, bv.typeface, 0);
                layout_list.addView(bv.emptyText);



                bv.placeholderList = new RecyclerView(bv.launcher, null);
                param = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                bv.placeholderList.setLayoutParams(param);
                // placeholderList starts GONE, and onClick case 5 hides it again before showing
                // the real list.
                bv.placeholderList.setVisibility(View.GONE);
                bv.placeholderList.setBackgroundColor(Color.TRANSPARENT);
                layout_list.addView(bv.placeholderList);




                // the loading view is added last so it is drawn above the app list.
                bv.progressLayout = LauncherHelper.createLoadingView(bv.launcher, bv.itemWidth, bv.gap, bv.launcher.getResources().getString(R.string.please_wait), "#80"+bv.backgroundHex, "#"+bv.textHex);
                // The loading background is the page background hex with the alpha byte 80, about
                // half opaque. INVISIBLE keeps the loading view in the layout while it is hidden.
                bv.progressLayout.setVisibility(View.INVISIBLE);
                bv.b_layout.addView(bv.progressLayout);


                // when the hidden list is locked, ask for the device credential first


                if (bv.layoutMode.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false) ) {

                    // The pending action is stored on Launcher.instance before the credential
                    // request starts; this method does not run it.
                    Launcher.instance.pendingAction = new AlphabetClickListener(bv,7);

                    // getSystemService may return null. In that case neither a credential screen
                    // nor a toast appears, and the list is not loaded here.
                    KeyguardManager keyguardManager = (KeyguardManager) bv.launcher.getSystemService(Context.KEYGUARD_SERVICE);

                    if (keyguardManager != null) {

                        if (keyguardManager.isKeyguardSecure()) {

                            Intent i = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                            // startActivityForResult returns the credential outcome to the
                            // launcher activity tagged with request code 241.
                            bv.launcher.startActivityForResult(i, 241);

                        } else {

                            // When no secure lock is set up, only a toast appears and the hidden
                            // list is not loaded on this path.
                            Toast.makeText(bv.launcher, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                        }

                    }


                } else {
                    // Without the lock preference, the list loads at once through BackgroundTask
                    // mode 2.
                    new BackgroundTask(bv,2).execute();
                }




                bv.appRecycler = new RecyclerView(bv.launcher, null);
                // param still holds the LayoutParams object created for placeholderList, so both
                // recyclers share one params instance, and a change made for one applies to the
                // other.
                bv.appRecycler.setLayoutParams(param);
                bv.appRecycler.setVisibility(View.GONE);
                layout_list.addView(bv.appRecycler);
                // A one-column GridLayoutManager with vertical orientation lays the items out as a
                // single list.
                RecyclerView.LayoutManager rlm = new GridLayoutManager(bv.launcher, 1);
                ((GridLayoutManager)rlm).setOrientation(LinearLayoutManager.VERTICAL);
                bv.appRecycler.setLayoutManager(rlm);


                // rootLayout is shown under the tag HIDDEN_APP, with b_layout and all its children
                // already attached.
                LauncherHelper.showViewOnLauncher(bv.rootLayout, "HIDDEN_APP");

                break;


            case "TIME_FORMAT":
                sp = ( SettingsPage ) target;
                try
                {
                    // resolveActivity is checked first, so nothing starts on a device with no date
                    // settings screen. Any exception is swallowed.
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ( sp.launcher.getPackageManager().resolveActivity(intent, 0) != null)
                    {
                        sp.launcher.startActivity(intent);
                    }
                }
                catch(Exception e)
                {
                    // the date settings screen could not be opened
                }
                break;

            case "SHARE":
                sp = ( SettingsPage ) target;
                try
                {
                    // Builds a plain-text ACTION_SEND with a fixed subject and a message holding
                    // the store listing link. It is shown through a chooser so the user picks the
                    // receiving app, and a failure only prints a stack trace.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.lw.circuituilauncher" +"\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    sp.launcher.startActivity(Intent.createChooser(shareIntent, "choose one"));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "RS":
                sp = ( SettingsPage ) target;
                try
                {
                    // The market scheme opens the store listing. If no app handles it,
                    // startActivity throws ActivityNotFoundException, which is caught and printed.
                    sp.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.circuituilauncher")));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "FB":
                sp = ( SettingsPage ) target;
                // Sending feedback is handed to a static helper on the settings page, with the
                // page passed in.
                SettingsPage.sendFeedbackEmail(sp);
                break;

            case "PP":
                sp = ( SettingsPage ) target;
                try
                {
                    // The address is decrypted at click time from a string held on
                    // Launcher.instance. A decryption failure, a parse failure or a missing
                    // handler is caught here and printed.
                    sp.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaStringDecryptor.decryptRsa(Launcher.instance.encodedPpUrl))));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "TM":
                sp = ( SettingsPage ) target;
                try
                {
                    // Same as the PP key, but using the second encoded address on
                    // Launcher.instance.
                    sp.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaStringDecryptor.decryptRsa(Launcher.instance.encodedTmUrl))));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "DEFAULT_LAUNCHER":
                try
                {
                    Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Uses Launcher.instance rather than target, so this key and REMOVE_ADS work
                    // whatever target holds.
                    if (  Launcher.instance.getPackageManager().resolveActivity(intent, 0 )!= null)
                    {
                        Launcher.instance.startActivity(intent);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "REMOVE_ADS":
                try
                {
                    // Builds the store web link from removeAdsPackage on the launcher; target is
                    // not read.
                    Launcher.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instance.removeAdsPackage)));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case "RESTART":
                sp = ( SettingsPage ) target;

                // Same layout as the reset dialog, but 90% as tall. With itemWidth 1080: reqWidth2
                // is 900, reqHeight2 is 810, btnGap2 is 40, the buttons are 720 by 113, and the
                // title's top margin is btnGap2*3 = 120.
                final int screenWidth1 = sp.itemWidth ;

                final int leftMargin1 = (screenWidth1)/40 ;
                final int rightMargin1 = (screenWidth1)/40 ;
                final int bottomMargin1 = (screenWidth1)/40 ;

                final int reqWidth2 = screenWidth1 - screenWidth1/6 ;
                final int reqHeight2 = reqWidth2 *90/100 ;

                final int btnGap2 = reqHeight2*5/100;

                final int buttonHeight2 = reqHeight2*14/100 ;
                final int buttonWidth2 = reqWidth2*80/100 ;

                RelativeLayout bg2 = new RelativeLayout(sp.launcher);
                RelativeLayout.LayoutParams ll2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
                bg2.setLayoutParams(ll2);
                // In this dialog the backdrop, Yes and No buttons use ShortcutClickListener codes
                // 0, 1 and 2.
                bg2.setOnClickListener( new ShortcutClickListener(sp, 0)   );

                GlowIconView rl2 = new GlowIconView(reqWidth2, reqHeight2, sp.launcher, sp.themeName);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(reqWidth2, reqHeight2);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl2.setLayoutParams(params2);
                rl2.setClickable(true);
                rl2.setBackgroundColor(Color.TRANSPARENT);
                rl2.setGravity(Gravity.CENTER_HORIZONTAL);
                rl2.setOrientation(LinearLayout.VERTICAL);
                bg2.addView(rl2);

                RelativeLayout.LayoutParams params3;

                int margin_top_2 = (sp.itemWidth)/8;

                TextView infoLbl2 = new TextView(sp.launcher);

                params3 = new RelativeLayout.LayoutParams(reqWidth2*85/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params3.setMargins(leftMargin1, btnGap2*3, rightMargin1, bottomMargin1);
                infoLbl2.setLayoutParams(params3);
                params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                infoLbl2.setGravity(Gravity.CENTER_HORIZONTAL);
                Helpers.setTextFromResource(sp.launcher, R.string.are_you_sure, infoLbl2);
                // The title and description sizes here are 18 and 14, against 16 and 12 in the
                // reset dialog, and the description allows 2 lines instead of 4.
                LauncherHelper.applyTextStyle(infoLbl2, 18, sp.fontStyle, sp.textHex, sp.typeface, 1);
                infoLbl2.setMaxLines(2);
                rl2.addView(infoLbl2);


                TextView descLbl2 = new TextView(sp.launcher);

                params3 = new RelativeLayout.LayoutParams(reqWidth2*85/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                descLbl2.setLayoutParams(params3);
                params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                descLbl2.setGravity(Gravity.CENTER_HORIZONTAL);
                params3.setMargins(leftMargin1, btnGap2/2, rightMargin1, bottomMargin1);
                Helpers.setTextFromResource(sp.launcher, R.string.do_you_want_restart_launcher,  descLbl2);
                LauncherHelper.applyTextStyle(descLbl2, 14, sp.fontStyle, sp.textHex, sp.typeface, 0);
                descLbl2.setMaxLines(2);
                rl2.addView(descLbl2);




                ArrowIconView btnYes2 = new ArrowIconView(buttonWidth2, buttonHeight2, sp.launcher, sp.themeName);

                RelativeLayout.LayoutParams ll_params2 = new RelativeLayout.LayoutParams(buttonWidth2, buttonHeight2);

                btnYes2.setLayoutParams(ll_params2);
                btnYes2.setGravity(Gravity.CENTER_HORIZONTAL);
                ll_params2.setMargins(leftMargin1, btnGap2, rightMargin1, bottomMargin1);

                btnYes2.setBackgroundColor(Color.TRANSPARENT);
                rl2.addView(btnYes2);


                TextView lblYes2 = new TextView(sp.launcher);
                RelativeLayout.LayoutParams txtParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                txtParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                lblYes2.setLayoutParams(txtParams2);
                Helpers.setTextFromResource(sp.launcher, R.string.yes,  lblYes2);
                LauncherHelper.applyTextStyle(lblYes2, 18,sp.fontStyle, "FFFFFF", sp.typeface, 0);

                btnYes2.addView(lblYes2);
                btnYes2.setOnClickListener(new ShortcutClickListener(sp, 1)  );


                ArrowIconView btnNo2 = new ArrowIconView(buttonWidth2, buttonHeight2, sp.launcher, sp.themeName);
                ll_params2 = new RelativeLayout.LayoutParams(buttonWidth2, buttonHeight2);

                btnNo2.setLayoutParams(ll_params2);
                btnNo2.setGravity(Gravity.CENTER_HORIZONTAL);
                btnNo2.setBackgroundColor(Color.TRANSPARENT);
                ll_params2.setMargins(leftMargin1, btnGap2/2, rightMargin1, bottomMargin1);
                rl2.addView(btnNo2);


                TextView lblNo2 = new TextView(sp.launcher);
                txtParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                txtParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                lblNo2.setLayoutParams(txtParams2);
                Helpers.setTextFromResource(sp.launcher, R.string.no,  lblNo2);
                LauncherHelper.applyTextStyle(lblNo2, 18, sp.fontStyle, "FFFFFF", sp.typeface, 0);

                btnNo2.addView(lblNo2);
                btnNo2.setOnClickListener( new ShortcutClickListener(sp, 2)   );


                sp.showOverlay(bg2);

                break;



            case "NOTIFICATION":

                 sp = ( SettingsPage ) target;
                // The view from createNotificationRow goes straight into the page overlay.
                sp.showOverlay(sp.createNotificationRow());

                break;



            case "LOCKED_APPS":

                 sp = ( SettingsPage ) target;


                 // The app-lock preference chooses the screen: true shows the PIN entry screen,
                 // while false or unset shows the form for creating a password.
                 if ( sp.layoutMode.getBoolean(R.string.pref_key__is_app_lock_done, false)
                )
                 {
                     PinLockView activity = new PinLockView();


                     // buildLayout receives three empty strings and a fragment name, and the
                     // result is shown under the tag LOCKED_SCREEN_VIEW.
                     LauncherHelper.showViewOnLauncher(activity.buildLayout("", "", "", "locked_app_fragment"), "LOCKED_SCREEN_VIEW");

                 }
                 else
                 {

                     PasswordFragment passwordFragment = new PasswordFragment();

                     // All four form fields are set to empty strings before the view is created,
                     // so the form opens blank.
                     passwordFragment.password = "";
                     passwordFragment.confirmPassword = "";
                     passwordFragment.securityQuestion = "";
                     passwordFragment.securityAnswer = "";


                     LauncherHelper.showViewOnLauncher(passwordFragment.createView(), "SET_PASSWORD_VIEW");

                 }



                break;


            case "KEYBOARD":
                // This is app.ui.settings.SettingsPage, not the imported class, and it is asked
                // for page 0.
                LauncherHelper.showViewOnLauncher(new app.ui.settings.SettingsPage(0).createView(), "APPLY_KEYBOARD");
                break;

            case "VS":

                 sp = ( SettingsPage ) target;
                // A hidden tap counter. Each tap adds one and cancels the pending refreshRunnable.
                // Ten taps, each within 2000 ms of the last, reach 10, reset the counter to 0 and
                // open the info menu, and that path leaves without reposting the runnable.
                sp.panelState.counter = sp.panelState.counter + 1;


                sp.panelState.handler.removeCallbacks(sp.panelState.refreshRunnable);

                if (sp.panelState.counter >= 10)
                {
                    sp.panelState.counter = 0;
                    sp.showOverlay(sp.createInfoMenu() );
                    break;
                }




                // Below ten taps, the runnable is rescheduled 2000 ms ahead, so it runs only after
                // a two-second pause between taps.
                sp.panelState.handler.postDelayed(sp.panelState.refreshRunnable, 2000);

                break;

            case "HELP":


                sp = ( SettingsPage ) target;
                // The help page needs a network connection. Without one, a notice with the
                // connectToInternet string appears on the page's root layout.
                if ( LauncherHelper.isNetworkConnected(sp.launcher) ) {
                    LauncherHelper.showViewOnLauncher(new HelpLanguagePage(1).createView(), "HELP");
                } else {
                    String msg = sp.launcher.getResources().getString(R.string.connectToInternet);
                    LauncherHelper.showNotice(sp.launcher, sp.rootLayout, msg, sp.themeName);
                }
                break;

            case "ICONPACK":

                // A new IconPackPicker is created and init is called before any of its fields are
                // read. The desktop items come from the database helper's INSTANCE.
                IconPackPicker packPicker = new IconPackPicker();
                packPicker.init();

                packPicker.folderItems = LauncherDatabaseHelper.INSTANCE.getDesktopItems();






                // Five fixed hex color strings, written without #, are appended to arrColor after
                // init.
                packPicker.arrColor.add("5f6b6b");
                packPicker.arrColor.add("a34a17");
                packPicker.arrColor.add("000000");
                packPicker.arrColor.add("611985");
                packPicker.arrColor.add("ffffff");


                RelativeLayout packLayout = new RelativeLayout(packPicker.launcher) ;
                packLayout.setLayoutParams( new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT) );
                // The top padding of itemSize plus offsetY reserves a band at the top of
                // packLayout; with itemSize 150 and offsetY 60 that band is 210 pixels.
                packLayout.setPadding(0, packPicker.itemSize+packPicker.offsetY, 0, 0);


                packPicker.rootLayout.addView(packLayout);




                // backHandler is pointed at the picker, as the hidden-apps branch does with bv.
                Launcher.instance.backHandler = packPicker;


                packPicker.addItem( packPicker.launcher.getResources().getString(R.string.icon_pack) );
                // packPicker.icon is read right after addItem and must be non-null by then. Its
                // clicks go to BackClickListener code 0.
                packPicker.icon.setOnClickListener(new BackClickListener(packPicker,0));


                // The content scrolls: a vertical LinearLayout inside a ScrollView holds the
                // folder preview and the pack lists.
                ScrollView sv = new ScrollView(packPicker.launcher);
                LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                sv.setLayoutParams(lp0);
                packLayout.addView(sv);






                LinearLayout mLayout = new LinearLayout(packPicker.launcher);
                lp0 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mLayout.setLayoutParams(lp0);
                mLayout.setOrientation(LinearLayout.VERTICAL);

                sv.addView(mLayout);






                packPicker.rootLayout2 = new RelativeLayout(packPicker.launcher);
                // The preview area is one third of screenHeight tall and is shifted down by 15% of
                // itemSize with setY; with itemSize 150 the shift is 22.5 pixels.
                RelativeLayout.LayoutParams params00 = new RelativeLayout.LayoutParams(packPicker.itemWidth, packPicker.screenHeight/3);
                packPicker.rootLayout2.setLayoutParams(params00);
                packPicker.rootLayout2.addView(packPicker.buildFolderPreview());

                packPicker.rootLayout2.setY(packPicker.itemSize*15/100.0f);
                packPicker.rootLayout2.setBackgroundColor(Color.TRANSPARENT);

                mLayout.addView(packPicker.rootLayout2);





                packPicker.listLayout = new LinearLayout(packPicker.launcher);
                RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(packPicker.itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT );
                packPicker.listLayout.setLayoutParams(listParams);
                packPicker.listLayout.setOrientation(LinearLayout.VERTICAL);
                listParams.setMargins(0, packPicker.gap*2, 0, 0);
                packPicker.listLayout.setPadding(0,0,0, packPicker.gap*2);
                // The default icon pack list is inserted at index 0 and the list from
                // buildIconPackList at index 1, so the default entry always comes first.
                packPicker.listLayout.addView(packPicker.buildDefaultIconPackList(), 0);
                packPicker.listLayout.addView(packPicker.buildIconPackList(), 1);
                packPicker.listLayout.setBackgroundColor(Color.TRANSPARENT);
                mLayout.addView(packPicker.listLayout);



                // themeName is used as a hex color. The 80 prefix sets the alpha byte to about
                // half opacity, and parseColor throws IllegalArgumentException if the result is
                // not a valid color string.
                String packBg = "#80"+packPicker.themeName;

                GradientDrawable p_gd = new GradientDrawable();
                p_gd.setShape(GradientDrawable.RECTANGLE);
                // GradientDrawable defaults to a top-to-bottom direction, so the list fades from
                // opaque black to the half-transparent theme color, with 25-pixel rounded corners.
                p_gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                int[]  p_colors = new int[2];
                p_colors[0] = Color.parseColor( "#000000" );
                p_colors[1] = Color.parseColor(  packBg  );
                p_gd.setColors(p_colors);


                p_gd.setCornerRadius(25);

                packPicker.listLayout.setBackground(p_gd);

                // The loading view uses the background hex with the alpha byte BF, about three
                // quarters opaque. It is added after the scroll view so it draws above it, and it
                // starts GONE.
                packPicker.progressLayout = LauncherHelper.createLoadingView(packPicker.launcher, packPicker.itemWidth, packPicker.gap, packPicker.launcher.getResources().getString(R.string.please_wait), "#BF"+packPicker.backgroundHex, "#"+packPicker.textHex);
                packLayout.addView(packPicker.progressLayout);
                packPicker.progressLayout.setVisibility(View.GONE);






                // rootLayout is shown under the tag ICONPACK once packLayout and all its children
                // are attached.
                LauncherHelper.showViewOnLauncher(packPicker.rootLayout, "ICONPACK");



                break;

            case "PRIVACY_SETTINGS":

                Launcher l = Launcher.instance;

                ConsentManager holder = l.interstitialHolder;

                LauncherResumeListener launcherResumeListener = new LauncherResumeListener();
                // Calling getClass on holder throws NullPointerException when interstitialHolder
                // is null, which stops the branch before the consent call.
                holder.getClass();

                // Hands the launcher and a new LauncherResumeListener to the consent SDK call
                // chain reached through zza.zza(l).
                zza.zza( l ).zzc().zze( l, launcherResumeListener );


                break;


        }
    }

    @Override
    public final void onClick(View v  )
    {
        // Dispatches on action. Each branch casts target and data to the types that action
        // expects, as the field comments list.
        switch ( action )
        {
            case 0:
                // Passes data to openAppDetailsSettings as a string, then clears the launcher
                // screen.
                LauncherHelper.openAppDetailsSettings((String) data);
                LauncherHelper.clearLauncherScreen();
                break;

            case 1:
                // Deletes the folder whose icon view is data, resets the system bar colors with
                // two fixed hex strings, then clears the screen.
                FolderDeleter.deleteFolder((LauncherIconView) data);
                LauncherHelper.setSystemBarColors("00000000", "02000000");
                LauncherHelper.clearLauncherScreen();
                break;

            case 2:

                // After target is reported to PolarMath, a throw statement with a null operand
                // raises NullPointerException, so this case never completes normally.
                PolarMath.reportInvalid(target);
                throw null;

            case 3:
                // Like case 0, but instead of clearing the screen it tells the ActionCallback in
                // target that the work is done.
                LauncherHelper.openAppDetailsSettings((String) data);


                ActionCallback as = ((ActionCallback)target) ;
                as.onComplete();
                break;


            case 4:
                // Menu keys arrive as action 4, with the key string in data.
                handleMenuItem();
                 break;

            case 5:


                // Expects the ActionTarget built by the HIDDEN_APPS key and the Context passed
                // there. That branch must already have assigned appRecycler, placeholderList,
                // emptyText and addButton, or a NullPointerException follows.
                ActionTarget bv = (ActionTarget) target;
                bv.placeholderList.setVisibility(View.GONE);

                Context context = (Context) data;
                // The adapter reads bv.apps as it stands at click time and uses shapeSpec for icon
                // layout.
                AppListAdapter appslistAdapter = new AppListAdapter(context, bv.apps, bv.itemWidth, bv.shapeSpec, bv.textHex, bv.themeName);
                bv.appRecycler.setAdapter(appslistAdapter);

                Rect rect = new Rect();
                // Reads the theme's divider attribute through DividerAttrs.ATTRS. A missing
                // drawable only logs a warning, and the TypedArray is recycled, as the platform
                // requires after use.
                final TypedArray array = context.obtainStyledAttributes(DividerAttrs.ATTRS);

                Drawable layer = array.getDrawable(0);
                if (layer == null) {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                array.recycle();


                // Loads the dark or the light divider drawable according to the dark-mode
                // preference, and throws IllegalArgumentException if the resource comes back null.
                if (bv.layoutMode.getBoolean(R.string.pref_key__dark_mode, false))
                {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.custom_divider_dark);
                    if (drawable == null) {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }
                else
                {
                    Drawable drawable2 =  context.getResources().getDrawable(R.drawable.custom_divider);
                    if (drawable2 == null) {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }

                // Shows the list, then hides the empty message and the add button, so the add
                // button cannot be tapped again while the list is shown.
                bv.appRecycler.setVisibility(View.VISIBLE);




                bv.emptyText.setVisibility(View.GONE);
                bv.addButton.setVisibility(View.GONE);

                break;


            default:

                 // Any action outside 0 to 5 lands here, and it needs target to be a
                 // KeyboardScreen and data a Context.
                 KeyboardScreen ks = (KeyboardScreen) target;

                // The chained assignment stores the saved keyboard number in ks.appliedNumber and
                // in the local variable in one step.
                int keyboardMode = ks.appliedNumber = ks.layoutMode.getKeyboardNumber();
                // overlayShown is set before either path, so it holds both for the already-applied
                // message and for the background task.
                ks.overlayShown = true;

                // If the stored number equals this screen's keyboardNumber, overlay2 is cleared,
                // made visible and given a confirm view with the already_applied_keyboard text.
                // Otherwise a BackgroundTask for ks is started.
                if (keyboardMode == ks.keyboardNumber) {
                    ks.overlay2.removeAllViews();
                    ks.overlay2.setVisibility(View.VISIBLE);


                    RelativeLayout infoLabel = KeyboardScreen.buildConfirmView(ks, ((Context)data).getResources().getString(R.string.already_applied_keyboard));


                    ks.overlay2.addView(infoLabel);
                } else {
                    BackgroundTask backgroundTask = new BackgroundTask(ks);

                    backgroundTask.execute();

                }
                
                
                break;


        }
    }
}
