/*
 * Stands in for Luban's CompressionPredicate: the app's filter returns false for paths that must
 * not be compressed (empty paths, GIFs); Luban then hands such a file back unchanged.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
