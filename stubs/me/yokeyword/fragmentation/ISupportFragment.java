// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation, not served by Maven):
// marks a fragment that a Fragmentation activity can load; the app's own base activity does the
// loading, so no member is called on it.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
