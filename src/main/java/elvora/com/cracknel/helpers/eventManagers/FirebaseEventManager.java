/*
 * Forwards the app's account and store events to Firebase Analytics through the IEventManager
 * interface. One shared instance holds a single FirebaseAnalytics logger, created on the first
 * getInstance call. Each event method packs its fields into a Bundle and logs it under either a
 * standard Firebase event name or a custom one.
 */
package elvora.com.cracknel.helpers.eventManagers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventManager implements IEventManager {
    private static FirebaseEventManager instance;
    private FirebaseAnalytics logger;

    /**
     * Creates the singleton lazily. Only the Context from the first call is used to obtain the
     * logger; later calls return the same instance whatever Context they pass.
     */
    public static FirebaseEventManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new FirebaseEventManager();
            instance.logger = FirebaseAnalytics.getInstance(ctx);
        }
        return instance;
    }

    @Override
    public void installEvent() {
    }

    @Override
    public void loginEvent(int userId) {
        if (logger != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("dc_user_id", userId);
            // Besides going into the event parameters, the id is set as the analytics user id,
            // converted to text, so events logged afterwards are attached to this user.
            logger.setUserId(String.valueOf(userId));
            logger.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        }
    }

    @Override
    public void logoutEvent() {
        if (logger != null) {
            Bundle bundle = new Bundle();
            // The logout event carries an empty Bundle, so only its custom name tells it apart.
            logger.logEvent("dc_user_logged_out", bundle);
        }
    }

    @Override
    public void completedRegistrationEvent(String method, int userId) {
        if (logger != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method);
            bundle.putInt("dc_user_id", userId);
            logger.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
        }
    }

    @Override
    public void addedToCartEvent(String productId, String productName, String currency, double price) {
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        // Every cart item is logged with the fixed category "coins" and a quantity of 1, so the
        // price is that of a single item.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "coins");
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);

        logger.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    @Override
    public void purchaseEvent(String productId, String productName, String currency, double price) {
        Bundle bundle = new Bundle();
        // A purchase is reported as a value with its currency under the ECOMMERCE_PURCHASE event
        // name.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        logger.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
    }
}
