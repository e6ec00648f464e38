package com.zoho.accounts.externalportal;

/**
 * Outcomes of a token request. The name of each code is the error string the accounts server
 * sends for it.
 */
public enum IAMErrorCodes {
    OK("Token fetched"),
    no_user("No signed-in user"),
    user_cancelled("Sign-in was cancelled"),
    invalid_code("The authorization code is not valid"),
    invalid_client("The client is not known to the accounts server"),
    invalid_client_secret("The client secret does not match"),
    invalid_mobile_code("The sign-in code from the provider is not valid"),
    inactive_refreshtoken("The refresh token is no longer active"),
    NETWORK_ERROR("The accounts server could not be reached"),
    general_error("Sign-in failed");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getName() {
        return name();
    }

    public String getDescription() {
        return this.description;
    }
}
