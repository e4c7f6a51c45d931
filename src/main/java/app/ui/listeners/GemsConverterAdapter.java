/*
 * Subclasses Gson's TypeToken so the PlayerInfo2 type can be given to Gson; the converter argument
 * is not kept.
 */
package app.ui.listeners;

import com.callalin.Activity.GemsConverter;

import app.model.PlayerInfo2;
import com.google.gson.reflect.TypeToken;

public class GemsConverterAdapter extends TypeToken<PlayerInfo2> {
   public GemsConverterAdapter(GemsConverter converter) {
   }
}
