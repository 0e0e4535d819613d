/*
 * Maps a wallpaper id to a keyboard background drawable. Every branch, including default, builds a
 * CustomKeyboardSkin with the same id and the flag true. The result therefore does not depend on
 * which case matches. The switch lists ids 1 to 51 explicitly.
 */
package com.lw.circuituilauncher.customkeyboard;

import android.graphics.drawable.Drawable;

public class KeyboardFactory {
    /**
     * Never returns null, and the id is passed through unchanged. For example, getKeyboard(7)
     * returns CustomKeyboardSkin(7, true) and getKeyboard(99) returns CustomKeyboardSkin(99,
     * true).
     */
    public static Drawable getKeyboard(int wallpaperID) {
        // Each case returns, so no case falls into the next one, except default into case 1.
        switch (wallpaperID) {
            // default sits directly above case 1 with no statement between them. Any unlisted id,
            // such as 0, a negative or 52 and up, falls into case 1's return, which still passes
            // the original id and not 1.
            default:
            // To give one id a different skin, change that id's own case. Editing case 1 also
            // changes the default path for every unlisted id.
            case 1:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 2:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 3:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 4:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 5:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 6:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 7:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 8:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 9:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 10:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 11:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 12:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 13:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 14:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 15:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 16:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 17:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 18:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 19:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 20:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 21:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 22:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 23:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 24:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 25:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 26:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 27:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 28:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 29:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 30:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 31:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 32:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 33:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 34:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 35:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 36:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 37:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 38:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 39:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 40:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 41:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 42:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 43:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 44:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 45:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 46:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 47:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 48:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 49:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 50:
                return new CustomKeyboardSkin(wallpaperID, true);
            case 51:
                // The highest listed id. KeyboardFactoryUpdateThemeColor handles only ids 1 to 30.
                return new CustomKeyboardSkin(wallpaperID, true);
        }
    }
}
