package app.attrs;

/**
 * Ids are kept in ascending order, as styled-attribute lookups expect sorted arrays.
 */
public abstract class StyleableAttrs {

// attribute resource ids of a styleable
public static final int[] attrIds = {
	2130904292, 2130904293, 2130904294, 2130904295, 2130904296, 2130904297, 2130904298,
	2130904299, 2130904300, 2130904301, 2130904302, 2130904303
};

}
