/*
 * Parses passport users from JSON. A status of NEW or no status at all leaves a user unverified,
 * while active verifies it, and the string id "42" is read as the number 42.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eclipsesource.json.Json;

import org.junit.Test;

public class PassportUserTest {
    @Test
    public void isVerifiedUnlessTheStatusIsNew() {
        PassportUser fresh = new PassportUser(Json.parse("{\"id\":\"42\",\"email\":\"ann@example.org\",\"status\":\"NEW\",\"points\":12}"));
        assertFalse(fresh.isVerified());
        assertEquals(42, fresh.getId());
        assertEquals("ann@example.org", fresh.getEmail());
        assertEquals(12L, fresh.getPoints().longValue());

        assertTrue(new PassportUser(Json.parse("{\"status\":\"active\"}")).isVerified());
        assertFalse(new PassportUser(Json.parse("{\"email\":\"bob@example.org\"}")).isVerified());
    }
}
