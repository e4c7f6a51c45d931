package com.callalin.Activity;

import android.graphics.drawable.Drawable;
import android.view.View;

public class HideOnFailureTargetK extends j1.b_2 {
	public final HollywoodTable.ImageLoaderK owner;

	public HideOnFailureTargetK(HollywoodTable.ImageLoaderK owner) {
		this.owner = owner;
	}

	@Override
	public void a(Drawable drawable) {
		owner.hollywoodTable.remoteImageView.setVisibility(View.INVISIBLE);
	}
}
