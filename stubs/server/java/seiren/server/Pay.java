package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Paying and pay cards: home/mall/toPay, orderPay, orderIsPay, checkPayCards,
 * home/country/orderGoPay, home/index/canUsePayMethod, the pay card and pay password URLs.
 * Issued cards are pay_cards (bound to a user by mobile, "" while unbound); every amount a card
 * pays is a row of pay_records (the card's ledger), and the rows of one pay_sn make up that
 * payment. The WeChat part is only handed to the WeChat stand-in, which never pays.
 */
class Pay {
    /** Pay cards whose remaining days are at most this many show the red badge. */
    private static final long TIPS_DAYS = 30;

    static void register(SeirenServer server) {
        server.on("home/index/canUsePayMethod", call -> server.data.getJSONObject("pay_methods"));
        // an unpaid order opened from the order lists: the PayParam of its pay_sn
        server.on("home/mall/toPay", call -> orderParam(server, call, "mall_orders"));
        server.on("home/country/orderGoPay", call -> orderParam(server, call, "country_orders"));
        // the card ids kept on the device: those still the user's and usable, in the same order
        server.on("home/mall/checkPayCards", call -> {
            JSONObject user = call.user();
            JSONArray cards = new JSONArray();
            for (String id : call.param("id_str").split(",")) {
                JSONObject card = server.data.getJSONObject("pay_cards").getJSONObject(id);
                if (card != null && user.getString("mobile").equals(card.getString("mobile")) && "1".equals(status(card))) {
                    cards.add(shown(card));
                }
            }
            return cards;
        });
        server.on("home/mall/orderPay", call -> orderPay(server, call));
        server.on("home/mall/orderIsPay", call -> {
            JSONObject user = call.user();
            String paySn = call.require("pay_sn", "缺少支付编号");
            List<JSONObject[]> orders = orders(server, user, paySn, false);
            if (orders.isEmpty()) {
                throw new SeirenServer.Failure(300, "订单不存在");
            }
            JSONObject result = new JSONObject();
            boolean unpaid = !orders(server, user, paySn, true).isEmpty();
            result.put("pay_status", unpaid ? "0" : "1");
            result.put("pay_sn", paySn);
            result.put("pay_money", money(unpaid ? due(server, user, paySn) : sum(orders, "should_pay")));
            return result;
        });
        // the user's cards of one tab: "1" in force, "2" used up, "3" expired
        server.on("home/users/myPaymentCard", call -> {
            JSONObject user = call.user();
            List<JSONObject> cards = new ArrayList<>();
            for (Object value : server.data.getJSONObject("pay_cards").values()) {
                JSONObject card = (JSONObject) value;
                if (user.getString("mobile").equals(card.getString("mobile")) && call.param("type").equals(status(card))) {
                    cards.add(shown(card));
                }
            }
            cards.sort(Comparator.comparing((JSONObject card) -> card.getString("end_time")).thenComparing(card -> card.getString("card_no")));
            return call.page(cards);
        });
        server.on("home/users/addPaymentCard", call -> {
            JSONObject user = call.user();
            String cardNo = call.require("card_no", "支付卡号不能为空").trim();
            String password = call.require("password", "支付卡密码不能为空").trim();
            JSONObject card = null;
            for (Object value : server.data.getJSONObject("pay_cards").values()) {
                if (cardNo.equals(((JSONObject) value).getString("card_no"))) {
                    card = (JSONObject) value;
                }
            }
            if (card == null || !password.equals(card.getString("password"))) {
                throw new SeirenServer.Failure(300, "支付卡号或密码错误");
            }
            if (!card.getString("mobile").isEmpty()) {
                throw new SeirenServer.Failure(300, "该支付卡已被绑定");
            }
            if ("3".equals(status(card))) {
                throw new SeirenServer.Failure(300, "该支付卡已过期");
            }
            card.put("mobile", user.getString("mobile"));
            call.message("添加成功");
            return null;
        });
        // the user's card ledger, newest first, by day (yyyy-MM-dd) and by card number
        server.on("home/users/myPaymentCardDetail", call -> {
            JSONObject user = call.user();
            List<JSONObject> rows = new ArrayList<>();
            for (Object value : server.data.getJSONObject("pay_records").values()) {
                JSONObject row = (JSONObject) value;
                if (user.getString("mobile").equals(row.getString("mobile"))
                        && row.getString("create_time").startsWith(call.param("time"))
                        && row.getString("card_no").contains(call.param("keyword").trim())) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JSONObject row) -> row.getString("create_time"))
                    .thenComparing(row -> Long.parseLong(row.getString("d_id"))).reversed());
            return call.page(rows);
        });
        server.on("home/users/paymentCardPayDetail", call -> payDetail(server, call));
        // the code sent to the account's own phone, then a 6-digit password
        server.on("home/users/setPaypwd", call -> {
            JSONObject user = call.user();
            String code = call.require("code", "验证码不能为空");
            String paypwd = call.param("paypwd");
            if (!paypwd.matches("\\d{6}")) {
                throw new SeirenServer.Failure(300, "请输入6位数字支付密码");
            }
            if (!server.useSmsCode(user.getString("mobile"), code)) {
                throw new SeirenServer.Failure(300, "验证码错误");
            }
            user.put("paypwd", paypwd);
            call.message("支付密码设置成功");
            return null;
        });
    }

    /** toPay / orderGoPay: the user's order by oid, then the PayParam of its pay_sn less what cards paid already. */
    private static Object orderParam(SeirenServer server, Call call, String key) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject order = Orders.orderOf(server, key, call);
        JSONObject param = payParam(server, user, order.getString("pay_sn"));
        if ("4".equals(param.getString("status"))) {
            param.put("pay_money", money(due(server, user, order.getString("pay_sn"))));
        }
        return param;
    }

    /**
     * orderPay: pay_tye "1" WeChat, "3" cards, "4" cards then WeChat for the rest (Alipay is off).
     * Cards pay in the order sent, each as much as it holds, a ledger row each. Paid in full, the
     * orders turn paid (status "2" answers the pay result); otherwise status "1" answers the
     * WeChat parameters for the rest.
     */
    private static Object orderPay(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String paySn = call.require("pay_sn", "缺少支付编号");
        String type = call.param("pay_tye");
        List<JSONObject[]> orders = orders(server, user, paySn, true);
        if (orders.isEmpty()) {
            throw new SeirenServer.Failure(300, "订单不存在或已支付");
        }
        long due = due(server, user, paySn);
        JSONObject answer = new JSONObject();
        if ("1".equals(type)) {
            return wechat(server, call, answer, paySn, due);
        }
        if (!"3".equals(type) && !"4".equals(type)) {
            throw new SeirenServer.Failure(300, "暂不支持该支付方式");
        }
        String paypwd = user.getString("paypwd");
        if (paypwd == null || paypwd.isEmpty()) {
            throw new SeirenServer.Failure(300, "请先设置支付密码");
        }
        if (!paypwd.equals(call.param("paypwd"))) {
            throw new SeirenServer.Failure(300, "支付密码错误");
        }
        List<JSONObject> cards = new ArrayList<>();
        long balance = 0;
        for (String id : call.require("payment_card_str", "请选择支付卡").split(",")) {
            JSONObject card = server.data.getJSONObject("pay_cards").getJSONObject(id.trim());
            if (card == null || !user.getString("mobile").equals(card.getString("mobile"))) {
                throw new SeirenServer.Failure(300, "支付卡不存在");
            }
            if (!"1".equals(status(card))) {
                throw new SeirenServer.Failure(300, "支付卡" + card.getString("card_no") + "已用完或已过期");
            }
            if (!cards.contains(card)) {
                cards.add(card);
                balance += cents(card.getString("cur_value"));
            }
        }
        if ("3".equals(type) && balance < due) {
            throw new SeirenServer.Failure(300, "支付卡余额不足，请同时选择微信支付");
        }
        // the cards pay in order, each as much as it holds
        String kind = orders.get(0)[0] == null ? "2" : "1";
        String time = SeirenServer.now();
        long rest = due;
        for (JSONObject card : cards) {
            long take = Math.min(rest, cents(card.getString("cur_value")));
            if (take == 0) {
                continue;
            }
            rest -= take;
            card.put("cur_value", money(cents(card.getString("cur_value")) - take));
            JSONObject records = server.data.getJSONObject("pay_records");
            JSONObject row = new JSONObject();
            row.put("d_id", SeirenServer.nextId(records));
            row.put("mobile", user.getString("mobile"));
            row.put("card_id", card.getString("id"));
            row.put("card_no", card.getString("card_no"));
            row.put("remark", "1".equals(kind) ? "（商城订单支付）" : "（乡村游订单支付）");
            row.put("create_time", time);
            row.put("type", "-");
            row.put("money", money(take));
            row.put("pay_sn", paySn);
            row.put("cur_balance", card.getString("cur_value"));
            row.put("kind", kind);
            records.put(row.getString("d_id"), row);
        }
        if (rest > 0) {
            return wechat(server, call, answer, paySn, rest);
        }
        for (JSONObject[] order : orders) {
            markPaid(order, time, "支付卡支付");
        }
        JSONObject result = new JSONObject();
        result.put("pay_status", "1");
        result.put("pay_sn", paySn);
        result.put("pay_money", money(sum(orders, "should_pay")));
        answer.put("status", "2");
        answer.put("data", result);
        call.message("支付成功");
        return answer;
    }

    /** The WeChat parameters for what is left: handed to the WeChat stand-in, which never pays. */
    private static Object wechat(SeirenServer server, Call call, JSONObject answer, String paySn, long amount) {
        JSONObject params = new JSONObject();
        params.put("appid", "wx-stand-in");
        params.put("partnerid", "stand-in");
        params.put("prepayid", "prepay-" + paySn + "-" + amount);
        params.put("package", "Sign=WXPay");
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", "stand-in");
        answer.put("status", "1");
        answer.put("data", params);
        call.message("请在微信中支付" + money(amount) + "元");
        return answer;
    }

    /** Mall "1" → "2"; rural "4" → "5" with a use code per person. */
    private static void markPaid(JSONObject[] order, String time, String payType) {
        if (order[0] != null) {
            order[0].put("status", "2");
            order[0].put("pay_time", time);
            order[0].put("pay_type", payType);
        } else {
            JSONObject rural = order[1];
            rural.put("status", "5");
            rural.put("pay_time", time);
            JSONArray codes = new JSONArray();
            int people = Math.max(1, parse(rural.getString("num_of_people")));
            for (int i = 1; i <= people; i++) {
                JSONObject code = new JSONObject();
                code.put("code", String.format("%05d%03d", parse(rural.getString("oid")), i));
                code.put("status", "1");
                codes.add(code);
            }
            rural.put("code_list", codes);
        }
    }

    /** One ledger row's payment: the orders of its pay_sn with the cards' share of each, and the cards' amounts. */
    private static Object payDetail(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject row = server.data.getJSONObject("pay_records").getJSONObject(call.require("d_id", "缺少明细"));
        if (row == null || !user.getString("mobile").equals(row.getString("mobile"))) {
            throw new SeirenServer.Failure(300, "明细不存在");
        }
        String paySn = row.getString("pay_sn");
        JSONObject detail = new JSONObject();
        detail.put("type", row.getString("kind"));
        detail.put("pay_sn", paySn);
        detail.put("create_time", row.getString("create_time"));
        JSONArray cards = new JSONArray();
        long byCards = 0;
        for (JSONObject one : rows(server, user, paySn)) {
            JSONObject card = new JSONObject();
            card.put("card_no", one.getString("card_no"));
            card.put("type", one.getString("type"));
            card.put("money", one.getString("money"));
            cards.add(card);
            byCards += cents(one.getString("money"));
        }
        JSONArray lines = new JSONArray();
        for (JSONObject[] pair : orders(server, user, paySn, false)) {
            JSONObject order = pair[0] != null ? pair[0] : pair[1];
            long shouldPay = cents(order.getString("should_pay"));
            long share = Math.min(byCards, shouldPay);
            byCards -= share;
            boolean paid = !order.getString("status").equals(pair[0] != null ? "1" : "4");
            JSONObject line = new JSONObject();
            line.put("sn", order.getString("sn"));
            line.put("total_price", order.getString("total_price"));
            line.put("should_pay", order.getString("should_pay"));
            line.put("payment_card_pay", money(share));
            line.put("online_pay", money(paid ? shouldPay - share : 0));
            if (pair[0] != null) {
                StringBuilder goods = new StringBuilder();
                for (Object value : order.getJSONArray("goods_list")) {
                    JSONObject g = (JSONObject) value;
                    goods.append(goods.length() == 0 ? "" : "、").append(g.getString("goods_title")).append("×").append(g.getString("num"));
                }
                line.put("goods", goods.toString());
                line.put("postage", order.getString("postage"));
                line.put("total_discounts", "0.00");
            } else {
                String spec = order.getString("spec_name");
                line.put("goods", order.getString("title") + (spec == null || spec.isEmpty() ? "" : " " + spec));
                line.put("postage", "0.00");
                line.put("total_discounts", order.getString("discounts") == null ? "0.00" : order.getString("discounts"));
            }
            lines.add(line);
        }
        detail.put("order_detail", lines);
        detail.put("payment_card_info", cards);
        return detail;
    }

    /**
     * The user's orders under a pay_sn, oldest first, each as {mall order, null} or {null, rural
     * order}; only the unpaid ones (mall "1", rural "4") when asked.
     */
    private static List<JSONObject[]> orders(SeirenServer server, JSONObject user, String paySn, boolean unpaid) {
        List<JSONObject[]> found = new ArrayList<>();
        for (String[] kind : new String[][]{{"mall_orders", "1"}, {"country_orders", "4"}}) {
            for (Object value : server.data.getJSONObject(kind[0]).values()) {
                JSONObject order = (JSONObject) value;
                if (paySn.equals(order.getString("pay_sn")) && user.getString("mobile").equals(order.getString("mobile"))
                        && (!unpaid || kind[1].equals(order.getString("status")))) {
                    found.add(kind[1].equals("1") ? new JSONObject[]{order, null} : new JSONObject[]{null, order});
                }
            }
        }
        found.sort(Comparator.comparing(pair -> parse((pair[0] != null ? pair[0] : pair[1]).getString("oid"))));
        return found;
    }

    /** The user's ledger rows of one payment. */
    private static List<JSONObject> rows(SeirenServer server, JSONObject user, String paySn) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object value : server.data.getJSONObject("pay_records").values()) {
            JSONObject row = (JSONObject) value;
            if (paySn.equals(row.getString("pay_sn")) && user.getString("mobile").equals(row.getString("mobile"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> parse(row.getString("d_id"))));
        return rows;
    }

    /** What is still to pay under a pay_sn: the unpaid orders less what cards paid for them already. */
    private static long due(SeirenServer server, JSONObject user, String paySn) {
        long byCards = 0;
        for (JSONObject row : rows(server, user, paySn)) {
            byCards += cents(row.getString("money"));
        }
        return Math.max(0, sum(orders(server, user, paySn, true), "should_pay") - byCards);
    }

    /** A card's tab: "2" used up, "3" expired (end day passed), else "1" in force. */
    private static String status(JSONObject card) {
        if (cents(card.getString("cur_value")) <= 0) {
            return "2";
        }
        return LocalDate.parse(card.getString("end_time")).isBefore(LocalDate.now()) ? "3" : "1";
    }

    /** A card as MyPayCardBean reads it (no password, no owner), with the days left and the badge. */
    private static JSONObject shown(JSONObject card) {
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(card.getString("end_time"))));
        JSONObject shown = new JSONObject();
        shown.put("id", card.getString("id"));
        shown.put("card_no", card.getString("card_no"));
        shown.put("cur_value", card.getString("cur_value"));
        shown.put("end_time", card.getString("end_time"));
        shown.put("remain_day", String.valueOf(days));
        shown.put("is_tips", days <= TIPS_DAYS ? "1" : "0");
        return shown;
    }

    private static long sum(List<JSONObject[]> orders, String field) {
        long total = 0;
        for (JSONObject[] pair : orders) {
            total += cents((pair[0] != null ? pair[0] : pair[1]).getString(field));
        }
        return total;
    }

    private static long cents(String money) {
        return money == null || money.isEmpty() ? 0 : Math.round(Double.parseDouble(money) * 100);
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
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
