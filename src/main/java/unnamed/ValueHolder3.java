package unnamed;

import java.util.Map;

/**
 * Exposes only getters, for a request, its headers, a type and a response.
 */
public interface ValueHolder3 {
    RequestInfo getRequest();

    Map getHeaders();

    KotlinType getType();

    SharedHolder getResponse();
}
