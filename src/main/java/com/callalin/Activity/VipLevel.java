/*
 * Screen that shows a six-row VIP level table and the player's progress toward the next level,
 * with each view sized in code from a 720-unit design width. onCreate inflates the layout, sizes
 * and binds every view, and then passes the intent's "data" JSON string to loadLevelData.
 * loadLevelData fills the row names, benefit percentages, headers, progress bar and level stones.
 * A static Handler is created in onCreate, handed to AppState.uiHandler on pause and resume, and
 * cleared in finish. A separate how-to-earn dialog is built on demand in onClick and dismissed in
 * finish if it is still showing.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.listeners.VipFullscreenListener;
import app.ui.listeners.VipLevelDismissListener;
import app.ui.listeners.VipLevelMessageHandler;
import app.ui.listeners.ViewFinder3;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the close image and the how-to-earn text.
 */
public class VipLevel extends Activity implements View.OnClickListener {
	
	/**
	 * The how-to-earn dialog is kept here so onClick can skip building a second one while it
	 * shows, and so finish can dismiss it.
	 */
	public Dialog dialog;
	public int sdkVersion;
	/**
	 * Static, so other code can reach it. It is set in onCreate, handed to AppState.uiHandler on
	 * pause and resume, and reset to null in finish.
	 */
	public static Handler messageHandler;

	public LoadingDialog soundHelper;
	public TextView howToEarnText;
	public FrameLayout currentLevelFrame, nextLevelFrame;
	public TextView yourText, progressText, progressPercentText;
	public ImageView currentLevelStone, nextLevelStone;
	public String dataJson;
	public SoundManager gameManager;
	/**
	 * Six table rows, where the index is the VIP level minus one. loadLevelData gives the player's
	 * row the selected background.
	 */
	public LinearLayout[] rowLayouts = new LinearLayout[6];
	public SeekBar progressBar;

	public ImageView closeButton;
	/**
	 * Five column headers, filled from the "title" array in loadLevelData.
	 */
	public TextView[] headerViews = new TextView[5];
	public ImageView[] rankImages = new ImageView[6];
	public TextView[] nameViews = new TextView[6];
	/**
	 * benefitCellsN holds the four cells of row N, in the order gold, daily, magic, rfl, as
	 * loadLevelData writes them.
	 */
	public TextView[] benefitCells1 = new TextView[4];
	public TextView[] benefitCells2 = new TextView[4];
	public TextView[] benefitCells3 = new TextView[4];
	public TextView[] benefitCells4 = new TextView[4];
	public TextView[] benefitCells5 = new TextView[4];
	public TextView[] benefitCells6 = new TextView[4];
	public AppState displayHelper = AppState.getInstance();
	/**
	 * Stone image per level: vip_lvl 1 maps to index 0, and the next stone for level L is at index
	 * L, so level 6 has no next stone.
	 */
	public int[] levelDrawables = {
		R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid,
		R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master
	};
	
	/**
	 * Scales a design value by AppState.baseWidth/720 with integer math, multiplying first. For
	 * example, baseWidth 1080 and value 74 give 1080*74/720 = 111.
	 */
	public final int scaleWidth(int value) {
		return AppState.baseWidth * value / 720;
	}
	
	/**
	 * Uses the same width ratio as scaleWidth, so these heights scale with the screen width.
	 */
	public final int scaleHeight(int value) {
		return AppState.baseWidth * value / 720;
	}
	
	/**
	 * Parses data.clubdata (one entry per row), data.userlevel (points and vip_lvl) and data.title
	 * (headers). A JSONException stops parsing where it occurs, leaves the views set so far as
	 * they are, and is reported to the server.
	 */
	public final void loadLevelData(String data) {
		try {
			JSONObject jSONObject = new JSONObject(data).getJSONObject("data");
			JSONArray clubData = jSONObject.getJSONArray("clubdata");

			JSONObject clubEntry;
			JSONObject benefits;
			// Row i takes entry i, so clubdata must have at most six entries to fit nameViews.
			for (int i = 0; i < clubData.length(); ++i) {
				clubEntry = clubData.getJSONObject(i);
				nameViews[i].setText(clubEntry.getString("lvl_name"));

				benefits = clubEntry.getJSONObject("ben");
				// Each row has its own cell array, so there is one case per row; each cell shows
				// the server value with "%" appended.
				switch (i) {
					case 0:
						benefitCells1[0].setText(benefits.getString("gold") + "%");
						benefitCells1[1].setText(benefits.getString("daily") + "%");
						benefitCells1[2].setText(benefits.getString("magic") + "%");
						benefitCells1[3].setText(benefits.getString("rfl") + "%");
						break;
					case 1:
						benefitCells2[0].setText(benefits.getString("gold") + "%");
						benefitCells2[1].setText(benefits.getString("daily") + "%");
						benefitCells2[2].setText(benefits.getString("magic") + "%");
						benefitCells2[3].setText(benefits.getString("rfl") + "%");
						break;
					case 2:
						benefitCells3[0].setText(benefits.getString("gold") + "%");
						benefitCells3[1].setText(benefits.getString("daily") + "%");
						benefitCells3[2].setText(benefits.getString("magic") + "%");
						benefitCells3[3].setText(benefits.getString("rfl") + "%");
						break;
					case 3:
						benefitCells4[0].setText(benefits.getString("gold") + "%");
						benefitCells4[1].setText(benefits.getString("daily") + "%");
						benefitCells4[2].setText(benefits.getString("magic") + "%");
						benefitCells4[3].setText(benefits.getString("rfl") + "%");
						break;
					case 4:
						benefitCells5[0].setText(benefits.getString("gold") + "%");
						benefitCells5[1].setText(benefits.getString("daily") + "%");
						benefitCells5[2].setText(benefits.getString("magic") + "%");
						benefitCells5[3].setText(benefits.getString("rfl") + "%");
						break;
					case 5:
						benefitCells6[0].setText(benefits.getString("gold") + "%");
						benefitCells6[1].setText(benefits.getString("daily") + "%");
						benefitCells6[2].setText(benefits.getString("magic") + "%");
						benefitCells6[3].setText(benefits.getString("rfl") + "%");
						break;
					default:
						break;
				}
			}

			JSONObject userLevel = jSONObject.getJSONObject("userlevel");
			// The max is set before the progress so the point value is not clamped against the
			// previous max.
			progressBar.setMax(userLevel.getInt("nextLvpoint"));
			progressBar.setProgress(userLevel.getInt("point"));
			progressText.setText(PreferenceManager.formatNumber(userLevel.getInt("point")) + "/"
					+ PreferenceManager.formatNumber(userLevel.getInt("nextLvpoint")));

			// Whole percent, truncated. For example, 350 points of 1000 gives 35000/1000 = 35.
			int level = (userLevel.getInt("point") * 100) / userLevel.getInt("nextLvpoint");
			progressPercentText.setText(PreferenceManager.formatNumber(level) + "%");

			FrameLayout.LayoutParams percentParams =
					(FrameLayout.LayoutParams) progressPercentText.getLayoutParams();
			// Moves the percent label right as progress grows. Below 4 percent it stays at 80
			// design units; at 35 percent it is 80 + (35 - 3) * 4 = 208 units before scaling.
			percentParams.leftMargin = displayHelper.scaleWidthInt(level >= 4 ? 80 + (level - 3) * 4 : 80);

			// level is reused for the 1-based vip_lvl. For example, vip_lvl 3 shows
			// levelDrawables[2] as the current stone and levelDrawables[3] as the next.
			level = userLevel.getInt("vip_lvl");
			currentLevelStone.setBackgroundResource(levelDrawables[level - 1]);

			// At level 6 there is no next stone, so the next-level parts are hidden and the
			// current frame is centered with a fixed caption.
			if (level != 6) {
				nextLevelStone.setBackgroundResource(levelDrawables[level]);
			} else {
				nextLevelStone.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				nextLevelFrame.setVisibility(View.INVISIBLE);
				progressPercentText.setVisibility(View.INVISIBLE);
				progressText.setText(getString(R.string.mindimaster));

				FrameLayout.LayoutParams textParams =
						(FrameLayout.LayoutParams) progressText.getLayoutParams();
				textParams.rightMargin = displayHelper.scaleWidthInt(105);
				FrameLayout.LayoutParams frameParams =
						(FrameLayout.LayoutParams) currentLevelFrame.getLayoutParams();
				frameParams.gravity = Gravity.CENTER;
			}

			// Highlights the player's row, so vip_lvl must be in 1..6 to index the arrays.
			rowLayouts[level - 1].setBackgroundResource(R.drawable.selected_bg);
			JSONArray titleData = jSONObject.getJSONArray("title");
			// Up to five titles, one per header cell.
			for (int i = 0; i < titleData.length(); ++i) {
				headerViews[i].setText(titleData.getString(i));
			}
		} catch (JSONException e) {
			// Reported with the tags "VIPLEVEL" and "Setdata". The screen stays open with whatever
			// was already filled.
			ServerRequests.sendExceptionLog(this.getApplicationContext(), "VIPLEVEL", "Setdata", e);
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// Cleanup follows super.finish. An open how-to-earn dialog is dismissed, then
		// AppState.dismissAllDialogs is called with this activity and a log tag.
		super.finish();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		AppState.dismissAllDialogs(this, ">>>VIPLEVEL ");
		// the hub opens VipLevel again only when this is null
		messageHandler = null;
		// No enter animation; the closing screen plays transition_out.
		overridePendingTransition(0, R.anim.transition_out);
	}

	@Override
	public void onBackPressed() {
		// Default back handling calls finish, so the cleanup in finish also runs on back.
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The click sound plays for every click, before the view id is checked.
		gameManager.playButtonClick();

		switch (v.getId()) {
			case R.id.close:
				finish();
				// Issued after finish, with R.anim.none as the enter animation and the same
				// transition_out exit.
				overridePendingTransition(R.anim.none, R.anim.transition_out);
				break;

			case R.id.how_to_earn:
				// Avoid multiple dialog instances
				if (dialog == null || !dialog.isShowing()) {
					dialog = new Dialog(this, R.style.DialogTheme);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.vip_info);
					// Not cancelable, so back presses and outside touches leave it open and the
					// close image below is the way to close it.
					dialog.setCancelable(false);

					// The sizes below reuse the 720-based scaling of the main screen, so the
					// dialog matches it.
					dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

					TextView infoTitle = (TextView) dialog.findViewById(R.id.txt);
					FrameLayout.LayoutParams titleParams =
							(FrameLayout.LayoutParams) infoTitle.getLayoutParams();
					titleParams.height = scaleWidth(74);
					titleParams.width = displayHelper.scaleWidthInt(701);
					titleParams.topMargin = scaleWidth(10);
					infoTitle.setPadding(0, scaleWidth(8), 0, 0);
					infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(46));
					infoTitle.setTypeface(FontHolder.boldTypeface);

					ImageView dialogClose = (ImageView) dialog.findViewById(R.id.close);
					FrameLayout.LayoutParams closeParams =
							(FrameLayout.LayoutParams) dialogClose.getLayoutParams();
					closeParams.width = scaleWidth(88);
					closeParams.height = scaleWidth(92);
					closeParams.topMargin = scaleWidth(20);
					closeParams.rightMargin = displayHelper.scaleWidthInt(20);

					View centerPanel = dialog.findViewById(R.id.center_linear);
					FrameLayout.LayoutParams centerParams =
							(FrameLayout.LayoutParams) centerPanel.getLayoutParams();
					centerParams.topMargin = scaleWidth(60);
					centerParams.rightMargin = displayHelper.scaleWidthInt(90);
					centerParams.height = scaleWidth(550);
					centerParams.width = displayHelper.scaleWidthInt(894);

					View girlImage = dialog.findViewById(R.id.vip_girl);
					FrameLayout.LayoutParams girlParams =
							(FrameLayout.LayoutParams) girlImage.getLayoutParams();
					girlParams.width = displayHelper.scaleWidthInt(326);
					girlParams.height = scaleHeight(559);

					ImageView infoIcons[] = new ImageView[4];
					TextView infoTexts[] = new TextView[4];

					for (int i = 0; i < 4; ++i) {
						// Icons and texts are looked up by the names img1..img4 and txt1..txt4, so
						// the vip_info layout must define all eight ids.
						infoIcons[i] = (ImageView) dialog.findViewById(
								this.getResources().getIdentifier("img" + (i + 1), "id", this.getPackageName()));
						infoTexts[i] = (TextView) dialog.findViewById(
								this.getResources().getIdentifier("txt" + (i + 1), "id", this.getPackageName()));

						LinearLayout.LayoutParams iconParams =
								(LinearLayout.LayoutParams) infoIcons[i].getLayoutParams();
						iconParams.height = scaleWidth(95);

						LinearLayout.LayoutParams items =
								(LinearLayout.LayoutParams) infoTexts[i].getLayoutParams();
						items.leftMargin = displayHelper.scaleWidthInt(32);

						infoTexts[i].setTypeface(FontHolder.boldTypeface);
						infoTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(38));
					}

					// The dialog's own close image gets the dismiss listener, built with this
					// activity.
					dialogClose.setOnClickListener(new VipLevelDismissListener(this));
					dialog.show();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any of the findViewById calls below.
		setContentView(R.layout.activity_vip_level);
		ServerRequests.sendTableSerial("VIPLEVEL");
		// Replaces the process-wide default handler, so uncaught exceptions on any thread go to
		// CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		soundHelper = new LoadingDialog(this);
		// Constructed here, before any read of FontHolder.boldTypeface below.
		new FontHolder(this);
		gameManager = SoundManager.getInstance(this);
		// Created before DashBoard is messaged, and kept until finish clears it.
		VipLevel.messageHandler = new Handler(new VipLevelMessageHandler(this));
		// Message 1042 is sent only if DashBoard currently has a handler set.
		if (DashBoard.uiHandler != null) {
			DashBoard.uiHandler.sendEmptyMessage(1042);
		}

		// Numbers from here on are design units; scaleWidth and displayHelper.scaleWidthInt turn
		// them into pixels.
		TextView infoTitle = (TextView) findViewById(R.id.invite_play_txt);
		FrameLayout.LayoutParams titleParams =
				(FrameLayout.LayoutParams) infoTitle.getLayoutParams();
		titleParams.height = scaleWidth(74);
		titleParams.width = displayHelper.scaleWidthInt(701);
		titleParams.topMargin = scaleWidth(20);
		infoTitle.setPadding(0, scaleWidth(8), 0, 0);
		infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(46));
		infoTitle.setTypeface(FontHolder.boldTypeface);

		closeButton = (ImageView) findViewById(R.id.close);
		FrameLayout.LayoutParams closeParams =
				(FrameLayout.LayoutParams) closeButton.getLayoutParams();
		closeParams.width = scaleWidth(88);
		closeParams.height = scaleWidth(92);
		closeParams.topMargin = scaleWidth(20);
		closeParams.rightMargin = displayHelper.scaleWidthInt(20);
		closeButton.setOnClickListener(this);

		View contentPanel = findViewById(R.id.center_linear);
		FrameLayout.LayoutParams contentParams =
				(FrameLayout.LayoutParams) contentPanel.getLayoutParams();
		contentParams.topMargin = scaleWidth(130);

		yourText = (TextView) findViewById(R.id.your_txt);
		LinearLayout.LayoutParams itemParams =
				(LinearLayout.LayoutParams) yourText.getLayoutParams();
		itemParams.leftMargin = displayHelper.scaleWidthInt(250);
		yourText.setTypeface(FontHolder.boldTypeface);
		yourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(32));

		progressPercentText = (TextView) findViewById(R.id.progress_txt2);
		progressPercentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(20));
		progressPercentText.setTypeface(FontHolder.boldTypeface);
		progressPercentText.setPadding(0, scaleWidth(10), 0, 0);
		FrameLayout.LayoutParams textParams =
				(FrameLayout.LayoutParams) progressPercentText.getLayoutParams();
		textParams.width = displayHelper.scaleWidthInt(53);
		textParams.height = scaleWidth(44);
		// A negative bottom margin lets the label extend 20 design units past the bottom edge.
		textParams.bottomMargin = displayHelper.scaleWidthInt(-20);

		progressBar = (SeekBar) findViewById(R.id.progress);
		FrameLayout.LayoutParams progressParams =
				(FrameLayout.LayoutParams) progressBar.getLayoutParams();
		progressParams.height = scaleHeight(30);
		progressParams.width = displayHelper.scaleWidthInt(466);
		progressParams.leftMargin = displayHelper.scaleWidthInt(60);

		progressText = (TextView) findViewById(R.id.progress_txt);
		progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(24));
		progressText.setTypeface(FontHolder.boldTypeface);

		currentLevelFrame = (FrameLayout) findViewById(R.id.c_level_frm);
		FrameLayout.LayoutParams levelFrame =
				(FrameLayout.LayoutParams) currentLevelFrame.getLayoutParams();
		// The frame is square, because both sides get the same scaled value.
		levelFrame.width = levelFrame.height = scaleWidth(76);
		levelFrame.leftMargin = displayHelper.scaleWidthInt(32);

		currentLevelStone = (ImageView) findViewById(R.id.c_level_ston);
		FrameLayout.LayoutParams stoneParams =
				(FrameLayout.LayoutParams) currentLevelStone.getLayoutParams();
		stoneParams.width = stoneParams.height = scaleWidth(65);

		nextLevelFrame = (FrameLayout) findViewById(R.id.next_level_frm);
		LinearLayout.LayoutParams nextFrameParams =
				(LinearLayout.LayoutParams) nextLevelFrame.getLayoutParams();
		nextFrameParams.width = nextFrameParams.height = scaleWidth(76);
		nextFrameParams.rightMargin = displayHelper.scaleWidthInt(60);
		// A negative left margin makes this frame overlap the view before it by 20 design units.
		nextFrameParams.leftMargin = displayHelper.scaleWidthInt(-20);

		nextLevelStone = (ImageView) findViewById(R.id.next_level_ston);
		FrameLayout.LayoutParams nextStoneParams =
				(FrameLayout.LayoutParams) nextLevelStone.getLayoutParams();
		nextStoneParams.width = nextStoneParams.height = scaleWidth(65);

		howToEarnText = (TextView) findViewById(R.id.how_to_earn);
		FrameLayout.LayoutParams howToParams =
				(FrameLayout.LayoutParams) howToEarnText.getLayoutParams();
		howToParams.width = displayHelper.scaleWidthInt(179);
		howToParams.height = scaleHeight(54);
		howToEarnText.setTypeface(FontHolder.boldTypeface);
		howToEarnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
		howToEarnText.setPadding(scaleWidth(32), 0, 0, 0);

		LinearLayout tableLayout = (LinearLayout) findViewById(R.id.table);
		LinearLayout.LayoutParams tableParams =
				(LinearLayout.LayoutParams) tableLayout.getLayoutParams();
		tableParams.width = displayHelper.scaleWidthInt(1015);
		tableParams.height = scaleWidth(456);
		tableParams.rightMargin = displayHelper.scaleWidthInt(20);
		tableParams.topMargin = scaleHeight(30);

		// One pass over the six rows. Headers (five) and benefit columns (four) use i only while
		// it is in range.
		for (int i = 0; i < rowLayouts.length; ++i) {
			rowLayouts[i] = (LinearLayout) ViewFinder3.findViewByResourceName(
					this, this.getResources(), "row" + (i + 1), "id");
			rankImages[i] = (ImageView) ViewFinder3.findViewByResourceName(
					this, this.getResources(), "r" + (i + 1), "id");
			nameViews[i] = (TextView) ViewFinder3.findViewByResourceName(
					this, this.getResources(), "name" + (i + 1), "id");

			LinearLayout.LayoutParams nameLayoutParams =
					(LinearLayout.LayoutParams) nameViews[i].getLayoutParams();
			nameLayoutParams.leftMargin = displayHelper.scaleWidthInt(8);

			if (i < headerViews.length) {
				headerViews[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header" + (i + 1), "id");
				headerViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				headerViews[i].setTypeface(FontHolder.boldTypeface);
			}

			// Here i is the column: benefitCellsN[i] binds txt_header_rN(i+1). For example,
			// benefitCells3[1] is txt_header_r32.
			if (i < benefitCells1.length) {
				benefitCells1[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r1" + (i + 1), "id");
				benefitCells2[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r2" + (i + 1), "id");
				benefitCells3[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r3" + (i + 1), "id");
				benefitCells4[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r4" + (i + 1), "id");
				benefitCells5[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r5" + (i + 1), "id");
				benefitCells6[i] = (TextView) ViewFinder3.findViewByResourceName(
						this, this.getResources(), "txt_header_r6" + (i + 1), "id");

				benefitCells1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells1[i].setTypeface(FontHolder.boldTypeface);
				benefitCells2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells2[i].setTypeface(FontHolder.boldTypeface);
				benefitCells3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells3[i].setTypeface(FontHolder.boldTypeface);
				benefitCells4[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells4[i].setTypeface(FontHolder.boldTypeface);
				benefitCells5[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells5[i].setTypeface(FontHolder.boldTypeface);
				benefitCells6[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(28));
				benefitCells6[i].setTypeface(FontHolder.boldTypeface);
			}

			LinearLayout.LayoutParams rankParams =
					(LinearLayout.LayoutParams) rankImages[i].getLayoutParams();
			rankParams.width = rankParams.height = scaleWidth(65);
			rankParams.leftMargin = displayHelper.scaleWidthInt(12);

			nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleWidth(24));
			nameViews[i].setTypeface(FontHolder.boldTypeface);
		}

		// Disabled so the player cannot drag the bar; it only displays points.
		progressBar.setEnabled(false);

		RotateAnimation rotation =
				new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotation.setDuration(3000L);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new LinearInterpolator());
		rotation.setRepeatCount(Animation.INFINITE);

		closeButton.setOnClickListener(this);
		howToEarnText.setOnClickListener(this);
		View girlImage = findViewById(R.id.vip_girl);
		FrameLayout.LayoutParams guyParams =
				(FrameLayout.LayoutParams) girlImage.getLayoutParams();
		guyParams.width = displayHelper.scaleWidthInt(326);
		guyParams.height = scaleHeight(559);

		// The data extra is stored in dataJson and parsed at once; with no intent, nothing is
		// filled.
		Intent intent = getIntent();
		if (intent != null) {
			this.dataJson = intent.getStringExtra("data");
			loadLevelData(dataJson);
		}

		sdkVersion = Build.VERSION.SDK_INT;
		// Flag value 128 is added to the window on every API level, while the system UI value
		// below is set only from API 19.
		getWindow().addFlags(128);
		if (sdkVersion >= 19) {
			this.getWindow().getDecorView().setSystemUiVisibility(5894);
			final View decorView = this.getWindow().getDecorView();
			// The listener receives the decor view, so it can act on it when the system UI
			// visibility changes.
			decorView.setOnSystemUiVisibilityChangeListener(new VipFullscreenListener(this, decorView));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Set on pause as well as on resume, so AppState.uiHandler points to this screen's handler
		// in both states.
		AppState.uiHandler = VipLevel.messageHandler;
		DialogUtils.currentActivity3 = this;
		DialogUtils.appContext = this;
		// isForeground stays false from pause until the next resume.
		PreferenceManager.isForeground = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		AppState.uiHandler = VipLevel.messageHandler;
		DialogUtils.currentActivity3 = this;
		DialogUtils.appContext = this;
		PreferenceManager.isForeground = true;

		// On each resume while AppState.isRoundStarted is set, AppState.joinOwnRoom is called.
		if (AppState.isRoundStarted) {
			AppState.joinOwnRoom();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Re-applies the onCreate system UI value each time the window regains focus on API 19 and
		// later.
		if (sdkVersion >= 19 && hasFocus) {
			this.getWindow().getDecorView().setSystemUiVisibility(5894);
		}
	}
}
