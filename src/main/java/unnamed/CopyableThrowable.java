package unnamed;

// Исключение, которое умеет создавать свою копию.
public interface CopyableThrowable {
    public Throwable createCopy();
}
