/*
 * Gson type token for List<CardEntry>; the SevanslotMachine argument is ignored.
 */
package app.ui.listeners;

import com.callalin.Activity.SevanslotMachine;
import com.google.gson.reflect.TypeToken;
import app.model.CardEntry;

import java.util.List;

public class SlotItemLoader extends TypeToken<List<CardEntry>> {

	public SlotItemLoader(SevanslotMachine loader) {
	}
}
