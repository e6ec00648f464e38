package unnamed;

public abstract class we2 {
}
