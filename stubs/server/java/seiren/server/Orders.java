package seiren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The user's mall orders: home/mall/storeOrderList by tab and storeOrderDetail, and their actions
 * (cancelOrder, promptDelivery, confirmOrder, deleteOrder), the refund before shipment
 * (orderRefund, refund) and the order comment (orderEvaluation, orderEvaluationSubmit). The
 * after-sale URLs are in AfterSale, the rural orders in CountryOrders.
 * Orders live under mall_orders; status_text is made here from the status.
 */
class Orders {
    /** The text of each mall order status. */
    static final Map<String, String> STATUS_TEXT = Map.of("1", "待付款", "2", "待发货", "3", "待收货",
            "4", "待评价", "5", "已完成", "6", "已取消", "7", "退款成功", "8", "退款失败", "12", "退款中", "13", "已退款");
    /** The statuses each list tab (type) shows; "1" (全部订单) shows all. */
    static final Map<String, List<String>> TAB_STATUSES = Map.of("2", List.of("1"), "3", List.of("2"),
            "4", List.of("3"), "5", List.of("4"), "6", List.of("12"), "7", List.of("5"));
    /** The statuses an order can be deleted in. */
    private static final List<String> DELETABLE = Arrays.asList("5", "6", "8", "13");
    /** A reminder to ship is taken once a day per order. */
    private static final long REMIND_GAP = 24 * 3600 * 1000L;

    static void register(SeirenServer server) {
        server.on("home/mall/storeOrderList", call -> {
            List<String> statuses = TAB_STATUSES.get(call.param("type"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : ordersOf(server, "mall_orders", call.user())) {
                if (statuses == null || statuses.contains(order.getString("status"))) {
                    rows.add(view(order));
                }
            }
            return call.page(rows);
        });
        server.on("home/mall/storeOrderDetail", call -> view(order(server, call)));
        server.on("home/mall/cancelOrder", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法取消", "1");
            order.put("status", "6");
            call.message("订单已取消");
            return null;
        });
        server.on("home/mall/promptDelivery", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无需催促发货", "2");
            JSONObject reminders = own(server, "orders_reminders");
            String last = reminders.getString(order.getString("oid"));
            if (last != null && System.currentTimeMillis() - time(last) < REMIND_GAP) {
                throw new SeirenServer.Failure(300, "您已催促过，商家会尽快为您发货");
            }
            reminders.put(order.getString("oid"), SeirenServer.now());
            call.message("已提醒商家尽快发货");
            return null;
        });
        server.on("home/mall/confirmOrder", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法确认收货", "3");
            order.put("status", "4");
            order.put("receive_time", SeirenServer.now());
            call.message("确认收货成功");
            return null;
        });
        server.on("home/mall/deleteOrder", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法删除", DELETABLE.toArray(new String[0]));
            order.put("deleted", "1");
            call.message("删除成功");
            return null;
        });
        server.on("home/mall/orderRefund", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法申请退款", "2");
            JSONObject answer = new JSONObject();
            answer.put("store_title", order.getString("store_title"));
            answer.put("goods_info", order.getJSONArray("goods_list"));
            answer.put("refund_reason", server.data.getJSONArray("orders_refund_reasons"));
            return answer;
        });
        server.on("home/mall/refund", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法申请退款", "2");
            order.put("refund_reason", call.require("reason", "请选择退款原因"));
            order.put("refund_desc", call.param("desc"));
            order.put("refund_time", SeirenServer.now());
            order.put("status", "12");
            call.message("退款申请已提交");
            return null;
        });
        server.on("home/mall/orderEvaluation", call -> {
            JSONObject order = inStatus(order(server, call), "该订单无法评价", "4");
            JSONObject answer = new JSONObject();
            answer.put("store_title", order.getString("store_title"));
            answer.put("goods_detail", order.getJSONArray("goods_list"));
            return answer;
        });
        server.on("home/mall/orderEvaluationSubmit", call -> evaluate(server, call));
        AfterSale.register(server);
        CountryOrders.register(server);
    }

    /** Keeps one comment per goods line (they join mall_comments) and the shop scores; 4 → 5. */
    private static Object evaluate(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject order = inStatus(order(server, call), "该订单无法评价", "4");
        JSONArray scores = JSON.parseArray(call.require("goods_score_json", "请评价商品"));
        List<JSONObject> comments = new ArrayList<>();
        for (Object value : scores) {
            JSONObject score = (JSONObject) value;
            JSONObject line = line(order, score.getString("detail_id"));
            if (line == null) {
                throw new SeirenServer.Failure(300, "订单中没有该商品");
            }
            String content = score.getString("content") == null ? "" : score.getString("content").trim();
            if (content.isEmpty()) {
                throw new SeirenServer.Failure(300, "请填写评价内容");
            }
            if (score.getDoubleValue("score") <= 0) {
                throw new SeirenServer.Failure(300, "请为商品评分");
            }
            JSONObject comment = new JSONObject();
            comment.put("gid", line.getString("gid"));
            comment.put("detail_id", line.getString("detail_id"));
            comment.put("mobile", user.getString("mobile"));
            comment.put("nickname", text(user, "nickname"));
            comment.put("avatar", text(user, "avatar"));
            comment.put("content", content);
            comment.put("score", score(score.getString("score")));
            comment.put("spec", line.getString("spec"));
            comment.put("pic", pictures(score.getString("pic")));
            comment.put("time", SeirenServer.now());
            comments.add(comment);
        }
        if (comments.isEmpty()) {
            throw new SeirenServer.Failure(300, "请评价商品");
        }
        JSONObject all = own(server, "mall_comments");
        for (JSONObject comment : comments) {
            String id = SeirenServer.nextId(all);
            comment.put("id", id);
            all.put(id, comment);
        }
        JSONObject shop = new JSONObject();
        for (String name : new String[]{"service_score", "store_score", "logistics_score"}) {
            shop.put(name, call.param(name));
        }
        order.put("evaluation", shop);
        order.put("status", "5");
        call.message("评价成功");
        return null;
    }

    /** The user's orders under the key (not deleted), newest first. */
    static List<JSONObject> ordersOf(SeirenServer server, String key, JSONObject user) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object value : own(server, key).values()) {
            JSONObject order = (JSONObject) value;
            if (user.getString("mobile").equals(order.getString("mobile")) && !"1".equals(order.getString("deleted"))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JSONObject o) -> text(o, "create_time"))
                .thenComparing(o -> Long.parseLong(o.getString("oid"))).reversed());
        return orders;
    }

    /** The user's order under the key named by the oid field; a failure if there is none. */
    static JSONObject orderOf(SeirenServer server, String key, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject order = own(server, key).getJSONObject(call.require("oid", "缺少订单号"));
        if (order == null || !user.getString("mobile").equals(order.getString("mobile")) || "1".equals(order.getString("deleted"))) {
            throw new SeirenServer.Failure(300, "订单不存在");
        }
        return order;
    }

    private static JSONObject order(SeirenServer server, Call call) throws SeirenServer.Failure {
        return orderOf(server, "mall_orders", call);
    }

    /** The order if its status is one of those; else a failure with the message. */
    static JSONObject inStatus(JSONObject order, String message, String... statuses) throws SeirenServer.Failure {
        if (!Arrays.asList(statuses).contains(order.getString("status"))) {
            throw new SeirenServer.Failure(300, message);
        }
        return order;
    }

    /** The order as the list and details read it: a copy with its status_text, lines without logistics given empty ones. */
    private static JSONObject view(JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        view.put("status_text", STATUS_TEXT.getOrDefault(order.getString("status"), ""));
        JSONArray lines = new JSONArray();
        for (Object value : order.getJSONArray("goods_list")) {
            JSONObject line = (JSONObject) ((JSONObject) value).clone();
            line.put("logistic_type", text(line, "logistic_type"));
            line.put("express_url", text(line, "express_url"));
            if (line.getJSONObject("logistic_info") == null) {
                JSONObject none = new JSONObject();
                for (String name : new String[]{"licence_plate_num", "driver_name", "contact_number", "pickup_time"}) {
                    none.put(name, "");
                }
                line.put("logistic_info", none);
            }
            lines.add(line);
        }
        view.put("goods_list", lines);
        return view;
    }

    /** The goods line of the order with the detail_id, null if none. */
    static JSONObject line(JSONObject order, String detailId) {
        for (Object value : order.getJSONArray("goods_list")) {
            if (((JSONObject) value).getString("detail_id").equals(detailId)) {
                return (JSONObject) value;
            }
        }
        return null;
    }

    /** The pictures of an "a,b," field as shown paths ("{base}" + the uploaded part_url). */
    static JSONArray pictures(String field) {
        JSONArray pics = new JSONArray();
        for (String part : (field == null ? "" : field).split(",")) {
            if (!part.trim().isEmpty()) {
                pics.add(part.startsWith("http") || part.startsWith("{base}") ? part.trim() : "{base}" + part.trim());
            }
        }
        return pics;
    }

    /** A star score as the comments keep it: "4.0" as "4", "3.5" as it is. */
    static String score(String stars) {
        double value = Double.parseDouble(stars);
        return value == Math.floor(value) ? String.valueOf((int) value) : stars;
    }

    /** A map of the data, made empty at first use. */
    static JSONObject own(SeirenServer server, String key) {
        if (server.data.getJSONObject(key) == null) {
            server.data.put(key, new JSONObject());
        }
        return server.data.getJSONObject(key);
    }

    /** A field, "" when absent. */
    static String text(JSONObject entry, String name) {
        String value = entry.getString(name);
        return value == null ? "" : value;
    }

    private static long time(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
