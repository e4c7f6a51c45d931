package app.ui.listeners;

import android.os.Handler;

import com.callalin.Activity.Event10;
import spinNameTexts.QueryResult;
import spinNameTexts.ResultListener;

import java.util.List;

public final class EventResultListener implements ResultListener {
	public final int action;
	public final Event10 activity;

	public EventResultListener(Event10 activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onResult(QueryResult result, List list) {
		switch (action) {
			case 0: {
				Event10 event = activity;
				Handler handler = Event10.handler;
				event.runOnUiThread(new ProductListTask(event, list, 0));
				return;
			}
			case 1: {
				Event10 event = activity;
				Handler handler = Event10.handler;
				event.runOnUiThread(new ProductListTask(event, list, 1));
				return;
			}
			default: {
				Event10 event = activity;
				Handler handler = Event10.handler;
				event.runOnUiThread(new ProductListTask(event, list, 2));
				return;
			}
		}

	}
}
