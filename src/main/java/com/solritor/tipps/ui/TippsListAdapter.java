/*
 * Binds TippsModel entries to tipps_item rows, showing each entry's title, teaser and an image
 * decoded from assets under images/Tipps/. getView inflates a row or reuses the recycled one with
 * its ViewHolder tag, stores the holder in the shared holder field, then bindSectionHeader fills
 * it. getItem and getItemId return null and 0, so callers use their own list by index.
 */
package com.solritor.tipps.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.constants.AppConstants;
import com.solritor.models.TippsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/***
 * This adapter is used to bind data to Tipps ListView
 * 
 * 
 */
public class TippsListAdapter extends BaseAdapter {

	private static final String TIPPS_IMG_PATH = "images/Tipps/";
	private static final String LOG_TAG = TippsListAdapter.class
			.getSimpleName();
	private ArrayList<TippsModel> listData = null;
	private LayoutInflater mInflater;
	private final Context mContext;
	@SuppressWarnings("unused")
	private SectionIndexer mIndexer;
	/**
	 * Written by getView and read right after by bindSectionHeader, so the two must run in that
	 * order.
	 */
	ViewHolder holder;

	public TippsListAdapter(Context context,
			ArrayList<TippsModel> listSelectedData) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listSelectedData;
	}

	@Override
	public int getCount() {
		// Counts only tip rows; the ListView adds its header and footer around them.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views are looked up once.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.tipps_item, parent, false);
			holder = new ViewHolder();

			holder.flGiftnotruf = (FrameLayout) convertView
					.findViewById(R.id.flGiftnotruf);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.teaserTxt = (TextView) convertView
					.findViewById(R.id.teaserTxt);
			holder.tippsImg = (ImageView) convertView
					.findViewById(R.id.imgTipps);

			convertView.setTag(holder); // Set our new view holder as the tag
			// of the view

		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		bindSectionHeader(position);

		return convertView;

	}

	private void bindSectionHeader(int position) {
		holder.title
				.setText(listData.get(position).getTitle().trim());
		holder.teaserTxt.setText(listData.get(position).getTeaserText().trim());
		// The image is decoded from assets on every bind; if opening fails, the bitmap is null and
		// the row shows no image.
		holder.tippsImg.setImageBitmap(getBitmapFromAsset(listData
				.get(position).getImagePath().trim()));
		if (AppConstants.DEBUG)
			Log.d(LOG_TAG, "image path is  "
					+ listData.get(position).getImagePath().trim());
	}

	private Bitmap getBitmapFromAsset(String mImagePath) {

		Bitmap bitmap = null;
		InputStream istr;
		try {
			// For example, an image path "a.png" opens images/Tipps/a.png.
			istr = mContext.getAssets().open(TIPPS_IMG_PATH + mImagePath);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	static class ViewHolder {
		
		FrameLayout flGiftnotruf;
		TextView title;
		TextView teaserTxt;
		ImageView tippsImg;

	}
}
