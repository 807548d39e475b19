/*
 * Lists all poison-control centers from the BfRCache list in a ListView with a title header and an
 * HTML footer; tapping a row opens the dialer with that center's phone number. onCreate inflates
 * the header and footer first, because setComponents and setListAdapterData look up views inside
 * them. It then fills the list and attaches the item click listener half a second later. The
 * center list is parsed from XML only if no other screen has cached it yet.
 */
package com.solritor.giftnotruf.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.base.BaseActivity;
import com.solritor.base.CommonGestureDetector;
import com.solritor.cache.BfRCache;
import com.solritor.giftnotruf.parser.GiftnotrufDataParser;
import com.solritor.helper.TextHelper;

public class GiftnotrufListActivity extends BaseActivity {

	private TextView tvTitle = null;
	private TextView tvTeaserText = null;
	private ListView listView = null;
	View headerView = null;
	View footerView = null;
	private GestureDetector detector;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_list);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the list attaches it as its header later.
		headerView = inflater.inflate(R.layout.header_gfitnotruf, null,false);

		footerView = inflater.inflate(R.layout.custom_footer_bar, null,false);



		setComponents();
		setListAdapterData();

		// Item clicks are enabled only after a short delay
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setEventListener();
			}
		}, 500);

		super.onCreate(savedInstanceState, this);

	}
	private void setComponents() {

		tvTitle = (TextView)headerView.findViewById(R.id.tvTitle);
		tvTeaserText = (TextView)headerView.findViewById(R.id.tvTeaserText);
		tvTitle.setText(getResources().getString(R.string.txt_Giftnotrufzentrum));
		tvTeaserText.setText(getResources().getString(R.string.txt_Teaser_Giftnotrufzentrum));
		listView = (ListView) findViewById(R.id.listView);

	}
	private void setEventListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The header view occupies position 0
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// position counts the header, so position 3 maps to cache index 2. The footer is
				// added as non-selectable, so it never reaches this listener.
				intent.setData(Uri.parse("tel:" +BfRCache.cachedGiftNotRufList.get(position-1).getPhone()));
				// The intent is built first but started only when the phone is non-empty.
				if(BfRCache.cachedGiftNotRufList.get(position-1).getPhone()!=null && !BfRCache.cachedGiftNotRufList.get(position-1).getPhone().equalsIgnoreCase("")){

					startActivity(intent);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void setListAdapterData() {

		if(BfRCache.cachedGiftNotRufList == null){
			GiftnotrufDataParser giftnotrufDataParser = new GiftnotrufDataParser(this);
			BfRCache.cachedGiftNotRufList = giftnotrufDataParser.parseXml();
		}


		WebView webFooter =(WebView) footerView.findViewById(R.id.webFooter);
		webFooter.loadDataWithBaseURL("file:///android_asset/", TextHelper.footerAsHtml(getApplicationContext()), "text/html", "UTF-8",null);
		// Header and footer are added before setAdapter, which older Android versions require.
		// They are added with isSelectable false, so taps on them are not item clicks.
		listView.addFooterView(footerView, null, false);
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(new GiftnotrufListAdapter(this, BfRCache.cachedGiftNotRufList));
		listView.setDividerHeight(0);
		listView.setFastScrollEnabled(true);

		CommonGestureDetector cGD = new CommonGestureDetector();
		// No shortcut frame is passed here, unlike the other two screens.
		cGD.setContext(GiftnotrufListActivity.this, null);
		detector = new GestureDetector(GiftnotrufListActivity.this, cGD);

		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning false leaves scrolling and item clicks to the ListView, while the
				// detector only observes.
				return false;
			}
		});


	}



	@Override
	public void setHeaderText() {
		tvHeaderTitle.setText(getResources().getString(R.string.dashboard_tab_Giftnotruf));
	}

	@Override
	public void onBackPressed() {
		// Unlike the other two screens, back only finishes this activity and returns to whatever
		// screen is below it, without restarting the dashboard.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.animation_enter_while_back, R.anim.animation_leave_while_back);
	}
}
