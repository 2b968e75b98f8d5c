// Stand-in for Google Play Billing Library (billing, not served): a purchase made from Play's
// purchase JSON and signature. Nothing in this build produces one (the app is unpaid); one only
// exists when a test constructs it (or puts one into the billing stand-in, BillingClientImpl.addTestPurchase)
// or Gson reads one back from saved JSON. Members keep the R8
// names the program calls: field a = original JSON, b = signature, c = parsed JSON; a() = product
// ids, b() = purchase state, c() = purchase time, d() = purchase token, e() = acknowledged.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.b = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** The parsed JSON, read again from the original text (c does not survive a Gson round trip intact). */
    private JSONObject json() {
        if (a != null) {
            try {
                return new JSONObject(a);
            } catch (JSONException ignored) {
            }
        }
        return c != null ? c : new JSONObject();
    }

    public ArrayList<String> a() {
        JSONObject json = json();
        ArrayList<String> products = new ArrayList<>();
        if (json.has("productIds")) {
            JSONArray ids = json.optJSONArray("productIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    products.add(ids.optString(i));
                }
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int b() {
        return json().optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public long c() {
        return json().optLong("purchaseTime");
    }

    public String d() {
        JSONObject json = json();
        return json.optString("token", json.optString("purchaseToken"));
    }

    public boolean e() {
        return json().optBoolean("acknowledged", true);
    }

    public List<String> getProducts() {
        return a();
    }

    public int getPurchaseState() {
        return b();
    }

    public long getPurchaseTime() {
        return c();
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
