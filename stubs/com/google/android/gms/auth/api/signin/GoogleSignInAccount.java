/*
 * Keeps only the JSON it is parsed from: a(String) throws JSONException on bad text, h() gives the
 * "id" field and j() the whole object as text.
 */
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Services' signed-in account: the fields it was given, as JSON.
 */
public class GoogleSignInAccount
{
    private final JSONObject fields;

    private GoogleSignInAccount(JSONObject fields)
    {
        this.fields = fields;
    }

    public static GoogleSignInAccount a(String json) throws JSONException
    {
        return new GoogleSignInAccount(new JSONObject(json));
    }

    public String h()
    {
        return fields.optString("id");
    }

    public String j()
    {
        return fields.toString();
    }
}
