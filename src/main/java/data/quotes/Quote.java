package data.quotes;

/**
 * A quote author and its corresponding text.
 */
public final class Quote {
    /**
     * Plain holder; both fields stay null until assigned.
     */
    public String text;
    public String author;
}
