package unnamed;

/**
 * An entry of a content list the backend serves; the screens read it through its completion.
 * For the FAQ: a question and its answer, both html.
 */
public class FaqEntry {
    public final String question;
    public final String answer;

    public FaqEntry(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
