package unnamed;

import com.eclipsesource.json.JsonValue;

/**
 * Result of a passport call (login, enroll, password reset, verification): whether it succeeded,
 * with the answer's JSON (or the error's) when there is one.
 */
public interface LoginCallback {
    void onResult(boolean success, JsonValue value);
}
