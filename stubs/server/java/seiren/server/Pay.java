package seiren.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Paying and pay cards: home/mall/toPay, orderPay, orderIsPay, checkPayCards,
 * home/country/orderGoPay, home/index/canUsePayMethod, the pay card and pay password URLs.
 */
class Pay {

    static void register(SeirenServer server) {
    }

    /**
     * What PayOrderAty reads for the user's orders under one pay_sn (mall and rural alike):
     * status "4" with the sum still to pay while any is unpaid (mall status "1", rural "4"),
     * else "1"; has_paypwd from the user's pay password.
     */
    static JSONObject payParam(SeirenServer server, JSONObject user, String paySn) {
        double money = 0;
        boolean unpaid = false;
        for (String[] kind : new String[][]{{"mall_orders", "1"}, {"country_orders", "4"}}) {
            for (Object value : server.data.getJSONObject(kind[0]).values()) {
                JSONObject order = (JSONObject) value;
                if (paySn.equals(order.getString("pay_sn")) && user.getString("mobile").equals(order.getString("mobile"))
                        && kind[1].equals(order.getString("status"))) {
                    money += order.getDoubleValue("should_pay");
                    unpaid = true;
                }
            }
        }
        JSONObject param = new JSONObject();
        param.put("status", unpaid ? "4" : "1");
        param.put("pay_money", String.format("%.2f", money));
        param.put("has_paypwd", user.getString("paypwd") == null || user.getString("paypwd").isEmpty() ? "0" : "1");
        param.put("pay_sn", paySn);
        return param;
    }
}
