/*
 * Handles taps and long presses on launcher icons; nothing happens while
 * RsaStringDecryptor.initialized is true. A long press builds a full-screen dialog in code. For an
 * ICON with app and package names, the dialog is a card with a snapshot of the icon, the app name
 * and three actions wired to BindAppActionListener. For a FOLDER with a folder list, it is a
 * delete confirmation with No and Yes buttons. A tap opens the folder view for folders or launches
 * the app for icons with a package name.
 */
package app.launcher.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.actions.GlowIconView;
import app.bindapp.BindAppActionListener;
import app.folder.ClickActionListener;
import app.folder.FolderView;
import app.launcher.view.LauncherIconView;
import app.ui.ArrowIconView;
import allapps.MenuClickListener;
import dialog.AppActionDialog;
import listeners.ClickListener;

public final class LauncherIconListener implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Read once when the listener is created. Only onClick uses it, to reach the window;
     * everything else reads Launcher.instance at call time.
     */
    public final Launcher launcher = Launcher.instance;

    @Override
    public boolean onLongClick(View view) {
        // When initialized is true the press is still consumed, since the method ends in return
        // true either way.
        if (!RsaStringDecryptor.initialized) {
            // A scale factor of 0 or 1 lets the dialog through; any other value, e.g. 0.9,
            // consumes the press and shows nothing.
            final float sf = Launcher.instance.scaleFactor;
            if (sf != 0 && sf != 1) {
                return true;
            }
            // Assumes the listener is attached only to LauncherIconView instances; any other view
            // throws ClassCastException here.
            final LauncherIconView iconView = (LauncherIconView) view;
            if (iconView.getAppName() != null && iconView.getPkgName() != null
                    && iconView.getIconType() != null && iconView.getIconType().equals("ICON")) {
                // Constructed with 1 here and with 2 in the folder branch. It becomes the
                // launcher's backHandler before any view is built.
                AppActionDialog wallpapersDialog = new AppActionDialog(1);
                Launcher.instance.backHandler = wallpapersDialog;
                // Both system bars get the same 85%-opaque black as the backdrop below, since 0xD9
                // is 217 of 255.
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                final Launcher context = Launcher.instance;
                // Worked sizes for a 1080-pixel-wide screen: smallSpace 27, dialogWidth 900,
                // height 990, h 720 and h1 128 (900 / 7 truncated). All are integer divisions, so
                // fractions are dropped.
                int screenWidth = context.screenWidth;
                int smallSpace = (screenWidth / 40);
                int dialogWidth = screenWidth - (screenWidth / 6);
                int iconShapeWidth = context.iconShapeWidth;
                int height = dialogWidth * 110 / 100;
                int h = dialogWidth - (dialogWidth / 5);
                int h1 = dialogWidth / 7;

                // Start creating dialog
                RelativeLayout main = new RelativeLayout(context);
                main.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                main.setBackgroundColor(Color.parseColor("#D9000000"));
                // Taps on the dim backdrop go to ClickListener with the dialog and code 4. The
                // card and dialogRoot are clickable, so taps on them are consumed there and never
                // reach this listener.
                main.setOnClickListener(new ClickListener(wallpapersDialog, 4));

                GlowIconView glowIconView = new GlowIconView(dialogWidth, height, context, Launcher.instance.getThemeColor());
                RelativeLayout.LayoutParams glowIconViewLP = new RelativeLayout.LayoutParams(dialogWidth, height);
                glowIconViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                glowIconView.setLayoutParams(glowIconViewLP);
                glowIconView.setClickable(true);
                glowIconView.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout dialogRoot = new RelativeLayout(context);
                RelativeLayout.LayoutParams dialogRootLP = new RelativeLayout.LayoutParams(dialogWidth, height);
                dialogRootLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogRoot.setLayoutParams(dialogRootLP);
                dialogRoot.setClickable(true);
                dialogRoot.setBackgroundColor(Color.TRANSPARENT);
                // dialogRoot sits centred inside the GlowIconView at the same size, so the card
                // frame and its content share one rectangle.
                glowIconView.addView(dialogRoot);

                ImageView iconView1 = new ImageView(context);
                RelativeLayout.LayoutParams iconView1LP = new RelativeLayout.LayoutParams(iconShapeWidth, iconShapeWidth);
                iconView1LP.setMargins(0, 3 * smallSpace, 0, 0);
                iconView1LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView1.setLayoutParams(iconView1LP);
                // The cache is enabled only long enough to take a bitmap of the pressed icon as it
                // is drawn now, which becomes the dialog's icon image.
                iconView.setDrawingCacheEnabled(true);
                final Bitmap bitmap = Bitmap.createBitmap(iconView.getDrawingCache());
                iconView.setDrawingCacheEnabled(false);
                iconView1.setImageBitmap(bitmap);
                dialogRoot.addView(iconView1);

                TextView appNameTV = new TextView(context);
                RelativeLayout.LayoutParams appNameTVLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The top margin places the name just under the icon, which sits 3 * smallSpace
                // from the top and is iconShapeWidth tall.
                appNameTVLP.setMargins(smallSpace, iconShapeWidth + (3 * smallSpace), smallSpace, smallSpace);
                appNameTV.setLayoutParams(appNameTVLP);
                appNameTVLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                appNameTV.setText(iconView.getAppName());
                appNameTV.setGravity(Gravity.CENTER);
                LauncherHelper.applyTextStyle(
                        appNameTV,
                        16,
                        Launcher.instance.getFontSize(),
                        "FFFFFF",
                        Launcher.instance.currentTypeface = Typeface.DEFAULT,
                        1
                );
                dialogRoot.addView(appNameTV);

                View linearLayout1 = AppActionDialog.createActionItem(context, smallSpace, dialogWidth, h, h1, R.drawable.ic_change_app, context.getResources().getString(R.string.changeApp));
                // Rows are placed by absolute Y, counting up from the card bottom. With the
                // 1080-pixel example (height 990, h1 128, smallSpace 27), the three rows start at
                // 380, 562 and 744.
                linearLayout1.setY(height - (3.5f * h1) - (6 * smallSpace));
                // BindAppActionListener receives the pressed icon and a code: 0 for change app, 1
                // for create folder, 2 for app info, matching each row's label.
                linearLayout1.setOnClickListener(new BindAppActionListener(iconView, 0));
                dialogRoot.addView(linearLayout1);

                View linearLayout2 = AppActionDialog.createActionItem(context, smallSpace, dialogWidth, h, h1, R.drawable.ic_create_folder, context.getResources().getString(R.string.create_folder));
                linearLayout2.setY(height - (2.5f * h1) - (4 * smallSpace));
                linearLayout2.setOnClickListener(new BindAppActionListener(iconView, 1));
                dialogRoot.addView(linearLayout2);

                View linearLayout3 = AppActionDialog.createActionItem(context, smallSpace, dialogWidth, h, h1, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo));
                linearLayout3.setY(height - (1.5f * h1) - (2 * smallSpace));
                linearLayout3.setOnClickListener(new BindAppActionListener(iconView, 2));
                dialogRoot.addView(linearLayout3);

                main.addView(glowIconView);

                // Shown only after the whole tree is assembled: main holds glowIconView, which
                // holds dialogRoot with the icon, the name and the three rows.
                LauncherHelper.showViewOnLauncher(main, "BIND_APP_DIALOG");
            } else {
                // Reached when the app branch's checks fail. Only a FOLDER icon with a non-null
                // folder list gets the delete dialog; anything else shows nothing.
                if (iconView.getIconType() != null && iconView.getIconType().equals("FOLDER")) {
                    if (iconView.getFolderList() != null) {
                        AppActionDialog wallpapersDialog = new AppActionDialog(2);
                        Launcher.instance.backHandler = wallpapersDialog;
                        LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                        final Launcher context = Launcher.instance;

                        // Worked sizes for a 1080-pixel-wide screen: smallSpace 27, dialogWidth
                        // 972, height 729, cA 486, btnHeight 121 (972 / 8 truncated) and btnWidth
                        // 365.
                        final int screenWidth = context.screenWidth;
                        int smallSpace = screenWidth / 40;
                        int dialogWidth = screenWidth - (4 * smallSpace);
                        int height = dialogWidth * 75 / 100;
                        int cA = dialogWidth / 2;
                        int btnHeight = dialogWidth / 8;
                        int btnWidth = cA - btnHeight;
                        int iconShapeWidth = context.iconShapeWidth;

                        // Start creating dialog
                        RelativeLayout main = new RelativeLayout(context);
                        main.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        main.setBackgroundColor(Color.parseColor("#D9000000"));
                        // Backdrop taps go to ClickActionListener with code 0, while the No button
                        // below uses the same class with code 1.
                        main.setOnClickListener(new ClickActionListener(0));

                        GlowIconView glowIconView = new GlowIconView(dialogWidth, height, context, Launcher.instance.getThemeColor());
                        RelativeLayout.LayoutParams glowIconViewLP = new RelativeLayout.LayoutParams(dialogWidth, height);
                        glowIconViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                        glowIconView.setLayoutParams(glowIconViewLP);
                        glowIconView.setClickable(true);
                        glowIconView.setBackgroundColor(Color.TRANSPARENT);

                        RelativeLayout dialogRoot = new RelativeLayout(context);
                        RelativeLayout.LayoutParams dialogRootLP = new RelativeLayout.LayoutParams(dialogWidth, height);
                        dialogRootLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                        dialogRoot.setLayoutParams(dialogRootLP);
                        dialogRoot.setClickable(true);
                        dialogRoot.setBackgroundColor(Color.TRANSPARENT);
                        glowIconView.addView(dialogRoot);

                        ImageView iconView1 = new ImageView(context);
                        RelativeLayout.LayoutParams iconView1LP = new RelativeLayout.LayoutParams(iconShapeWidth, iconShapeWidth);
                        iconView1LP.setMargins(0, 3 * smallSpace, 0, 0);
                        iconView1LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        iconView1.setLayoutParams(iconView1LP);
                        iconView.setDrawingCacheEnabled(true);
                        final Bitmap bitmap = Bitmap.createBitmap(iconView.getDrawingCache());
                        iconView.setDrawingCacheEnabled(false);
                        iconView1.setImageBitmap(bitmap);
                        dialogRoot.addView(iconView1);

                        TextView appNameTV = new TextView(context);
                        RelativeLayout.LayoutParams appNameTVLP = new RelativeLayout.LayoutParams(dialogWidth * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        appNameTVLP.setMargins(smallSpace, iconShapeWidth + (5 * smallSpace), smallSpace, smallSpace);
                        appNameTV.setLayoutParams(appNameTVLP);
                        appNameTVLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // Unlike the app dialog, the text is the fixed delete-folder prompt rather
                        // than the folder's name, and its width is capped at 80% of the card.
                        String text = context.getResources().getString(R.string.delete_folder);
                        appNameTV.setText(text);
                        appNameTV.setGravity(Gravity.CENTER);
                        appNameTV.setPadding(5, 0, 5, 0);
                        LauncherHelper.applyTextStyle(
                                appNameTV,
                                16,
                                Launcher.instance.getFontSize(),
                                "FFFFFF",
                                Launcher.instance.currentTypeface = Typeface.DEFAULT,
                                1
                        );
                        // Lifts any line limit so the prompt can wrap over as many lines as it
                        // needs.
                        appNameTV.setMaxLines(Integer.MAX_VALUE);
                        dialogRoot.addView(appNameTV);

                        ArrowIconView linearLayout1 = new ArrowIconView(btnWidth, btnHeight, context, Launcher.instance.getThemeColor());
                        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(btnWidth, btnHeight));
                        // Both buttons share one Y and sit on either side of the card's centre,
                        // smallSpace away from it. In the 1080-pixel example Y is 729 - 181.5 - 54
                        // = 493.5. The No button spans x 94 to 459 and the Yes button spans 513 to
                        // 878.
                        linearLayout1.setY(height - (1.5f * btnHeight) - (2 * smallSpace));
                        linearLayout1.setX((dialogWidth / 2f) - btnWidth - (smallSpace));
                        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout1.setBackgroundColor(Color.TRANSPARENT);
                        dialogRoot.addView(linearLayout1);

                        TextView textView = new TextView(context);
                        RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
                        textView.setLayoutParams(textViewLP);
                        textView.setText(context.getResources().getString(R.string.no));
                        textView.setGravity(Gravity.CENTER);
                        LauncherHelper.applyTextStyle(
                                textView,
                                16,
                                Launcher.instance.getFontSize(),
                                "FFFFFF",
                                Launcher.instance.currentTypeface = Typeface.DEFAULT,
                                1
                        );
                        linearLayout1.addView(textView);

                        ArrowIconView linearLayout2 = new ArrowIconView(btnWidth, btnHeight, context, Launcher.instance.getThemeColor());
                        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(btnWidth, btnHeight));
                        linearLayout2.setY(height - (1.5f * btnHeight) - (2 * smallSpace));
                        linearLayout2.setX((dialogWidth / 2f) + (smallSpace));
                        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout2.setBackgroundColor(Color.TRANSPARENT);

                        TextView textView2 = new TextView(context);
                        RelativeLayout.LayoutParams textViewLP2 = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
                        textView2.setLayoutParams(textViewLP2);
                        textView2.setText(context.getResources().getString(R.string.yes));
                        textView2.setGravity(Gravity.CENTER);
                        LauncherHelper.applyTextStyle(
                                textView2,
                                16,
                                Launcher.instance.getFontSize(),
                                "FFFFFF",
                                Launcher.instance.currentTypeface = Typeface.DEFAULT,
                                1
                        );
                        linearLayout2.addView(textView2);

                        // The listeners sit on the text views, which fill each button at btnWidth
                        // by btnHeight. Yes passes the dialog and the pressed icon to
                        // MenuClickListener with code 1.
                        textView.setOnClickListener(new ClickActionListener(1));
                        textView2.setOnClickListener(new MenuClickListener(1, wallpapersDialog, iconView));

                        dialogRoot.addView(linearLayout2);
                        main.addView(glowIconView);

                        LauncherHelper.showViewOnLauncher(main, "DELETE_FOLDER_DIALOG");
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Unlike onLongClick, this method checks for a null view and has no scale-factor test.
        if (!RsaStringDecryptor.initialized && view != null) {
            final LauncherIconView iconView = (LauncherIconView) view;
            if (iconView.getIconType() != null && iconView.getIconType().equals("FOLDER")) {
                // A folder whose list is null does nothing on tap; it does not fall back to
                // launching an app.
                if (iconView.getFolderList() != null) {
                    final Window window = launcher.getWindow();
                    // Window.setStatusBarColor and setNavigationBarColor only take effect when the
                    // window has FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flag is added first. An
                    // alpha of 0x33 gives black at about 20% opacity.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    window.setNavigationBarColor(Color.parseColor("#33000000"));
                    window.setStatusBarColor(Color.parseColor("#33000000"));

                    // The app pager is hidden only when RsaStringDecryptor.prefs is set and the
                    // pager view exists.
                    if (RsaStringDecryptor.prefs != null) {
                        final View vObj = Launcher.instance.appPager;
                        if (vObj != null) {
                            vObj.setVisibility(View.INVISIBLE);
                        }
                    }

                    // A new FolderView is created on every tap.
                    LauncherHelper.showViewOnLauncher(new FolderView().showFolder(iconView), "DIALOG_FOLDER_LIST");
                }
            } else {
                // Any non-folder icon with a package name is launched, including icons with
                // another type or no type at all.
                if (iconView.getPkgName() != null) {
                    // The request carries the label, package and activity name from the icon, with
                    // isShortcut false. launchAppWithLockCheck receives it together with the app
                    // pager.
                    final com.bumptech.glide.AppLaunchRequest launcherItem = new com.bumptech.glide.AppLaunchRequest();
                    launcherItem.label = iconView.getAppName();
                    launcherItem.packageName = iconView.getPkgName();
                    launcherItem.activityName = iconView.getActivityName();
                    launcherItem.isShortcut = false;
                    LauncherHelper.launchAppWithLockCheck(launcherItem, Launcher.instance.appPager);
                }
            }
        }
    }
}
