/*
 * Hides the owning HollywoodTable's animImage once the watched animatable drawable finishes
 * playing.
 */
package com.callalin.Activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class HideOnFailureTargetJ extends Animatable2Compat.AnimationCallback {
	public final HollywoodTable.ImageLoaderJ owner;

	public HideOnFailureTargetJ(HollywoodTable.ImageLoaderJ owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Drawable drawable) {
		// INVISIBLE rather than GONE keeps the image's layout space, so surrounding views do not
		// shift.
		owner.hollywoodTable.animImage.setVisibility(View.INVISIBLE);
	}
}
