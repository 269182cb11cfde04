/*
 * Fills the rows of a programme listing. setItems swaps in a new list. getView fills each recycled
 * or inflated row with the time, programme name, genre, channel, an optional star rating, a
 * channel-number label, a channel logo and an optional progress bar. As in the channel list, text
 * sizes are captured from the first row built and then scaled by scalePercent for every row. Logos
 * come through a Volley ImageLoader backed by a disk cache.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import com.android.volley.RequestQueue;

import com.brisatro.solofilmguidatv.R;
import com.brisatro.solofilmguidatv.VolleyApplication;

import model.ChannelItem;

import app.cache.DiskImageCache;

import java.util.List;

public class RatingListAdapter extends ArrayAdapter<ChannelItem> {

	private final ImageLoader imageLoader;
	private int themeChoice=1;
	private double scalePercent=1;
	private boolean sizesCaptured=false;
	private double baseTitleSize=0;
	private double baseSubtitleSize=0;
	private double baseCategorySize=0;
	private double baseChannelSize=0;
	private double baseDurationSize=0;

	/**
	 * themeChoice selects the logo variant. scalePercent is a percentage, so 100 leaves text sizes
	 * unchanged.
	 */
	public RatingListAdapter(Context context,int posterLogoStyle,int themeChoice,double scalePercent) {
		super(context, R.layout.listview_item_layout_rating);

		RequestQueue queue = VolleyApplication.getInstance().getRequestQueue();
        imageLoader = new ImageLoader(queue,new DiskImageCache());

		this.themeChoice=themeChoice;
		this.scalePercent=scalePercent;
	}

	public void setItems(List<ChannelItem> items) {

		clear();
		for(ChannelItem item : items){
			add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item_layout_rating, parent, false);
		}

		TextView titleView = convertView.findViewById(R.id.titleviewrating);
		TextView nameView = convertView.findViewById(R.id.nameviewrating);
		TextView categoryView = convertView.findViewById(R.id.categoryviewrating);
		TextView channelView = convertView.findViewById(R.id.channelviewrating);
		RatingBar rb= convertView.findViewById(R.id.ratingBar);
		TextView ratingnumberview = convertView.findViewById(R.id.ratingnumberview);
		ProgressBar progressBar = convertView.findViewById(R.id.progressbarrating);

		ChannelItem item = getItem(position);
		titleView.setText(item.getTime());
		nameView.setText(item.getProgramName());
		categoryView.setText(item.getGenre());
		channelView.setText(item.getChannelName());
		// The rating is reset to 0 first because the row may be recycled from an item that had
		// one. A value is parsed only when it is non-null, non-empty and not the text "null". For
		// example, "7.5" sets the bar to 7.5 and shows "7.5" beside it.
		rb.setRating(0);
		if(item.getRating()!=null && !item.getRating().equals("null") && !item.getRating().equals("")){
			rb.setRating(Float.valueOf(item.getRating()));
			ratingnumberview.setText(item.getRating());
		}
		// A zero rating, whether missing or parsed as 0, hides both the bar and the number.
		if(rb.getRating()==0){
			rb.setVisibility(View.GONE);
			ratingnumberview.setVisibility(View.GONE);
		}
		else{
			rb.setVisibility(View.VISIBLE);
			ratingnumberview.setVisibility(View.VISIBLE);
		}

		if(rb.getRating()==0){
			rb.setVisibility(View.GONE);
		}
		else{
			rb.setVisibility(View.VISIBLE);
		}

		String channelText=item.getChannelName();

		// An empty channel name, or the text "null", hides the channel label.
		if(channelText.equals("") || channelText.equals("null")){
			channelView.setVisibility(View.GONE);
		}
		else{
			channelView.setVisibility(TextView.VISIBLE);
			channelView.setText(channelText);
		}

		// URL link image
		String noSpaces=item.getChannelName().toLowerCase().replace(" ", "");
		noSpaces=noSpaces.replace("-","");
		final NetworkImageView iconView=convertView.findViewById(R.id.imageview_icon);
		TextView subTitleView = convertView.findViewById(R.id.subtitleview);

		// scale size
		double perc=scalePercent/100;
		// Sizes are captured once per adapter and then applied to every row, so recycled rows
		// don't shrink or grow further. For example, 30 px at scalePercent 80 gives 24 px. The
		// subtitle's base is read from subTitleView and the channel label's base from channelView.
		if(!sizesCaptured){

			baseTitleSize=titleView.getTextSize();
			baseSubtitleSize=nameView.getTextSize();
			baseCategorySize=categoryView.getTextSize();
			baseChannelSize=subTitleView.getTextSize();
			baseDurationSize=channelView.getTextSize();
			sizesCaptured=true;
		}

		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseTitleSize*perc));
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseSubtitleSize*perc));
		categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseCategorySize*perc));
		channelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseDurationSize*perc));
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(baseChannelSize*perc));

		if(noSpaces.equals("7gold")){noSpaces="gold7";}
		if(themeChoice!=1 && themeChoice!=2){noSpaces+="s";} // aggiunge una s

		// The "CH n" label is blanked for "NESSUN FILM" rows or when the item has no channel
		// number.
		if(item.getProgramName().equals("NESSUN FILM") || item.getChannelNumber().equals("")){
			subTitleView.setText("");
		}
		else{
			subTitleView.setText("CH "+item.getChannelNumber());
		}

		iconView.setImageUrl("http://www.logos.example/serv/plog/"+noSpaces+".vvv", imageLoader);


		// 1000 or a negative value means no progress to show
		int timeBarPercentage=item.getProgress();
		if(timeBarPercentage==1000 || timeBarPercentage<0){
			progressBar.setVisibility(View.GONE);
		}
		else{
			progressBar.setProgress(item.getProgress());
			progressBar.setVisibility(View.VISIBLE);
		}

		return convertView;
	}



}
