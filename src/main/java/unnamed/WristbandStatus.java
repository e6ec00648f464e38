package unnamed;

/**
 * An entry of a content list the backend serves; the screens read it through its completion.
 * For the wristband activation it is an estimate text: the passport level it belongs to and its
 * html.
 */
public class WristbandStatus {
    public String level;
    public String html;

    public WristbandStatus() {
    }

    public WristbandStatus(String level, String html) {
        this.level = level;
        this.html = html;
    }
}
