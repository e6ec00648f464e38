package com.zoho.desk.platform.sdk.ui.classic.webview.util;

/**
 * Builds the call of an editor page function. Arguments go in as written, so strings must come
 * already quoted (JSONObject.quote).
 */
public final class ScriptBuilder {

    public static String build(ScriptCommand command, Object[] args) {
        StringBuilder script = new StringBuilder("zpEditor.").append(command.function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(", ");
            }
            script.append(args[i]);
        }
        return script.append(");").toString();
    }

    private ScriptBuilder() {
    }
}
