package com.zenrirel.taocheng.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zenrirel.taocheng.CallBack.StringCallback;
import com.zenrirel.taocheng.CallBack.UserAppResponse;
import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.basis.newapp.bean.CheckResultRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(AppTestRunner.class)
public class FoundationTest {

    /** Results:false reaches onError as IllegalStateException(Reason); Results:true reaches onSuccess parsed. */
    @Test
    public void stringCallbackParsesTheEnvelopeAndRefusals() {
        // The callback fires outside the test's own code path, so it leaves its result in this
        // holder, and waitFor polls the holder until something arrives.
        AtomicReference<Object> outcome = new AtomicReference<>();
        post("25", outcome);
        assertTrue(Screens.waitFor(() -> outcome.get() != null));
        // Type "25" is answered with a list whose first entry has v_code 1.
        assertEquals(1, ((CheckResultRepository) outcome.get()).getList().get(0).getV_code());
        // Clearing the holder makes the next waitFor wait for the second answer rather than pass
        // at once on the first.
        outcome.set(null);
        post("no-such-type", outcome);
        assertTrue(Screens.waitFor(() -> outcome.get() != null));
        assertTrue(outcome.get() instanceof IllegalStateException);
        // The refusal's reason text arrives unchanged as the exception message.
        assertEquals("未知的请求", ((Exception) outcome.get()).getMessage());
    }

    /**
     * Sends one request of the given type and stores either the parsed list or the error in
     * outcome.
     */
    private static void post(String type, final AtomicReference<Object> outcome) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        OkGo.post(Site.Update).params(params).cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<CheckResultRepository>>() {
                    @Override
                    public void onSuccess(UserAppResponse<CheckResultRepository> response, Call call, Response r) {
                        // Only the list inside the envelope is kept, which is what the test reads
                        // with getList.
                        outcome.set(response.getAllcalist());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handling runs first, then the error is recorded for the test.
                        super.onError(call, response, e);
                        outcome.set(e);
                    }
                });
    }

    @Test
    public void phoneAndEmailRules() {
        assertTrue(Site.isMobileNO("13812345678"));
        // A number starting 12 fails, and so does a ten-digit number.
        assertFalse(Site.isMobileNO("12812345678"));
        assertFalse(Site.isMobileNO("1381234567"));
        assertTrue(Site.isEmail("a.b@example.com"));
        assertFalse(Site.isEmail("a.b@example"));
        // A full ISO date comes back as month and day only.
        assertEquals("12月17日", Site.getTime("2026-12-17"));
    }

    /** finishActivity() closes the last one added; finishActivity(Class) every one of that class. */
    @Test
    public void appManagerFinishesFromItsStack() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        AppManager.getAppManager().addActivity(first);
        AppManager.getAppManager().addActivity(second);
        // With no argument, only the activity added last is finished: second, not first.
        AppManager.getAppManager().finishActivity();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        // The class form finishes whatever activities of that class are still held, which here
        // leaves first finishing too.
        AppManager.getAppManager().finishActivity(Activity.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void aCacheKeepsStringsUntilCleared() {
        ACache cache = ACache.get(Robolectric.buildActivity(Activity.class).create().get());
        cache.put("times", "0");
        assertEquals("0", cache.getAsString("times"));
        cache.clear();
        // After clear the key is gone, and getAsString gives null, not an empty string.
        assertNull(cache.getAsString("times"));
    }
}
