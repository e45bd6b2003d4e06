package li.yapp.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's stored values (SharedPreferences).
 */
public class YLDefaultManager {

    private static final String PREFS = "YLDefaultManager";
    private static final String KEY_ACTIVATION_CODE = "activationCode";
    private static final String KEY_SKU = "sku";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_REFERRER = "referrer";
    private static final String KEY_ADID = "adid";
    private static final String KEY_EXTERNAL_MEMBER_ID = "externalMemberId";
    private static final String KEY_REGISTERED = "registered";

    /** The stored values a listener can follow. */
    public enum Item {
        ExternalMemberId
    }

    public interface ValueUpdateListener {
        void onValueUpdate(Item item, String value);
    }

    /** Shared by every instance, as the values are. */
    private static final List<ValueUpdateListener> valueUpdateListeners = new CopyOnWriteArrayList<>();

    private final Context context;
    private final SharedPreferences prefs;

    private YLDefaultManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps no state of its own: every instance reads and writes the same preferences. */
    public static YLDefaultManager getInstance(Context context) {
        return new YLDefaultManager(context.getApplicationContext());
    }

    public String getActivationCode() {
        return prefs.getString(KEY_ACTIVATION_CODE, null);
    }

    public void setActivationCode(String activationCode) {
        prefs.edit().putString(KEY_ACTIVATION_CODE, activationCode).apply();
    }

    public String getSku() {
        return prefs.getString(KEY_SKU, null);
    }

    public void setSku(String sku) {
        prefs.edit().putString(KEY_SKU, sku).apply();
    }

    /** The install's UUID, made on first use; {@code renew} replaces it with a new one. */
    public String getUUID(boolean renew) {
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null || renew) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public String getUdid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The install referrer, when one was recorded. */
    public String getReferrer() {
        return prefs.getString(KEY_REFERRER, null);
    }

    /** The device id the boot server issued. */
    public String getAdid() {
        return prefs.getString(KEY_ADID, null);
    }

    public void setAdid(String adid) {
        prefs.edit().putString(KEY_ADID, adid).apply();
    }

    /** The member id of the signed-in user of an outside member service; "" when none. */
    public String getExternalMemberId() {
        return prefs.getString(KEY_EXTERNAL_MEMBER_ID, "");
    }

    public void setExternalMemberId(String externalMemberId) {
        prefs.edit().putString(KEY_EXTERNAL_MEMBER_ID, externalMemberId).apply();
        for (ValueUpdateListener listener : valueUpdateListeners) {
            listener.onValueUpdate(Item.ExternalMemberId, externalMemberId);
        }
    }

    public List<ValueUpdateListener> getValueUpdateListeners() {
        return valueUpdateListeners;
    }

    /** Marks that the user registered through a form. */
    public void setRegistered() {
        prefs.edit().putBoolean(KEY_REGISTERED, true).apply();
    }

    public boolean isRegistered() {
        return prefs.getBoolean(KEY_REGISTERED, false);
    }
}
