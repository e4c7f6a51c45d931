/*
 * Builds a batch of identical translate animations that start one after another, for staggered
 * slides. A caller constructs it with a type, sizes it with setCount (or init or prepare), calls
 * buildAnimations (or setPositions) and then reads the animations array. Building before sizing
 * creates nothing, because animationCount starts at 0. With the default delays the start offsets
 * run 400, 440, 480 ms. startDelay is advanced in place, so a second build continues from where
 * the first stopped instead of restarting at 400.
 */
package app.util;

import android.view.animation.TranslateAnimation;

public class SlideAnimator {

    public final int type;
    public TranslateAnimation[] animations;
    public int animationCount;
    public int startDelay;
    public int stepDelay;


    public SlideAnimator(int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.startDelay = 400;
                this.stepDelay = 40;
                animationCount = 0;
                break;
            default:
                this.startDelay = 400;
                this.stepDelay = 40;
                animationCount = 0;
                break;
        }
    }

    public void setCount(int animationCount) {
        switch (type) {
            default:
                // A count of zero gives an empty array and no animations; a negative count throws
                // NegativeArraySizeException.
                this.animations = new TranslateAnimation[animationCount];
                this.animationCount = animationCount;
                break;
            case 0:
                this.animations = new TranslateAnimation[animationCount];
                this.animationCount = animationCount;
                break;
        }
    }

    public void buildAnimations(float fromX, float toX, float fromY, float toY) {
        switch (type) {
            default:
                for (int i = 0; i < this.animationCount; i++) {
                    // The deltas are relative to the view's own position, so only the differences
                    // between the from and to coordinates matter.
                    this.animations[i] = new TranslateAnimation(0.0f, toX - fromX, 0.0f, toY - fromY);
                    this.animations[i].setFillAfter(false);
                    this.animations[i].setDuration(500);
                    this.animations[i].setStartOffset(startDelay);
                    this.startDelay += this.stepDelay;
                }
                break;
            case 0:
                for (int i = 0; i < this.animationCount; i++) {
                    this.animations[i] = new TranslateAnimation(0.0f, toX - fromX, 0.0f, toY - fromY);
                    this.animations[i].setFillAfter(false);
                    this.animations[i].setDuration(500);
                    this.animations[i].setStartOffset(startDelay);
                    this.startDelay += this.stepDelay;
                }
                break;
        }
    }

    public void init(int animationCount) {
        setCount(animationCount);
    }

    public void prepare(int animationCount) {
        setCount(animationCount);
    }

    public void setPositions(int fromX, int toX, int fromY, int toY) {
        buildAnimations(fromX, toX, fromY, toY);
    }
}
