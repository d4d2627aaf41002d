/*
 * Builds a complete details page in code: a title bar with an icon and a title, a scrolling body
 * and a fixed bottom bar of buttons. The scrolling body holds developer, update, version and size
 * labels, a description that can be expanded, a two-item screenshot preview strip, a privacy
 * header, and a two-column grid that takes the place of a loading spinner. After construction, the
 * public setters fill in text and images. Screenshot bitmaps go to the preview strip (only the
 * first two) and to a fullscreen gallery layered over the page. Choosing a preview or thumbnail
 * opens that gallery at the chosen position, and tapping inside it or calling
 * hideFullscreenGallery closes it again. Button and grid taps are not handled here: they are
 * forwarded to the listeners given to setOuterClickListener and setItemClickListener.
 */
package com.zaltano.cosmevideo.hd.classes.detail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.zaltano.cosmevideo.hd.classes.detail.DensityUtils;
import com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView;
import com.zaltano.cosmevideo.hd.classes.detail.widgets.IndicatorGallery;
import com.zaltano.cosmevideo.hd.classes.overlay2.VideoAdapter;
import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plays three listener roles for its own children: onClick for the tagged controls, onItemClick
 * for the screenshot grid, and onSelected for the preview strip.
 */
public class DetailView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, ThumbnailSelectListener {
    /**
     * Fields left without private are package-visible; FullscreenDismissListener and
     * ThumbnailClickListener read thumbnailGallery and fullscreenGallery directly.
     */
    TextView descriptionView;
    /**
     * Receives every click from the four controls tagged 1 to 4 through onClick; while it is null
     * those clicks do nothing.
     */
    private View.OnClickListener outerClickListener;
    boolean expanded = true;
    ImageView expandIcon;

    /**
     * One listener instance serves both the expand icon and the description text, so a tap on
     * either triggers the same action. Field initializers run before the constructor body, so it
     * already exists when it is attached there.
     */
    private View.OnClickListener toggleClickListener = new ExpandToggleListener(this);

    IndicatorGallery thumbnailGallery;
    /**
     * Receives taps on screenshot grid items through onItemClick; while null they are dropped.
     */
    private AdapterView.OnItemClickListener itemClickListener = null;
    private ImageView downloadIcon;
    private TextView downloadLabel;
    private TextView titleView;
    private TextView updateView;
    private TextView sizeView;
    private ImageView appIcon;
    private LinearLayout contentLayout;
    private TextView versionView;
    private TextView developerView;

    /**
     * Shows at most two screenshots and reports a chosen one back through onSelected.
     */
    private ThumbnailStrip previewStrip;
    /**
     * Stays hidden, with loadingContainer shown in its place, until showGrid or showScreenshots is
     * called.
     */
    private ExpandedGridView screenshotGrid;

    /**
     * Replaced by a new adapter on each showScreenshots call.
     */
    private VideoAdapter screenshotAdapter;
    /**
     * Overlay added to this layout after contentLayout, so it is drawn on top of the page; it
     * starts GONE.
     */
    IndicatorGallery fullscreenGallery;
    /**
     * Holds the spinner; it is visible at start and after showLoading, always the opposite of
     * screenshotGrid.
     */
    private FrameLayout loadingContainer;
    protected Context context;

    /**
     * Builds the whole view tree; the order of the addView calls on contentLayout is the
     * top-to-bottom order on screen: title bar, rule, scroll body, rule, bottom button bar.
     */
    public DetailView(Context context) {
        super(context);
        this.context = context;
        final Context context2 = context;
        // If any step throws, the empty catch swallows it and construction stops at that step,
        // keeping the views added so far and leaving later fields null.
        try {
            this.contentLayout = new LinearLayout(context2);
            this.contentLayout.setId(0);
            this.contentLayout.setOrientation(LinearLayout.VERTICAL);
            this.contentLayout.setBackgroundColor(-1);
            // Both -1 values are MATCH_PARENT, so the column fills this RelativeLayout.
            RelativeLayout.LayoutParams contentFrame = new RelativeLayout.LayoutParams(-1, -1);
            addView(this.contentLayout, contentFrame);
            // result is not used
            Color.parseColor(EncodedStrings.themeColor);
            LinearLayout titleBar = new LinearLayout(context2);
            titleBar.setOrientation(LinearLayout.HORIZONTAL);
            // All three gradient stops are the same value, so the bar is one flat colour even
            // though it is drawn by a GradientDrawable.
            titleBar.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-13514802, -13514802, -13514802}));
            this.contentLayout.addView(titleBar, -1, -2);
            LinearLayout verticalBar = new LinearLayout(context2);
            // A height of 1 raw pixel makes a thin rule under the title bar; gravity 16 is
            // CENTER_VERTICAL.
            LinearLayout.LayoutParams vertBarLayout = new LinearLayout.LayoutParams(-1, 1);
            vertBarLayout.gravity = 16;
            verticalBar.setBackgroundColor(-4604739);
            this.contentLayout.addView(verticalBar, vertBarLayout);
            this.appIcon = new ImageView(context2);
            // Shows the platform default icon until setIcon supplies a usable one.
            this.appIcon.setImageResource(android.R.drawable.sym_def_app_icon);
            LinearLayout.LayoutParams appIconLayout = new LinearLayout.LayoutParams(-2, -2);
            appIconLayout.gravity = 16;
            appIconLayout.setMargins(DensityUtils.toPx(context2, 5), DensityUtils.toPx(context2, 5), DensityUtils.toPx(context2, 3), DensityUtils.toPx(context2, 5));
            titleBar.addView(this.appIcon, appIconLayout);
            this.titleView = new TextView(context2);
            this.titleView.setText("");
            this.titleView.setTextSize(18.0f);
            this.titleView.setTextColor(-16777216);
            this.titleView.setPadding(15, 5, 5, 5);
            titleBar.addView(this.titleView);
            ScrollView descScrollView = new ScrollView(context2);
            // Weight 1 gives the scroll view whatever height is left between the title bar and the
            // bottom bar, so the buttons stay visible however long the content grows.
            this.contentLayout.addView(descScrollView, new LinearLayout.LayoutParams(-1, -2, 1.0f));
            LinearLayout descContainer = new LinearLayout(context2);
            descContainer.setOrientation(LinearLayout.VERTICAL);
            descContainer.setPadding(DensityUtils.toPx(context2, 8), DensityUtils.toPx(context2, 10), DensityUtils.toPx(context2, 8), DensityUtils.toPx(context2, 6));
            descScrollView.addView(descContainer, new LinearLayout.LayoutParams(-1, -2));
            LinearLayout infoContainer = new LinearLayout(context2);
            descContainer.addView(infoContainer, new LinearLayout.LayoutParams(-1, -2));
            LinearLayout infoText = new LinearLayout(context2);
            infoText.setOrientation(LinearLayout.VERTICAL);
            infoContainer.addView(infoText, new LinearLayout.LayoutParams(-1, -2));
            // Developer and update labels share one row, and version and size the next; each
            // starts as its caption plus a full-width colon, and the setters later replace the
            // text with caption, colon, space and value.
            TableLayout infoTable = new TableLayout(context2);
            TableRow developerRow = new TableRow(context2);
            TableRow versionRow = new TableRow(context2);
            TableRow buttonRow = new TableRow(context2);
            infoTable.addView(developerRow);
            infoTable.addView(versionRow);
            infoTable.addView(buttonRow);
            infoText.addView(infoTable);
            this.developerView = new TextView(context2);
            this.developerView.setText(new StringBuilder(String.valueOf(EncodedStrings.developerLabel)).append("：").toString());
            this.developerView.setTextSize(15.0f);
            this.developerView.setPadding(DensityUtils.toPx(context2, 10), 0, 0, 0);
            this.developerView.setTextColor(-9144456);
            // Single line with an end ellipsis cuts long values off instead of widening the table
            // column.
            this.developerView.setSingleLine();
            this.developerView.setEllipsize(TextUtils.TruncateAt.END);
            versionRow.addView(this.developerView);
            this.updateView = new TextView(context2);
            this.updateView.setText(new StringBuilder(String.valueOf(EncodedStrings.updateLabel)).append("：").toString());
            this.updateView.setTextSize(15.0f);
            this.updateView.setPadding(DensityUtils.toPx(context2, 10), 0, 0, 0);
            this.updateView.setTextColor(-9144456);
            this.updateView.setSingleLine();
            this.updateView.setEllipsize(TextUtils.TruncateAt.END);
            versionRow.addView(this.updateView);
            this.versionView = new TextView(context2);
            this.versionView.setText(new StringBuilder(String.valueOf(EncodedStrings.versionLabel)).append("：").toString());
            this.versionView.setTextSize(15.0f);
            this.versionView.setPadding(DensityUtils.toPx(context2, 10), 0, 0, 0);
            this.versionView.setTextColor(-9144456);
            this.versionView.setSingleLine();
            this.versionView.setEllipsize(TextUtils.TruncateAt.END);
            buttonRow.addView(this.versionView);
            this.sizeView = new TextView(context2);
            this.sizeView.setText(new StringBuilder(String.valueOf(EncodedStrings.sizeLabel)).append("：").toString());
            this.sizeView.setTextSize(15.0f);
            this.sizeView.setPadding(DensityUtils.toPx(context2, 10), 0, 0, 0);
            this.sizeView.setTextColor(-9144456);
            this.sizeView.setSingleLine();
            this.sizeView.setEllipsize(TextUtils.TruncateAt.END);
            buttonRow.addView(this.sizeView);
            // Description block: a header row with caption and rule, then the text, then the
            // expand icon.
            LinearLayout descContainer2 = new LinearLayout(context2);
            descContainer2.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams descContainerlayout = new LinearLayout.LayoutParams(-1, -2);
            descContainer.addView(descContainer2, descContainerlayout);
            LinearLayout descTopLayout = new LinearLayout(context2);
            descContainerlayout = new LinearLayout.LayoutParams(-1, -2);
            descContainerlayout.topMargin = DensityUtils.toPx(context2, 2);
            descContainerlayout.bottomMargin = DensityUtils.toPx(context2, 2);
            descContainer2.addView(descTopLayout, descContainerlayout);
            TextView descLabel = new TextView(context2);
            descLabel.setText(new StringBuilder(String.valueOf(EncodedStrings.descriptionLabel)).append(" ").toString());
            descLabel.setTextColor(-9144456);
            descLabel.setPadding(DensityUtils.toPx(context2, 10), 0, 0, 0);
            descTopLayout.addView(descLabel);
            LinearLayout divider2 = new LinearLayout(context2);
            // The 1-pixel rule sits beside the caption in the horizontal header row, vertically
            // centred.
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(-1, 1);
            dividerLayoutParams.gravity = 16;
            dividerLayoutParams.leftMargin = DensityUtils.toPx(context2, 8);
            dividerLayoutParams.rightMargin = DensityUtils.toPx(context2, 8);
            divider2.setBackgroundColor(-4604739);
            descTopLayout.addView(divider2, dividerLayoutParams);
            this.descriptionView = new TextView(context2);
            // Starts limited to five lines; the shared toggle listener is attached to this text
            // and to expandIcon below.
            this.descriptionView.setMaxLines(5);
            this.descriptionView.setText("");
            this.descriptionView.setTextSize(16.0f);
            this.descriptionView.setTextColor(-16777216);
            this.descriptionView.setPadding(DensityUtils.toPx(context2, 10), 0, DensityUtils.toPx(context2, 5), DensityUtils.toPx(context2, 5));
            this.descriptionView.setLineSpacing((float) DensityUtils.toPx(context2, 5), 1.0f);
            descContainer2.addView(this.descriptionView);
            this.expandIcon = new ImageView(context2);
            this.expandIcon.setImageDrawable(PackedBitmapLoader.getDrawable(context2, 1));
            descContainerlayout = new LinearLayout.LayoutParams(-2, -2);
            descContainerlayout.rightMargin = DensityUtils.toPx(context2, 10);
            // Gravity 5 is RIGHT, so the icon sits at the right edge under the text.
            descContainerlayout.gravity = 5;
            descContainer2.addView(this.expandIcon, descContainerlayout);
            this.expandIcon.setOnClickListener(this.toggleClickListener);
            this.descriptionView.setOnClickListener(this.toggleClickListener);
            LinearLayout galleryLayout = new LinearLayout(context2);
            descContainer.addView(galleryLayout, new LinearLayout.LayoutParams(-1, -2));
            this.thumbnailGallery = new IndicatorGallery(context2);
            this.thumbnailGallery.setBackgroundColor(Color.rgb(236, 236, 236));
            this.thumbnailGallery.setUnselectedAlpha(1.1f);
            this.thumbnailGallery.setPadding(0, 20, 0, 40);
            this.thumbnailGallery.setSpacing(10);
            this.thumbnailGallery.setFadingEdgeLength(0);
            // Both dot bitmaps are marked as 240 dpi (DENSITY_HIGH), so they are scaled from that
            // density to the screen's when drawn.
            Bitmap thumbDotOn = PackedBitmapLoader.getBitmap(context2, 11);
            Bitmap thumbDotOff = PackedBitmapLoader.getBitmap(context2, 12);
            if (thumbDotOn != null) {
                thumbDotOn.setDensity(240);
            }
            if (thumbDotOff != null) {
                thumbDotOff.setDensity(240);
            }
            // The thumbnail gallery gets dot bitmaps only when both loaded.
            if (!(thumbDotOn == null || thumbDotOff == null)) {
                this.thumbnailGallery.setDotBitmaps(thumbDotOn, thumbDotOff);
            }
            LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(-1, -2);
            previewParams.topMargin = DensityUtils.toPx(context2, 10);
            this.previewStrip = new ThumbnailStrip(this.context);
            previewParams = new LinearLayout.LayoutParams(-1, -2);
            previewParams.topMargin = DensityUtils.toPx(this.context, 4);
            galleryLayout.addView(this.previewStrip, previewParams);
            // With this view as listener, a preview tap reaches onSelected and opens the
            // fullscreen gallery.
            this.previewStrip.setListener(this);
            LinearLayout infoDivider = new LinearLayout(context2);
            LinearLayout.LayoutParams infoDividerLayoutParams = new LinearLayout.LayoutParams(-1, 1);
            infoDividerLayoutParams.gravity = 16;
            infoDividerLayoutParams.topMargin = DensityUtils.toPx(context2, 10);
            infoDivider.setBackgroundColor(-4604739);
            descContainer.addView(infoDivider, infoDividerLayoutParams);
            // Privacy block: a header with a title and a tappable image, a rule, then a frame
            // where the grid and spinner overlap.
            LinearLayout privacyContainer = new LinearLayout(context2);
            privacyContainer.setOrientation(LinearLayout.VERTICAL);
            descContainer.addView(privacyContainer, new LinearLayout.LayoutParams(-1, -2));
            FrameLayout privacyTopBar = new FrameLayout(context2);
            LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(-1, -2);
            titleViewParams.topMargin = DensityUtils.toPx(context2, 2);
            titleViewParams.bottomMargin = DensityUtils.toPx(context2, 2);
            privacyContainer.addView(privacyTopBar, titleViewParams);
            TextView privacyLabel = new TextView(context2);
            privacyLabel.setText(new StringBuilder(String.valueOf(EncodedStrings.privacyTitle)).append("：").toString());
            privacyLabel.setTextColor(-16777216);
            privacyLabel.setTextSize(16.0f);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2);
            // 19 is CENTER_VERTICAL|LEFT and 21 below is CENTER_VERTICAL|RIGHT, putting the title
            // and the image at opposite ends of the same bar.
            labelParams.gravity = 19;
            privacyTopBar.addView(privacyLabel, labelParams);
            ImageView permissionsFrame = new ImageView(context2);
            // A StateListDrawable uses the first state that matches, so pressed is added before
            // enabled; an enabled view being pressed matches both and must show the pressed image.
            StateListDrawable permissionsButtonDrawables = new StateListDrawable();
            permissionsButtonDrawables.addState(new int[]{android.R.attr.state_pressed}, PackedBitmapLoader.getDrawable(context2, 7));
            permissionsButtonDrawables.addState(new int[]{android.R.attr.state_enabled}, PackedBitmapLoader.getDrawable(context2, 6));
            permissionsFrame.setBackgroundDrawable(permissionsButtonDrawables);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-2, -2);
            imageParams.gravity = 21;
            imageParams.rightMargin = DensityUtils.toPx(context2, 8);
            // Tag 4 lets outerClickListener tell this image apart from the bottom-bar controls
            // tagged 1 to 3.
            permissionsFrame.setTag(4);
            permissionsFrame.setOnClickListener(this);
            privacyTopBar.addView(permissionsFrame, imageParams);
            LinearLayout imageBar = new LinearLayout(context2);
            LinearLayout.LayoutParams limitedLayoutParms = new LinearLayout.LayoutParams(-1, 1);
            limitedLayoutParms.gravity = 16;
            imageBar.setBackgroundColor(-4604739);
            privacyContainer.addView(imageBar, limitedLayoutParms);
            FrameLayout imageContainer = new FrameLayout(context2);
            privacyContainer.addView(imageContainer, new LinearLayout.LayoutParams(-1, -2));
            this.screenshotGrid = new ExpandedGridView(context2);
            FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(-1, -1, 1);
            gridParams.gravity = 16;
            // Two columns; the grid starts GONE (8) while the spinner shows.
            this.screenshotGrid.setNumColumns(2);
            this.screenshotGrid.setVerticalSpacing(0);
            this.screenshotGrid.setHorizontalSpacing(-1);
            this.screenshotGrid.setOnItemClickListener(this);
            this.screenshotGrid.setVisibility(8);
            imageContainer.addView(this.screenshotGrid, gridParams);
            // Grid and loading container share one FrameLayout cell; showGrid, showScreenshots and
            // showLoading keep exactly one of them visible.
            this.loadingContainer = new FrameLayout(context2);
            imageContainer.addView(this.loadingContainer, new LinearLayout.LayoutParams(-1, -2));
            ProgressBar progressBar = new ProgressBar(context2);
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-2, -2);
            // 17 is CENTER, placing the spinner in the middle of its frame.
            progressParams.gravity = 17;
            this.loadingContainer.addView(progressBar, progressParams);
            this.loadingContainer.setVisibility(0);
            LinearLayout buttonDivider = new LinearLayout(context2);
            LinearLayout.LayoutParams buttonDividerLayoutParams = new LinearLayout.LayoutParams(-1, 1);
            buttonDividerLayoutParams.gravity = 16;
            buttonDivider.setBackgroundColor(-4604739);
            this.contentLayout.addView(buttonDivider, buttonDividerLayoutParams);
            // The bar sits outside the scroll view, after it in contentLayout, so it stays fixed
            // at the bottom while the body scrolls.
            FrameLayout buttonContainer = new FrameLayout(context2);
            LinearLayout.LayoutParams buttonContainerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            buttonContainerLayoutParams.gravity = 80;
            this.contentLayout.addView(buttonContainer, buttonContainerLayoutParams);
            LinearLayout buttonLayout = new LinearLayout(context2);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout buttonRowLayout = new LinearLayout(context2);
            buttonLayout.addView(buttonRowLayout);
            FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(-1, -2);
            buttonLayoutParams.gravity = 17;
            buttonContainer.addView(buttonLayout, buttonLayoutParams);
            buttonContainer.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-4144960, -4144960, -4144960}));
            // Bottom row from left to right: install button (tag 2), download wrapper (tag 1) and
            // close button (tag 3), all routed to onClick.
            LinearLayout.LayoutParams installButtonParams = new LinearLayout.LayoutParams(-2, -2);
            installButtonParams.gravity = 17;
            installButtonParams.setMargins(DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 0), DensityUtils.toPx(this.context, 5));
            Button installButton = new Button(context2);
            StateListDrawable installDrawable = new StateListDrawable();
            installDrawable.addState(new int[]{android.R.attr.state_pressed}, PackedBitmapLoader.getDrawable(context2, 15));
            installDrawable.addState(new int[]{android.R.attr.state_enabled}, PackedBitmapLoader.getDrawable(context2, 14));
            installButton.setBackgroundDrawable(installDrawable);
            buttonRowLayout.addView(installButton, installButtonParams);
            installButton.setTag(2);
            installButton.setOnClickListener(this);
            LinearLayout imageViewWrapper = new LinearLayout(context2);
            imageViewWrapper.setGravity(17);
            StateListDrawable joinButtonDrawables = new StateListDrawable();
            // Each nine-patch state is added only if it loaded; if neither did, the wrapper gets
            // an empty state list and no visible background.
            NinePatchDrawable hotButtonActive = PackedBitmapLoader.getNinePatchDrawable(context2, 3);
            NinePatchDrawable hotButtonEnabled = PackedBitmapLoader.getNinePatchDrawable(context2, 2);
            if (hotButtonActive != null) {
                joinButtonDrawables.addState(new int[]{android.R.attr.state_pressed}, hotButtonActive);
            }
            if (hotButtonEnabled != null) {
                joinButtonDrawables.addState(new int[]{android.R.attr.state_enabled}, hotButtonEnabled);
            }
            imageViewWrapper.setBackgroundDrawable(joinButtonDrawables);
            imageViewWrapper.setTag(1);
            imageViewWrapper.setOnClickListener(this);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -1);
            iconParams.setMargins(DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 0), DensityUtils.toPx(this.context, 5));
            // Weight 1 gives the wrapper the width left over by the two wrap-content buttons, and
            // MATCH_PARENT height matches it to the row.
            iconParams.weight = 1.0f;
            iconParams.gravity = 17;
            buttonRowLayout.addView(imageViewWrapper, iconParams);
            this.downloadIcon = new ImageView(context2);
            this.downloadIcon.setBackgroundDrawable(PackedBitmapLoader.getDrawable(context2, 4));
            LinearLayout.LayoutParams joinIconParams = new LinearLayout.LayoutParams(-2, -2);
            joinIconParams.rightMargin = DensityUtils.toPx(this.context, 5);
            imageViewWrapper.addView(this.downloadIcon, joinIconParams);
            this.downloadLabel = new TextView(context2);
            this.downloadLabel.setText(EncodedStrings.downloadText);
            this.downloadLabel.setTextColor(-1);
            this.downloadLabel.setTextSize(20.0f);
            imageViewWrapper.addView(this.downloadLabel, -2, -2);
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(-2, -2);
            closeParams.setMargins(DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 5), DensityUtils.toPx(this.context, 5));
            closeParams.gravity = 17;
            Button closeButton = new Button(context2);
            StateListDrawable closeDrawable = new StateListDrawable();
            closeDrawable.addState(new int[]{android.R.attr.state_pressed}, PackedBitmapLoader.getDrawable(context2, 9));
            closeDrawable.addState(new int[]{android.R.attr.state_enabled}, PackedBitmapLoader.getDrawable(context2, 8));
            closeButton.setBackgroundDrawable(closeDrawable);
            closeButton.setTag(3);
            buttonRowLayout.addView(closeButton, closeParams);
            closeButton.setOnClickListener(this);
            this.fullscreenGallery = new IndicatorGallery(context2, -1);
            this.fullscreenGallery.setSpacing(10);
            this.fullscreenGallery.setUnselectedAlpha(1.1f);
            this.fullscreenGallery.setBackgroundColor(-805306368);
            this.fullscreenGallery.setPadding(0, 10, 0, 20);
            this.fullscreenGallery.setDotBitmaps(thumbDotOn, thumbDotOff);
            // MATCH_PARENT on both sides makes the overlay cover the whole view, including the
            // title and button bars.
            RelativeLayout.LayoutParams fsParams = new RelativeLayout.LayoutParams(-1, -1);
            fsParams.addRule(10, 0);
            fsParams.addRule(12, 0);
            addView(this.fullscreenGallery, fsParams);
            this.fullscreenGallery.setVisibility(8);
            this.fullscreenGallery.setFadingEdgeLength(0);
            // A tap inside the fullscreen gallery closes it; a tap on a thumbnail opens it at that
            // position.
            this.fullscreenGallery.setOnItemClickListener(new FullscreenDismissListener(this));
            this.thumbnailGallery.setOnItemClickListener(new ThumbnailClickListener(this));
        } catch (Exception ex) {
        }

    }

    /**
     * The input is read as kilobytes. Above 1024 it divides by 1024 and truncates to two decimals
     * through the int cast: 1500 → 1.4648 → 146 → "1.46M", and 2047 → 1.999 → 199 → "1.99M". At or
     * below 1024 it rounds up: 500.3 → "501K", 1024 → "1024K".
     */
    private String formatSize(float bytes) {
        if (bytes > 1024.0f) {
            return new StringBuilder(String.valueOf((((int) ((bytes / 1024.0f) * 100.0f)) / 100.0f))).append("M").toString();
        }
        return new StringBuilder(String.valueOf((int) Math.ceil((double) bytes))).append("K").toString();
    }

    /**
     * Looked up from the stored context on each call; used only to read display metrics.
     */
    private WindowManager getWindowManager() {
        return (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * For example, 2048 gives the size caption followed by "： 2.0M", since 2.0f prints with one
     * decimal.
     */
    public void setSize(int size) {
        this.sizeView.setText(EncodedStrings.sizeLabel + "： " + formatSize((float) size));
    }

    /**
     * Keeps the current icon when the bitmap cannot be turned into a drawable.
     */
    public void setIcon(Bitmap icon) {
        Drawable d = PackedBitmapLoader.toDrawable(getContext(), icon);
        if (d != null) {
            this.appIcon.setImageDrawable(d);
        }
    }

    /**
     * Dividing densityDpi by 0.8 marks the bitmap as denser than the screen, so it is drawn at 80%
     * of its pixel size: on a 240 dpi screen the density becomes 300, and 240/300 = 0.8. Only
     * indexes 0 and 1 reach the preview strip; every index reaches the fullscreen gallery. The
     * passed bitmap is changed in place.
     */
    public void addScreenshot(Bitmap screenshot, int index) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenshot.setDensity((int) (((float) dm.densityDpi) / 0.8f));
        if (index < 2) {
            this.previewStrip.setChildBackground(screenshot, index);
        }
        this.fullscreenGallery.setPageBitmap(screenshot, index);
    }

    /**
     * Replaces any earlier listener; passing null makes the tagged controls inert.
     */
    public void setOuterClickListener(View.OnClickListener clickListener) {
        this.outerClickListener = clickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Appends "： " with a trailing space, unlike the bare colon the constructor uses.
     */
    public void setDeveloper(String developer) {
        this.developerView.setText(new StringBuilder(String.valueOf(EncodedStrings.developerLabel)).append("： ").append(developer).toString());
    }

    /**
     * Applies the same 0.8 density scaling as addScreenshot to every bitmap, rereading the display
     * metrics for each one. The fullscreen gallery gets the whole list, and the preview strip gets
     * the first two; subList(0, 2) is a view of the same list, not a copy. An empty list skips the
     * loop and hands both an empty list.
     */
    public void setScreenshots(List<Bitmap> screenshots) {
        Iterator<Bitmap> iterator = screenshots.iterator();
        while (iterator.hasNext()) {
            Bitmap screenshot = iterator.next();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenshot.setDensity((int) (((float) dm.densityDpi) / 0.8f));
        }
        this.fullscreenGallery.setItems(screenshots);
        if (screenshots.size() > 2) {
            this.previewStrip.setThumbnails(screenshots.subList(0, 2));
        } else {
            this.previewStrip.setThumbnails(screenshots);
        }
    }

    /**
     * Returns false unless the gallery is VISIBLE (0), so GONE or INVISIBLE is left alone;
     * otherwise it hides the gallery, makes contentLayout visible and returns true.
     */
    public boolean hideFullscreenGallery() {
        if (this.fullscreenGallery.getVisibility() != 0) {
            return false;
        }
        this.fullscreenGallery.setVisibility(8);
        this.contentLayout.setVisibility(0);
        return true;
    }

    /**
     * Swaps the spinner for the grid without touching the adapter.
     */
    public void showGrid() {
        this.screenshotGrid.setVisibility(0);
        this.loadingContainer.setVisibility(8);
    }

    /**
     * Repeats one placeholder bitmap instance count times. A count of 0 gives an empty list, and a
     * negative count makes the ArrayList constructor throw IllegalArgumentException. If the loader
     * returns null, the list stays empty but is still passed to setScreenshots.
     */
    public void showPlaceholders(int count) {
        Bitmap placeholderScreenshot = PackedBitmapLoader.getBitmap(getContext(), 10);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int density = dm.densityDpi;
        if (placeholderScreenshot != null) {
            placeholderScreenshot.setDensity((int) (((float) density) / 0.8f));
        }
        List<Bitmap> screenshots = new ArrayList<Bitmap>(count);
        for (int i = 0; i < count; i++) {
            if (placeholderScreenshot != null) {
                screenshots.add(placeholderScreenshot);
            }
        }
        setScreenshots(screenshots);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Each call builds a new adapter over the given list, then shows the grid and hides the
     * spinner; the grid is made non-focusable.
     */
    public void showScreenshots(List screenshotUrls) {
        this.screenshotAdapter = new VideoAdapter(this.context, screenshotUrls);
        this.screenshotGrid.setAdapter(this.screenshotAdapter);
        this.screenshotAdapter.notifyDataSetChanged();
        this.screenshotGrid.setFocusable(false);
        this.screenshotGrid.setVisibility(0);
        this.loadingContainer.setVisibility(8);
    }

    /**
     * The exact reverse of showGrid.
     */
    public void showLoading() {
        this.screenshotGrid.setVisibility(8);
        this.loadingContainer.setVisibility(0);
    }

    @Override
    public void onSelected(int position) {
        this.fullscreenGallery.setVisibility(0);
        this.fullscreenGallery.setSelection(position);
    }

    public void setDescription(String description) {
        this.descriptionView.setText(description);
    }

    public void setVersion(String version) {
        this.versionView.setText(new StringBuilder(String.valueOf(EncodedStrings.versionLabel)).append("： ").append(version).toString());
    }

    public void setUpdateDate(String date) {
        this.updateView.setText(new StringBuilder(String.valueOf(EncodedStrings.updateLabel)).append("： ").append(date).toString());
    }

    public void setPermissions(String permissions) {
    }

    public void setPrivacy(String text) {
    }

    /**
     * Sets the text beside the download icon inside the wrapper tagged 1.
     */
    public void setDownloadLabel(String text) {
        this.downloadLabel.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (this.outerClickListener != null) {
            this.outerClickListener.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
