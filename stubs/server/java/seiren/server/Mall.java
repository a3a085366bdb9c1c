package seiren.server;

/**
 * mall browsing: home/mall/* catalogue, shops, comments, collect.
 */
class Mall {

    static void register(SeirenServer server) {
    }
}
