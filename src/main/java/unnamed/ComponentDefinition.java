/*
 * Describes a feature stored under InstalledFeature.KEY: create runs the configuration function on
 * a new CompatHelper, then install attaches an interceptor at the pipeline's SEND_GROUP1 stage.
 */
package unnamed;

public final class ComponentDefinition implements Descriptor {
    @Override
    public Object create(SingleArgFunction configure) {
        configure.invoke(new CompatHelper(20));
        return new InstalledFeature();
    }

    @Override
    public Key2 getKey() {
        return InstalledFeature.KEY;
    }

    @Override
    public void install(Object obj, Request request) {
        InstalledFeature feature = (InstalledFeature) obj;
        request.pipeline.intercept(ChainStage.SEND_GROUP1, new FeatureInterceptor(feature, request, null));
    }
}
