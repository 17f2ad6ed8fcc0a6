/*
 * Hosts the text-to-image editor, keeping a TextStyle (what gets drawn) and an EditorState (which
 * list entries are selected) and mirroring each change into the MainLayout preview and the pager
 * adapter. On a fresh start it builds both objects from defaults, starts a background load chain
 * and offers to import text passed in the intent; on re-creation it restores both from the saved
 * bundle instead. Panel callbacks write a value into style, refresh the editor and update the
 * panel's own label, while colour, texture and size choices also notify the adapter with a payload
 * so only that page rebinds. Billing listeners added in onCreate and onStart drive the pro flag
 * through setProUnlocked and are removed in onDestroy and onStop.
 */
package com.welsavex.texttoimage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welsavex.base.AdvancedTab;
import com.welsavex.base.AppContext;
import com.welsavex.base.AppGlobals;
import com.welsavex.base.ArchiveAdapter;
import com.welsavex.base.ArchiveViewModel;
import com.welsavex.base.BackgroundScheduler;
import com.welsavex.base.BaseActivity;
import com.welsavex.base.BaseEntry;
import com.welsavex.base.BillingCallback;
import com.welsavex.base.BillingConnection;
import com.welsavex.base.BillingHelper;
import com.welsavex.base.BillingHolder;
import com.welsavex.base.BorderStyles;
import com.welsavex.base.CallableTask;
import com.welsavex.base.CanvasSizePreset;
import com.welsavex.base.ColorEntry;
import com.welsavex.base.ColorItem;
import com.welsavex.base.ColorPickListener;
import com.welsavex.base.ColorPickerDialog;
import com.welsavex.base.ColorTab;
import com.welsavex.base.ConsumerObserver;
import com.welsavex.base.DialogBuilder;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.EditorLongClickListener;
import com.welsavex.base.EditorState;
import com.welsavex.base.FilterOperator;
import com.welsavex.base.FontListListener;
import com.welsavex.base.GradientItem;
import com.welsavex.base.ImportConfirmListener;
import com.welsavex.base.IndexedConsumer;
import com.welsavex.base.IndexedFunction;
import com.welsavex.base.IndexedTask;
import com.welsavex.base.LifecycleEvent;
import com.welsavex.base.LifecycleScope;
import com.welsavex.base.ListItemDelegate;
import com.welsavex.base.MainActionListener;
import com.welsavex.base.MainClickListener;
import com.welsavex.base.MainConsumer;
import com.welsavex.base.MainLayout;
import com.welsavex.base.MainSchedulers;
import com.welsavex.base.MapOperator;
import com.welsavex.base.PrefsProvider;
import com.welsavex.base.PreviewText;
import com.welsavex.base.ProDialog;
import com.welsavex.base.ProOwnedDialog;
import com.welsavex.base.ProPayload;
import com.welsavex.base.ProductListener;
import com.welsavex.base.PurchaseListener;
import com.welsavex.base.PurchaseStateListener;
import com.welsavex.base.ResourceUtil;
import com.welsavex.base.RestoreListener;
import com.welsavex.base.ResultObserver;
import com.welsavex.base.RoomRx;
import com.welsavex.base.RxErrors;
import com.welsavex.base.RxObservable;
import com.welsavex.base.RxOperator;
import com.welsavex.base.RxScheduler;
import com.welsavex.base.RxSource;
import com.welsavex.base.SchedulerProvider;
import com.welsavex.base.ScopeHolder;
import com.welsavex.base.ScopedObserver;
import com.welsavex.base.Settings;
import com.welsavex.base.SizeUpdate;
import com.welsavex.base.StyleTab;
import com.welsavex.base.TextImageHelper;
import com.welsavex.base.TextParseTask;
import com.welsavex.base.TextStyle;
import com.welsavex.base.TextStylePanel;
import com.welsavex.base.UpdateEvent;
import com.welsavex.base.WatermarkConfig;
import com.welsavex.base.WatermarkPanel;
import com.welsavex.base.WatermarkTab;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.txt2img.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("NotifyDataSetChanged")
public class MainActivity extends BaseActivity implements
        PurchaseListener, ProductListener,
        PurchaseStateListener, RestoreListener,
        BillingCallback, FontListListener {

    /**
     * Matched in onActivityResult, where a returned "DATA" string is stored in the model and
     * loaded into the editor.
     */
    public static final int REQUEST_OPEN_DOCUMENT_TEXT = 1;
    /**
     * Three states: null before the first onResume in the process, true after it, false once the
     * delayed chain has started. Being static it outlives the activity, so that chain starts only
     * on the second onResume and at most once per process.
     */
    public static Boolean resumePending;
    /**
     * Built in onCreate before anything touches the editor, so the callbacks below assume it is
     * non-null.
     */
    public MainLayout mainView;
    /**
     * Holds the values that define the rendered image; saved and restored under the "DATA" key.
     */
    public TextStyle style;
    /**
     * Holds selection indices and tab entries; saved and restored under the "BINDING" key.
     */
    public EditorState model;
    public ArchiveAdapter adapter;
    /**
     * Taken from BillingHolder.instance in onCreate; stays null if onCreate never reaches its last
     * lines, which onDestroy checks for.
     */
    public BillingHelper registry;

    /**
     * Updates the crown logo and style.pro, then rebinds only the page currently shown, passing
     * ProPayload so the delegate can update in place.
     */
    public final void setProUnlocked(boolean unlocked) {
        mainView.setUserRoleLogo(unlocked ? getString(R.string.crown) : null);
        style.pro = unlocked;

        // Every tab entry is flagged closed, whether pro is being granted or revoked.
        for (Object entry : model.tabs) {
            ((BaseEntry) entry).closed = true;
        }

        adapter.notifyItemChanged(mainView.viewPager.getCurrentItem(), unlocked ? ProPayload.UNLOCKED : ProPayload.LOCKED);
    }

    /**
     * Reads Settings.isPro() rather than style.pro, so the choice of dialog follows the stored
     * setting even if the in-memory flag has not caught up.
     */
    public final void showPickerDialog() {
        if (Settings.isPro()) {
            Bundle args = new Bundle();
            ProOwnedDialog dialog = new ProOwnedDialog();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "P2Dialog");
        } else {
            Bundle args = new Bundle();
            ProDialog dialog = new ProDialog();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "PDialog");
        }
    }

    /**
     * The raw value goes into style, while the editor gets the derived style.lineSpacingExtra()
     * with a multiplier of 1.0, so the spacing is purely additive.
     */
    public final void onLineSpacingChanged(float value, TextStylePanel holder) {
        style.lineSpacing = value;
        mainView.editor.setLineSpacing(style.lineSpacingExtra(), 1.0f);
        holder.lineSpacingValue.setText(TextImageHelper.formatFloat(value));
    }

    /**
     * The cast truncates, so 12.7 is stored as 12 while the label still shows the formatted float.
     * The editor is only invalidated because it draws the watermark itself from style.
     */
    public final void onWatermarkHorizontalGapChanged(float value, WatermarkPanel holder) {
        style.watermark.horizontalSpacing = (int) value;
        mainView.editor.invalidate();
        holder.horizontalGapText.setText(TextImageHelper.formatFloat(value));
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an unchanged value skips the redraw and the
     * preference write. apply() writes the preference asynchronously.
     */
    public final void onWaterMarkChanged(WatermarkPanel holder, String text) {
        WatermarkConfig data = style.watermark;

        if (!TextUtils.equals(data.text, text)) {
            data.text = text;
            holder.nameText.setText(text);
            mainView.editor.invalidate();
            PrefsProvider.get("").prefs.edit().putString
                    (
                            "text_water_mark",
                            text
                    ).apply();
        }
    }

    /**
     * Choosing a solid text colour turns advanced mode off and clears any gradient selection. The
     * adapter gets one UpdateEvent for page 0.
     */
    public final void onTextColorSelected(ColorEntry color) {
        UpdateEvent ue = new UpdateEvent();
        ue.textColorChanged = true;

        model.advancedEnabled = false;
        style.applyTextColor(color.color);
        mainView.setTextColor(color.color);

        // A styleIndex of -1 means no solid colour was selected before, so any shader on the
        // editor is removed and the page is told that the gradient changed.
        if (model.styleIndex == -1) {
            mainView.setEditorShader(null, 0, true);
            ue.gradientChanged = true;
        }

        // indexOf yields -1 if the entry is not in styleList.
        model.styleIndex = model.styleList.indexOf(color);
        model.gradientIndex = -1;

        adapter.notifyItemChanged(0, ue);
    }

    /**
     * Sets a solid background, which clears any texture (backgroundResId 0). In advanced mode it
     * also switches the text to black or white for contrast.
     */
    public final void onColorSelected(ColorEntry color) {
        UpdateEvent ue = new UpdateEvent();
        ue.backgroundChanged = true;
        // The old texture index is captured before it is reset, so the page can rebind the cell
        // that loses its selection. textureChanged is true only if a texture was selected.
        ue.previousTexture = model.textureIndex;
        ue.textureChanged = ue.previousTexture != -1;

        style.backgroundColor = color.color;
        style.backgroundResId = 0;
        mainView.setTextViewBgColor(color.color);
        model.classicIndex = model.classicColors.indexOf(color);

        if (model.textureIndex != -1) {
            ((ColorItem) model.textureList.get(model.textureIndex)).selected = false;
            model.textureIndex = -1;
        }

        // Example: a colour with dark true gives Color.WHITE. If styleList has a white entry, text
        // and editor turn white, styleIndex points at it and the gradient is cleared. If no entry
        // matches, the text colour stays unchanged.
        if (model.advancedEnabled) {
            int colorId = color.dark ? Color.WHITE : Color.BLACK;
            color = model.findStyleById(colorId);

            if (color != null) {
                style.applyTextColor(colorId);
                mainView.setTextColor(colorId);
                model.styleIndex = model.styleList.indexOf(color);
                model.gradientIndex = -1;
                ue.textColorChanged = true;
                ue.gradientChanged = true;
            }
        }

        adapter.notifyItemChanged(0, ue);
    }

    /**
     * Empty or null text is set directly. Otherwise bit 0 of textFlags takes precedence over bit
     * 1, so textFlags 3 runs parse mode 0. Each parse runs on the background scheduler, delivers
     * its result to a ResultObserver on the main thread and is disposed at ON_DESTROY.
     */
    public final void loadText(String text) {
        if (TextUtils.isEmpty(text)) {
            mainView.setEditorText(text, style.gravity());
        } else if ((style.textFlags & 0b01) == 0b01) {
            TextParseTask task = new TextParseTask(0, this);
            RxSource parsed = new RxObservable(3, task).subscribeOn(SchedulerProvider.background).observeOn(MainSchedulers.mainThread());
            ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(this, LifecycleEvent.ON_DESTROY));
            ResultObserver consumer = new ResultObserver(this, 0);
            LifecycleScope scope = (LifecycleScope) lifecycle.scope;
            // A NullPointerException is rethrown unchanged. Any other throwable is first passed to
            // throwIfFatal and, if it returns, is wrapped as the cause of a new
            // NullPointerException.
            try {
                parsed.subscribe(new ScopedObserver(scope, consumer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                RxErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } else if ((style.textFlags & 0b10) == 0b10) {
            // Same pipeline as above, with mode 1 for both the task and the observer.
            TextParseTask task = new TextParseTask(1, this);
            RxSource parsed = new RxObservable(3, task).subscribeOn(SchedulerProvider.background).observeOn(MainSchedulers.mainThread());
            ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(this, LifecycleEvent.ON_DESTROY));
            ResultObserver consumer = new ResultObserver(this, 1);
            LifecycleScope scope = (LifecycleScope) lifecycle.scope;
            try {
                parsed.subscribe(new ScopedObserver(scope, consumer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                RxErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } else {
            mainView.setEditorText(text, style.gravity());
        }
    }

    /**
     * Skipped once model.modified is set. Otherwise it runs on every onStart, querying through the
     * font DAO's database on the background scheduler, mapping the rows with IndexedFunction 16
     * and delivering them to ResultObserver 2 on the main thread until ON_DESTROY.
     */
    public final void loadFromDatabase() {
        if (model.modified) {
            return;
        }
        RxObservable query = RoomRx.createObservable(AppDatabase.getInstance().getFontDao().database, new IndexedTask(3));
        IndexedFunction mapper = new IndexedFunction(16);
        RxSource fonts = new MapOperator(query, mapper, MapOperator.MAP).subscribeOn(SchedulerProvider.background).observeOn(MainSchedulers.mainThread());
        ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(this, LifecycleEvent.ON_DESTROY));
        ResultObserver consumer = new ResultObserver(this, 2);
        LifecycleScope scope = (LifecycleScope) lifecycle.scope;
        try {
            fonts.subscribe(new ScopedObserver(scope, consumer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            RxErrors.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /**
     * Null or empty text shows nothing. Otherwise the text is the dialog message, and the positive
     * button hands the same text to ImportConfirmListener.
     */
    public final void showImportConfirm(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.import_text_confirm);
        builder.params.message = text;
        builder.setPositiveButton(android.R.string.ok,
                new ImportConfirmListener(this, text));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    /**
     * The no-title feature must be requested before the dialog is shown. The alpha slider lets
     * picked colours carry transparency.
     */
    public final void showColorPicker(int color, ColorPickListener listener) {
        ColorPickerDialog cp = new ColorPickerDialog(this);
        cp.showHex = true;
        cp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cp.setInitialColor(color);
        cp.pickerView.setAlphaSliderVisible(true);
        if (cp.showHex) {
            cp.updateHexLength();
            cp.updateHexValue(cp.pickerView.getColor());
        }
        cp.showHex = true;
        // The hex field is shown and refreshed from the picker's current colour, which
        // setInitialColor has set.
        cp.hexEdit.setVisibility(View.VISIBLE);
        cp.updateHexLength();
        cp.updateHexValue(cp.pickerView.getColor());
        // The listener is set before show(), so the picked colour reaches the caller.
        cp.listener = listener;
        cp.show();
    }

    /**
     * Acts only on RESULT_OK for REQUEST_OPEN_DOCUMENT_TEXT with a non-null intent. Storing the
     * text in the model lets onCreate reload it through loadText after re-creation.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == REQUEST_OPEN_DOCUMENT_TEXT) {
                String text = data.getStringExtra("DATA");
                model.customCanvasSpec = text;
                loadText(text);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean init = true;
        // Both parcelables must come back non-null to skip initialisation. If either is missing,
        // both are rebuilt from defaults. initTabs rebuilds the tab entries against the restored
        // style.
        if (savedInstanceState != null) {
            style = savedInstanceState.getParcelable("DATA");
            model = savedInstanceState.getParcelable("BINDING");
            if (style != null && model != null) {
                model.initTabs(style);
                init = false;
            }
        }

        if (init) {
            // Style
            style = new TextStyle();

            // Model
            model = new EditorState(style);

            style.pro = Settings.isPro();

            List classicColors = model.classicColors;
            // Falls back to the first classic colour when none is selected, so classicColors must
            // not be empty.
            style.backgroundColor = model.classicIndex != -1
                    ? ((ColorEntry) classicColors.get(model.classicIndex)).color
                    : ((ColorEntry) classicColors.get(0)).color;

            style.backgroundResId = 0;
            // Black is the default text colour when no styleList entry is selected.
            int color = model.styleIndex != -1
                    ? ((ColorEntry) model.styleList.get(model.styleIndex)).color
                    : Color.BLACK;
            style.applyTextColor(color);
            GradientItem item = model.gradientIndex != -1
                    ? (GradientItem) model.gradientList.get(model.gradientIndex)
                    : null;
            {
                if (item != null) {
                    int[] colors = item.colors;
                    GradientDrawable.Orientation[] arr = item.reversed
                            ? GradientItem.REVERSED_ORIENTATIONS
                            : GradientItem.ORIENTATIONS;
                    // The modulo keeps orientationIndex inside the array. The ordinal times 45,
                    // plus 90, gives degrees: TOP_BOTTOM (ordinal 0) gives 90, and LEFT_RIGHT
                    // (ordinal 6) gives 360, which wraps to 0.
                    int angle = (arr[item.orientationIndex % arr.length].ordinal() * 45 + 90) % 360;
                    style.gradientColors = colors;
                    style.gradientAngle = angle;
                }
            }

            // Canvas width, height and size id are copied from the selected preset.
            CanvasSizePreset cs = (CanvasSizePreset) model.canvasSizes.get(model.canvasIndex);
            style.sizeId = cs.sizeId;
            style.canvasWidth = cs.size.getWidth();
            style.canvasHeight = cs.size.getHeight();

            // The load task runs on the background scheduler, and its result is observed on the
            // main thread through two peek steps (listeners 16 and 17). It then moves back to the
            // background scheduler for the IndexedFunction 15 map, and returns to the main thread
            // for a last peek (listener 0) before IndexedConsumer 0. It is disposed at ON_DESTROY
            // and runs only on a fresh start.
            CallableTask loadTask = new CallableTask(1);
            RxSource source = new RxObservable(3, loadTask);
            BackgroundScheduler background = SchedulerProvider.background;
            RxOperator loaded = source.subscribeOn(background).observeOn(MainSchedulers.mainThread());
            MapOperator firstMapped = new MapOperator(loaded, new MainActionListener(this, 16), MapOperator.PEEK);
            MapOperator secondMapped = new MapOperator(firstMapped, new MainActionListener(this, 17), MapOperator.PEEK);
            RxOperator rescheduled = new RxObservable(5, secondMapped).observeOn(background);
            RxOperator converted = new MapOperator(rescheduled, new IndexedFunction(15), MapOperator.MAP).observeOn(MainSchedulers.mainThread());
            RxSource p = new MapOperator(converted, new MainActionListener(this, 0), MapOperator.PEEK);
            ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(this, LifecycleEvent.ON_DESTROY));
            IndexedConsumer consumer = new IndexedConsumer(0);
            LifecycleScope scope = (LifecycleScope) lifecycle.scope;
            try {
                p.subscribe(new ScopedObserver(scope, consumer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                RxErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }

            // Only a fresh start asks about launch-intent text, so a re-created activity does not
            // ask again. Later intents arrive through onNewIntent.
            Intent intent = this.getIntent();
            String text = intent.getStringExtra("DATA");
            this.showImportConfirm(text);
        }

        // The status bar colour and light-bar flag need API 23. The OR keeps the flags already
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window w = this.getWindow();
            if (w != null) {
                w.setStatusBarColor(ResourceUtil.getColor(this, R.color.windowBackground));
                View decor = w.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Dark status bar text
            }
        }

        // The window background is set on every API level, unlike the status-bar styling above.
        Window w = getWindow();
        if (w != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ResourceUtil.getColor(this, R.color.windowBackground));
            bg.setShape(GradientDrawable.RECTANGLE);
            w.setBackgroundDrawable(bg);
        }

        // Layout
        mainView = new MainLayout(this);

        // Settings, export and crown taps all go to MainClickListener, distinguished by index.
        mainView.settingButton.setOnClickListener(new MainClickListener(this, 0));
        mainView.exportButton.setOnClickListener(new MainClickListener(this, 1));
        mainView.setUserRoleLogo(style.pro ? getString(R.string.crown) : null);
        mainView.getCrownTv().setOnClickListener(new MainClickListener(this, 4));
        // Needs style.textDirection, so it follows the style setup above.
        setSizeLabel((CanvasSizePreset) model.canvasSizes.get(model.canvasIndex));

        // Adapter
        adapter = new ArchiveAdapter(model.tabs);
        // Each tab entry class in model.tabs is mapped to the ListItemDelegate that binds its
        // page.
        adapter.register(ColorTab.class, new ListItemDelegate(this, 1));
        adapter.register(StyleTab.class, new ListItemDelegate(this, 2));
        adapter.register(AdvancedTab.class, new ListItemDelegate(this, 0));
        adapter.register(WatermarkTab.class, new ListItemDelegate(this, 3));

        // Pager and tabs
        mainView.viewPager.setAdapter(adapter);
        TabLayout tabLayout = mainView.tabLayout;
        // Attaching before the pager has an adapter throws. The adapter is set just above, so
        // this order must stay. The mediator links pages and tabs both ways and rebuilds the tabs
        // whenever the adapter's data changes.
        new TabLayoutMediator(tabLayout, mainView.viewPager, new MainActionListener(this, 10)).attach();

        // The editor is brought into line with style in the same way whether style was restored or
        // freshly built.
        mainView.editor.setTextSize(style.textSize);
        mainView.setTextColor(style.textColor);
        mainView.setEditorShader(style.gradientColors, style.gradientAngle, false);
        mainView.setBorderStyle(BorderStyles.ALL[style.borderStyle]);
        mainView.editor.setLetterSpacing(style.letterSpacing);
        mainView.editor.setLineSpacing(style.lineSpacingExtra(), 1.0f);
        mainView.editor.setGravity(style.gravity());
        mainView.editor.setTextAttribute(style);
        mainView.editor.setOnClickListener(new MainClickListener(this, 6));
        mainView.editor.setOnLongClickListener(new EditorLongClickListener(this));
        PreviewText editView = mainView.editor;
        // The style's flags are ORed into the paint's existing flags, so they are only ever added.
        editView.getPaint().setFlags(style.paintFlags |
                editView.getPaintFlags());
        // The paint was changed directly, not through a view setter, so a redraw is requested by
        // hand.
        editView.invalidate();
        mainView.editor.setTypeface(style.font.typeface(), style.typefaceStyle);
        // Reloads text kept in the model, such as an earlier import, through the same flag-based
        // parsing.
        loadText(this.model.customCanvasSpec);
        // A nonzero texture assumes textureIndex points at the chosen ColorItem. The bitmap is
        // tiled both ways.
        if (style.backgroundResId != 0) {
            ColorItem item = (ColorItem) model.textureList.get(model.textureIndex);
            Resources resources = AppContext.get().getResources();
            BitmapDrawable bgDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, item.drawableRes));
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            bgDrawable.setTileModeXY(mode, mode);
            bgDrawable.setDither(true);
            mainView.setTextViewBgDrawable(bgDrawable);
        } else {
            mainView.setTextViewBgColor(style.backgroundColor);
        }
        // The content view is set only after the layout is fully configured.
        this.setContentView(mainView);

        applyInsets(mainView, mainView.viewPager, new IndexedTask(4));

        // endConnection is called on the shared helper before this activity adds itself to both
        // listener lists. onDestroy removes it from both lists again.
        registry = BillingHolder.instance;
        registry.endConnection();
        ((ArrayList) registry.method).add(this);
        ((ArrayList) registry.body).add(this);
    }

    /**
     * Unregisters from both billing lists and closes the connection object held in registry.url.
     */
    @Override
    public final void onDestroy() {
        if (registry != null) {
            ((ArrayList) registry.method).remove(this);
            ((ArrayList) registry.body).remove(this);
            ((BillingConnection) registry.url).close();
        }
        super.onDestroy();
    }

    /**
     * Later intents to a running instance go through the same import confirmation as the launch
     * intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String text = intent.getStringExtra("DATA");
        showImportConfirm(text);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only arms the flag. The second starts the chain and clears the flag,
        // and later resumes do nothing.
        if (resumePending == null) {
            resumePending = true;
        } else if (resumePending) {
            resumePending = false;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            RxScheduler mainScheduler = MainSchedulers.mainThread();
            Objects.requireNonNull(unit, "unit is null");
            RxObservable timer = new RxObservable(mainScheduler);
            MapOperator mapped = new MapOperator(timer, new IndexedFunction(17), MapOperator.MAP);
            FilterOperator filtered = new FilterOperator(mapped, new IndexedFunction(18));
            RxScheduler background = SchedulerProvider.background;
            Objects.requireNonNull(background, "scheduler is null");
            RxScheduler observeScheduler = MainSchedulers.mainThread();
            // The chain is disposed at ON_PAUSE, so leaving the screen before it finishes cancels
            // it.
            ScopeHolder lifecycle = DisplayUtil.autoDispose(ArchiveViewModel.from(this, LifecycleEvent.ON_PAUSE));
            MainConsumer consumer = new MainConsumer(this, 1);
            LifecycleScope scope = (LifecycleScope) lifecycle.scope;
            // The timer chain runs on the background scheduler and its result is delivered on the
            // main thread. Null pointers are rethrown and any other failure is wrapped.
            try {
                filtered.subscribeOn(background).observeOn(observeScheduler).subscribe(new ConsumerObserver(scope, consumer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                RxErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        }
    }

    /**
     * Writes the two keys that onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("DATA", style);
        outState.putParcelable("BINDING", model);
    }

    /**
     * Font loading and the AppGlobals listener both follow start and stop, so this activity is
     * only notified while started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadFromDatabase();
        AppGlobals.instance.listeners.add(this);
    }

    @Override
    public final void onStop() {
        AppGlobals.instance.listeners.remove(this);
        super.onStop();
    }

    /**
     * Pending purchases leave the UI unchanged.
     */
    @Override
    public final void onPurchasePending() {

    }

    /**
     * The guard avoids redundant rebinding when pro is already on; revoked below mirrors it.
     */
    @Override
    public final void onPurchaseGranted() {
        if (!style.pro) {
            setProUnlocked(true);
        }
    }

    @Override
    public final void onPurchaseRevoked() {
        if (style.pro) {
            setProUnlocked(false);
        }
    }

    /**
     * A restore is handled exactly like a new grant.
     */
    @Override
    public final void onPurchaseRestored() {
        onPurchaseGranted();
    }

    @Override
    public final void onPurchaseCanceled() {
    }

    /**
     * Truncated to int like the horizontal gap.
     */
    public final void onWatermarkVerticalGapChanged(float value, WatermarkPanel holder) {
        style.watermark.verticalSpacing = (int) value;
        mainView.editor.invalidate();
        holder.verticalGapText.setText(TextImageHelper.formatFloat(value));
    }

    /**
     * Kept as a float, unlike the gap values.
     */
    public final void onWatermarkSizeChanged(float value, WatermarkPanel holder) {
        style.watermark.textSize = value;
        mainView.editor.invalidate();
        holder.sizeText.setText(TextImageHelper.formatFloat(value));
    }

    /**
     * Unlike the watermark handlers, this needs no invalidate, because it goes through the
     * editor's own setter.
     */
    public final void onTextSizeChanged(float value, TextStylePanel holder) {
        style.textSize = value;
        mainView.editor.setTextSize(value);
        holder.textSizeValue.setText(TextImageHelper.formatFloat(value));
    }

    /**
     * The opacity value is shown raw, without float formatting.
     */
    public final void onOpacityChanged(int value, WatermarkPanel holder) {
        style.watermark.alpha = value;
        mainView.editor.invalidate();
        holder.opacityText.setText(String.valueOf(value));
    }

    /**
     * The label under the editor names the canvas size and, in Chinese, the text direction.
     */
    public final void setSizeLabel(CanvasSizePreset size) {
        mainView.sizeLabel.setText(TextImageHelper.appendLocalizedName(size.displayName(), style.textDirection));
    }

    /**
     * Example: moving from the preset at index 2 to one at index 5 copies its size into style,
     * deselects preset 2, selects the new one and sets canvasIndex to 5. The SizeUpdate carries 2
     * so page 1 can refresh both cells.
     */
    public final void onTextPageChanged(CanvasSizePreset size) {
        style.sizeId = size.sizeId;
        style.canvasWidth = size.size.getWidth();
        style.canvasHeight = size.size.getHeight();
        setSizeLabel(size);

        SizeUpdate update = new SizeUpdate();
        update.previousIndex = -1;
        update.previousIndex = model.canvasIndex;
        ((CanvasSizePreset) model.canvasSizes.get(update.previousIndex)).selected = false;
        size.selected = true;
        model.canvasIndex = model.canvasSizes.indexOf(size);
        adapter.notifyItemChanged(1, update);
    }
}
