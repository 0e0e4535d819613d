package values;

/** A display name and its value (a language's name and its locale code, see HelpLanguagePage / LanguageAdapter). */
public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
