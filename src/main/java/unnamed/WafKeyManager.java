package unnamed;

import android.content.Context;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets up the request encryption (WAF) keys: an RSA key pair for the app under the config's tags,
 * made once per tag and kept while the app runs.
 */
public final class WafKeyManager {
    private static final Map<String, KeyPair> keyPairs = new HashMap<>();

    private WafKeyManager() {
    }

    public static synchronized void initialize(Context context, WafKeyConfig keyConfig) throws WafKeyException {
        if (keyPairs.containsKey(keyConfig.publicKeyTag)) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPairs.put(keyConfig.publicKeyTag, generator.generateKeyPair());
        } catch (NoSuchAlgorithmException e) {
            throw new WafKeyException("No RSA key pair for " + keyConfig.publicKeyTag, e);
        }
    }
}
