/*
 * Lazily builds a map from internal class names to the binary classes found for them, as a
 * no-argument lambda bound to a MapHolder. invoke() resolves the holder's module and walks the
 * entries NoEntries.INSTANCE supplies. Each name is looked up through the holder's class finder at
 * its metadata version, and only the names that resolve are kept.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Map;

public final class ModuleClassLookup extends Lambda implements Producer {
    final MapHolder this$0;

    public ModuleClassLookup(MapHolder mapHolder) {
        super(0);
        this.this$0 = mapHolder;
    }

    @Override
    public final Map<String, BinaryClass> invoke() {
        MapHolder mapHolder = this.this$0;
        PartProvider partProvider = mapHolder.context.components.partProvider;
        ModuleWrapper moduleWrapper = mapHolder.module;
        // The module is resolved before the lookups below run.
        moduleWrapper.resolve();
        partProvider.getClass();
        Iterable entries = NoEntries.INSTANCE;
        MapHolder mapHolder2 = this.this$0;
        ArrayList arrayList = new ArrayList();
        for (String str : (Iterable<String>) entries) {
            InternalClassName className = InternalClassName.byInternalName(str);
            // Internal names use slashes, so "pkg/Outer" becomes the qualified name "pkg.Outer"
            // and is treated as a top-level class.
            ClassRef classRef = ClassRef.topLevel(new QualifiedName(className.internalName.replace('/', '.')));
            BinaryClass binaryClass = ClassFinderUtils.findClass(mapHolder2.context.components.classFinder, classRef, mapHolder2.metadataVersion);
            // Names with no class found are dropped, so the map can be smaller than the entry
            // list.
            SelectionResult selectionResult = binaryClass != null ? new SelectionResult(str, binaryClass) : null;
            if (selectionResult != null) {
                arrayList.add(selectionResult);
            }
        }
        return JsonUtils.toMap(arrayList);
    }
}
