/*
 * Declares the analytics events the app reports: install, login, logout, a registration with its
 * method, and adding a priced product to the cart or buying it.
 */
package elvora.com.cracknel.helpers.eventManagers;

/**
 * App events that an analytics backend records.
 */
public interface IEventManager {
    void installEvent();

    void loginEvent(int userId);

    void logoutEvent();

    void completedRegistrationEvent(String method, int userId);

    void addedToCartEvent(String productId, String productName, String currency, double price);

    void purchaseEvent(String productId, String productName, String currency, double price);
}
