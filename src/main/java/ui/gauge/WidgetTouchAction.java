/*
 * Routes gestures on one of four widget views to launcher actions, with kind choosing the view: 0
 * is cast to GradientCircleView, 1 to DialWidget, 2 to RadialGaugeView and any other value to
 * TemperatureDial. Double tap and the four swipes call the same numbered gesture shortcut for
 * every kind, while single tap and long press differ per kind. A single tap acts only on
 * ACTION_DOWN inside the width-by-height box, after storing the touch x on the widget. The layout
 * passed in must match kind, or the cast throws ClassCastException.
 */
package ui.gauge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.bumptech.glide.AppLaunchRequest;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.bindapp.AppSearchPanel;
import app.launcher.util.ActionTarget;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;
import app.weather.WeatherPage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WidgetTouchAction extends  ActionTarget {

    // Selects which widget view this gesture target belongs to
    public final int kind;
    /**
     * Kept only to be cast per kind. The tap handlers write the touch x into the cast widget's
     * field: touchX, spacing, dotX or arcSpan.
     */
    public final RelativeLayout layout;
    public final int width;
    public final int height;

    /**
     * width and height bound the tap box tested in onSingleTap; dial becomes kind.
     */
    public WidgetTouchAction(RelativeLayout layout, Context context, int width, int height, int dial) {
        super(context);
        this.kind = dial;
        this.layout = layout;
        this.width = width;
        this.height = height;

    }

    @Override
    public final void onDoubleTap() {
        // Every branch calls shortcut 5, so kind has no effect on a double tap.
        switch (kind){
            case  0:{Launcher.instance.runGestureShortcut(5);}break;
            case  1:{Launcher.instance.runGestureShortcut(5);}break;
            case  2:{Launcher.instance.runGestureShortcut(5);}break;
            default:{Launcher.instance.runGestureShortcut(5);}break;
        }
    }

    @Override
    public final void onSingleTap(MotionEvent event) {
        switch (kind){
            case  0:{
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    GradientCircleView view = (GradientCircleView) layout;
                    view.touchX = event.getX();
                    float y = event.getY();
                    // The bounds are strict, so a touch exactly at 0, width or height is ignored.
                    // Inside them, page 1 of the launcher's app pager is shown.
                    if ((view.touchX > 0 && view.touchX < width && y > 0 && y < height)) {
                        Launcher.instance.appPager.setCurrentItem(1);
                    }
                }
            }break;
            case  1:{
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DialWidget dialWidget = (DialWidget) layout;
                    // spacing gets the raw x before the bounds test, so it is overwritten even
                    // when the tap falls outside.
                    dialWidget.spacing = event.getX();
                    float y = event.getY();
                    // getClass() here only throws NullPointerException if dialWidget is null; its
                    // result is unused.
                    dialWidget.getClass();
                    if ((dialWidget.spacing > 0 && dialWidget.spacing < width && y > 0 && y < height)) {
                        // When a calendar app has been chosen in settings, the stored package key
                        // is launched with no probing; the stored string defaults to empty.
                        if (AppState.getInstance().settings.getBoolean((R.string.pref_key__is_default_calender_changed), false)) {
                            LauncherHelper.launchAppFromKey((AppState.getInstance().settings.getString((R.string.pref_key__default_calender_activity_pkg), "")));
                        } else {
                            // Launch the installed apps among the known calendar packages
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put("com.google.android.calendar", "Calendar");
                            map.put("com.android.calendar", "Calendar");
                            map.put("com.samsung.android.calendar", "Calendar");
                            map.put("com.bbk.calendar", "Calendar");
                            map.put("com.xiaomi.calendar", "Calendar");
                            try {
                                PackageManager packageManager = Launcher.instance.getPackageManager();
                                // LinkedHashMap keeps insertion order, so packages are probed in
                                // the listed order. The first one getPackageInfo finds is launched
                                // and the loop stops; if none is installed, nothing happens. Only
                                // the keys are read.
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    String key = entry.getKey();
                                    try {
                                        packageManager.getPackageInfo(key, 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        continue;
                                    }
                                    AppLaunchRequest item = new AppLaunchRequest();
                                    item.packageName = key;
                                    item.isShortcut = false;
                                    LauncherHelper.launchApp(item, null);
                                    break;
                                }
                            } catch (Exception e) {}
                        }
                    }
                }
            }break;
            case  2:{
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RadialGaugeView rdView = (RadialGaugeView) layout;
                    rdView.dotX = event.getX();
                    float y = event.getY();
                    rdView.getClass();
                    if ((rdView.dotX > 0 && rdView.dotX < width && y > 0 && y < height)) {
                        try {
                            // getLaunchIntentForPackage returns null when the package is absent or
                            // has no launch activity. setFlags then throws NullPointerException,
                            // which falls through to the web fallback below.
                            Intent launchIntentForPackage = Launcher.instance.getPackageManager()
                                    .getLaunchIntentForPackage("com.google.android.googlequicksearchbox");
                            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Launcher.instance.startActivity(launchIntentForPackage);
                        } catch (Exception e) {
                            // Fall back to the web search page
                            try {
                                // If this browser intent also fails, the tap is dropped without
                                // notice.
                                Launcher.instance.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("http://www.google.com")));
                            } catch (Exception e1) {}
                        }
                    }
                }
            }break;


            default:{
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TemperatureDial temperatureDial = (TemperatureDial) layout;
                    temperatureDial.arcSpan = event.getX();
                    float y = event.getY();
                    temperatureDial.getClass();
                    if ((temperatureDial.arcSpan > 0 && temperatureDial.arcSpan < width && y > 0 && y < height)) {
                        // Builds a fresh weather page view on each tap and shows it on the
                        // launcher under the "WEATHER" tag.
                        LauncherHelper.showViewOnLauncher((new WeatherPage().buildView()), "WEATHER");
                    }
                }
            }break;
        }
    }

    @Override
    public final void onLongPress() {
        // Kind 1 opens an app search panel for the calendar slot; every other kind calls the
        // static Launcher.shrinkPager.
        switch (kind){
            case  0:{
                Launcher.instance.getClass();
                Launcher.shrinkPager();
            }break;
            case  1:{
                DialWidget dialWidget = (DialWidget) layout;
                dialWidget.getClass();
                // The panel is created with a null first argument and the "CALENDER" key, then
                // shown under the "BIND_VIEW" tag.
                LauncherHelper.showViewOnLauncher((new AppSearchPanel().createView(null, "CALENDER")), "BIND_VIEW");
            }break;
            case  2:{
                RadialGaugeView rdView = (RadialGaugeView) layout;
                rdView.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
            }break;

            default:{
                TemperatureDial temperatureDial = (TemperatureDial) layout;
                temperatureDial.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
            }break;
        }
    }

    @Override
    public final void swipeUp() {
        // Swipes map to fixed shortcuts regardless of kind: up 1, down 2, left 3, right 4.
        switch (kind){
            case  0:{Launcher.instance.runGestureShortcut(1);}break;
            case  1:{Launcher.instance.runGestureShortcut(1);}break;
            case  2:{Launcher.instance.runGestureShortcut(1);}break;
            default:{Launcher.instance.runGestureShortcut(1);}break;
        }
    }

    @Override
    public final void swipeRight() {
        // Same shortcut for every branch, as with the other swipes.
        switch (kind){
            case  0:{Launcher.instance.runGestureShortcut(4);}break;
            case  1:{Launcher.instance.runGestureShortcut(4);}break;
            case  2:{Launcher.instance.runGestureShortcut(4);}break;
            default:{Launcher.instance.runGestureShortcut(4);}break;
        }
    }

    @Override
    public final void swipeDown() {
        switch (kind){
            case  0:{Launcher.instance.runGestureShortcut(2);}break;
            case  1:{Launcher.instance.runGestureShortcut(2);}break;
            case  2:{Launcher.instance.runGestureShortcut(2);}break;
            default:{Launcher.instance.runGestureShortcut(2);}break;
        }
    }

    @Override
    public final void swipeLeft() {
        switch (kind){
            case  0:{Launcher.instance.runGestureShortcut(3);}break;
            case  1:{Launcher.instance.runGestureShortcut(3);}break;
            case  2:{Launcher.instance.runGestureShortcut(3);}break;
            default:{Launcher.instance.runGestureShortcut(3);}break;
        }
    }

}
