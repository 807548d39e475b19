/*
 * Feeds a product list to a list view, with an A to Z indexer deciding which rows start a letter
 * section. getView inflates or reuses a row, stores its views in the shared holder field and then
 * calls bindSectionHeader. That method sets the product name, shows the letter header only on the
 * first row of a section, and hides the divider only on the last row of a section that does not
 * end the list. The SectionIndexer methods pass straight through to the indexer.
 */
package com.solritor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solritor.R;
import com.solritor.models.ProductModel;

import java.util.ArrayList;

public class CommonListAdapter extends BaseAdapter implements SectionIndexer {
	private LayoutInflater mInflater;
	private SectionIndexer mIndexer;
	private final Context mContext;

	/**
	 * getView sets this just before bindSectionHeader reads it, so the two calls must stay in that
	 * order.
	 */
	ViewHolder holder;

	private ArrayList<String> listData = null;

	private ArrayList<ProductModel> productsList = null;

	public CommonListAdapter(Context context, ArrayList<ProductModel> productList) {
		mInflater = LayoutInflater.from(context);
		mContext = context;

		this.productsList = productList;

		// The sections are the 26 letters A to Z, and the indexer maps list positions to them.
		mIndexer = new StringArrayAlphabetIndexer(this.productsList, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	@Override
	public int getCount() {
		return productsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, parent, false);
			holder = new ViewHolder();
			holder.dividerView = convertView.findViewById(R.id.list_divider);
			holder.lnrHeaderId = (LinearLayout) convertView.findViewById(R.id.lnr_lyt_headerId);
			holder.tvHeader = (TextView) convertView.findViewById(R.id.txt_list_header);
			holder.tvlistContent = (TextView) convertView.findViewById(R.id.txt_listContent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindSectionHeader(position);
		return convertView;
	}

	private void bindSectionHeader(int position) {

		holder.tvlistContent.setText(productsList.get(position).getName());

		// Removes any click listener left on the header layout of a reused row.
		holder.lnrHeaderId.setOnClickListener(null);

		int section = getSectionForPosition(position);

		// A row heads its section when it is the first position the indexer gives for that
		// section. For example, if the indexer places section 1 (B) at position 3, row 3 shows
		// header B and row 4 does not.
		if (getPositionForSection(section) == position) {
			String title = (String) mIndexer.getSections()[section];
			holder.tvHeader.setText(title);
			holder.lnrHeaderId.setVisibility(View.VISIBLE);
			holder.dividerView.setVisibility(View.GONE);//first item of a section shows the header, divider hidden
		} else {
			holder.lnrHeaderId.setVisibility(View.GONE);
			holder.dividerView.setVisibility(View.VISIBLE);//showing divider for the normal view
		}


		// This check always overrides the divider set above. With section B starting at position
		// 3, row 2 (the last A row, not the last in the list) gets 3 - 1 == 2 and hides its
		// divider, while the final row of the list shows it.
		if (position == getCount() - 1 || getPositionForSection(section + 1) - 1 != position) {
			holder.dividerView.setVisibility(View.VISIBLE);//showing divider for the last item of the list and items inside a section
		} else {
			holder.dividerView.setVisibility(View.GONE);//hide divider for the last item of each section
		}


	}

	static class ViewHolder {
		View dividerView;
		LinearLayout lnrHeaderId;
		TextView tvHeader;
		TextView tvlistContent;


	}

	@Override
	public int getPositionForSection(int section) {
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		// Without an indexer, a single blank section is reported, so callers still get a non-empty
		// array.
		return mIndexer == null ? new String[] { " " } : mIndexer.getSections();
	}

}
