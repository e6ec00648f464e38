package unnamed;

/** The host a passport path is put under: BASE is the passport_base_url setting. */
public enum ApiHost {
    BASE
}
