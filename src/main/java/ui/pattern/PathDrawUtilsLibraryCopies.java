// Moved out of PathDrawUtils: a null-check outline of library code naming a class that exists nowhere
// (model.NullableHolder); nothing calls it. The build leaves this file out.
package ui.pattern;

import model.NullableHolder;

public abstract class PathDrawUtilsLibraryCopies {

    public static void requireNull(NullableHolder holder) {
        if (holder != null) {
            throw new ClassCastException();
        }
    }
}
