/*
 * Serializable track record: display text, content Uri for playback, and album id for art lookup.
 */
package app.player;

import android.net.Uri;

import java.io.Serializable;

public final class Song implements Serializable {
    public String artist;
    public Uri uri;
    public long albumId;
    public String title; }
