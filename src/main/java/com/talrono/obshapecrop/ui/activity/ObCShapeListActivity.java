package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AppPreferences;
import unnamed.AppSessionConfig;
import unnamed.ImageItem;
import unnamed.Navigator;
import unnamed.OptionAction;
import unnamed.PremiumHandler;
import unnamed.ShapeListLoader;
import unnamed.ShapeListener;
import unnamed.StockImageAdapter;
import unnamed.StringUtils;
import unnamed.TaggedListener;

/**
 * Shape crop, step 1 (StickerCropFragment starts it for request 1712): a paged grid of the server's
 * shapes. A free shape (or any shape for a user who has paid) opens ObCShapeMainActivity with the
 * picture (AppSessionConfig.imagePath); a locked one opens the Pro screen. The crop comes back as
 * result RESULT_SHAPE_CROP with the "CSHAPE_PATH" extra, which this screen hands on.
 */
public class ObCShapeListActivity extends AppCompatActivity implements ShapeListener, PremiumHandler,
        ShapeListLoader.Callback, View.OnClickListener {
    public static final int RESULT_SHAPE_CROP = 31122018;
    public static final String EXTRA_SHAPE_PATH = "CSHAPE_PATH";
    public static final String EXTRA_SHAPE_URL = "SHAPE_URL";
    public static final String EXTRA_IMAGE_PATH = "IMAGE_PATH";
    public static final int REQUEST_SHAPE_CROP = 1713;

    /** The shape grid. */
    public RecyclerView recyclerView;
    /** "Back to top", shown once the grid is scrolled down. */
    public View scrollTopButton;
    /** ImageItem rows; a trailing null is the loading row. */
    public final ArrayList<Object> items = new ArrayList<>();
    public StockImageAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyView;
    public ShapeListLoader loader;
    /** The grid's page taps and "back to top" visibility (TaggedListener's shape-list branch). */
    public TaggedListener pageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_shape_list);
        recyclerView = findViewById(R.id.listAllShape);
        scrollTopButton = findViewById(R.id.btnMoveToTop);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.btnBack).setOnClickListener(this);
        scrollTopButton.setOnClickListener(this);

        pageListener = new TaggedListener(this, 0);
        adapter = new StockImageAdapter(this, items);
        adapter.shapeListener = this;
        adapter.purchaseListener = this;
        adapter.pageListener = pageListener;
        adapter.itemSize = getResources().getDisplayMetrics().widthPixels / 3 - (int) (8 * getResources().getDisplayMetrics().density);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < items.size() && items.get(position) == null ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                pageListener.setOverlayVisible(layoutManager.findFirstVisibleItemPosition() > 6);
            }
        });

        loader = new ShapeListLoader(this, this);
        onLoadMore(1, Boolean.FALSE);
    }

    /** Asks for page `page`; a later page (more = TRUE) keeps the grid, the first shows the spinner. */
    public void onLoadMore(int page, Boolean more) {
        if (!Boolean.TRUE.equals(more) && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loader.loadPage(page);
    }

    @Override
    public void onShapePage(int page, ArrayList<ImageItem> shapes, boolean hasNextPage) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        adapter.nextPage = page + 1;
        adapter.addPage(shapes, hasNextPage);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShapePageFailed(int page, String message) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        adapter.addPage(null, false);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShapeSelected(String shapeUrl, int position) {
        Intent intent = new Intent(this, ObCShapeMainActivity.class);
        intent.putExtra(EXTRA_SHAPE_URL, shapeUrl);
        intent.putExtra(EXTRA_IMAGE_PATH, AppSessionConfig.getInstance().imagePath);
        startActivityForResult(intent, REQUEST_SHAPE_CROP);
    }

    /** A locked shape: the crop panel's Pro screen when it is there, else the app's Pro sheet. */
    @Override
    public void launchPremium(android.app.Activity host) {
        PremiumHandler cropPanel = AppSessionConfig.getInstance().config;
        if (cropPanel != null && ((androidx.fragment.app.Fragment) cropPanel).isAdded()) {
            cropPanel.launchPremium(host);
        } else if (ActivityUtils.isActivityValid(this)) {
            Navigator.getInstance().showBottomExportSheet(this, StringUtils.newBundleWith("come_from", "crop_to_shape"), new OptionAction(21));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHAPE_CROP && resultCode == RESULT_SHAPE_CROP && data != null && data.hasExtra(EXTRA_SHAPE_PATH)) {
            setResult(RESULT_SHAPE_CROP, data);
            finish();
        }
    }

    /** Public: the Pro sheet calls it after a purchase, so locked shapes open at once. */
    @Override
    public void onResume() {
        super.onResume();
        boolean purchased = AppPreferences.getInstance().isPurchased();
        if (purchased != AppSessionConfig.getInstance().isPurchased) {
            AppSessionConfig.getInstance().isPurchased = purchased;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        } else if (view.getId() == R.id.btnMoveToTop && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
