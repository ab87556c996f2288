package com.lanmezo.quanchacha.stubserver;

import com.google.gson.JsonObject;

/** Tests only: marks a user's latest order paid, as the payment service's notice would. The stand-in never does it itself. */
public final class PayNotice {
    private PayNotice() {
    }

    public static void paid(ApiStubServer server, String phone) {
        synchronized (server) {
            JsonObject order = server.coll(ApiStubServer.str(server.users.get(phone), "userId"), "order").get(0);
            order.addProperty("status", "1");
            order.addProperty("payDate", ApiStubServer.now("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
