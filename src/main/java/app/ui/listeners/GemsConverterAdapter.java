package app.ui.listeners;

import com.callalin.Activity.GemsConverter;

import app.model.PlayerInfo2;
import app.loader.AsyncLoader;

public class GemsConverterAdapter extends AsyncLoader<PlayerInfo2> {
   public GemsConverterAdapter(GemsConverter converter) {
   }
}
