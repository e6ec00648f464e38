package unnamed;

/** An activity that hosts the app's view-binding fragments. */
public interface FragmentHost {
}
