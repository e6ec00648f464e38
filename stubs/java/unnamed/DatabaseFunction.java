// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

/** Work run on the event store's database (the argument is the SQLiteDatabase). */
public interface DatabaseFunction {

    Object apply(Object obj);
}
