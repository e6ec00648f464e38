package com.zoho.accounts.externalportal;

public class Util {

    // Maps an error string to its code; anything unknown is a general error
    public static IAMErrorCodes getErrorCode(String error) {
        if (error != null) {
            for (IAMErrorCodes code : IAMErrorCodes.values()) {
                if (code.getName().equals(error)) {
                    return code;
                }
            }
        }
        return IAMErrorCodes.general_error;
    }
}
