package recycler;

/** Theme attributes read for a list divider (as RecyclerView's DividerItemDecoration reads them). */
public final class DividerAttrs {
    public static final int[] ATTRS = {android.R.attr.listDivider};

    private DividerAttrs() {
    }
}
