package unnamed;

public interface xk6 {
}
