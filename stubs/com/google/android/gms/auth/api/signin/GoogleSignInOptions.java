/*
 * Keeps only the JSON it is parsed from, with no scopes or builder of its own. a(String) throws
 * JSONException on bad text, and h() gives the object back as text.
 */
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Services' sign-in options: the fields they were given, as JSON.
 */
public class GoogleSignInOptions
{
    private final JSONObject fields;

    private GoogleSignInOptions(JSONObject fields)
    {
        this.fields = fields;
    }

    public static GoogleSignInOptions a(String json) throws JSONException
    {
        return new GoogleSignInOptions(new JSONObject(json));
    }

    public String h()
    {
        return fields.toString();
    }
}
