/*
 * Connects the app drawer's search bar and app loading to AllAppsList. A loaded app list is handed
 * to AllAppsList.setApps. Opening the search box swaps listPanel for appsPanel and attaches a
 * watcher, so every edit reruns showResults. showResults fills the same recentAdapter from one of
 * two sources: the recent apps for an empty query, or a label filter over the loaded apps. The
 * refresh button queues a fresh load on the launcher's single-thread executor.
 */
package allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lw.circuituilauncher.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.drawer.SearchBoxButtonsListener;
import app.icons.IconFactory;
import app.launcher.util.AppListCallback;
import app.launcher.util.AppListLoader;
import app.launcher.util.AppState;
import app.launcher.util.IconPackSettings;
import model.AppInfo;

/**
 * The drawer's listener: the loaded app list (AppListManager) and the search bar buttons.
 * While the search box is open the drawer shows appsPanel: the recent apps, or the apps whose label contains
 * the typed text.
 */
public final class AllAppsSearchListener implements AppListCallback, SearchBoxButtonsListener {
    public final AllAppsList allAppsList;

    public AllAppsSearchListener(AllAppsList allAppsList) {
        this.allAppsList = allAppsList;
    }

    @Override
    public void onAppsLoaded(List apps) {
        allAppsList.setApps(apps);
    }

    @Override
    public void searchBoxOpen(EditText editText) {
        // INVISIBLE rather than GONE keeps the list's layout space while appsPanel covers it.
        allAppsList.listPanel.setVisibility(View.INVISIBLE);
        allAppsList.appsPanel.setVisibility(View.VISIBLE);
        // Fills appsPanel with the recent apps before anything is typed.
        showResults("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showResults(s.toString());
            }
        });
    }

    /** An empty query shows the recent apps under their label; otherwise the matching apps. */
    public void showResults(String query) {
        // Trimming means a query of only spaces counts as empty and shows the recents;
        // lower-casing both sides makes the match case-insensitive.
        String text = query.trim().toLowerCase(Locale.getDefault());
        List results = new ArrayList();
        if (text.isEmpty()) {
            allAppsList.recentLabel.setVisibility(View.VISIBLE);
            results.addAll(IconFactory.parseRecentApps(IconPackSettings.instance));
        } else {
            allAppsList.recentLabel.setVisibility(View.INVISIBLE);
            // Before the first load apps is null, so a typed query then gives an empty result list
            // instead of throwing.
            if (allAppsList.apps != null) {
                for (Object item : allAppsList.apps) {
                    AppInfo app = (AppInfo) item;
                    if (app.getLabel().toLowerCase(Locale.getDefault()).contains(text)) {
                        results.add(app);
                    }
                }
            }
        }
        // Both branches end here, so recents and search matches share one adapter.
        allAppsList.recentAdapter.setItems(results);
    }

    @Override
    public void gridButtonClicked() {
        // The grid and list buttons do the same thing in this listener: rebind the drawer's
        // adapter.
        allAppsList.rebindAdapter();
    }

    @Override
    public void listButtonClicked() {
        allAppsList.rebindAdapter();
    }

    @Override
    public void refreshButtonClicked() {
        allAppsList.loadingView.setVisibility(View.VISIBLE);
        // The single-thread executor runs loads one at a time in the order they were submitted.
        Launcher.singleThreadExecutor.submit(new AppListLoader(AppState.getInstance().iconDatabase, 2));
    }
}
