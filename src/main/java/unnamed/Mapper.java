package unnamed;

public interface Mapper {
    Object apply(Object input);
}
