/*
 * Process-wide singleton that stores sign-in accounts and options as JSON strings in private
 * SharedPreferences, keyed by account id as googleSignInAccount:<id> or googleSignInOptions:<id>.
 * A defaultGoogleSignInAccount entry holds the id that the no-argument a(), b() and c() work from.
 * Reads give null for an absent id, a missing entry or unparseable JSON rather than throwing. The
 * instance lock c serializes each single read, put or remove, but multi-step operations such as
 * b(account, options) and c() are not atomic as a whole.
 */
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

public class zzq
{

    /**
     * Class-wide lock guarding lazy creation of the singleton b.
     */
    private static final Lock a = new ReentrantLock();
    private static zzq b;
    private final Lock c = new ReentrantLock();
    private final SharedPreferences d;

    zzq(Context context)
    {
        d = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's application context builds the singleton; later callers get the same
     * instance and their contexts are ignored.
     */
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

    private String b(String prefix, String id)
    {
        // b("googleSignInOptions", "42") gives "googleSignInOptions:42".
        return prefix + ":" + id;
    }

    public GoogleSignInAccount a()
    {
        return a(c("defaultGoogleSignInAccount"));
    }

    GoogleSignInAccount a(String id)
    {
        GoogleSignInAccount account = null;
        // A null or empty id returns null. A missing entry or unparseable stored JSON also
        // returns null instead of throwing.
        if(!TextUtils.isEmpty(id))
        {
            String json = c(b("googleSignInAccount", id));
            if(json != null)
                try
                {
                    account = GoogleSignInAccount.a(json);
                }
                catch(JSONException e) { }
        }
        return account;
    }

    void a(GoogleSignInAccount googlesigninaccount, GoogleSignInOptions googlesigninoptions)
    {
        zzx.a(googlesigninaccount);
        zzx.a(googlesigninoptions);
        String id = googlesigninaccount.h();
        // Stores the per-id entries only; the default id is left unchanged.
        a(b("googleSignInAccount", id), googlesigninaccount.j());
        a(b("googleSignInOptions", id), googlesigninoptions.h());
    }

    protected void a(String key, String value)
    {
        c.lock();
        try
        {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            d.edit().putString(key, value).apply();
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

    GoogleSignInOptions b(String id)
    {
        GoogleSignInOptions options = null;
        if(!TextUtils.isEmpty(id))
        {
            String json = c(b("googleSignInOptions", id));
            if(json != null)
                try
                {
                    options = GoogleSignInOptions.a(json);
                }
                catch(JSONException e) { }
        }
        return options;
    }

    public void b(GoogleSignInAccount googlesigninaccount, GoogleSignInOptions googlesigninoptions)
    {
        zzx.a(googlesigninaccount);
        zzx.a(googlesigninoptions);
        // The default id is written before the per-id entries, so a read in between sees the new
        // id with no stored account yet and gets null.
        a("defaultGoogleSignInAccount", googlesigninaccount.h());
        a(googlesigninaccount, googlesigninoptions);
    }

    protected String c(String key)
    {
        c.lock();
        try
        {
            return d.getString(key, null);
        }
        finally
        {
            c.unlock();
        }
    }

    public void c()
    {
        // The id must be read before its key is removed, or the per-id entries could no longer be
        // found.
        String id = c("defaultGoogleSignInAccount");
        e("defaultGoogleSignInAccount");
        d(id);
    }

    void d(String id)
    {
        // With no default stored, id is null and nothing more is removed.
        if(!TextUtils.isEmpty(id))
        {
            e(b("googleSignInAccount", id));
            e(b("googleSignInOptions", id));
        }
    }

    protected void e(String key)
    {
        c.lock();
        try
        {
            d.edit().remove(key).apply();
        }
        finally
        {
            c.unlock();
        }
    }

}
