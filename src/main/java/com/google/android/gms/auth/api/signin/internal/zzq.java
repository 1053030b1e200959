package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.zzx;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Process-wide store of sign-in accounts and options as strings in one preferences file.
 * Per-account keys are a prefix, a colon and the account's h() value. "defaultGoogleSignInAccount"
 * holds the h() value of the current default.
 */
public class zzq
{

    private static final Lock a = new ReentrantLock();
    private static zzq b;
    private final Lock c = new ReentrantLock();
    private final SharedPreferences d;

    zzq(Context context)
    {
        d = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static zzq a(Context context)
    {
        zzx.a(context);
        a.lock();
        try
        {
            if(b == null)
                b = new zzq(context.getApplicationContext());
            return b;
        }
        finally
        {
            a.unlock();
        }
    }

    private String b(String s, String s1)
    {
        // For example, b("googleSignInAccount", "x") gives "googleSignInAccount:x".
        return s + ":" + s1;
    }

    public GoogleSignInAccount a()
    {
        return a(c("defaultGoogleSignInAccount"));
    }

    GoogleSignInAccount a(String s)
    {
        GoogleSignInAccount account = null;
        // A null or empty key returns null. A missing entry or unparseable stored JSON also
        // returns null instead of throwing.
        if(!TextUtils.isEmpty(s))
        {
            String s1 = c(b("googleSignInAccount", s));
            if(s1 != null)
                try
                {
                    account = GoogleSignInAccount.a(s1);
                }
                catch(JSONException e) { }
        }
        return account;
    }

    void a(GoogleSignInAccount googlesigninaccount, GoogleSignInOptions googlesigninoptions)
    {
        zzx.a(googlesigninaccount);
        zzx.a(googlesigninoptions);
        String s = googlesigninaccount.h();
        a(b("googleSignInAccount", s), googlesigninaccount.j());
        a(b("googleSignInOptions", s), googlesigninoptions.h());
    }

    protected void a(String s, String s1)
    {
        c.lock();
        try
        {
            // apply() persists asynchronously. The lock only serializes the edit calls on this
            // instance.
            d.edit().putString(s, s1).apply();
        }
        finally
        {
            c.unlock();
        }
    }

    public GoogleSignInOptions b()
    {
        return b(c("defaultGoogleSignInAccount"));
    }

    GoogleSignInOptions b(String s)
    {
        GoogleSignInOptions options = null;
        if(!TextUtils.isEmpty(s))
        {
            String s1 = c(b("googleSignInOptions", s));
            if(s1 != null)
                try
                {
                    options = GoogleSignInOptions.a(s1);
                }
                catch(JSONException e) { }
        }
        return options;
    }

    public void b(GoogleSignInAccount googlesigninaccount, GoogleSignInOptions googlesigninoptions)
    {
        zzx.a(googlesigninaccount);
        zzx.a(googlesigninoptions);
        // The default pointer is written first, then the per-account entries it refers to.
        a("defaultGoogleSignInAccount", googlesigninaccount.h());
        a(googlesigninaccount, googlesigninoptions);
    }

    protected String c(String s)
    {
        c.lock();
        try
        {
            return d.getString(s, null);
        }
        finally
        {
            c.unlock();
        }
    }

    public void c()
    {
        // Reads the default before removing it. Otherwise d() would receive null and leave the
        // per-account entries behind.
        String s = c("defaultGoogleSignInAccount");
        e("defaultGoogleSignInAccount");
        d(s);
    }

    void d(String s)
    {
        // Without a stored default there is nothing further to remove.
        if(!TextUtils.isEmpty(s))
        {
            e(b("googleSignInAccount", s));
            e(b("googleSignInOptions", s));
        }
    }

    protected void e(String s)
    {
        c.lock();
        try
        {
            d.edit().remove(s).apply();
        }
        finally
        {
            c.unlock();
        }
    }

}
