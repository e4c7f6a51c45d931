package app.ui.listeners;

import com.callalin.Activity.SevanslotMachine;
import currentSoundName.AsyncLoader;
import model.CardEntry;

import java.util.List;

public class SlotItemLoader extends AsyncLoader<List<CardEntry>> {

	public SlotItemLoader(SevanslotMachine loader) {
	}
}
