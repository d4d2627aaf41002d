/*
 * Builds a detail screen entirely in code as a white column. The column holds a header with a
 * cover image and title, a scrolling body and a footer of three buttons. The body holds info rows,
 * a collapsible description, a two-thumbnail strip and a two-column grid hidden behind a loading
 * spinner. A full-screen overlay gallery sits above it all and stays hidden until a thumbnail or
 * preview item is picked. Callers fill it through the setters. Button and grid item clicks go to
 * listeners supplied through setClickListener and setItemClickListener. Package-visible fields let
 * the three small listener classes toggle the description and overlay directly.
 */
package com.zaltano.cosmevideo.hd.classes.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoader;
import com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView;
import com.zaltano.cosmevideo.hd.classes.detail.widgets.IndicatorGallery;

import java.util.ArrayList;
import java.util.List;

/**
 *	
 * @Description: 视频详情信息UI
 */
class VideoDetailView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, ThumbnailSelectListener {
	private static final int FULL = LayoutParams.MATCH_PARENT;
	private static final int WRAP = LayoutParams.WRAP_CONTENT;

	private LinearLayout contentLayout;
	private FrameLayout loadingContainer;
	private ExpandedGridView gridView;
	private ImageView coverImage;
	/**
	 * Package-visible, like descriptionView, overlayGallery, previewGallery and expanded, so
	 * ExpandToggleListener and the overlay listeners can change them.
	 */
	ImageView expandButton;
	private ImageView playIcon;
	private TextView sizeView;
	private TextView thirdInfoView;
	private TextView secondInfoView;
	private TextView firstInfoView;
	TextView descriptionView;
	private TextView actionView;
	private TextView titleView;
	IndicatorGallery overlayGallery;
	IndicatorGallery previewGallery;
	private ThumbnailLayout imageStrip;
	/**
	 * Receives the footer and more-button clicks forwarded by onClick; while it is null those
	 * clicks do nothing.
	 */
	private View.OnClickListener clickListener;
	Context context;
	private ThumbnailAdapter thumbnailAdapter;
	/**
	 * A field initializer, so it already exists after super() returns, before the constructor body
	 * attaches it to the expand button and the description text.
	 */
	private OnClickListener toggleListener = new ExpandToggleListener(this);
	/**
	 * Receives grid item clicks forwarded by onItemClick; while null they are ignored.
	 */
	private AdapterView.OnItemClickListener itemClickListener = null;
	
	/**
	 * Read and inverted only by ExpandToggleListener; true pairs with the five-line cap the
	 * constructor puts on descriptionView.
	 */
	boolean expanded=true;

	public VideoDetailView(Context context) {
		super(context);
		final RelativeLayout root=this;
		this.context=context;
		// Loaded while building the preview gallery and reused for the overlay gallery created at
		// the end of the constructor.
		Bitmap dotBitmap, dotBitmapSelecte;

		// Add main content layout
		{
			contentLayout = new LinearLayout(context);
			contentLayout.setId(0);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setBackgroundColor(Color.WHITE);
			// Added first, so the overlay gallery added last is drawn above it.
			root.addView(contentLayout, new RelativeLayout.LayoutParams(FULL, FULL));
		}

		// Add content header
		{
			LinearLayout headerSection = new LinearLayout(context);
			headerSection.setOrientation(LinearLayout.HORIZONTAL);
			// All three gradient stops share one colour, so the header is a flat fill; the footer
			// below uses the same trick.
			headerSection.setBackgroundDrawable(new GradientDrawable(
					Orientation.TOP_BOTTOM, new int[] { 0xff31c7ce, 0xff31c7ce,
							0xff31c7ce }));
			contentLayout.addView(headerSection, FULL, WRAP);

			// Add separator bar
			{
				LinearLayout headerSeparator = new LinearLayout(context);
				LinearLayout.LayoutParams headerSeparatorParams = new LinearLayout.LayoutParams(
						FULL, 1);
				headerSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
				headerSeparator.setBackgroundColor(0xffb9bcbd);
				contentLayout.addView(headerSeparator, headerSeparatorParams);
			}

			// Add content header image view
			coverImage = new ImageView(context);
			coverImage.setImageResource(android.R.drawable.sym_def_app_icon);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
					WRAP, WRAP);
			iconParams.gravity = Gravity.CENTER_VERTICAL;
			iconParams.setMargins(DensityUtils.toPx(context,5),DensityUtils.toPx(context,5),DensityUtils.toPx(context,3),DensityUtils.toPx(context,5));
			headerSection.addView(coverImage, iconParams);

			// Add content header text view
			titleView = new TextView(context);
			titleView.setText("");
			titleView.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
			// Raw pixels, unlike the DensityUtils.toPx values used for the rest of the spacing.
			titleView.setPadding(15, 5, 5, 5);

			headerSection.addView(titleView);

		}

		// Add content views
		{
			ScrollView scrollable = new ScrollView(context);
			// Weight 1 lets the scroll view take whatever height the header and footer leave,
			// which keeps the footer pinned to the bottom.
			contentLayout.addView(scrollable, new LinearLayout.LayoutParams(FULL, WRAP, 1));
			{
				LinearLayout scrollableLayout = new LinearLayout(context);
				scrollableLayout.setOrientation(LinearLayout.VERTICAL);
				scrollableLayout.setPadding(DensityUtils.toPx(context, 8),DensityUtils.toPx(context, 10),
						DensityUtils.toPx(context, 8),DensityUtils.toPx(context, 6));
				scrollable.addView(scrollableLayout, new LinearLayout.LayoutParams(FULL, WRAP));
				{
					// Add info table
					LinearLayout atLayout = new LinearLayout(context);
					scrollableLayout.addView(atLayout, new LinearLayout.LayoutParams(FULL, WRAP));
					{
						LinearLayout atText = new LinearLayout(context);
						atText.setOrientation(LinearLayout.VERTICAL);
						atLayout.addView(atText, new LinearLayout.LayoutParams(FULL, WRAP));
						{
							TableLayout tableLayout = new TableLayout(context);
							TableRow rowOne = new TableRow(context);
							TableRow rowTwo = new TableRow(context);
							TableRow rowThree = new TableRow(context);
							// rowOne receives no cells; the four info labels fill rowTwo and
							// rowThree, two per row.
							tableLayout.addView(rowOne);
							tableLayout.addView(rowTwo);
							tableLayout.addView(rowThree);
							atText.addView(tableLayout);

							// Add first info
							{
								firstInfoView = new TextView(context);
								firstInfoView.setText(StringConstants.FIRST_INFO_LABEL+"：");
								firstInfoView.setTextSize(15);
								firstInfoView.setPadding(DensityUtils.toPx(context,10), 0, 0, 0);
								firstInfoView.setTextColor(0xff747778);
								firstInfoView.setSingleLine();
								firstInfoView.setEllipsize(TruncateAt.END);
								rowTwo.addView(firstInfoView);
							}

							// Add second info
							{
								secondInfoView = new TextView(context);
								secondInfoView.setText(StringConstants.SECOND_INFO_LABEL+"：");
								secondInfoView.setTextSize(15);
								secondInfoView.setPadding(DensityUtils.toPx(context,10), 0, 0, 0);
								secondInfoView.setTextColor(0xff747778);
								secondInfoView.setSingleLine();
								secondInfoView.setEllipsize(TruncateAt.END);
								rowTwo.addView(secondInfoView);
							}
							// Add third info
							{
								thirdInfoView = new TextView(context);
								thirdInfoView.setText(StringConstants.THIRD_INFO_LABEL+"：");
								thirdInfoView.setTextSize(15);
								thirdInfoView.setPadding(DensityUtils.toPx(context,10), 0, 0, 0);
								thirdInfoView.setTextColor(0xff747778);
								thirdInfoView.setSingleLine();
								thirdInfoView.setEllipsize(TruncateAt.END);
								rowThree.addView(thirdInfoView);
							}

							// Add size
							{
								sizeView = new TextView(context);
								sizeView.setText(StringConstants.SIZE_LABEL+"：");
								sizeView.setTextSize(15);
								sizeView.setPadding(DensityUtils.toPx(context,10), 0, 0, 0);
								sizeView.setTextColor(0xff747778);
								sizeView.setSingleLine();
								sizeView.setEllipsize(TruncateAt.END);
								rowThree.addView(sizeView);
							}
						}
					}

					// Add description
					LinearLayout descriptionLayout = new LinearLayout(context);
					descriptionLayout.setOrientation(LinearLayout.VERTICAL);
					scrollableLayout.addView(descriptionLayout,
							new LinearLayout.LayoutParams(FULL, WRAP));
					{
						LinearLayout descriptionText = new LinearLayout(context);
						LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(
								FULL, WRAP);
						descriptionLayoutParams.topMargin = descriptionLayoutParams.bottomMargin = DensityUtils.toPx(context,2);
						descriptionLayout.addView(descriptionText,
								descriptionLayoutParams);
						{
							TextView abstractText = new TextView(context);
							abstractText.setText(StringConstants.DESCRIPTION_LABEL + " ");
							abstractText.setTextColor(0xff747778);
							abstractText.setPadding(DensityUtils.toPx(context,10), 0, 0, 0);
							descriptionText.addView(abstractText);

							LinearLayout descriptionTextSeparator = new LinearLayout(
									context);
							LinearLayout.LayoutParams descriptionTextSeparatorParams = new LinearLayout.LayoutParams(
									FULL, 1);
							descriptionTextSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
							descriptionTextSeparatorParams.leftMargin=descriptionTextSeparatorParams.rightMargin=DensityUtils.toPx(context,8);
							descriptionTextSeparator
									.setBackgroundColor(0xffb9bcbd);
							descriptionText.addView(descriptionTextSeparator,
									descriptionTextSeparatorParams);
						}

						descriptionView = new TextView(context);
						// Starts capped at five lines to match expanded being true;
						// ExpandToggleListener later switches between 5 and Integer.MAX_VALUE.
						descriptionView.setMaxLines(5);
						
						descriptionView.setText("");
						descriptionView.setTextSize(16);
						descriptionView.setTextColor(Color.BLACK);
						
						descriptionView.setPadding(DensityUtils.toPx(context,10),0,DensityUtils.toPx(context,5),DensityUtils.toPx(context,5));

						descriptionView.setLineSpacing(DensityUtils.toPx(context,5), 1);
						descriptionLayout.addView(descriptionView);
						

						// Add expand button
						{
							expandButton = new ImageView(context);
							Drawable d=PackedBitmapLoader.getDrawable(context, 1);
							if(d!=null)
								expandButton.setImageDrawable(d);
							LinearLayout.LayoutParams expandButtonParams = new LinearLayout.LayoutParams(
									WRAP, WRAP);
							expandButtonParams.rightMargin = DensityUtils.toPx(context,10);
							expandButtonParams.gravity=Gravity.RIGHT;
							
							descriptionLayout.addView(expandButton,
									expandButtonParams);
							// The arrow and the text itself share one listener and one state flag,
							// so tapping either toggles the description.
							expandButton.setOnClickListener(toggleListener);
							descriptionView
									.setOnClickListener(toggleListener);
						}
					}
					
					
					LinearLayout previewLayout=new LinearLayout(context);
					scrollableLayout.addView(previewLayout, new LinearLayout.LayoutParams(FULL, WRAP));
					{
						previewGallery=new IndicatorGallery(context);
						
						previewGallery.setBackgroundColor(Color.rgb(236, 236, 236));
						previewGallery.setUnselectedAlpha(1.1f);
						previewGallery.setPadding(0, 20, 0, 40);
						previewGallery.setSpacing(10);
						previewGallery.setFadingEdgeLength(0);
						
						// The preview gallery only receives the indicator dots when both load, and
						// each is tagged with density 240 first.
						dotBitmap=PackedBitmapLoader.getBitmap(context, 11);
						dotBitmapSelecte=PackedBitmapLoader.getBitmap(context, 12);
						if(dotBitmap!=null&&dotBitmapSelecte!=null){
							dotBitmap.setDensity(240);
							dotBitmapSelecte.setDensity(240);
							previewGallery.setDotBitmaps(dotBitmap, dotBitmapSelecte);
						}
						
						LinearLayout.LayoutParams previewParams=new LinearLayout.LayoutParams(FULL, WRAP);
						previewParams.topMargin=DensityUtils.toPx(context,10);
						
						// Shows at most two thumbnails, fed by setImages and addPreview; a tap on
						// one comes back through setListener(this) to onItemSelected.
						imageStrip = new ThumbnailLayout(context);
						LinearLayout.LayoutParams imageStripParmas = new LinearLayout.LayoutParams(
								FULL, WRAP);
						imageStripParmas.topMargin = DensityUtils.toPx(context,4);
						previewLayout.addView(imageStrip, imageStripParmas);
						imageStrip.setListener(this);
					}
					
					// Add inner separator bar
					{
						LinearLayout innerSeparator = new LinearLayout(context);
						LinearLayout.LayoutParams innerSeparatorParams = new LinearLayout.LayoutParams(
								FULL, 1);
						innerSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
						innerSeparatorParams.topMargin=DensityUtils.toPx(context,10);
						innerSeparator.setBackgroundColor(0xffb9bcbd);
						scrollableLayout
								.addView(innerSeparator, innerSeparatorParams);
					}

					// Add more layout
					{
						LinearLayout moreLayout = new LinearLayout(context);
						moreLayout.setOrientation(LinearLayout.VERTICAL);
						scrollableLayout.addView(moreLayout, new LinearLayout.LayoutParams(FULL, WRAP));
						{
							
							
							FrameLayout actionLayout = new FrameLayout(context);
							LinearLayout.LayoutParams actionLayoutParams = new LinearLayout.LayoutParams(
									FULL, WRAP);
							actionLayoutParams.topMargin = actionLayoutParams.bottomMargin = DensityUtils.toPx(context,2);
							moreLayout.addView(actionLayout, actionLayoutParams);
							{
								TextView moreText = new TextView(context);
								moreText.setText(StringConstants.MORE_LABEL);
								moreText.setTextColor(Color.BLACK);
								moreText.setTextSize(16);
								FrameLayout.LayoutParams moreTextParams = new FrameLayout.LayoutParams(
										WRAP, WRAP);
								moreTextParams.gravity = Gravity.LEFT
										| Gravity.CENTER_VERTICAL;
								actionLayout.addView(moreText, moreTextParams);
							}
							{
								
								ImageView moreButton=new ImageView(context);
								// Pressed is added before enabled because StateListDrawable uses
								// the first matching entry and a pressed view is also enabled. In
								// the other order the pressed image would never show. An image
								// that fails to load is simply left out of the list.
								StateListDrawable moreButtonDrawable = new StateListDrawable();
								Drawable cancelPoster=PackedBitmapLoader.getDrawable(context, 7);
								if (cancelPoster != null)
									moreButtonDrawable.addState(new int[] { android.R.attr.state_pressed },cancelPoster);
								Drawable bigPoster=PackedBitmapLoader.getDrawable(context, 6);
								if (bigPoster != null)
									moreButtonDrawable.addState(new int[] { android.R.attr.state_enabled },bigPoster);
								moreButton.setBackgroundDrawable(moreButtonDrawable);

								FrameLayout.LayoutParams moreButtonParmas = new FrameLayout.LayoutParams(
										WRAP, WRAP);
								moreButtonParmas.gravity = Gravity.RIGHT
										| Gravity.CENTER_VERTICAL;
								moreButtonParmas.rightMargin=DensityUtils.toPx(context,8);
								// Tags 1, 21, 22 and 23 are what distinguish the four clickable
								// views once onClick passes them to clickListener.
								moreButton.setTag(23);
								moreButton.setOnClickListener(this);
								actionLayout.addView(moreButton, moreButtonParmas);

							}

							{
								LinearLayout moreLayoutSeparator = new LinearLayout(
										context);
								LinearLayout.LayoutParams moreLayoutSeparatorParams = new LinearLayout.LayoutParams(
										FULL, 1);
								moreLayoutSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
								moreLayoutSeparator.setBackgroundColor(0xffb9bcbd);
								moreLayout.addView(moreLayoutSeparator,
										moreLayoutSeparatorParams);
							}
							{
								FrameLayout moreViewLayout = new FrameLayout(context);
								moreLayout.addView(moreViewLayout,
										new LinearLayout.LayoutParams(FULL, WRAP));
								{
									// Starts hidden behind loadingContainer; showGrid and
									// showGridItems reveal it, and showLoading swaps back to the
									// spinner.
									gridView = new ExpandedGridView(context);
									FrameLayout.LayoutParams moreGridViewParams = new FrameLayout.LayoutParams(
											FULL, FULL, 1);
									moreGridViewParams.gravity = Gravity.CENTER_VERTICAL;
									gridView.setNumColumns(2);
									gridView.setVerticalSpacing(0);
									gridView.setHorizontalSpacing(-1);
									gridView.setOnItemClickListener(this);
									gridView.setVisibility(View.GONE);
									moreViewLayout.addView(gridView,
											moreGridViewParams);

									loadingContainer = new FrameLayout(context);
									moreViewLayout.addView(loadingContainer,
											new LinearLayout.LayoutParams(
													FULL, WRAP));
									{
										ProgressBar loadingProgressBar = new ProgressBar(
												context);
										FrameLayout.LayoutParams loadingProgressBarParams = new FrameLayout.LayoutParams(
												WRAP, WRAP);
										loadingProgressBarParams.gravity = Gravity.CENTER_VERTICAL
												| Gravity.CENTER_HORIZONTAL;

										loadingContainer.addView(
												loadingProgressBar,
												loadingProgressBarParams);
										loadingContainer
												.setVisibility(View.VISIBLE);
									}

								}

							}
						}
					}
				}
			}
		}

		// Add bar separator bar
		{
			LinearLayout barSeparator = new LinearLayout(context);
			LinearLayout.LayoutParams barSeparatorParams = new LinearLayout.LayoutParams(
					FULL, 1);
			barSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
			barSeparator.setBackgroundColor(0xffb9bcbd);
			contentLayout.addView(barSeparator, barSeparatorParams);
		}

		// Add content footer
		{
			FrameLayout footer = new FrameLayout(context);
			LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
					FULL, WRAP);
			footerParams.gravity = Gravity.BOTTOM;
			contentLayout.addView(footer, footerParams);

			LinearLayout footerWrapper = new LinearLayout(context);
			footerWrapper.setOrientation(LinearLayout.VERTICAL);

			LinearLayout buttonLayout = new LinearLayout(context);
			footerWrapper.addView(buttonLayout);

			FrameLayout.LayoutParams footerParams2 = new FrameLayout.LayoutParams(
					FULL, WRAP);
			footerParams2.gravity = Gravity.CENTER;
			footer.addView(footerWrapper, footerParams2);
			footer.setBackgroundDrawable(new GradientDrawable(
					Orientation.BOTTOM_TOP, new int[] { 0xffc0c0c0, 0xffc0c0c0,
							0xffc0c0c0 }));

			{
				// Add fancy Button
				LinearLayout.LayoutParams fancyButtonParams = new LinearLayout.LayoutParams(
						WRAP, WRAP);
				fancyButtonParams.gravity = Gravity.CENTER;
				//添加默认边距
				fancyButtonParams.setMargins(DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 0),DensityUtils.toPx(context, 5));
				Button fancyButton=new Button(context);
				StateListDrawable fancyButtonDrawable = new StateListDrawable();
				Drawable friendsPoster = PackedBitmapLoader.getDrawable(context, 15);
				if (friendsPoster != null)
					fancyButtonDrawable.addState(new int[] { android.R.attr.state_pressed },
							friendsPoster);

				Drawable freinds = PackedBitmapLoader.getDrawable(context, 14);
				if (freinds != null)
					fancyButtonDrawable.addState(new int[] { android.R.attr.state_enabled },
							freinds);
				fancyButton.setBackgroundDrawable(fancyButtonDrawable);
				buttonLayout.addView(fancyButton, fancyButtonParams);
				fancyButton.setTag(21);
				fancyButton.setOnClickListener(this);
			}

			{
				// Add warm button
				LinearLayout warmButton = new LinearLayout(context);
				
				warmButton.setGravity(Gravity.CENTER);
				StateListDrawable warmButtonDrawable = new StateListDrawable();
				NinePatchDrawable poster_stork_gr = PackedBitmapLoader
						.getNinePatchDrawable(context, 3);
				if (poster_stork_gr != null)
					warmButtonDrawable.addState(
							new int[] { android.R.attr.state_pressed },
							poster_stork_gr);

				NinePatchDrawable stork_gn = PackedBitmapLoader
						.getNinePatchDrawable(context, 2);
				if (stork_gn != null)
					warmButtonDrawable.addState(
							new int[] { android.R.attr.state_enabled }, stork_gn);

				warmButton.setBackgroundDrawable(warmButtonDrawable);
				warmButton.setTag(1);
				warmButton.setOnClickListener(this);
				LinearLayout.LayoutParams warmButtonParams = new LinearLayout.LayoutParams(
						WRAP, FULL);

				warmButtonParams.setMargins(DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 0),DensityUtils.toPx(context, 5));
				
				// Weight 1 makes this button take the row width left over by the two wrap-content
				// buttons beside it.
				warmButtonParams.weight =1.0f;
				warmButtonParams.gravity =Gravity.CENTER;

				buttonLayout.addView(warmButton, warmButtonParams);

				{
					playIcon = new ImageView(context);
					Drawable ic_media_play = PackedBitmapLoader.getDrawable(
							context, 4);

					if (ic_media_play != null) {
						playIcon.setBackgroundDrawable(ic_media_play);
					}

					LinearLayout.LayoutParams playIconParmas = new LinearLayout.LayoutParams(
							WRAP, WRAP);
					playIconParmas.rightMargin = DensityUtils.toPx(context, 5);
					warmButton.addView(playIcon, playIconParmas);
				}

				actionView = new TextView(context);
				actionView.setText(StringConstants.ACTION_LABEL);
				actionView.setTextColor(Color.WHITE);
				actionView.setTextSize(20);
				warmButton.addView(actionView, WRAP, WRAP);

			}
			{
				LinearLayout.LayoutParams cpayIButtonParams = new LinearLayout.LayoutParams(
						WRAP, WRAP);
				cpayIButtonParams.setMargins(DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 5),DensityUtils.toPx(context, 5));
				cpayIButtonParams.gravity = Gravity.CENTER;

				Button cpayIButton=new Button(context);
				StateListDrawable cpayIButtonDrawable = new StateListDrawable();
				Drawable stork_rd = PackedBitmapLoader.getDrawable(context, 9);
				if (stork_rd != null)
					cpayIButtonDrawable.addState(
							new int[] { android.R.attr.state_pressed }, stork_rd);

				Drawable burntPoster = PackedBitmapLoader.getDrawable(context, 8);
				if (burntPoster != null)
					cpayIButtonDrawable.addState(
							new int[] { android.R.attr.state_enabled }, burntPoster);
				cpayIButton.setBackgroundDrawable(cpayIButtonDrawable);
				cpayIButton.setTag(22);
				buttonLayout.addView(cpayIButton, cpayIButtonParams);
				cpayIButton.setOnClickListener(this);

			}

		}

		
		// Added to root after contentLayout so it draws on top. With MATCH_PARENT in both
		// directions it covers the whole view while visible.
		overlayGallery=new IndicatorGallery(context,-1);
		overlayGallery.setSpacing(10);
		overlayGallery.setUnselectedAlpha(1.1f);
		overlayGallery.setBackgroundColor(0xd0000000);
		overlayGallery.setPadding(0, 10, 0, 20);
		// Shares the same dot bitmaps as the preview gallery.
		overlayGallery.setDotBitmaps(dotBitmap, dotBitmapSelecte);
		RelativeLayout.LayoutParams galleryParams=new RelativeLayout.LayoutParams(FULL, FULL);
		galleryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
		galleryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0);
		root.addView(overlayGallery, galleryParams);
		// Stays hidden until onItemSelected or OverlayOpenListener makes it visible; hideOverlay
		// and OverlayDismissListener hide it again.
		overlayGallery.setVisibility(View.GONE);
		overlayGallery.setFadingEdgeLength(0);
		
		// Tapping an overlay page closes the overlay, and tapping a preview item opens it.
		overlayGallery.setOnItemClickListener(new OverlayDismissListener(this));
		
		
		previewGallery.setOnItemClickListener(new OverlayOpenListener(this));
	}

	/**
	 * Treats size as kilobytes. Above 1024 it divides by 1024 and truncates to two decimals: 2560
	 * gives 2.5M, and 1536.7 gives 1.5007, then 150, then 1.5M. Otherwise it rounds up, so 512.3
	 * gives 513K; exactly 1024 stays 1024K.
	 */
	private String formatSize(float size) {
		String ret = "";
		if (size > 1024) {
			ret = (int) ((size / 1024f) * 100) / 100f + "M";
		} else {
			ret = (int) (Math.ceil(size)) + "K";
		}
		return ret;
	}

	private WindowManager windowManager(){
		// Used by addPreview; setImages and showPlaceholders look the same service up inline.
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	public void setSize(int size) {
		// The int widens to float for formatSize; the label now carries a full-width colon plus a
		// space, unlike the placeholder text set in the constructor.
		sizeView.setText(StringConstants.SIZE_LABEL+"： " + formatSize(size));
	}

	public void setCover(Bitmap bitmap) {
		Drawable drawable = PackedBitmapLoader
				.toDrawable(getContext(), bitmap);
		// A null conversion leaves the current image, initially the default app icon.
		if(drawable!=null)
			coverImage.setImageDrawable(drawable);
	}

	public void addPreview(Bitmap pre, int pos) {
		// Null bitmaps are ignored. Positions 0 and 1 also update the thumbnail strip, while every
		// position goes to the overlay.
		if (pre != null) {
			DisplayMetrics dm = new DisplayMetrics();
			windowManager().getDefaultDisplay().getMetrics(dm);
			int densityDpi = dm.densityDpi;
			// Tags the bitmap with densityDpi / 0.8, so a 240 dpi screen gives 300. Wherever
			// bitmap density is honoured, the image then draws at 240/300, or 0.8 of its pixel
			// size.
			pre.setDensity((int)(densityDpi/0.8f));
			if(pos<2)
				imageStrip.setThumbnail(pre, pos);
			overlayGallery.setPageBitmap(pre, pos);
		}
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener=clickListener;
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener=itemClickListener;
	}

	public void setFirstInfo(String text) {
		firstInfoView.setText(StringConstants.FIRST_INFO_LABEL+"： "+text);
	}

	public void setImages(List pres) {
		// Applies the same density tagging as addPreview to every element, so each element must be
		// a non-null Bitmap for the cast and setDensity to succeed.
		for (Object obj : (List<Bitmap>) pres) {
			Bitmap pre=(Bitmap) obj;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			int densityDpi = dm.densityDpi;
			pre.setDensity((int)(densityDpi/0.8f));
		}
		overlayGallery.setItems(pres);
		// The overlay gets the full list while the strip gets at most the first two. subList is a
		// view backed by pres, not a copy.
		if(pres.size()>2&&imageStrip!=null){
			imageStrip.setThumbnails(pres.subList(0, 2));
		}else{
			imageStrip.setThumbnails(pres);
		}
	}

	public boolean hideOverlay() {
		boolean hide=false;
		// Returns true only when the overlay was open, so a caller can tell whether this call
		// closed it; contentLayout is made visible in the same step.
		if(overlayGallery.getVisibility()==View.VISIBLE){
			overlayGallery.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			hide=true;
		}
		return hide;
	}

	public void showGrid() {
		gridView.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
	}

	public void showPlaceholders(int size) {
		// Fills the overlay and strip with size copies of one placeholder bitmap. Any exception
		// from loading or from setImages is caught here.
		try{
			Bitmap dBitmap=PackedBitmapLoader.getBitmap(getContext(), 10);
			
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			int densityDpi = dm.densityDpi;
			if(dBitmap!=null){
				dBitmap.setDensity((int)(densityDpi/0.8f));
			}
			
			// When the placeholder fails to load the list stays empty. With size 3 it holds three
			// references to one Bitmap, so setImages sets the same density on it three times.
			List items=new ArrayList(size);
			for (int i = 0; i < size; i++) {
				if(dBitmap!=null)
					items.add(dBitmap);
			}
			setImages(items);
		}catch (Exception e) {
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void showGridItems(List items) {
		// Each call replaces any earlier adapter. The grid is made unfocusable and the spinner is
		// hidden, as in showGrid.
		thumbnailAdapter = new ThumbnailAdapter(context, items);
		gridView.setAdapter(thumbnailAdapter);
		thumbnailAdapter.notifyDataSetChanged();
		gridView.setFocusable(false);
		gridView.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
	}

	public void showLoading() {
		gridView.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemSelected(int pos) {
		overlayGallery.setVisibility(View.VISIBLE);
		overlayGallery.setSelection(pos);
	}

	public void setDescription(String description) {
		descriptionView.setText(description);
	}

	public void setSubtitle(String string) {}

	public void setFooter(String string) {}

	public void hidePlayIcon() {
		// GONE rather than INVISIBLE, so the icon and its right margin stop taking space and the
		// centred label shifts over.
		actionView.setText(StringConstants.ACTION_LABEL_WITHOUT_ICON);
		playIcon.setVisibility(GONE);
	}

	public void setThirdInfo(String text) {
		thirdInfoView.setText(StringConstants.THIRD_INFO_LABEL+"： "+text);		
	}

	public void setSecondInfo(String text) {
		secondInfoView.setText(StringConstants.SECOND_INFO_LABEL+"： "+text);
	}

	@Override
	public void onClick(View v) {
		// Forwards clicks from the three footer buttons and the more button; the receiver sees the
		// original view, tag included.
		if(clickListener!=null)
			clickListener.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Only gridView registers this, so position and id refer to grid items.
		if(itemClickListener!=null)
			itemClickListener.onItemClick(parent, view, position, id);
	}

}
