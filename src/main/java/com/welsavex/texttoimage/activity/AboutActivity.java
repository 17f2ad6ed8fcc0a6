/*
 * Builds an about screen with a collapsing header showing an icon, slogan and version, above a
 * RecyclerView of a header card, a contact entry, a privacy policy row and open-source license
 * rows. onCreate calls setupViews, which runs the superclass onCreate, inflates the layout,
 * applies themed styling and attaches a window insets listener. onPostCreate then creates the
 * ArchiveAdapter, maps each row class to a binder, fills the row list and attaches it. The view
 * fields are assigned in setupViews and read later by setTitle and onPostCreate, so both depend on
 * setupViews having run first.
 */
package com.welsavex.texttoimage.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.about.Category;
import com.drakeet.about.Recommendation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welsavex.base.BaseActivity;
import com.welsavex.base.PrivacyPolicyItem;
import com.welsavex.base.App;
import com.welsavex.base.SimpleItemBinder;
import com.welsavex.base.ActivityItemBinder;
import com.welsavex.base.DividerDecoration;
import com.welsavex.base.StyleableAttrs;
import com.welsavex.base.ContactClickListener;
import com.welsavex.base.LicenseItem;
import com.welsavex.base.HeaderCardClickListener;
import com.welsavex.base.RateUsDialogFragment;
import com.welsavex.base.WindowInsetsListener;
import com.welsavex.base.AboutInsetsListener;
import com.welsavex.base.ResourceUtil;
import com.welsavex.base.ContactItem;
import com.welsavex.base.ContactItemBinder;
import com.welsavex.base.LineItem;
import com.welsavex.base.HeaderCardItem;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.HeaderCardItemBinder;
import com.welsavex.base.ArchiveAdapter;
import com.welsavex.base.SupportUtils;
import com.welsavex.texttoimage.txt2img.R;

import java.util.ArrayList;

public class AboutActivity extends BaseActivity {

    /**
     * Set to false again in setupViews just before the insets listener is created.
     */
    public boolean lightStatusBar = false;

    public Toolbar toolbar;
    public LinearLayout headerContentLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public RecyclerView list;

    /**
     * Created in onCreate with a maximum size of 16, so it keeps at most 16 released instances.
     */
    public Pools.SimplePool pool;
    public TextView slogan;
    public TextView version;

    public ArchiveAdapter adapter;
    /**
     * Row models in display order. It is a raw ArrayList because its rows belong to several
     * unrelated classes, each rendered by the binder registered for its class.
     */
    public ArrayList items;
    /**
     * Set to true only as the last step of onPostCreate, after the adapter holds the rows and is
     * attached to the list.
     */
    public boolean contentLoaded;

    public static final int STATUS_BAR_DARK_THRESHOLD;

    static {
        STATUS_BAR_DARK_THRESHOLD = 0;
    }

    /**
     * Calls the superclass onCreate before setContentView, so base-class setup happens before
     * inflation. Every findViewById below depends on about_page_main_activity containing these
     * ids.
     */
    public final void setupViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_page_main_activity);

        toolbar = findViewById(R.id.toolbar);
        ImageView icon = findViewById(R.id.icon);
        slogan = findViewById(R.id.slogan);
        version = findViewById(R.id.version);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        headerContentLayout = findViewById(R.id.header_content_layout);

        icon.setImageResource(R.drawable.ic_about);
        slogan.setPadding(0, DisplayUtil.dpToPx(16.0F),0,0);
        slogan.setText(R.string.slogan);
        // Fills the version_name format string with the literal version passed here.
        version.setText(getString(R.string.vv_version_name, "1.2.11"));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the guard is needed. Enabling home-as-up makes
        // the toolbar's back arrow send android.R.id.home to handleMenuItem.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Index order follows StyleableAttrs.aboutPage: 0 is the header background, 1 is the
        // collapsed scrim, 2 is the text colour and 3 is the navigation icon. Each value is
        // applied only if the theme supplies it.
        TypedArray ta = obtainStyledAttributes(StyleableAttrs.aboutPage);
        Drawable headerContentLayoutBackground = ta.getDrawable(0);
        if (headerContentLayoutBackground != null) {
            headerContentLayout.setBackground(headerContentLayoutBackground);
        }
        Drawable contentScrim = ta.getDrawable(1);
        if (contentScrim != null) {
            collapsingToolbar.setContentScrim(contentScrim);
        }
        // -1 is the default returned when the attribute is absent, so the collapsed title, slogan
        // and version keep their layout colours in that case.
        int collapsingToolbarTextColor = ta.getColor(2, -1);
        if (collapsingToolbarTextColor != -1) {
            collapsingToolbar.setCollapsedTitleTextColor(collapsingToolbarTextColor);
            this.slogan.setTextColor(collapsingToolbarTextColor);
            this.version.setTextColor(collapsingToolbarTextColor);
        }
        Drawable setNavigationDrawable = ta.getDrawable(3);
        if (setNavigationDrawable != null) {
            toolbar.setNavigationIcon(setNavigationDrawable);
        }
        // Every read from ta must come before recycle, because the array must not be used after it
        // is released.
        ta.recycle();

        list = findViewById(R.id.list);

        Window window = getWindow();
        window.setNavigationBarColor(ResourceUtil.getColor(this,R.color.about_page_navigationBarColor));
        AppBarLayout appBarLayout = findViewById(R.id.header_layout);
        View decorView = window.getDecorView();
        // Reads the list's bottom padding as inflated, before any insets are applied, and passes
        // it to AboutInsetsListener together with the decor view and the app bar.
        int originBottomPadding = list.getPaddingBottom();
        lightStatusBar = false;
        SupportUtils.setDecorFitsSystemWindows(window, false);
        WindowInsetsListener listener = new AboutInsetsListener(
                this,
                decorView,
                appBarLayout,
                originBottomPadding
        );
        // Registers the listener on the decor view, so window insets dispatched to the decor view
        // are handed to AboutInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, listener);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Sends titles to the collapsing toolbar rather than the window. Calling this before
        // setupViews assigns collapsingToolbar would throw a NullPointerException.
        collapsingToolbar.setTitle(title);
    }

    /**
     * Handles the up arrow by calling onBackPressed.
     */
    public final boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // This line runs for every item, including home, so the superclass result is always what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
        // The pool is created after setupViews, so it exists before onPostCreate builds the list.
        pool = new Pools.SimplePool(16);
        if (contentLoaded) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorite) {
            Bundle args = new Bundle();
            // The rate dialog receives this flag through its arguments Bundle, and the dialog is
            // shown under the tag RateUsDialogFragment.
            args.putBoolean("is_google_play_channel", true);
            RateUsDialogFragment dialog = new RateUsDialogFragment();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(),"RateUsDialogFragment");
            return true;
        } else {
            // Any item other than favorite, including the up arrow, goes to handleMenuItem.
            return handleMenuItem(item);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so list and the other views assigned in setupViews already exist
        // when the adapter is attached.
        super.onPostCreate(savedInstanceState);

        adapter = new ArchiveAdapter();
        // The adapter picks a binder by the row's class. Category, PrivacyPolicyItem, LineItem and
        // LicenseItem share SimpleItemBinder with different int arguments, and App and
        // Recommendation share ActivityItemBinder.
        adapter.register(Category.class, new SimpleItemBinder(1));
        adapter.register(PrivacyPolicyItem.class, new SimpleItemBinder(0));
        adapter.register(LineItem.class, new SimpleItemBinder(3));
        adapter.register(App.class, new ActivityItemBinder(this, 0));
        adapter.register(LicenseItem.class, new SimpleItemBinder(2));
        adapter.register(Recommendation.class, new ActivityItemBinder(this, 1));
        items = new ArrayList();

        // The contact and header card binders get click listeners built with this activity, so
        // taps on those rows can act through it.
        adapter.register(ContactItem.class, new ContactItemBinder(new ContactClickListener(1, this)));
        adapter.register(HeaderCardItem.class, new HeaderCardItemBinder(new HeaderCardClickListener(0, this), 0));
        // Rows appear in list order: each Category heading comes before the entries it
        // introduces.
        items.add(HeaderCardItem.INSTANCE);
        items.add(new Category(getString(R.string.vv_contact_us)));
        items.add(ContactItem.INSTANCE);
        items.add(new Category(getString(R.string.vv_privacy_policy)));
        items.add(new PrivacyPolicyItem());
        items.add(new Category(getString(R.string.vv_open_source_licenses)));
        // Each license row takes a library name, author, license name and project address, in that
        // order.
        items.add(new LicenseItem("glide","bumptech","Apache Software License 2.0","https://github.com/bumptech/glide"));
        items.add(new LicenseItem("uCrop","Yalantis","Apache Software License 2.0","https://github.com/Yalantis/uCrop"));
        items.add(new LicenseItem("RxJava","ReactiveX","Apache Software License 2.0","https://github.com/ReactiveX/RxJava"));
        items.add(new LicenseItem("RxAndroid","ReactiveX","Apache Software License 2.0","https://github.com/ReactiveX/RxAndroid"));
        items.add(new LicenseItem("RxLifecycle","trello","Apache Software License 2.0","https://github.com/trello/RxLifecycle"));
        items.add(new LicenseItem("OkHttp","square","Apache Software License 2.0","https://github.com/square/okhttp"));
        items.add(new LicenseItem("timber","JakeWharton","Apache Software License 2.0","https://github.com/JakeWharton/timber"));
        items.add(new LicenseItem("AndPermission","yanzhenjie","Apache Software License 2.0","https://github.com/yanzhenjie/AndPermission"));
        items.add(new LicenseItem("MultiType","drakeet","Apache Software License 2.0","https://github.com/drakeet/MultiType"));
        items.add(new LicenseItem("about-page","drakeet","Apache Software License 2.0","https://github.com/drakeet/about-page"));
        items.add(new LicenseItem("Web Gradients","itmeo","MIT License","https://webgradients.com"));
        items.add(new LicenseItem("Fetch","tonyofrancis","Apache Software License 2.0","https://github.com/tonyofrancis/fetch"));
        items.add(new LicenseItem("subsampling-scale-image-view","davemorrissey","Apache Software License 2.0","https://github.com/davemorrissey/subsampling-scale-image-view"));
        items.add(new LicenseItem("androidx room","Google","Apache Software License 2.0","https://source.android.com"));
        // This row has empty author and license strings and carries only a name and an address.
        items.add(new LicenseItem("Font License","","","https://fonts.example/html/license.html"));
        SupportUtils.checkParameterNotNull(items, "<set-?>");
        adapter.setItems(items);
        // RecyclerView rejects setHasStableIds once the adapter has observers. Calling it before
        // list.setAdapter keeps it ahead of the registration that attaching performs.
        this.adapter.setHasStableIds(true);
        // The divider decoration gets the adapter, which gives it access to the rows it draws
        // between.
        list.addItemDecoration(new DividerDecoration(adapter));
        list.setAdapter(adapter);
        // Set only after setAdapter, so a true value means the list is already showing the rows.
        contentLoaded = true;
    }
}
