// Stand-in for the analytics SDK's shared instance (inlined under a short name; the code does not
// name the SDK): the passport card hands it the user's id; it keeps the id and sends nothing.
package d.g.a;

public final class f_2 {
    public static final f_2 k = new f_2();

    public String userId;

    public void o(String userId) {
        this.userId = userId;
    }
}
