/*
 * Feeds hand-made responses into NetCallBack.onResponse and records, in order, which handler each
 * one reaches. Recorder overrides every handler to append a tag, and dispatch wraps a chosen
 * result code in a body, so each case reads as one string. Success, system failure, token loss and
 * expiry, empty lists and unknown codes must each reach their own handler, then finish. Code 9804
 * and an HTTP 500 must end in onFailure alone, and 9803 also drops the newest activity from the
 * shared stack.
 */
package com.bm.jszb.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.exception.ShowServiceException;
import com.bm.showbaselibrary.utils.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/** How NetCallBack hands each of the backend's result codes to its handlers. */
@RunWith(RobolectricTestRunner.class)
public class NetCallBackTest {

    /**
     * Records each callback as a tag in call order; onFailure also keeps the throwable so its type
     * can be checked.
     */
    private static class Recorder extends NetCallBack<BaseBean<String>> {
        final List<String> calls = new ArrayList<>();
        Throwable failure;

        @Override
        protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> bean) {
            calls.add("success:" + bean.getData());
        }

        @Override
        public void onSystemFailure(BaseBean<String> bean, Throwable t) {
            calls.add("system:" + bean.getResult());
        }

        @Override
        protected void tokenLose(Call<BaseBean<String>> call, BaseBean<String> bean) {
            calls.add("tokenLose");
        }

        @Override
        protected void listEmpty() {
            calls.add("listEmpty");
        }

        @Override
        protected void tokenOverdue(Call<BaseBean<String>> call, BaseBean<String> bean) {
            calls.add("tokenOverdue");
        }

        @Override
        protected void otherResultCodeHandle(int resultCode, String result) {
            calls.add("other:" + resultCode + ":" + result);
        }

        @Override
        public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            failure = t;
            calls.add("failure");
        }

        @Override
        protected void onFinish(Call<BaseBean<String>> call) {
            calls.add("finish");
        }
    }

    /**
     * Wraps the code, result "msg" and data "data" in a successful HTTP response. onResponse is
     * called directly with a null call, because no request is made.
     */
    private static List<String> dispatch(int code) {
        Recorder recorder = new Recorder();
        BaseBean<String> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setResult("msg");
        bean.setData("data");
        recorder.onResponse(null, Response.success(bean));
        return recorder.calls;
    }

    @Test
    public void eachResultCodeReachesItsHandlerThenFinishes() {
        // Every row ends in finish, so onFinish runs once after the handler the code selects. Code
        // 1 reaches onSystemFailure with the message, and 5, which has no handler of its own,
        // reaches otherResultCodeHandle with both code and message.
        assertEquals("[success:data, finish]", dispatch(0).toString());
        assertEquals("[system:msg, finish]", dispatch(1).toString());
        assertEquals("[tokenLose, finish]", dispatch(9801).toString());
        assertEquals("[tokenLose, finish]", dispatch(9802).toString());
        assertEquals("[listEmpty, finish]", dispatch(9901).toString());
        assertEquals("[tokenOverdue, finish]", dispatch(109).toString());
        assertEquals("[other:5:msg, finish]", dispatch(5).toString());
    }

    @Test
    public void serverErrorsGoToOnFailure() {
        // 9804 fails through onFailure, which runs onFinish itself; nothing runs it again
        assertEquals("[failure]", dispatch(9804).toString());

        // An HTTP 500 never reaches the result codes; onFailure receives a ShowServiceException
        // and, as above, no separate finish is recorded.
        Recorder recorder = new Recorder();
        recorder.onResponse(null, Response.<BaseBean<String>>error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "down")));
        assertEquals("[failure]", recorder.calls.toString());
        assertTrue(recorder.failure instanceof ShowServiceException);
    }

    @Test
    public void tokenLossOf9803AlsoDropsTheNewestActivity() {
        // Two activities are pushed onto the shared ActivityManager stack, newest last.
        Activity older = Robolectric.buildActivity(Activity.class).get();
        Activity newest = Robolectric.buildActivity(Activity.class).get();
        ActivityManager.getInstance().addActivity(older);
        ActivityManager.getInstance().addActivity(newest);
        // The finally block takes both activities out again, because the manager is a singleton
        // that outlives this test.
        try {
            assertEquals("[tokenLose, finish]", dispatch(9803).toString());
            // 9803 reaches tokenLose like 9801 and 9802, and also removes the newest activity
            // while the older one stays.
            assertFalse(ActivityManager.getInstance().getActivityStack().contains(newest));
            assertTrue(ActivityManager.getInstance().getActivityStack().contains(older));
        } finally {
            ActivityManager.getInstance().removeActivity(older);
            ActivityManager.getInstance().removeActivity(newest);
        }
    }
}
