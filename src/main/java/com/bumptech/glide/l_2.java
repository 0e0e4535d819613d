package com.bumptech.glide;

/**
 * The launcher's own app-launch request (despite the package name; also known as AppItem):
 * i = is a shortcut, j = label, k = package name, l = activity class name.
 */
public final class l_2 {
    public boolean i;
    public String j;
    public String k;
    public String l;
}
