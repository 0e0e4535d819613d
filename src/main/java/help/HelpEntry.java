package help;

/** One tutorial of the help page: its title and the YouTube id of its video. */
public final class HelpEntry {
    public String title;
    public String videoId;
}
