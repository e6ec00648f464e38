// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package com.google.firebase;

public class FirebaseCommonRegistrar {

    /** Makes a library version value safe to report: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
