package unnamed;

import java.util.HashMap;

/**
 * What the portal's request encryption (WAF) keys are kept under: the tags of the app's key pair
 * and of the server's public key, the server's key id, and the org they belong to.
 */
public class WafKeyConfig {
    public String privateKeyTag;
    public String publicKeyTag;
    public String serverPublicKeyTag;
    public String wafKey;
    public HashMap<String, String> params;
}
