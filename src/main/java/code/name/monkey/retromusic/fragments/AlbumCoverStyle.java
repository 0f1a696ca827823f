/*
 * Album cover styles, whose ordinals follow declaration order: Circle, Card, FullCard.
 */
package code.name.monkey.retromusic.fragments;

public enum AlbumCoverStyle {
    Circle, Card, FullCard
}
