package seiren.server;

/**
 * the rural section: home/country/* catalogue, stays, comments, collect, the rural cart, booking.
 */
class Country {

    static void register(SeirenServer server) {
    }
}
