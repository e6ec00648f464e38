package unnamed;

/** The passport paths of the wristband activation, under the passport_base_url setting. */
public final class PassportEndpoints {
    public static final String WRISTBAND_ACTIVATION = "/me/wristbands";
    public static final String url = PassportClient.buildUrl(WRISTBAND_ACTIVATION);
}
