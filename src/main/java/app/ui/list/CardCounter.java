/*
 * Returns a seat's card count, read through its details object.
 */
package app.ui.list;

import app.model.TableInfo;

public final class CardCounter {
    public static int getCount(TableInfo.SeatInfo seatinfo) {
        return seatinfo.getDetails().getCount();
    }
}
