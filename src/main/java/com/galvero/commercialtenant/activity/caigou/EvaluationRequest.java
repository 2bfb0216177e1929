/*
 * Builds a Volley JSON request for ServeEvaluation that carries a custom user-agent header.
 * Because a JSONObject body is passed, Volley sends it as POST, or as GET when the body is null.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.galvero.commercialtenant.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class EvaluationRequest extends JsonObjectRequest {
    final ServeEvaluation evaluation;
    private final String token;

    EvaluationRequest(ServeEvaluation serveevaluation, String s, JSONObject jsonobject, Response.Listener x1, Response.ErrorListener w1, String s1) {
        super(s, jsonobject, x1, w1);
        evaluation = serveevaluation;
        // s1 is the token placed at the end of the user-agent value.
        token = s1;
    }

    // the server reads version, app key and token from the user-agent header
    @Override
    public final Map getHeaders() {
        // A new map replaces Volley's default headers, so user-agent is its only entry. Its value
        // is AppConfig.version, then a fixed pipe-delimited segment, then the token.
        Map map = new HashMap();
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(AppConfig.version))).append("|APP_KEY_PLACEHOLDER|");
        map.put("user-agent", stringbuilder.append(token).toString());
        return map;
    }
}
