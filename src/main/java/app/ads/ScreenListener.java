package app.ads;

// Told when a rewarded ad was watched to the end and closed, to give the reward
public interface ScreenListener {
    void processPendingActions();
}
