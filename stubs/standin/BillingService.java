package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's billing service, which can't be had here. It answers unpaid: it holds
 * no purchase unless a test's own call adds one, and consuming a token that it doesn't hold is
 * refused.
 */
public class BillingService {

    private static final Map<String, String> productsByToken = new HashMap<>();

    /**
     * Only a test calls this.
     */
    public static synchronized void addPurchase(String productId, String purchaseToken) {
        productsByToken.put(purchaseToken, productId);
    }

    public static synchronized boolean holds(String purchaseToken) {
        return productsByToken.containsKey(purchaseToken);
    }

    public static synchronized boolean consume(String productId, String purchaseToken) {
        if (productId == null || !productId.equals(productsByToken.get(purchaseToken))) {
            return false;
        }
        productsByToken.remove(purchaseToken);
        return true;
    }
}
