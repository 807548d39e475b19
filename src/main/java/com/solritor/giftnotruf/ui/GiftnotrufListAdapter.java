/*
 * Feeds a list view with one row per GiftnotrufModel, showing its name followed by a colon and its
 * phone number. getView inflates the row layout only when no recycled view is passed in, and
 * caches the row's views in a ViewHolder stored as the view's tag. It then points the shared
 * holder field at that row, and bindSectionHeader fills it from the list entry at the same
 * position.
 */
package com.solritor.giftnotruf.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.models.GiftnotrufModel;

import java.util.ArrayList;

public class GiftnotrufListAdapter extends BaseAdapter {

	/**
	 * variable declarations
	 */
	private Context				mContext					= null;
	private LayoutInflater		mInflater;
	private ArrayList<GiftnotrufModel>	giftnotrufListData	= null;
	/**
	 * Carries the current row's holder from getView to bindSectionHeader; each getView call
	 * overwrites it, so bindSectionHeader must run right after it is set.
	 */
	ViewHolder holder;

	/**
	 * constructor
	 * @param context : parent context
	 * @param listData : adapter data
	 */
	public GiftnotrufListAdapter(Context context, ArrayList<GiftnotrufModel> listData) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		giftnotrufListData = listData;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			// Passing parent with attachToRoot false gives the row the list's layout params
			// without adding it; the list adds the returned view itself.
			convertView = mInflater.inflate(R.layout.giftnotruf_list_item, parent, false);

			holder = new ViewHolder();

			holder.flGiftnotruf = (FrameLayout) convertView.findViewById(R.id.flGiftnotruf);
			holder.countryName = (TextView) convertView.findViewById(R.id.countryName);
			holder.countryNumber = (TextView) convertView.findViewById(R.id.countryNumber);

			// Storing the holder as the tag lets a recycled view skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		}

		else {

			holder = (ViewHolder) convertView.getTag();
		}

		bindSectionHeader( position);

		return convertView;
	}

	private void bindSectionHeader( int position) {
		// For example, a name Deutschland with phone 112 shows as "Deutschland: " in one view and
		// "112" in the other.
		holder.countryName.setText(giftnotrufListData.get(position).getName() + ": ");

		holder.countryNumber.setText(giftnotrufListData.get(position).getPhone());

	}

	@Override
	public int getCount() {

		// The row count is read from the list on every call, so changes to the passed list show up
		// after the adapter is refreshed.
		return giftnotrufListData.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	static class ViewHolder {
		FrameLayout flGiftnotruf;
		TextView countryName;
		TextView countryNumber;
	}
}
