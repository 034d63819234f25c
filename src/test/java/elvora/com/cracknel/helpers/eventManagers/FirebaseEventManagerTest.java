/*
 * Checks FirebaseEventManager by the lines logged under the "FirebaseAnalytics" tag: each call
 * must log its event name and its parameters, in call order.
 */
package elvora.com.cracknel.helpers.eventManagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseEventManagerTest {
    @Test
    public void eventsReachAnalyticsWithTheirParameters() {
        FirebaseEventManager manager = FirebaseEventManager.getInstance(RuntimeEnvironment.getApplication());
        // Clears the log after getInstance, so only the five calls below are counted.
        ShadowLog.clear();
        manager.loginEvent(7);
        manager.logoutEvent();
        manager.completedRegistrationEvent("email", 7);
        manager.addedToCartEvent("coins_100", "100 coins", "EUR", 1.5);
        manager.purchaseEvent("coins_100", "100 coins", "EUR", 1.5);

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // Six lines from five calls: loginEvent logs setUserId and then the login event, and each
        // other call logs one line.
        assertEquals(6, logged.size());
        assertEquals("setUserId 7", logged.get(0).msg);
        assertLogged(logged.get(1), "login", "dc_user_id=7");
        assertLogged(logged.get(2), "dc_user_logged_out");
        assertLogged(logged.get(3), "sign_up", "sign_up_method=email", "dc_user_id=7");
        assertLogged(logged.get(4), "add_to_cart", "item_id=coins_100", "item_name=100 coins",
                "item_category=coins", "currency=EUR", "quantity=1", "price=1.5");
        // For a purchase the price is sent as value.
        assertLogged(logged.get(5), "ecommerce_purchase", "value=1.5", "currency=EUR");
    }

    private static void assertLogged(ShadowLog.LogItem item, String event, String... params) {
        String line = item.msg;
        // The space after the name keeps "login" from matching a longer event name that starts the
        // same way.
        assertTrue(line, line.startsWith("logEvent " + event + " "));
        for (String param : params) {
            assertTrue(line, line.contains(param));
        }
    }
}
