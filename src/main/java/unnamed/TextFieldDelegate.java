package unnamed;

/** Moves the input focus to the text field (or edit text) with the given id, e.g. on the keyboard's next key. */
public interface TextFieldDelegate {
    void focusEditText(int id);
}
