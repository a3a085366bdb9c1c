package seiren.server;

/**
 * orders: home/mall/storeOrderList and the mall order actions, after-sale, home/country/orderList and the rural order actions, refunds.
 */
class Orders {

    static void register(SeirenServer server) {
    }
}
