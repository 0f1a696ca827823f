package viewcompat;

public class PropertyAnimator {
}
