package unnamed;

/** The layout that shows an input's end icon; a checkable icon is drawn checked or not. */
public interface IconLayoutHost {
    void setEndIconChecked(boolean checked);
}
