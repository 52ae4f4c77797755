/*
 * Runs a tally counter screen. The add, remove and reset buttons change count and then rewrite
 * textView with its new value, and the title bar's back button finishes the activity.
 */
package com.tools.box.tools;

import android.os.Bundle;

import com.tools.box.base.BaseActivity;
import com.tools.box.binding.ActivityJisuqiBinding;

import kotlin.jvm.internal.Intrinsics;

public final class JiShuQiActivity extends  BaseActivity {
	private ActivityJisuqiBinding binding;
	
	/**
	 * Starts at 0 and has no bounds, so remove can take it below zero, as in 0 then -1. A new
	 * activity instance starts again at 0.
	 */
	private int count;
	
	public final ActivityJisuqiBinding getBinding() {
		Intrinsics.checkNotNull(this.binding);
		return this.binding;
	}
	
	public final int getCount() {
		return this.count;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = ActivityJisuqiBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.getBinding().getRoot());
		this.getBinding().titleBar.backButton.setOnClickListener((view) -> {
			finish();
		});
		this.getBinding().titleBar.titleText.setText("计数器");
		this.getBinding().add.setOnClickListener((view) -> {
			this.setCount(this.getCount() + 1);
			// Each handler updates count before setting the text, so after a click the display
			// shows the current count.
			this.getBinding().textView.setText(String.valueOf(this.getCount()));
		});
		this.getBinding().remove.setOnClickListener((view) -> {
			this.setCount(this.getCount() - 1);
			this.getBinding().textView.setText(String.valueOf(this.getCount()));
		});
		this.getBinding().resetTv.setOnClickListener((view) -> {
			this.setCount(0);
			this.getBinding().textView.setText(String.valueOf(this.getCount()));
		});
	}
}
