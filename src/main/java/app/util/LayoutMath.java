package app.util;

/**
 * Screen-relative positions for the flying coin/chip animations.
 */
public class LayoutMath {

    // offset + value scaled from the design size `base` to the screen size `size`
    public static int scale(int size, int value, int base, int offset) {
        return offset + (size * value) / base;
    }
}
