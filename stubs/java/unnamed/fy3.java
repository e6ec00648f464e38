// Stand-in for the push messaging SDK's device registration request (inlined under a short
// name): it only holds its values.
package unnamed;

public final class fy3 {
    public final String email;
    public final String userId;
    public final String authToken;
    public final String packageName;
    public final ey3 action;

    public fy3(String email, String userId, String authToken, String packageName, ey3 action) {
        this.email = email;
        this.userId = userId;
        this.authToken = authToken;
        this.packageName = packageName;
        this.action = action;
    }
}
