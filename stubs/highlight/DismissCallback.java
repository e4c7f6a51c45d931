/*
 * Stand-in for the "Lighter" tutorial-highlight library's OnLighterListener (me.samlss:lighter, not on Maven Central;
 * the app has its internals inlined under several package names, this package stands for all of them).
 * onStep(i): step i of the overlay is shown; onDismiss(): the last step was tapped away.
 */
package highlight;

public interface DismissCallback {
    void onStep(int step);

    void onDismiss();
}
