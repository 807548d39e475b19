/*
 * Base activity for the header. A subclass sets its content view and then calls onCreate(Bundle,
 * BaseActivity), which looks up the header views in that layout. It then wires a tap on the
 * transparent header to return to DashboardActivity and asks the subclass for the header title.
 */
package com.solritor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.ui.DashboardActivity;

public abstract class BaseActivity extends Activity {

	private Activity baseActivity = null;

	private ImageButton imgbtnBackToDashboard = null;
	public TextView tvHeaderTitle = null;

	private Context mContext = null;
	private ImageView transparentHeader = null;

	public void onCreate(Bundle savedInstanceState, BaseActivity activity) {
		super.onCreate(savedInstanceState);
		baseActivity = activity;
		mContext = this;

		setBaseComponents();
		setBaseListeners();
		// Runs after tvHeaderTitle is found, so subclasses can set it directly.
		setHeaderText();
	}

	private void setBaseComponents() {

		tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);
		transparentHeader = (ImageView) findViewById(R.id.transparentHeader);

	}

	private void setBaseListeners() {
		transparentHeader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(BaseActivity.this, DashboardActivity.class);
				// CLEAR_TOP removes activities above an existing DashboardActivity, so the tap
				// returns to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				BaseActivity.this.startActivity(intent);
				BaseActivity.this.overridePendingTransition(
						R.anim.animation_enter_while_back,
						R.anim.animation_leave_while_back);
				BaseActivity.this.finish();
			}
		});
	}


	/**
	 * Called once from onCreate to fill tvHeaderTitle.
	 */
	public abstract void setHeaderText();
}
