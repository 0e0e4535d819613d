package com.bumptech.glide;

/**
 * The launcher's own app-launch request (despite the package name): the app's package and activity class
 * (the package's launch activity when empty), its label, and whether it is a shortcut.
 */
public final class AppLaunchRequest {
    public boolean isShortcut;
    public String label;
    public String packageName;
    public String activityName;
}
