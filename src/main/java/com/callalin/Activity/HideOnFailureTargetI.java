package com.callalin.Activity;

import android.graphics.drawable.Drawable;
import android.view.View;

public class HideOnFailureTargetI extends j1.b_2 {
	public final HollywoodTable.ImageLoaderI owner;

	public HideOnFailureTargetI(HollywoodTable.ImageLoaderI owner) {
		this.owner = owner;
	}

	@Override
	public void a(Drawable drawable) {
		owner.hollywoodTable.remoteImageView.setVisibility(View.INVISIBLE);
	}
}
