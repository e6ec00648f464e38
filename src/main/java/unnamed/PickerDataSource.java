package unnamed;

/** Supplies the values of a picker in INVOKER mode when it is built. */
public interface PickerDataSource {
    String[] getValues();
}
