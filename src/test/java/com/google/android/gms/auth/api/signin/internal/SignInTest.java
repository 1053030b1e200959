package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
    private Context context;
    private zzq store;
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    @Before
    public void setUp() throws Exception
    {
        context = RuntimeEnvironment.getApplication();
        // The store is one per process; each test has a new application.
        ReflectionHelpers.setStaticField(zzq.class, "b", null);
        store = zzq.a(context);
        account = GoogleSignInAccount.a("{\"id\":\"7\",\"email\":\"a@example.com\"}");
        options = GoogleSignInOptions.a("{\"scopes\":[\"email\"]}");
    }

    private SharedPreferences prefs()
    {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    @Test
    public void storeKeepsTheDefaultAndClearsItWithItsEntries()
    {
        store.b(account, options);
        assertEquals(account.j(), store.a().j());
        assertEquals(options.h(), store.b().h());
        store.c();
        assertNull(store.a());
        assertNull(store.b());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void storeGivesNullForNothingOrTextThatIsNotJson()
    {
        assertNull(store.a());
        assertNull(store.b());
        // Clearing an empty store is expected to do nothing and not throw.
        store.c();
        // The default points at id 7, but the account text is not JSON and the options text is cut
        // short, so both reads must give null.
        prefs().edit().putString("defaultGoogleSignInAccount", "7")
            .putString("googleSignInAccount:7", "not json").putString("googleSignInOptions:7", "{").commit();
        assertNull(store.a());
        assertNull(store.b());
        assertThrows(NullPointerException.class, () -> store.b(account, null));
    }

    @Test
    public void signOutClearsTheDefaultAndSignsOutEveryClient()
    {
        GoogleApiClient client = new GoogleApiClient(context);
        GoogleApiClient other = new GoogleApiClient(context);
        store.b(account, options);
        PendingResult result = new zzc().a(client);
        assertNull(store.a());
        assertEquals(2, ShadowLog.getLogsForTag("GoogleApiClient").size());
        // other is still referenced by this test, so the weak set has not dropped it.
        assertTrue(GoogleApiClient.a().contains(other));
        assertSame(client, ((zzc$3) result).b);
    }

    @Test
    public void waitLoaderReturnsOnceReleased() throws Exception
    {
        zzb loader = new zzb(context);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Object> load = executor.submit(loader::loadInBackground);
        // After 200 ms the load has still not returned, so it is blocked.
        assertThrows(TimeoutException.class, () -> load.get(200, TimeUnit.MILLISECONDS));
        loader.a();
        // Once a() releases it, the load ends with null well inside five seconds.
        assertNull(load.get(5, TimeUnit.SECONDS));
        executor.shutdown();
    }

    @Test
    public void boundedMapDropsTheEldest()
    {
        zzm.zzb map = new zzm.zzb(2);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // With room for 2, putting c removes a, the eldest, and the keys keep their insertion
        // order: b then c.
        assertEquals(List.of("b", "c"), List.copyOf(map.keySet()));
    }
}
