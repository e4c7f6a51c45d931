/*
 * Loads a fixed set of game sound clips into one shared SoundPool and plays them on demand.
 * Construction, normally through getInstance, fills the static id fields from load and sets volume
 * from the music stream once. Each play method checks the sound preference and isAppForeground
 * before calling soundPool.play with the shared volume, once, at normal rate. Each play method
 * catches any exception, and most of them also report it through ServerRequests.sendExceptionLog.
 * The short wrapper methods near the end only forward to one of these play methods or to the
 * private playSound helper, so several names produce the same clip.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.socket.ServerRequests;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.List;

public class SoundManager implements SoundPool.OnLoadCompleteListener {
    /**
     * Static, so every caller shares one pool; each construction replaces it with a new pool and
     * reloads every clip, and the id fields are only meaningful for the pool that produced them.
     */
    public static SoundPool soundPool;
    public static SoundManager instance;
    /**
     * Left and right gain passed to every play call, between 0 and 1; 0.99 holds only until the
     * constructor overwrites it with the music stream level.
     */
    public static float volume = 0.99f;
    public AudioManager audioManager;

    /**
     * Each id field holds the value SoundPool.load returned for one raw resource; a field read
     * before the constructor runs is still the int default 0.
     */
    public static int counterIncrementSound;

    /**
     * When true, isAppForeground returns false, so every play method stays silent; it is written
     * only by the phone state listener built in the constructor.
     */
    public static boolean inCall;
    public static int gameWinnerSound;
    public static int dailyTaskRewardSound;
    public static int dailyTaskClaimSound;
    public static int exchangerMachineStartSound;
    public static int playerSearchCompleteSound;
    public static int streakIncreasedSound;
    public static int streakStayChampLeagueSound;
    public static int playerTurnSound;
    public static int clickSound;
    public static int chipsCollectSound;
    public static int redBlackWonSound;
    public static int cardDistributionSound;
    public static int spinRotateSound;
    public static int redBlackLossSound;
    public static int warnSound;
    public static int friendChallengeSound;
    public static int offerComeSound;
    public static int cardSwapSound;
    public static int exchangerChipsSound;
    public static int playerJoinSound;
    public static int winnerSound;
    public static int freeSpinSound;
    public static int streakDecreasedSound;
    public static int proLeaguePointAddSound;
    public static int missionTimerSound;
    public static int spadeBrokenSound;
    public static int offerChangedSound;
    public static int cardOpenMiningSound;
    public static int slotMachineSound;
    public static int slotStopSound;
    public static int hollywoodCardOpenSound;
    public static int popupSound;
    public static int runSound;
    public static int setSound;
    public static int itemOpenSound;
    public static int chestAddSound;
    // other names of loaded sounds, played straight on soundPool by some screens
    public static int leagueStaySound;
    public static int converterSoundId;
    public static int cardOpenSoundId;

    /**
     * Context kept from the first construction and used by the preference, foreground and error
     * reporting calls in every play method.
     */
    public Context context;

    /**
     * Allocates the pool and queues every clip for loading; load returns an id immediately while
     * decoding finishes in the background and is reported to onLoadComplete.
     */
    public SoundManager(Context context) {
        this.context = context;
        // At most two streams sound at once, so a third play while two are still sounding makes
        // the pool stop one of them; clips go to the music stream, the same stream whose level
        // sets volume below.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        // Registers this object for load-finished callbacks; onLoadComplete does nothing with
        // them, so play calls are not held back until loading ends.
        soundPool.setOnLoadCompleteListener(this);
        runSound = soundPool.load(context, R.raw.run, 1);
        int take = soundPool.load(context, R.raw.take_card, 1);
        setSound = soundPool.load(context, R.raw.set, 1);
        playerTurnSound = soundPool.load(context, R.raw.player_turn, 1);
        clickSound = soundPool.load(context, R.raw.click, 1);
        chipsCollectSound = soundPool.load(context, R.raw.chips_collect, 1);
        redBlackWonSound = soundPool.load(context, R.raw.red_black_won, 1);
        cardDistributionSound = soundPool.load(context, R.raw.card_distribution, 1);
        spinRotateSound = soundPool.load(context, R.raw.spin_rotate, 1);
        redBlackLossSound = soundPool.load(context, R.raw.red_black_loss, 1);
        int alert = soundPool.load(context, R.raw.alert_sound, 1);

        warnSound = soundPool.load(context, R.raw.warn, 1);


        friendChallengeSound = soundPool.load(context, R.raw.friend_challenge, 1);

        cardSwapSound = soundPool.load(context, R.raw.card_swap, 1);
        exchangerMachineStartSound = soundPool.load(context, R.raw.exchanger_machine_start, 1);
        counterIncrementSound = soundPool.load(context, R.raw.counter_increament, 1);
        exchangerChipsSound = soundPool.load(context, R.raw.exchanger_chips_sound, 1);
        dailyTaskClaimSound = soundPool.load(context, R.raw.daily_task_claim, 1);
        streakIncreasedSound = soundPool.load(context, R.raw.strek_increased, 1);
        streakDecreasedSound = soundPool.load(context, R.raw.strek_decrease, 1);
        streakStayChampLeagueSound = soundPool.load(context, R.raw.strek_stay_champ_league, 1);
        playerJoinSound = soundPool.load(context, R.raw.player_join_event, 1);
        winnerSound = soundPool.load(context, R.raw.winner, 1);
        int redblackCardMove = soundPool.load(context, R.raw.red_black_card_move, 1);
        freeSpinSound = soundPool.load(context, R.raw.free_spin, 1);
        dailyTaskRewardSound = soundPool.load(context, R.raw.daily_task_reward, 1);
        proLeaguePointAddSound = soundPool.load(context, R.raw.pro_league_point_add, 1);
        gameWinnerSound = soundPool.load(context, R.raw.game_winner, 1);
        offerComeSound = soundPool.load(context, R.raw.offer_come, 1);

        hollywoodCardOpenSound = soundPool.load(context, R.raw.hollywood_card_open, 1);
        offerChangedSound = soundPool.load(context, R.raw.offer_changed, 1);
        popupSound = soundPool.load(context, R.raw.popup, 1);
        playerSearchCompleteSound = soundPool.load(context, R.raw.player_search_complete_event, 1);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        cardOpenMiningSound = soundPool.load(context, R.raw.card_open_mining, 1);
        missionTimerSound = soundPool.load(context, R.raw.mission_timer, 1);
        slotMachineSound = soundPool.load(context, R.raw.slote_machine, 1);
        slotStopSound = soundPool.load(context, R.raw.slot_stop, 1);
        itemOpenSound = soundPool.load(context, R.raw.item_open, 1);
        int timeComplete = soundPool.load(context, R.raw.chest_time_complete, 1);
        chestAddSound = soundPool.load(context, R.raw.chest_add, 1);
        // Cast to float before dividing so the ratio isn't cut to 0 by integer division: level 7
        // of a maximum 15 gives 7/15 ≈ 0.47 for both channels. It is read once, so volume changes
        // made after construction aren't picked up.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        spadeBrokenSound = soundPool.load(context, R.raw.spade_broken, 1);
        // These copy ids, not clips, and must stay after the loads of their source fields; moved
        // above them they would copy 0.
        leagueStaySound = streakStayChampLeagueSound;
        converterSoundId = exchangerMachineStartSound;
        cardOpenSoundId = cardOpenMiningSound;

        // Maps call states to inCall: ringing and off-hook set it, idle clears it, so
        // isAppForeground would report false from the first ring until the line goes idle.
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    inCall = true;
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    inCall = false;
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    inCall = true;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

    }

    /**
     * Creates the instance lazily on the first call; any later call returns that same instance and
     * ignores its context argument, so the stored context is whichever reached the first call.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            if (instance == null)
                instance = new SoundManager(context);
        }
        return instance;
    }

    /**
     * The two int arguments are the sample id and load status; both are ignored, as is the pool.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i1) {

    }

    /**
     * Plays the card swap clip; like playHollywoodCardOpen and playPopup, a failure here is only
     * printed, not sent to the server log.
     */
    public void playCardSwap() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(cardSwapSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The && short-circuits, so with sound disabled the foreground lookup isn't even made.
     */
    public void playChallenge() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(friendChallengeSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "Chellange", e);
            e.printStackTrace();
        }
    }

    /**
     * Plays the exchanger chips clip, not exchangerMachineStartSound, which converterSoundId
     * aliases.
     */
    public void playConvertChips() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(exchangerChipsSound, volume, volume, 1, 0, 1f);

            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "ConvertChips", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns false during a call without touching the system services. Otherwise it compares the
     * package of the first running task's top activity with this app's package, ignoring case:
     * equal gives true, anything else gives false.
     */
    public final boolean isAppForeground(Context appContext) {
        if (inCall)
            return false;

        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every task the system will return, though only index 0 is
        // read. An empty list makes get(0) throw, which the play methods catch, so no sound plays.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);

        int ringerMode = audioManager.getRingerMode();

        if (runningTaskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(appContext.getPackageName())) {
            return true;//app is in foreground
        } else {
            return false;// app is background
        }
    }

    public void playGiveUp() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(offerComeSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "GiveUpSound", e);
            e.printStackTrace();
        }
    }

    public void playHollywoodCardOpen() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(hollywoodCardOpenSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same clip as playRevealSound, which reports failures under CardReveal instead.
     */
    public void playCardOpenMining() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(cardOpenMiningSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "CardOpenMining", e);
            e.printStackTrace();
        }
    }

    public void playMultiplierDecreased() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(streakDecreasedSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "MultiplierDecreased", e);
            e.printStackTrace();
        }
    }

    /**
     * Plays offerChangedSound; onCardFlipped and playFlipSound forward here.
     */
    public void playMiniGameCardOpen() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(offerChangedSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "MiniGameCardOpen", e);
            e.printStackTrace();
        }
    }

    /**
     * playJoinSound forwards here.
     */
    public void playPlayerCame() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(playerJoinSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "PlayerCame", e);
            e.printStackTrace();
        }
    }

    public void playQuestReward() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(proLeaguePointAddSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "QuestReward", e);
            e.printStackTrace();
        }
    }

    /**
     * Plays the popup clip without server logging; playDialogSound, showDialog2 and pause all
     * forward here.
     */
    public void playPopup() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(popupSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * playGemsSound and playCounterSound both forward here, so gems and counters play the same
     * clip.
     */
    public void playProgressIncreased() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(counterIncrementSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "ProgressIncreased", e);
            e.printStackTrace();
        }
    }

    public void playQuestClaim() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(dailyTaskClaimSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "QuestClaim", e);
            e.printStackTrace();
        }
    }

    /**
     * Failures go under QuestReward, the label playQuestReward also uses, so server logs don't
     * tell the two apart; playRewardSound forwards here.
     */
    public void playDailyTaskReward() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(dailyTaskRewardSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "QuestReward", e);
            e.printStackTrace();
        }
    }

    /**
     * Failures are reported under the QuestReward label as well.
     */
    public void playGameWinner() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(gameWinnerSound, volume, volume, 1, 0, 1f);

            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "QuestReward", e);
            e.printStackTrace();
        }
    }

    /**
     * Failures are reported under ProgressIncreased, the label playProgressIncreased uses.
     */
    public void playPlayerSearchComplete() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(playerSearchCompleteSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "ProgressIncreased", e);
            e.printStackTrace();
        }
    }

    /**
     * playReelStopSound forwards here.
     */
    public void playSlotStop() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(slotStopSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "SlotStopSound", e);
            e.printStackTrace();
        }
    }

    /**
     * The loop argument is 0, so the spin clip plays once per call.
     */
    public void playSpinner() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context)) {
                soundPool.play(spinRotateSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "SpinerSound", e);
            e.printStackTrace();
        }
    }

    /**
     * playClickSound, playClick and playSoundOnClick all forward here.
     */
    public void playButtonClick() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(clickSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "buttonClick", e);
            e.printStackTrace();
        }
    }

    public void playCardDealt() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(cardDistributionSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "cardDealtSound", e);
            e.printStackTrace();
        }
    }

    /**
     * Plays redBlackLossSound; playLoseSound forwards here.
     */
    public void playGameLose() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(redBlackLossSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "gameLooseSound", e);
            e.printStackTrace();
        }
    }

    /**
     * Plays chipsCollectSound; playCoinSound forwards here.
     */
    public void playMagicCollect() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(chipsCollectSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "magicCollect", e);
            e.printStackTrace();
        }
    }

    /**
     * playWinSound forwards here.
     */
    public void playMiniGameWon() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(redBlackWonSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "miniGameWon", e);
            e.printStackTrace();
        }
    }

    public void playUserTurn() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(playerTurnSound, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", "userTurn", e);
            e.printStackTrace();
        }
    }

    /**
     * Shared body for the later wrappers: same preference and foreground checks and same play
     * arguments, with name as the error label so each caller's failures stay apart in the server
     * log.
     */
    private void playSound(int soundId, String name) {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppForeground(context))
                soundPool.play(soundId, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, ">>>SOUND", name, e);
            e.printStackTrace();
        }
    }

    /**
     * canPlay and canPlaySound both return isAppForeground unchanged; they ignore the sound
     * preference and, unlike the play methods, don't catch an exception from the task lookup.
     */
    public final boolean canPlay(Context appContext) {
        return isAppForeground(appContext);
    }

    public final boolean canPlaySound(Context appContext) {
        return isAppForeground(appContext);
    }

    public void playClickSound() {
        playButtonClick();
    }

    public void playClick() {
        playButtonClick();
    }

    public void playSoundOnClick() {
        playButtonClick();
    }

    public void playCoinSound() {
        playMagicCollect();
    }

    public void playGemsSound() {
        playProgressIncreased();
    }

    public void playJoinSound() {
        playPlayerCame();
    }

    public void playCounterSound() {
        playProgressIncreased();
    }

    public void playReelStopSound() {
        playSlotStop();
    }

    /**
     * Goes through playEffect, so it plays setSound.
     */
    public void playEffectSound() {
        playEffect();
    }

    public void playWinSound() {
        playMiniGameWon();
    }

    public void playLoseSound() {
        playGameLose();
    }

    public void playRewardSound() {
        playDailyTaskReward();
    }

    public void onCardFlipped() {
        playMiniGameCardOpen();
    }

    public void playFlipSound() {
        playMiniGameCardOpen();
    }

    public void playDialogSound() {
        playPopup();
    }

    public void showDialog2() {
        playPopup();
    }

    /**
     * Plays the popup clip through playPopup and does not pause or stop any stream.
     */
    public void pause() {
        playPopup();
    }

    /**
     * Plays the card swap clip once; nothing is resumed.
     */
    public void play() {
        playCardSwap();
    }

    public void playSpinSound() {
        playSound(freeSpinSound, "FreeSpin");
    }

    public void playOpenSound() {
        playSound(itemOpenSound, "BoxOpen");
    }

    /**
     * Plays the same clip as playCardOpenMining but reports failures as CardReveal.
     */
    public void playRevealSound() {
        playSound(cardOpenMiningSound, "CardReveal");
    }

    public void playCouponSound() {
        playSound(chestAddSound, "Coupon");
    }

    /**
     * Plays chestAddSound through playCouponSound; no state is reset.
     */
    public void reset() {
        playCouponSound();
    }

    /**
     * Same as reset: it only plays chestAddSound.
     */
    public void refresh() {
        playCouponSound();
    }

    /**
     * Plays runSound under the Animation label.
     */
    public void playAnimationSound() {
        playSound(runSound, "Animation");
    }

    /**
     * Plays setSound; playEffectSound forwards here.
     */
    public void playEffect() {
        playSound(setSound, "Effect");
    }
}
