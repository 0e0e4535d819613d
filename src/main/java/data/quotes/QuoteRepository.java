/*
 * Keeps a fixed list of twenty quotes in a static list that is filled when the class first
 * initializes. loadQuotes swaps in a fresh list before refilling it through addQuote, so a second
 * call resets the list instead of doubling it. addQuote appends to whichever list quotes currently
 * points at.
 */
package data.quotes;

import java.util.ArrayList;

public abstract class QuoteRepository {
    /**
     * Raw list holding only Quote objects, in the order they were added; it is public and
     * reassigned by each loadQuotes call, so references held elsewhere go stale after a reload.
     */
    public static ArrayList quotes;

    static {
        loadQuotes();
    }

    public static void loadQuotes() {
        quotes = new ArrayList();
        addQuote("William Shakespeare", "Love all, trust a few, do wrong to none.");
        addQuote("Swami Vivekananda", "You cannot believe in God until you believe in yourself.");
        addQuote("Oscar Wilde", "Anyone who lives within their means suffers from a lack of imagination.");
        addQuote("Aristotle", "It is during our darkest moments that we must focus to see the light.");
        addQuote("Napoleon Hill", "Our only limitations are those we set up in our own minds.");
        addQuote("Abraham Lincoln", "All that I am, or hope to be, I owe to my angel mother.");
        addQuote("Plato", "Human behavior flows from three main sources: desire, emotion, and knowledge.");
        addQuote("Thomas Edison", "Your worth consists in what you are and not in what you have.");
        addQuote("Napoleon Hill", "Effort only fully releases its reward after a person refuses to quit.");
        addQuote("Swami Vivekananda", "Arise! Awake! and stop not until the goal is reached.");
        addQuote("Abraham Lincoln", "Most folks are as happy as they make up their minds to be.");
        addQuote("Plato", "Opinion is the medium between knowledge and ignorance.");
        addQuote("Oscar Wilde", "Always forgive your enemies; nothing annoys them so much.");
        addQuote("Napoleon Hill", "The starting point of all achievement is desire");
        addQuote("Abraham Lincoln", "I am a slow walker, but I never walk back.");
        addQuote("Swami Vivekananda", "In one word, this ideal is that you are divine.");
        addQuote("Napoleon Hill", "If you can`t do great things, do small things in a great way.");
        addQuote("Abraham Lincoln", "Be sure you put your feet in the right place, then stand firm.");
        addQuote("Oscar Wilde", "You can never be overdressed or overeducated.");
        addQuote("Plato", "Love is a serious mental disease.");
    }

    /**
     * Parameters are author then text, the reverse of Quote's field order.
     */
    public static void addQuote(String author, String text) {
        Quote quote = new Quote();
        quote.text = text;
        quote.author = author;
        // Duplicate authors are kept; nothing here checks for repeats.
        QuoteRepository.quotes.add(quote);
    }
}
