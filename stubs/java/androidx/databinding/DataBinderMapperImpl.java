// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data binding compiler
// generates in the app module (no build tool generates it here).
package androidx.databinding;

import android.view.View;

/**
 * The app's mapper: the app module's own mapper, which brings in the library modules' mappers
 * through collectDependencies. Named, not referenced, because the build compiles a part at a time.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.syvinor.DataBinderMapperImpl");
    }

    /**
     * A layout that no mapper of the build maps gets the binding class generated for it, found by
     * its name (layout lv_item_liveset: com.syvinor.databinding.LvItemLivesetBindingImpl), made from
     * the layout's tagged root view; null when the build has no such class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
        String name = view.getResources().getResourceEntryName(layoutId);
        if (binding != null || !("layout/" + name + "_0").equals(view.getTag())) {
            return binding;
        }
        StringBuilder className = new StringBuilder("com.syvinor.databinding.");
        for (String word : name.split("_")) {
            className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + name, e);
        }
    }
}
