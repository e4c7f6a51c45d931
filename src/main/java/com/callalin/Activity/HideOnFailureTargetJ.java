package com.callalin.Activity;

import android.graphics.drawable.Drawable;
import android.view.View;

public class HideOnFailureTargetJ extends j1.b_2 {
	public final HollywoodTable.ImageLoaderJ owner;

	public HideOnFailureTargetJ(HollywoodTable.ImageLoaderJ owner) {
		this.owner = owner;
	}

	@Override
	public void a(Drawable drawable) {
		owner.hollywoodTable.remoteImageView.setVisibility(View.INVISIBLE);
	}
}
