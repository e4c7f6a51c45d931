/*
 * Appends the int sum of a and b to sb and returns the builder's whole text; for example, "x" with
 * 2 and 3 gives "x5".
 */
package app.ui.listeners;

public final class SumAppender {
    public static String appendSum(int a, int b, StringBuilder sb) {
        sb.append(a + b);
        return sb.toString();
    }
}
