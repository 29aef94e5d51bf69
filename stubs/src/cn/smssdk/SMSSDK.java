// Stand-in for MobTech SMSSDK, with no SMS gateway behind it: getVerificationCode makes a random
// 4-6 digit code for the number and "sends" it by logging it (android.util.Log, tag "SMSSDK",
// message with the phone number and the code); submitVerificationCode passes only when the code
// equals the last one sent to that number. Outcomes go to the registered EventHandlers on the main
// looper; failures carry a Throwable whose message is JSON {"status": ..., "detail": ...}.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";
    /** Error statuses, as the app's handler reads them. */
    private static final int STATUS_PHONE_FORMAT = 603;
    private static final int STATUS_CODE_EXPIRED = 467;
    private static final int STATUS_CODE_WRONG = 468;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /** Last code sent, by "country phone". */
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** Sends with the app's default SMS template. */
    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    public static void getVerificationCode(String templateCode, String country, String phone) {
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone)) {
            fail(EVENT_GET_VERIFICATION_CODE, STATUS_PHONE_FORMAT, "phone number format error");
            return;
        }
        int length = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        synchronized (sentCodes) {
            sentCodes.put(key(country, phone), code.toString());
        }
        Log.i(TAG, "verification code for +" + country + " " + phone + ": " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (sentCodes) {
            sent = sentCodes.get(key(country, phone));
            if (sent != null && sent.equals(code)) {
                // A code is good for one verification.
                sentCodes.remove(key(country, phone));
            }
        }
        if (sent == null) {
            fail(EVENT_SUBMIT_VERIFICATION_CODE, STATUS_CODE_EXPIRED, "no valid code for this number");
        } else if (!sent.equals(code)) {
            fail(EVENT_SUBMIT_VERIFICATION_CODE, STATUS_CODE_WRONG, "verification code error");
        } else {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    private static String key(String country, String phone) {
        return country + " " + phone;
    }

    private static void fail(int event, int status, String detail) {
        post(event, RESULT_ERROR, new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}"));
    }

    private static void post(int event, int result, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
