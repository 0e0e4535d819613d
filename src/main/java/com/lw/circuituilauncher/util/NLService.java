/*
 * A notification listener that counts posted notifications per package. It stores the totals in
 * the static RsaStringDecryptor.cache map and asks the launcher's theme holder to refresh after
 * each change. Posts are recorded in notificationCounts under the notification key plus the post
 * time. A removal deletes every entry for that notification key. After either, updateBadgeCounts
 * rebuilds the per-package map from scratch. Both maps are created in onCreate, which the system
 * runs before delivering callbacks.
 */
package com.lw.circuituilauncher.util;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.circuituilauncher.Launcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.launcher.util.RsaStringDecryptor;

public class NLService extends NotificationListenerService {

    /**
     * Keys are sbn.getKey() + "|" + postTime, and values are Integer counts.
     */
    public HashMap notificationCounts;

    /**
     * The first entry found for a package adds its stored value, and each later entry for it adds
     * exactly one. For example, entries with counts 1 and 2 for one package give 1+1 = 2 or 2+1 =
     * 3, depending on HashMap iteration order.
     */
    public final void updateBadgeCounts() {
        RsaStringDecryptor.cache.clear();
        for (Map.Entry entry : (Set<Map.Entry>) notificationCounts.entrySet()) {
            // Field 1 of the '|'-separated key is taken as the package name.
            String packageName = ((String) entry.getKey()).split("\\|")[1];
            if (RsaStringDecryptor.cache != null && RsaStringDecryptor.cache.get(packageName) != null) {
                int count = (int) RsaStringDecryptor.cache.get(packageName) + 1;
                RsaStringDecryptor.cache.put(packageName, count);
            } else {
                RsaStringDecryptor.cache.put(packageName, ((Integer) entry.getValue()).intValue());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationCounts = new HashMap();
        RsaStringDecryptor.cache = new HashMap();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        // Ongoing notifications and group summaries are not counted.
        if (sbn.isOngoing()) {
            return;
        }
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        // Adding the post time keeps each repost of the same notification as its own entry. A
        // repeat with the same key and time only raises that entry's count.
        String key = sbn.getKey() + "|" + sbn.getPostTime();
        if (notificationCounts != null && notificationCounts.get(key) != null) {
            int count = (int) notificationCounts.get(key) + 1;
            notificationCounts.put(key, count);
        } else {
            notificationCounts.put(key, 1);
        }
        updateBadgeCounts();

        String packageName = sbn.getPackageName();

        // refreshAll runs only when both the launcher and its theme holder exist. The counts are
        // updated either way.
        if (Launcher.instance != null) {
            if (Launcher.themeHolder != null) {
                Launcher.themeHolder.refreshAll();
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        if (sbn.isOngoing()) {
            return;
        }

        String packageName = sbn.getPackageName();
        HashSet<String> keyset = new HashSet<String>();
        for (Map.Entry entry : (Set<Map.Entry>) notificationCounts.entrySet()) {
            // Appending "|" stops a key that is a prefix of another key from matching that other
            // key's entries.
            if (((String) entry.getKey()).startsWith(sbn.getKey() + "|")) {
                keyset.add((String) entry.getKey());
            }
        }
        // Keys are collected first and removed afterwards, because removing while iterating the
        // entry set would throw ConcurrentModificationException.
        for (String key : keyset) {
            notificationCounts.remove(key);
        }
        updateBadgeCounts();

        packageName = sbn.getPackageName();
        if (Launcher.instance != null) {
            if (Launcher.themeHolder != null) {
                Launcher.themeHolder.refreshAll();
            }
        }
    }
}
