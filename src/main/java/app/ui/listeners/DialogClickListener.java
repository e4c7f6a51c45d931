/*
 * Handles clicks for many dashboard dialog buttons through one listener, choosing the behaviour
 * from an action number fixed at construction. Actions 0 to 22 have their own cases, and any other
 * value sends an empty CMCR request. The cases read and change shared state on the owning
 * DashboardDialogs and static DashBoard and AppState flags. Several cases share a 1000 ms tap
 * cooldown stored in the owner's lastTapTime, so a tap accepted by one listener briefly blocks the
 * other listeners that check it. Most cases play the click sound, then dismiss or open dialogs,
 * start server requests, or run animations.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogClickListener implements View.OnClickListener {
	public final int action;
	public final DashboardDialogs owner;

	/**
	 * The switch has only a default branch, so every action simply stores the owner.
	 */
	public DialogClickListener(DashboardDialogs owner, int action) {
		this.action = action;

		switch (action) {
			default:
				this.owner = owner;
				return;
		}
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				// Cooldown check: a tap is ignored if it comes less than 1000 ms after the last
				// accepted one. The timestamp is updated only when a tap is accepted, so with an
				// accepted tap at 5000 ms, a tap at 5600 is dropped and one at 6100 passes (6100 −
				// 5000 = 1100).
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				// Proceeds when an ad is showing or the stored leaves reach holaAmount; otherwise
				// it falls to the purchase path below.
				if (DashBoard.isAdShowing || PreferenceManager.getLeaves() >= dialogs.holaAmount) {
					// Clearing canSelect makes the case 2 close button ignore taps from here on.
					dialogs.canSelect = false;
					if (dialogs.clickCount == 0) {
						dialogs.callback.show();
						dialogs.callback.setMessage("Please wait...");
						ServerRequests.sendGetHighLeague();
					} else if (dialogs.houseDialog != null) {
						// Setting selectedIndex2 to -1 clears the chosen chest; case 4 later uses
						// this index to read winRewards.
						dialogs.selectedIndex2 = -1;
						Animation leftCurtain = AnimationUtils.loadAnimation(dialogs.activity, R.anim.left_curtain_in);
						dialogs.iconViews[0].startAnimation(leftCurtain);
						dialogs.iconViews[0].setVisibility(View.VISIBLE);

						Animation rightCurtain = AnimationUtils.loadAnimation(dialogs.activity, R.anim.right_curtain_in);
						dialogs.iconViews[1].startAnimation(rightCurtain);
						dialogs.iconViews[1].setVisibility(View.VISIBLE);
						// The loop is bounded by rewardCounters, so glowImages, rewardFrames and
						// rewardIcons must be at least that long.
						for (int i = 0; i < dialogs.rewardCounters.length; ++i) {
							if (dialogs.glowImages[i].getAnimation() != null) {
								dialogs.glowImages[i].clearAnimation();
							}

							dialogs.rewardFrames[i].setBackgroundResource(R.drawable.hos_close_peti);
							dialogs.rewardFrames[i].setVisibility(View.INVISIBLE);
							dialogs.glowImages[i].setVisibility(View.GONE);
							dialogs.rewardIcons[i].setVisibility(View.GONE);
							dialogs.rewardCounters[i].setVisibility(View.GONE);
						}
						// The follow-up runs 1000 ms later, and only if the shared UI handler
						// exists; otherwise it is skipped.
						if (DashBoard.uiHandler != null) {
							DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(dialogs, 1), 1000L);
						}
					}
				} else {
					// When no product details are cached, it queries every card in cardList as an
					// INAPP product, and MultiCallback receives the result together with the
					// pop-in animation. When details are cached, the banner pops in directly.
					if (dialogs.billingProducts.size() == 0) {
						DashBoard dashboard = dialogs.dashBoard;
						Objects.requireNonNull(dashboard);
						ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
						for (int i = 0; i < dashboard.dialogHelper.cardList.size(); ++i) {
							QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
							productBuilder.setProductType(BillingClient.ProductType.INAPP);
							productBuilder.setProductId(dashboard.dialogHelper.cardList.get(i).getProductId());
							products.add(productBuilder.build());
						}

						QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
						paramsBuilder.setProductList(products);
						QueryProductDetailsParams params = paramsBuilder.build();

						// Scales from 0 to 1 around the view's own centre (relative-to-self, pivot
						// 0.5) over 150 ms. This variant keeps its end state, while the
						// cached-path one does not.
						ScaleAnimation popIn = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
						popIn.setDuration(150L);
						popIn.setFillAfter(true);
						popIn.setInterpolator(new LinearInterpolator());
						DashBoard.billingClient.queryProductDetailsAsync(params, new MultiCallback(dashboard, popIn));
					} else {
						ScaleAnimation popIn = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
						popIn.setDuration(150L);
						popIn.setFillAfter(false);
						popIn.setInterpolator(new LinearInterpolator());
						dialogs.bannerLayout.startAnimation(popIn);
						dialogs.bannerLayout.setVisibility(View.VISIBLE);
					}
				}

				return;
			}
			case 1: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				// Opens the mini game with the transition_in animation and closes the house
				// dialog.
				dialogs.activity.startActivity(new Intent(dialogs.activity, MiniGame.class));
				dialogs.activity.overridePendingTransition(R.anim.transition_in, 0);
				dialogs.houseDialog.dismiss();
				return;
			}
			case 2: {
				DashboardDialogs dialogs = owner;
				// Closing is refused while canSelect is false, and it also honours the shared
				// cooldown.
				if (!dialogs.canSelect) {
					return;
				}

				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				dialogs.houseDialog.dismiss();
				AppState.isPrivate = false;
				return;
			}
			case 3: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.showFeedbackDialog("House Of Luck");
				return;
			}
			case 4: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				dialogs.houseDialog.dismiss();
				// More than 2 active boosters means 3 or more, which is the limit the alert text
				// states. In that case no claim request is sent.
				if (DashBoard.activatedRewards.size() > 2) {
					dialogs.showAlertDialog("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine", "");
				} else {
					dialogs.callback.show();
					dialogs.callback.setMessage("Please wait...");
					// A coupon reward is claimed by its name. Any other type is claimed with the
					// r, g, b and name values from makeData, and a parse failure there is reported
					// to the server.
					if (dialogs.winRewards.get(dialogs.selectedIndex2).getType().equals("coupon")) {
						ServerRequests.sendCardSelection(dialogs.winRewards.get(dialogs.selectedIndex2).getName(), "Chest");
					} else {
						try {
							int red = dialogs.makeData.getInt("r");
							int green = dialogs.makeData.getInt("g");
							int blue = dialogs.makeData.getInt("b");
							String name = dialogs.makeData.getString("name");
							ServerRequests.sendClaimStoreCoupon(red, green, blue, name, "Chest");
						} catch (JSONException e) {
							ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "Inner-Stone-Hol", e);
							e.printStackTrace();
						}
					}
				}

				return;
			}
			case 5: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				// Dismisses the static museum dialog instance rather than a per-owner field.
				DashboardDialogs.currentMuseumDialog.dismiss();
				return;
			}
			case 6: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.showFeedbackDialog("CentralMuesume");
				return;
			}
			case 7: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.miniGameDialog.dismiss();
				// After the mini-game dialog closes, the booster-open animation runs only if there
				// are coupon items.
				if (dialogs.dashBoard.couponItems.size() != 0) {
					DashBoard dashboard = dialogs.dashBoard;
					dashboard.animateBoosterOpen(dashboard.couponItems);
				}
				return;
			}
			case 8: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				// Uses the same three-booster limit as case 4 before opening the double-XP coupon
				// table dialog.
				if (DashBoard.activatedRewards.size() > 2) {
					dialogs.showAlertDialog("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine", "");
				} else {
					PreferenceManager.dismissDialog(dialogs.levelUpDialog);
					Activity activity = dialogs.activity;
					DialogUtils.openTableDialog(3, activity, activity, "double_xp_coupon");
				}

				return;
			}
			case 9: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.levelUpDialog.dismiss();
				// Pending unlock data is kept as a JSON string and parsed here; if parsing fails,
				// the error is only printed and no popup appears.
				if (DashBoard.hasPendingUnlock) {
					try {
						Activity activity = dialogs.activity;
						DialogUtils.showRewardPopup(activity, activity, new JSONObject(DashBoard.pendingSlotUnlockData));
						return;
					} catch (JSONException e) {
						e.printStackTrace();
						return;
					}
				}

				return;
			}
			case 10: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				// Case 10 plays no click sound and skips the cooldown. It marks the game finished
				// before showing the video loader.
				AppState.isStarted = false;
				AppState.isFinished = true;
				dialogs.callback.setMessage("Video loading...");
				dialogs.callback.show();
				AppState.resetGameFlags();
				return;
			}
			case 11: {
				DashboardDialogs dialogs = owner;
				// Cases 11 to 13 do nothing while a bonus is pending; case 13 still plays its
				// sound before this check.
				if (dialogs.bonusPending) {
					return;
				}

				dialogs.albumRepository.playClickSound();
				dialogs.showFeedbackDialog(dialogs.isMiniGame ? "MiniGameReward" : "FreeGoldReward");
				return;
			}
			case 12: {
				DashboardDialogs dialogs = owner;
				if (dialogs.bonusPending) {
					return;
				}

				dialogs.albumRepository.playClickSound();
				AppState.isPrivate = false;
				DashboardDialogs.rewardDialog.dismiss();
				return;
			}
			case 13: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				if (dialogs.bonusPending) {
					return;
				}

				// The mini-game variant opens the MiniGame activity; otherwise the free-chips
				// dialog opens. Either way, the reward dialog then closes.
				if (dialogs.isMiniGame) {
					dialogs.activity.startActivity(new Intent(dialogs.activity, MiniGame.class));
					dialogs.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
				} else {
					dialogs.showFreeChipsDialog();
				}

				AppState.isPrivate = false;
				DashboardDialogs.rewardDialog.dismiss();
				return;
			}
			case 14: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				// The spin button is disabled and greyed out so a second tap cannot restart the
				// wheel.
				dialogs.bigSpinBtn.setBackgroundResource(R.drawable.btn_spindis_rw);
				dialogs.bigSpinBtn.setEnabled(false);
				// The end angle is six full turns (2160°) plus 30° per slot. For example,
				// selectedIndex 4 gives 2160 + 120 = 2280°, which stops 120° past the start.
				// Fill-after keeps the wheel at that angle.
				int extraAngle = (dialogs.selectedIndex * 30);
				RotateAnimation spin = new RotateAnimation(0.0F, (float) (2160 + extraAngle), 1, 0.5F, 1, 0.5F);
				spin.setDuration(5000L);
				spin.setRepeatCount(0);
				spin.setFillAfter(true);
				DecelerateInterpolator interpolator = new DecelerateInterpolator();
				spin.setInterpolator(interpolator);
				DashboardDialogs.rewardDialog.findViewById(R.id.frm_spinner_value).startAnimation(spin);
				dialogs.albumRepository.playSpinSound();
				spin.setAnimationListener(new RewardAnimationListener(dialogs));
				return;
			}
			case 15: {
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				// Collects the reward for selectedIndex and the spin counters before building the
				// claim payload.
				DashBoard.ShopItem reward = dialogs.spinRewards.get(dialogs.selectedIndex);
				int nextSpin = dialogs.nextMiniGameSpin;
				boolean isMiniGame = dialogs.isMiniGame;
				int gameSpinPoint = dialogs.animState;
				int spinPoint = dialogs.selectedIndex3;
				JSONObject request = new JSONObject();
				JSONObject data = new JSONObject();

				try {
					data.put("type", reward.type);
					// Only the field that matches the reward type is added; an unknown type sends
					// the type alone.
					switch (reward.type) {
						case "stone":
							data.put("color", reward.color);
							data.put("stone", reward.stone);
							break;
						case "coupon":
							data.put("name", reward.name);
							break;
						case "gold":
							data.put("gold", reward.gold);
							break;
						case "gems":
							data.put("gems", reward.gems);
							break;
						case "notes":
							data.put("notes", reward.notes);
							break;
						case "leaf":
							data.put("leaf", reward.leaf);
							break;
						case "candy":
							data.put("candy", reward.candy);
							break;
						default:
							break;
					}

					// The key names and the event name depend on isMiniGame: CSPIN for the mini
					// game, CFSPIN for free gold.
					data.put(isMiniGame ? "Mini_game_spin_point" : "free_gold_spin_point", gameSpinPoint);
					data.put("spin_point", spinPoint);
					data.put(isMiniGame ? "Mini_game_Nextspiner" : "free_gold_Nextspiner", nextSpin);
					request.put("en", isMiniGame ? "CSPIN" : "CFSPIN");
					request.put("data", data);
					DialogUtils.sendData(request, !isMiniGame ? "CFSPIN" : "CSPIN");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Cancels any earlier move animation so two sets do not drive spinFrame at once.
				// The new set is stored below so the next tap can cancel it in turn.
				Animator previousAnimator = dialogs.currentAnimator;
				if (previousAnimator != null) {
					previousAnimator.cancel();
				}

				// Move the won reward to its target spot while scaling it
				AnimatorSet set = new AnimatorSet();
				set.play(ObjectAnimator.ofFloat(dialogs.spinFrame, View.X, new float[]{dialogs.hitRect.left}))
						.with(ObjectAnimator.ofFloat(dialogs.spinFrame, View.Y, new float[]{dialogs.hitRect.top}))
						.with(ObjectAnimator.ofFloat(dialogs.spinFrame, View.SCALE_X, new float[]{dialogs.spinAngle}))
						.with(ObjectAnimator.ofFloat(dialogs.spinFrame, View.SCALE_Y, new float[]{dialogs.spinAngle}));
				set.setDuration(500L);
				set.setInterpolator(new DecelerateInterpolator());
				// AnimationCleanupListener receives the set's lifecycle callbacks.
				set.addListener(new AnimationCleanupListener(dialogs));
				set.start();
				dialogs.currentAnimator = set;
				return;
			}
			case 16: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.callback.show();
				dialogs.callback.setMessage("Video Loading...");
				AppState.resetGameFlags();
				return;
			}
			case 17: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				PreferenceManager.dismissDialog(dialogs.dialogT1);
				return;
			}
			case 18: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.chipDialog.dismiss();
				return;
			}
			case 19: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				// Marks the bid flag before showing the video loader and closing the chip dialog.
				AppState.isBidShown = true;
				dialogs.callback.show();
				dialogs.callback.setMessage("Video Loading...");
				AppState.resetGameFlags();
				dialogs.chipDialog.dismiss();
				return;
			}
			case 20: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.callback.show();
				dialogs.callback.setMessage(dialogs.activity.getString(R.string.loader_msg));
				// Sends the money-bonus claim while the loader message shows, then closes the chip
				// dialog.
				ServerRequests.sendClaimMoneyBonus();
				dialogs.chipDialog.dismiss();
				return;
			}
			case 21: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.showFeedbackDialog("CyranixMaster");
				return;
			}
			case 22: {
				DashboardDialogs dialogs = owner;
				dialogs.albumRepository.playClickSound();
				dialogs.dialog.dismiss();
				AppState.isPrivate = false;
				return;
			}
			default: {
				// Reached for any action outside 0 to 22. After the cooldown check, it sends a
				// CMCR request with an empty data object.
				DashboardDialogs dialogs = owner;
				Objects.requireNonNull(dialogs);
				if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
					return;
				}

				dialogs.lastTapTime = SystemClock.elapsedRealtime();
				dialogs.albumRepository.playClickSound();
				dialogs.callback.show();
				dialogs.callback.setMessage("Please Wait...");
				JSONObject request = new JSONObject();
				JSONObject data = new JSONObject();

				try {
					request.put("en", "CMCR");
					request.put("data", data);
					DialogUtils.sendData(request, "CMCR");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return;
			}
		}
	}
}
