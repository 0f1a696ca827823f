/*
 * The nine now-playing screen layouts, whose ordinals follow declaration order.
 */
package code.name.monkey.retromusic.fragments;

public enum NowPlayingScreen {
    Full, Card, Plain, Blur, Color, Simple, BlurCard, Circle, Adaptive
}
