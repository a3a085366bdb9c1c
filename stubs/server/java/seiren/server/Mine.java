package seiren.server;

/**
 * the user's own pages: home/users/ucenter, sign-in, points, profile, settings, addresses, travellers, coupons, collections, history, merchant entry.
 */
class Mine {

    static void register(SeirenServer server) {
    }
}
