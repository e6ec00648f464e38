/*
 * Builds, once at class initialization, an insertion-ordered set of ClassIds for six builtin
 * names, plus one separate ClassId for REPEAT_NAME.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class ClassIdSets {
	public static final LinkedHashSet publicClassIds;
	public static final ClassId topLevelClassId;


	static {
		Iterable names = (Iterable) CollectionUtils2.listOf(new QualifiedName[]{BuiltinNames.HEADER_NAME, BuiltinNames.STRICT_NAME,
				BuiltinNames.LOOSE_NAME, BuiltinNames.SCOPE_NAME, BuiltinNames.POLICY_NAME, BuiltinNames.NOTE_NAME});
		// Iteration keeps the listed order, and a duplicate id would be kept only once.
		LinkedHashSet ids = new LinkedHashSet<>();

		Iterator iterator = names.iterator();
		while (iterator.hasNext()) {
			QualifiedName name = (QualifiedName) iterator.next();
			ids.add(ClassId.of(name));
		}

		publicClassIds = ids;
		topLevelClassId = ClassId.of(BuiltinNames.REPEAT_NAME);
	}

}
