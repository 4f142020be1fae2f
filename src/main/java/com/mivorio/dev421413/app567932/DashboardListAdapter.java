package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A custom adapter that fills the dashboard list with rows. Each row
 * consists of the dashboard item's thumbnail, title and subtitle. Titles
 * and subtitles come from string array resources; the position of an
 * element inside the arrays is the index of the dashboard item.
 */
public class DashboardListAdapter extends BaseAdapter
{
	private final Context		context;
	protected final LayoutInflater inflater;
	private String[]			titles;
	private String[]			subtitles;
	/**
	 * Used when R.color.secondary_color cannot be resolved or there are no resources.
	 */
	private int					fallbackColor;
	
	private final boolean showSubtitles = true;
	
	protected int rowLayoutId;			// the resource ID of the row's layout XML
	protected int thumbnailId;			// the resource ID of the thumbnail view of the row
	protected int titleId;				// the resource ID of the title view of the row
	protected int subtitleId;			// the resource ID of the subtitle view of the row
	private TypedArray typedArray;
	private IconLoader imageLoader = null;
	private Bitmap placeholder = null;
	
	/**
	 * Constructor of the list adapter.
	 *  
	 * @param context the context used to extract element data from the
	 * project's resources.
	 */
	public DashboardListAdapter(Context context)
	{
		this.context = context;
		
		inflater = LayoutInflater.from(context);
		
		rowLayoutId = R.layout.mivorio_dashboard_list_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		
		Resources resources = context.getResources();
		
		if (resources != null)
		{
			titles = resources.getStringArray(R.array.activity_000_titles);
			subtitles = resources.getStringArray(R.array.activity_000_subtitles);
			imageLoader = new IconLoader(new LruDrawableStore(context), context);
			
			try {
				fallbackColor = resources.getColor(R.color.secondary_color);
				// Returns early so the hard-coded fallback color below does not overwrite the
				// resource color.
				return;
			} catch (Resources.NotFoundException e) {
				// falls back to the default color below
			}
		}
		
		fallbackColor = 0xff0084c1;
	}
	
	/**
	 * Frees the typed array and the image loader. After this call the adapter should not be used.
	 */
	public final void release() {
		if (typedArray != null) {
			typedArray.recycle();
		}
		if (imageLoader != null) {
			imageLoader.recycle();
		}
	}
	
	/**
	 * Passes the new context's resources to the image loader, for example after a configuration
	 * change. Does nothing on a null context or before the loader exists.
	 */
	public final void updateResources(Context context) {
		if (context == null || imageLoader == null) {
			return;
		}
		final Resources res = context.getResources();
		if (res != null) {
			imageLoader.updateResources(res);
		}
	}

	/**
	 * Gets the number of dashboard items. The value obtained depends on the
	 * number of array elements in the array resource "activity_000_titles".
	 * 
	 * @return number of dashboard items
	 */
	public int getCount()
	{
		return titles.length;
	}

	public Object getItem(int position)
	{
		// not implemented
		return null;
	}

	/**
	 * The item ID matches the index into the arrays ({@link #titles},
	 * {@link #subtitles}).
	 */
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Recycled rows must carry a DashboardViewHolder tag. A row without one is returned unchanged.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final View		view;
		
		if (convertView == null)
		{
			view = inflater.inflate(rowLayoutId, parent, false);
			
			if (view != null) {
				final DashboardViewHolder	holder = new DashboardViewHolder();
				
				holder.titleView = (TextView) view.findViewById(titleId);
				holder.subtitleView = (TextView) view.findViewById(subtitleId);
				holder.thumbnailView = (ImageView) view.findViewById(thumbnailId);
	
				view.setTag(holder);
			}
		} else {
			view = convertView;
		}
		
		if (view == null) {
			return null;
		}
		
		final DashboardViewHolder	holder = (DashboardViewHolder) view.getTag();
		
		if (holder == null) {
			return view;
		}
		
		if (holder.thumbnailView != null)
		{
			final ImageViewTarget		target = new ImageViewTarget(holder.thumbnailView, position);
			// The position tag lets a late thumbnail load check that the view still belongs to
			// this row. It is cleared once a cached drawable is set.
			holder.thumbnailView.setTag(position);
			final IconLoader loader = imageLoader;
			Drawable d;
			lookup: {
				// use the cached drawable if there is one
				if (loader.store.contains(position)) {
					d = loader.store.get(position);
					if (d != null) {
						break lookup;
					}
				}
				// otherwise queue a load request and make sure the worker thread runs
				final IconRequest request = new IconRequest(loader);
				request.iconId = position;
				request.callback = target;
				synchronized (loader.requests) {
					loader.requests.add(request);
					// The worker exits once it finds the list empty, and a Thread cannot be
					// restarted, so a request that makes the list non-empty, like one that finds the
					// worker terminated, starts a new Thread on the same runnable.
					if (loader.thread.getState() == Thread.State.NEW) {
						loader.thread.start();
					} else if (loader.requests.size() == 1 || loader.thread.getState() == Thread.State.TERMINATED) {
						loader.thread = new Thread(loader.worker);
						loader.thread.start();
					}
				}
				d = null;
			}
			if (d != null) {
				holder.thumbnailView.setImageDrawable(d);
				holder.thumbnailView.setTag(null);
			} else {
				// Clears the old image so a recycled row does not show another item's thumbnail
				// while its load is pending.
				holder.thumbnailView.setImageBitmap(null);
			}
		}
	    if (holder.subtitleView != null)
	    {
	    	// The subtitles array must be at least as long as titles, or this throws for the last
	    	// positions.
	    	String value = subtitles[position];
	    	holder.subtitleView.setText(value);
	    	// An empty subtitle hides the view, so the title gets the row's space.
	    	if (showSubtitles && !value.equals("")) {
	    		holder.subtitleView.setVisibility(View.VISIBLE);
	    	} else {
	    		holder.subtitleView.setVisibility(View.GONE);
	    	}
	    }
	    if (holder.titleView != null)
	    {
	    	holder.titleView.setText(titles[position]);
	    	
	    }
		return view;
	}

	/**
	 * IDs are array indexes, which stay stable because the arrays are fixed resources.
	 */
	public boolean hasStableIds()
	{
		return true;
	}

}
