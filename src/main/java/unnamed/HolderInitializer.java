package unnamed;

public final class HolderInitializer extends pg4 implements g03 {
    final ViewModelHolder holder;

    public HolderInitializer(ViewModelHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final InlineClassType invoke() {
        ViewModelHolder outer = this.holder;
        return outer.registry.lookup(outer.key).value();
    }
}
