package unnamed;

import android.text.method.NumberKeyListener;

import com.syvinor.uwcore.ui.textfield.UWTextField;

/** Lets only the given characters be typed into a text field, keeping the field's keyboard type. */
public final class HexKeyListener extends NumberKeyListener {
    public final char[] accepted;
    public final int inputType;

    public HexKeyListener(char[] accepted, UWTextField field) {
        this.accepted = accepted;
        this.inputType = field.innerField.getInputType();
    }

    @Override
    protected char[] getAcceptedChars() {
        return accepted;
    }

    @Override
    public int getInputType() {
        return inputType;
    }
}
