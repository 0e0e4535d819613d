/*
 * Passes a theme color to CustomKeyboardSkin for wallpaper ids 1 to 30 and ignores any other id.
 * Every handled case makes the same static setColor call with the color unchanged. The id
 * therefore decides only whether the call happens, not what it does.
 */
package com.lw.circuituilauncher.customkeyboard;

public class KeyboardFactoryUpdateThemeColor {
    /**
     * For example, updateKeyboard(5, c) calls CustomKeyboardSkin.setColor(c), while
     * updateKeyboard(31, c), (0, c) and (-1, c) do nothing. KeyboardFactory, by contrast, builds
     * skins for ids up to 51 and for any other id.
     */
    public static void updateKeyboard(int wallpaperID, String color) {
        switch (wallpaperID) {
            case 1:
                // setColor is called on the class, not on a skin instance. The color is therefore
                // not tied to the drawable that KeyboardFactory returned for this id.
                CustomKeyboardSkin.setColor(color);break;
            case 2:
                CustomKeyboardSkin.setColor(color);break;
            case 3:
                CustomKeyboardSkin.setColor(color);break;
            case 4:
                CustomKeyboardSkin.setColor(color);break;
            case 5:
                CustomKeyboardSkin.setColor(color);break;
            case 6:
                CustomKeyboardSkin.setColor(color);break;
            case 7:
                CustomKeyboardSkin.setColor(color);break;
            case 8:
                CustomKeyboardSkin.setColor(color);break;
            case 9:
                CustomKeyboardSkin.setColor(color);break;
            case 10:
                CustomKeyboardSkin.setColor(color);break;
            case 11:
                CustomKeyboardSkin.setColor(color);break;
            case 12:
                CustomKeyboardSkin.setColor(color);break;
            case 13:
                CustomKeyboardSkin.setColor(color);break;
            case 14:
                CustomKeyboardSkin.setColor(color);break;
            case 15:
                CustomKeyboardSkin.setColor(color);break;
            case 16:
                CustomKeyboardSkin.setColor(color);break;
            case 17:
                CustomKeyboardSkin.setColor(color);break;
            case 18:
                CustomKeyboardSkin.setColor(color);break;
            case 19:
                CustomKeyboardSkin.setColor(color);break;
            case 20:
                CustomKeyboardSkin.setColor(color);break;
            case 21:
                CustomKeyboardSkin.setColor(color);break;
            case 22:
                CustomKeyboardSkin.setColor(color);break;
            case 23:
                CustomKeyboardSkin.setColor(color);break;
            case 24:
                CustomKeyboardSkin.setColor(color);break;
            case 25:
                CustomKeyboardSkin.setColor(color);break;
            case 26:
                CustomKeyboardSkin.setColor(color);break;
            case 27:
                CustomKeyboardSkin.setColor(color);break;
            case 28:
                CustomKeyboardSkin.setColor(color);break;
            case 29:
                CustomKeyboardSkin.setColor(color);break;
            case 30:
                CustomKeyboardSkin.setColor(color);break;
            // Ids outside 1 to 30 leave the current color as it is.
            default:
                break;
        }
    }
}
