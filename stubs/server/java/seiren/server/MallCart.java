package seiren.server;

/**
 * the mall cart and mall ordering: home/ShoppingCart/*, home/mall/goodsSpec, settlement, submitOrder, buy, referOrder.
 */
class MallCart {

    static void register(SeirenServer server) {
    }
}
