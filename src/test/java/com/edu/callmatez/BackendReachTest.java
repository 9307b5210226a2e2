/*
 * Checks in a single test that two app services reach a BackendStandIn through the base URLs given
 * in the system properties rentafen.api.url and rentafen.v1.url. Both services report to one
 * CallBack that files each answer under its request id, and await spins the main looper until that
 * id shows up. The country list must return exactly the dial codes +91, +966 and +971 in that
 * order, with "10" as the first entry's mobile number size. A login with passcode 0000 must come
 * back refused and without a result.
 */
package com.edu.callmatez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.edu.callmatez.Activity.UpdateAppActivity;
import com.edu.callmatez.Model.Response.CustomerLoginResponse.CustomerLoginResponse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendStandIn;

/**
 * AuthService and GeneralService reach the backend stand-in through ApiClient's base-URL settings:
 * the country list loads and a wrong passcode is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendReachTest {

    private BackendStandIn backend;
    /** Each request id's answer: the response body, or the error text. */
    private final Map<Integer, Object> answers = new ConcurrentHashMap<>();

    /**
     * Errors are filed as text with an "error: " prefix. A failed request therefore makes the cast
     * in the test throw ClassCastException, and the error text appears in the failure.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestID, int statusCode, Object data) {
            answers.put(requestID, data);
        }

        @Override
        public void onError(int requestID, String errMsg) {
            answers.put(requestID, "error: " + errMsg);
        }
    };

    @Before
    public void startBackend() {
        // A new backend for each test; both properties point at it until stopBackend clears them.
        backend = BackendStandIn.start(0);
        System.setProperty("rentafen.api.url", backend.url());
        System.setProperty("rentafen.v1.url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("rentafen.api.url");
        System.clearProperty("rentafen.v1.url");
    }

    /** The services answer on the main looper: idle it until the answer came, for at most 10 s. */
    private Object await(int requestId) throws InterruptedException {
        // Each round idles the main looper and then sleeps 10 ms, giving the HTTP threads time to
        // deliver the answer that the next idle hands to the CallBack.
        long end = System.currentTimeMillis() + 10_000;
        while (!answers.containsKey(requestId) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // After 10 s without an answer the test fails here with the request id, instead of
        // returning null to a cast.
        assertTrue("no answer to request " + requestId, answers.containsKey(requestId));
        return answers.get(requestId);
    }

    @Test
    public void countryListLoadsAndWrongPasscodeIsRefused() throws InterruptedException {
        // setup() takes the activity through create, start and resume before it is given to the
        // services as their context.
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();

        // The first argument is the request id that the answer is filed under, which is why the
        // test waits on 133.
        GeneralService.getInstance(activity, callBack).getCountryLIst(133, "active");
        GetCountryListApiResponse countries = (GetCountryListApiResponse) await(133);
        assertEquals(0, countries.errorcode.intValue());
        List<String> dialCodes = new ArrayList<>();
        countries.result.countries.forEach(c -> dialCodes.add(c.countryDialCode));
        assertEquals(Arrays.asList("+91", "+966", "+971"), dialCodes);
        assertEquals("10", countries.result.countries.get(0).countryMobileNoSize);

        // The seeded customer's passcode is 4321.
        AuthService.getInstance(activity, callBack).customerLogin(106, "9876543210", "0000", null, "+91");
        // A refused login arrives through onSuccess as a response body with a non-zero errorcode,
        // so this cast succeeds only on that path.
        CustomerLoginResponse refused = (CustomerLoginResponse) await(106);
        assertNotEquals(0, refused.errorcode.intValue());
        assertEquals("Invalid passcode", refused.errormessage);
        assertNull(refused.result);
    }
}
