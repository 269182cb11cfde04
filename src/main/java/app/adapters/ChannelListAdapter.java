/*
 * Fills the rows of a channel list. setItems replaces the adapter's contents and triggers a
 * redraw. getView fills each row with the channel name, a "CH n" label, a highlight background and
 * a logo fetched through a Volley ImageLoader backed by a disk cache. Text sizes are read once
 * from the first row built and scaled by the constructor's percentage, so every later row is sized
 * from the same base values.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import com.android.volley.RequestQueue;

import com.brisatro.solofilmguidatv.R;
import com.brisatro.solofilmguidatv.VolleyApplication;

import model.ChannelItem;

import app.cache.DiskImageCache;

import java.util.List;

public class ChannelListAdapter extends ArrayAdapter<ChannelItem> {

	private final ImageLoader imageLoader;
	private int themeChoice;
	private double scalePercent;
	private boolean sizesCaptured=false;
	private double baseTitleSize=0;
	private double baseSubtitleSize=0;

	public ChannelListAdapter(Context context,int themeChoice,double scalePercent) {
		super(context,0);
		this.themeChoice=themeChoice;
		this.scalePercent=scalePercent;

		RequestQueue queue = VolleyApplication.getInstance().getRequestQueue();
        imageLoader = new ImageLoader(queue,new DiskImageCache());
	}

	/**
	 * Clears first, so the adapter holds only the new list. Duplicate items are kept as given.
	 */
	public void setItems(List<ChannelItem> items) {

		clear();
		for(ChannelItem item : items){
			add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelItem item = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item_layout, parent, false);
		}

		TextView titleView = convertView.findViewById(R.id.titleview);
		TextView subTitleView = convertView.findViewById(R.id.subtitleview);


		titleView.setText(item.getChannelName());
		// The first row gets an empty channel-number label.
		if(position>0){
			subTitleView.setText("CH "+item.getChannelNumber());
		}
		else{
			subTitleView.setText("");
		}
		double perc=scalePercent/100;

		// remember the original text sizes once, then scale them
		if(!sizesCaptured){
			baseTitleSize=titleView.getTextSize();
			baseSubtitleSize=subTitleView.getTextSize();
			sizesCaptured=true;
		}

		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseTitleSize*perc));
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseSubtitleSize*perc));
		// URL link image
		String noSpaces=item.getChannelName().toLowerCase().replace(" ", "");
		noSpaces=noSpaces.replace("-","");
		if(noSpaces.equals("7gold")){noSpaces="gold7";}
		if(themeChoice!=1 && themeChoice!=2){noSpaces+="s";} // aggiunge una s

		final NetworkImageView iconView=convertView.findViewById(R.id.imageview_icon);

        convertView.setBackgroundColor( item.getHighlightColor() );
		iconView.setImageUrl("http://www.logos.example/serv/plog/"+noSpaces+".vvv", imageLoader);


		return convertView;
	}



}
