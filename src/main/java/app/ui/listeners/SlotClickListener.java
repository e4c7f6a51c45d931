/*
 * Handles taps on a table slot in two screens, chosen by constructor. On the dashboard's
 * boot-value pager it debounces taps, checks gold and gems against the slot, and announces the
 * choice with a UENG message. It then either joins a private table directly or opens the join
 * dialog. On LottoLandScreen it picks a lotto, shows the loader and requests table info or table
 * detail depending on the joined state.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class SlotClickListener implements View.OnClickListener {
    /**
     * 0 for the dashboard pager, 1 for LottoLandScreen; any value other than 1 runs the pager
     * branch.
     */
    public final int mode;
    public final Object target;
    /**
     * Mode 0: page and position in adapter.pageData; mode 1: both are positions in
     * screen.lottoList.
     */
    public final int tabIndex;
    public final int slotIndex;

    public SlotClickListener(DashBoard.BootValuePagerAdapter adapter, int tabIndex, int slotIndex) {
        mode = 0;
        this.target = adapter;
        this.tabIndex = tabIndex;
        this.slotIndex = slotIndex;
    }

    public SlotClickListener(LottoLandScreen screen, int tabIndex, int slotIndex) {
        mode = 1;
        this.target = screen;
        this.tabIndex = tabIndex;
        this.slotIndex = slotIndex;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                DashBoard.BootValuePagerAdapter adapter = (DashBoard.BootValuePagerAdapter) target;
                int tabIndex = this.tabIndex;
                int slotIndex = this.slotIndex;
                // ignore taps that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - DashBoard.lastDialogTime >= 1000L) {
                    // lastDialogTime is static on DashBoard, so the one-second window is shared by
                    // every pager slot listener.
                    DashBoard.lastDialogTime = SystemClock.elapsedRealtime();
                    adapter.owner.soundManager.playClick();
                    // Gold must be at least twice the boot value: a boot of 500 needs 1000, so 999
                    // gold opens the gold dialog (type 0). Gold is checked before gems, so at most
                    // one dialog is shown.
                    if (PreferenceManager.getGold() < adapter.pageData.get(tabIndex).get(slotIndex).getBootValue() * 2L) {
                        DashBoard board = adapter.owner;
                        DialogUtils.showLowBalanceDialog(board, board, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                    } else if (PreferenceManager.getGems() < adapter.pageData.get(tabIndex).get(slotIndex).getGemCost()) {
                        DashBoard board = adapter.owner;
                        DialogUtils.showLowBalanceDialog(board, board, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                    } else {
                        long bootValue = adapter.pageData.get(tabIndex).get(slotIndex).getBootValue();
                        JSONObject object = new JSONObject();
                        JSONObject data = new JSONObject();
                        try {
                            // UENG carries the boot value and both positions; a JSON failure is
                            // only printed, and the selection below still runs.
                            data.put("bv", bootValue);
                            data.put("tabPos", tabIndex);
                            data.put("slotPos", slotIndex);
                            object.put("en", "UENG");
                            object.put("data", data);
                            DialogUtils.sendData(object, "UENG");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        DashBoard board = adapter.owner;
                        // The selection is stored on the board first, because both join paths read
                        // AppState.bootValues at these positions rather than adapter.pageData.
                        board.selectedTab = tabIndex;
                        board.selectedSlot = slotIndex;
                        adapter.pageData.get(tabIndex).get(slotIndex).getTableId().intValue();
                        // For a private table the join is sent at once with boot value, gem cost,
                        // game mode and table id, and the boot dialog closes; otherwise the join
                        // dialog (type 1) gets the same values and the boot dialog.
                        if (board.isPrivateTable) {
                            board.loader.show();
                            board.loader.setMessage("Please Wait...");
                            long tableBootValue = AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getBootValue();
                            long gemCost = AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getGemCost();
                            ServerRequests.sendJoinTable(tableBootValue, gemCost, board.gameMode,
                                    AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getTableId());
                            Dialog dialog = board.bootDialog;
                            if (dialog != null && dialog.isShowing()) {
                                board.bootDialog.dismiss();
                            }
                        } else {
                            DialogUtils.showJoinDialog(1, board, board.gameMode,
                                    AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getBootValue(),
                                    AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getGemCost(),
                                    AppState.bootValues.get(board.selectedTab).get(board.selectedSlot).getTableId(), board.bootDialog);
                        }
                    }
                }
                break;
            // Mode 1: the static currentLotto comes from the tabIndex entry, while the joined
            // check reads the slotIndex entry; both requests use currentLotto's id.
            case 1:
                LottoLandScreen screen = (LottoLandScreen) target;
                int index0 = this.tabIndex;
                int index1 = this.slotIndex;
                screen.gameUtilsRef.playClick();
                LottoLandScreen.currentLotto = screen.lottoList.get(index0);
                if (screen.lottoList.get(index1).isJoined()) {
                    screen.loader.setMessage("Please Wait...");
                    screen.loader.show();
                    ServerRequests.sendLoadLeagueTableInfo(LottoLandScreen.currentLotto.getId());
                } else {
                    screen.loader.setMessage("Please Wait...");
                    screen.loader.show();
                    ServerRequests.sendLeagueTableDetail(LottoLandScreen.currentLotto.getId());
                }
                break;
        }
    }
}
