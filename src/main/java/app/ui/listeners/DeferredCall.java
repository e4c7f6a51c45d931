/*
 * Wraps one deferred UI call in a Runnable whose action is picked by kind. Kinds 0 and 1 pass nine
 * JSON objects to DashBoard.processStep. Kind 2, set only by the view constructor, enables the
 * dialogs and runs animateReward on image and text views with the value 6. Arguments sit in
 * untyped slots and are cast back in run, so each slot's type depends on the constructor used.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;

import org.json.JSONObject;

public final class DeferredCall implements Runnable {
    /**
     * Picks the branch in run. 0 and 1 act the same, and every other value takes the dialog
     * branch.
     */
    public final int kind;
    /**
     * Declared as Object so one class can hold either a DashBoard or a DashboardDialogs; run casts
     * it back by kind.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    public DeferredCall(final DashBoard target, final JSONObject first, final JSONObject second, final JSONObject third, final JSONObject fourth, final JSONObject fifth, final JSONObject sixth, final JSONObject seventh, final JSONObject eighth, final JSONObject ninth, final int kind) {
        // Every case stores the same fields, so kind matters only in run. run handles a DashBoard
        // target only for kinds 0 and 1; any other kind reaches the branch that casts the target
        // to DashboardDialogs.
        switch (this.kind=kind) {
            case 0:
            case 1:
            default:
            {
                this.target=target;
                this.first=first;
                this.second=second;
                this.third=third;
                this.fourth=fourth;
                this.fifth=fifth;
                this.sixth=sixth;
                this.seventh=seventh;
                this.eighth=eighth;
                this.ninth=ninth;
                break;
            }
        }
    }

    public DeferredCall(final DashboardDialogs target, final ImageView[] first, final ImageView[] second, final TextView[] third, final ImageView fourth, final ImageView fifth, final ImageView sixth, final ImageView seventh, final TextView eighth, final FrameLayout ninth) {
        // Fixed at 2 so run takes its default branch, which casts each slot to exactly the view
        // type given here.
        this.kind=2;
        this.target=target;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
        this.fifth=fifth;
        this.sixth=sixth;
        this.seventh=seventh;
        this.eighth=eighth;
        this.ninth=ninth;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
            {
                final DashBoard board = (DashBoard)this.target;
                final JSONObject first = (JSONObject)this.first;
                final JSONObject second = (JSONObject)this.second;
                final JSONObject third = (JSONObject)this.third;
                final JSONObject fourth = (JSONObject)this.fourth;
                final JSONObject fifth = (JSONObject)this.fifth;
                final JSONObject sixth = (JSONObject)this.sixth;
                final JSONObject seventh = (JSONObject)this.seventh;
                final JSONObject eighth = (JSONObject)this.eighth;
                final JSONObject ninth = (JSONObject)this.ninth;
                final Handler uiHandler = DashBoard.uiHandler;
                // The JSON objects are handed over in slot order, first through ninth.
                board.processStep(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
                break;
            }
            case 1: {
                final DashBoard board = (DashBoard)this.target;
                final JSONObject first = (JSONObject)this.first;
                final JSONObject second = (JSONObject)this.second;
                final JSONObject third = (JSONObject)this.third;
                final JSONObject fourth = (JSONObject)this.fourth;
                final JSONObject fifth = (JSONObject)this.fifth;
                final JSONObject sixth = (JSONObject)this.sixth;
                final JSONObject seventh = (JSONObject)this.seventh;
                final JSONObject eighth = (JSONObject)this.eighth;
                final JSONObject ninth = (JSONObject)this.ninth;
                final Handler uiHandler = DashBoard.uiHandler;
                board.processStep(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
                break;
            }
            // enabled is set to true before animateReward is called, so the flag is already on
            // while the reward animation runs.
            default: {
                ((DashboardDialogs)this.target).enabled=true;
                ((DashboardDialogs)this.target).animateReward((ImageView[])this.first, (ImageView[])this.second, (TextView[])this.third, (ImageView)this.fourth, (ImageView)this.fifth, (ImageView)this.sixth, (ImageView)this.seventh, (TextView)this.eighth, (FrameLayout)this.ninth, 6);
            }
        }
    }
}
