// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data binding compiler
// generates in the app module (no build tool generates it here).
package androidx.databinding;

/**
 * The app's mapper: the app module's own mapper, which brings in the library modules' mappers
 * through collectDependencies. Named, not referenced, because the build compiles a part at a time.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.syvinor.DataBinderMapperImpl");
    }
}
