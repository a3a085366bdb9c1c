package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's rural orders: home/country/orderList by tab, orderDetail (use codes, store,
 * travellers, fee_includes, instructions), cancelOrder, the refund (refundGetInfo, refundApply,
 * refundDetail) and the comment (orderComment, which joins country_comments).
 * Orders live under country_orders; status_desc is made here from the status. A refund keeps
 * refund_reason, refund_reason_2, refund_money and its steps refund_process [{title, time}].
 */
class CountryOrders {
    /** The text of each rural order status. */
    static final Map<String, String> STATUS_DESC = Map.ofEntries(Map.entry("1", "待商家接单"), Map.entry("4", "待付款"),
            Map.entry("5", "待使用"), Map.entry("6", "待评价"), Map.entry("7", "退款审核中"), Map.entry("8", "商家已同意退款"),
            Map.entry("9", "退款中"), Map.entry("10", "退款成功"), Map.entry("11", "退款失败"), Map.entry("12", "已取消"),
            Map.entry("13", "已完成"));
    /** The statuses each list tab (type) shows; "1" (全部订单) shows all. */
    static final Map<String, List<String>> TAB_STATUSES = Map.of("6", List.of("1"), "2", List.of("4"),
            "3", List.of("5"), "4", List.of("6"), "5", List.of("7", "8", "9", "10", "11"));

    static void register(SeirenServer server) {
        server.on("home/country/orderList", call -> {
            List<String> statuses = TAB_STATUSES.get(call.param("type"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : Orders.ordersOf(server, "country_orders", call.user())) {
                if (statuses == null || statuses.contains(order.getString("status"))) {
                    rows.add(view(order));
                }
            }
            return call.page(rows);
        });
        server.on("home/country/orderDetail", call -> detail(server, order(server, call)));
        server.on("home/country/cancelOrder", call -> {
            JSONObject order = Orders.inStatus(order(server, call), "该订单无法取消", "1", "4");
            order.put("status", "12");
            call.message("订单已取消");
            return null;
        });
        server.on("home/country/refundGetInfo", call -> {
            JSONObject order = refundable(order(server, call));
            JSONObject terms = server.data.getJSONObject("orders_country_refund");
            JSONObject answer = new JSONObject();
            answer.put("refund_money", order.getString("should_pay"));
            answer.put("refund_way", terms.getString("refund_way"));
            answer.put("reason_list", terms.getJSONArray("reasons"));
            return answer;
        });
        server.on("home/country/refundApply", call -> {
            JSONObject order = refundable(order(server, call));
            order.put("refund_reason", call.require("refund_reason", "请选择退款原因"));
            order.put("refund_reason_2", call.param("refund_reason_2"));
            order.put("refund_money", order.getString("should_pay"));
            JSONArray process = new JSONArray();
            JSONObject step = new JSONObject();
            step.put("title", "提交申请");
            step.put("time", SeirenServer.now());
            process.add(step);
            order.put("refund_process", process);
            // the codes cannot be used while the refund is in hand
            for (Object code : codes(order)) {
                ((JSONObject) code).put("status", "0");
            }
            order.put("status", "7");
            call.message("退款申请已提交");
            return null;
        });
        server.on("home/country/refundDetail", call -> {
            JSONObject order = Orders.inStatus(order(server, call), "该订单没有退款", "7", "8", "9", "10", "11");
            JSONObject answer = new JSONObject();
            String more = Orders.text(order, "refund_reason_2");
            answer.put("refund_money", order.getString("refund_money"));
            answer.put("refund_reason", Orders.text(order, "refund_reason") + (more.isEmpty() ? "" : "：" + more));
            answer.put("refund_way", server.data.getJSONObject("orders_country_refund").getString("refund_way"));
            answer.put("process", order.getJSONArray("refund_process") == null ? new JSONArray() : order.getJSONArray("refund_process"));
            return answer;
        });
        server.on("home/country/orderComment", call -> {
            JSONObject user = call.user();
            JSONObject order = Orders.inStatus(order(server, call), "该订单无法评价", "6");
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new SeirenServer.Failure(300, "请填写评价内容");
            }
            JSONObject comment = new JSONObject();
            for (String name : new String[]{"goods_score", "store_score", "service_score"}) {
                String score = call.param(name);
                if (!score.matches("\\d+(\\.\\d+)?") || Double.parseDouble(score) <= 0) {
                    throw new SeirenServer.Failure(300, "请为商品、商家和服务评分");
                }
                comment.put(name, Orders.score(score));
            }
            JSONObject comments = Orders.own(server, "country_comments");
            String id = SeirenServer.nextId(comments);
            comment.put("id", id);
            comment.put("store_id", order.getString("store_id"));
            comment.put("gid", order.getString("gid"));
            comment.put("oid", order.getString("oid"));
            comment.put("mobile", user.getString("mobile"));
            comment.put("nickname", Orders.text(user, "nickname"));
            comment.put("avatar", Orders.text(user, "avatar"));
            comment.put("content", content);
            comment.put("pic", Orders.pictures(call.param("pic")));
            comment.put("time", SeirenServer.now());
            comments.put(id, comment);
            order.put("status", "13");
            call.message("评价成功");
            return null;
        });
    }

    private static JSONObject order(SeirenServer server, Call call) throws SeirenServer.Failure {
        return Orders.orderOf(server, "country_orders", call);
    }

    /** The order if it may be refunded: paid, unused and allowed by the shop. */
    private static JSONObject refundable(JSONObject order) throws SeirenServer.Failure {
        if (!"5".equals(order.getString("status")) || !"1".equals(order.getString("refund_allow"))) {
            throw new SeirenServer.Failure(300, "该订单不支持退款");
        }
        return order;
    }

    private static JSONArray codes(JSONObject order) {
        return order.getJSONArray("code_list") == null ? new JSONArray() : order.getJSONArray("code_list");
    }

    /** The order as the list reads it: a copy with its status_desc. */
    private static JSONObject view(JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        view.put("status_desc", STATUS_DESC.getOrDefault(order.getString("status"), ""));
        view.put("attr", Orders.text(order, "attr"));
        return view;
    }

    /** The order as the details read it: its use codes, store, travellers and notes. */
    private static JSONObject detail(SeirenServer server, JSONObject order) {
        JSONObject detail = view(order);
        JSONArray codes = codes(order);
        int available = 0;
        for (Object code : codes) {
            if ("1".equals(((JSONObject) code).getString("status"))) {
                available++;
            }
        }
        detail.put("code_list", codes);
        detail.put("show_code", codes.isEmpty() ? "0" : "1");
        detail.put("code_view", codes.size() > 1 ? "2" : "1");
        detail.put("code", codes.isEmpty() ? "" : codes.getJSONObject(0).getString("code"));
        detail.put("qrcode", codes.isEmpty() ? "" : "{base}files/qrcode-" + order.getString("sn") + ".png");
        detail.put("available_code", String.valueOf(available));
        detail.put("refund_allow", Orders.text(order, "refund_allow"));
        if (order.getJSONArray("travel_people") == null) {
            detail.put("travel_people", new JSONArray());
        }
        JSONObject store = Orders.own(server, "country_stores").getJSONObject(order.getString("store_id"));
        JSONObject storeInfo = new JSONObject();
        storeInfo.put("title", store == null ? order.getString("store_name") : Orders.text(store, "title"));
        for (String name : new String[]{"avatar", "regist_type_desc", "address", "service_phone"}) {
            storeInfo.put(name, store == null ? "" : Orders.text(store, name));
        }
        storeInfo.put("compre_score", score(server, store, order.getString("store_id")));
        detail.put("storeinfo", storeInfo);
        JSONObject goods = Orders.own(server, "country_goods").getJSONObject(order.getString("gid"));
        for (String name : new String[]{"fee_includes", "instructions"}) {
            JSONArray notes = order.getJSONArray(name);
            if (notes == null && goods != null) {
                notes = goods.getJSONArray(name);
            }
            detail.put(name, notes == null ? new JSONArray() : notes);
        }
        return detail;
    }

    /** The store's score: its own, else the mean of its comments' store scores, else "0". */
    private static String score(SeirenServer server, JSONObject store, String storeId) {
        if (store != null && store.getString("compre_score") != null && store.getString("compre_score").matches("\\d+(\\.\\d+)?")) {
            return store.getString("compre_score");
        }
        double sum = 0;
        int count = 0;
        for (Object value : Orders.own(server, "country_comments").values()) {
            JSONObject comment = (JSONObject) value;
            if (storeId.equals(comment.getString("store_id")) && comment.getString("store_score") != null) {
                sum += comment.getDoubleValue("store_score");
                count++;
            }
        }
        return count == 0 ? "0" : String.format("%.1f", sum / count);
    }
}
