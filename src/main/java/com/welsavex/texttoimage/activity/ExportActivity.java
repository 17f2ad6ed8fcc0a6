/*
 * Shows the image made from the given text and text style, and offers back, wallpaper, save and
 * share buttons. The text, style and an ExportState come from the launch intent on first start and
 * from the saved bundle after a restart; onSaveInstanceState writes them back under the same keys.
 * On create, a file already recorded in the state is only loaded as a preview; otherwise an export
 * chain runs that alternates between the background pool and the main thread. Every subscription
 * is bound through LifecycleScopes to a lifecycle event: ON_DESTROY for the work, ON_PAUSE for the
 * resume timer.
 */
package com.welsavex.texttoimage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.welsavex.base.AlertDialogBuilder;
import com.welsavex.base.AlertParams;
import com.welsavex.base.BackgroundSchedulers;
import com.welsavex.base.BaseActivity;
import com.welsavex.base.CallableTask;
import com.welsavex.base.ChainedSingle;
import com.welsavex.base.Checks;
import com.welsavex.base.ErrorHooks;
import com.welsavex.base.ExportClickListener;
import com.welsavex.base.ExportConsumer;
import com.welsavex.base.ExportResultConsumer;
import com.welsavex.base.ExportState;
import com.welsavex.base.ExportTask;
import com.welsavex.base.ExportView;
import com.welsavex.base.FileCallable;
import com.welsavex.base.FileUtils;
import com.welsavex.base.ImageExporter;
import com.welsavex.base.IndexedAction;
import com.welsavex.base.IndexedFunction;
import com.welsavex.base.IndexedSingle;
import com.welsavex.base.IndexedSingleObserver;
import com.welsavex.base.LifecycleEvent;
import com.welsavex.base.LifecycleProviders;
import com.welsavex.base.LifecycleScopes;
import com.welsavex.base.MainThread;
import com.welsavex.base.PoolScheduler;
import com.welsavex.base.Scope;
import com.welsavex.base.ScopeHolder;
import com.welsavex.base.ScopedObserver;
import com.welsavex.base.ScopedSingleObserver;
import com.welsavex.base.ScopedTimerObserver;
import com.welsavex.base.SingleChain;
import com.welsavex.base.SingleSourceBase;
import com.welsavex.base.SingleStep;
import com.welsavex.base.TaskScheduler;
import com.welsavex.base.TextImageHelper;
import com.welsavex.base.TextStyle;
import com.welsavex.base.TimerSource;
import com.welsavex.base.WallpaperAction;
import com.welsavex.base.WallpaperDialogListener;
import com.welsavex.texttoimage.txt2img.R;

import java.io.File;
import java.util.Objects;

public class ExportActivity extends BaseActivity {
  /**
   * Passed to setWallpaper on devices below Android N, where no flag choice dialog is shown.
   */
  public static final int NONE = 0;
  public String text;
  public TextStyle textAttribute;
  public ExportView view;
  /**
   * Parceled under the "BINDING" key; holds the loading and done flags, the exported file, its
   * size and the chosen wallpaper flag.
   */
  public ExportState state;

  /**
   * Reads the given file on the background pool and hands the result to ExportConsumer mode 1 on
   * the main thread, scoped to ON_DESTROY.
   */
  public final void loadPreview(File file) {
    FileCallable callable = new FileCallable(2, file);
    SingleSourceBase single = new IndexedSingle(3, callable)
      .subscribeOnScheduler(BackgroundSchedulers.BACKGROUND)
      .observeOnScheduler(MainThread.scheduler());
    ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, LifecycleEvent.ON_DESTROY));
    ExportConsumer consumer = new ExportConsumer(this, 1);
    Scope scope = holder.scope;
    // A NullPointerException is rethrown as is; any other Throwable goes through
    // Checks.throwIfFatal and is then wrapped as the cause of a NullPointerException, so callers
    // see one unchecked type that still carries the original failure.
    try {
      single.subscribeObserver(new ScopedSingleObserver(scope, consumer));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Checks.throwIfFatal(e);
      NullPointerException failure = new NullPointerException("subscribeActual failed");
      failure.initCause(e);
      throw failure;
    }
  }

  public final void render() {
    ExportState current = state;
    // Runs only when no render is in flight and none has finished; setting loading before
    // subscribing makes a second call during the run do nothing.
    if (!current.loading && !current.done) {
      current.loading = true;
      CallableTask callable = new CallableTask(0);
      IndexedSingle source = new IndexedSingle(3, callable);
      IndexedSingle wrapped = new IndexedSingle(5, source);
      IndexedFunction firstStep = new IndexedFunction(11);
      // The chain runs in order: wrapped source, then step 11, then step 12, which is bound to
      // this activity.
      ChainedSingle firstChain = new ChainedSingle(wrapped, firstStep);
      IndexedFunction secondStep = new IndexedFunction(this, 12);
      ChainedSingle secondChain = new ChainedSingle(firstChain, secondStep);
      TaskScheduler background = BackgroundSchedulers.BACKGROUND;
      // Fails fast with a clear message before anything is subscribed.
      Objects.requireNonNull(background, "scheduler is null");
      TaskScheduler main = MainThread.scheduler();
      ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, LifecycleEvent.ON_DESTROY));
      ExportResultConsumer consumer = new ExportResultConsumer(this, 0);
      Scope scope = holder.scope;
      try {
        // Subscribe on the background scheduler and deliver the result on the main thread.
        secondChain.subscribeOn(background).observeOn(main).subscribe(new ScopedObserver(scope, consumer));
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        Checks.throwIfFatal(e);
        NullPointerException failure = new NullPointerException("subscribeActual failed");
        failure.initCause(e);
        throw failure;
      }
    }
  }

  /**
   * The wallpaper choice "which" goes to WallpaperAction; ExportTask mode 2 runs on the background
   * pool, and the action is attached to the observer that feeds ExportConsumer mode 2.
   */
  public final void setWallpaper(int which) {
    ExportTask task = new ExportTask(this, 2);
    SingleSourceBase single = new IndexedSingle(3, task)
      .subscribeOnScheduler(BackgroundSchedulers.BACKGROUND)
      .observeOnScheduler(MainThread.scheduler());
    WallpaperAction action = new WallpaperAction(which, this);
    ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, LifecycleEvent.ON_DESTROY));
    ExportConsumer consumer = new ExportConsumer(this, 2);
    Scope scope = holder.scope;
    try {
      ScopedSingleObserver observer = new ScopedSingleObserver(scope, consumer);
      single.subscribeObserver(new IndexedSingleObserver(observer, 28, action));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Checks.throwIfFatal(e);
      NullPointerException failure = new NullPointerException("subscribeActual failed");
      failure.initCause(e);
      throw failure;
    }
  }

  public final void showWallpaperDialog() {
    // From API 24 the user picks a target from wallpaper_flag_list in a single-choice dialog;
    // older devices skip the dialog and call setWallpaper(NONE).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Reset before it is read as checkedItem, so the dialog always opens with the first entry
      // selected, whatever was picked last time.
      state.wallpaperFlag = 0;
      AlertDialogBuilder builder = new AlertDialogBuilder(this);
      builder.title(R.string.use_as_wallpaper);
      int checkedItem = state.wallpaperFlag;
      WallpaperDialogListener itemListener = new WallpaperDialogListener(this, 0);
      AlertParams params = builder.params;
      params.items = params.context.getResources().getTextArray(R.array.wallpaper_flag_list);
      params.itemClickListener = itemListener;
      params.checkedItem = checkedItem;
      params.singleChoice = true;
      // Item clicks go to listener mode 0 and the OK button to mode 1; cancel has no listener.
      builder.positiveButton(android.R.string.ok, new WallpaperDialogListener(this, 1));
      builder.negativeButton(android.R.string.cancel, null);
      builder.createDialog().show();
    } else {
      setWallpaper(NONE);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      text = savedInstanceState.getString("TEXT");
      textAttribute = savedInstanceState.getParcelable("TEXT_ATTRIBUTE");
      state = savedInstanceState.getParcelable("BINDING");
    } else {
      Intent intent = getIntent();
      text = intent.getStringExtra("TEXT");
      textAttribute = intent.getParcelableExtra("TEXT_ATTRIBUTE");
      state = new ExportState();
    }
    view = new ExportView(this);
    // Listener modes 0 to 3 map to back, wallpaper, save and share.
    view.backButton.setOnClickListener(new ExportClickListener(this, 0));
    view.wallpaperButton.setOnClickListener(new ExportClickListener(this, 1));
    view.saveButton.setOnClickListener(new ExportClickListener(this, 2));
    view.shareButton.setOnClickListener(new ExportClickListener(this, 3));
    setContentView(view);
    // After a restart the restored state may already point at an existing file; in that case the
    // preview is reused instead of exporting again.
    if (FileUtils.exists(state.file)) {
      loadPreview(state.file);
      view.setActionButtonEnabled(true);
      // The size label is set only when a size was recorded; otherwise it keeps its default.
      if (state.size != null) {
        String sizeText = TextImageHelper.formatSize(state.size.getWidth(), state.size.getHeight());
        view.setSizeText(sizeText);
      }
    } else {
      // Export path: task mode 0 on the background pool, result on the main thread, step 1, back
      // to the background for steps 2 and 3, and the result finally on the main thread for
      // ExportConsumer mode 0.
      ExportTask task = new ExportTask(this, 0);
      SingleSourceBase source = new IndexedSingle(3, task);
      PoolScheduler background = BackgroundSchedulers.BACKGROUND;
      SingleChain rendered = source.subscribeOnScheduler(background).observeOnScheduler(MainThread.scheduler());
      ImageExporter saveStep = new ImageExporter(this, 1);
      SingleChain saved = new SingleStep(rendered, saveStep, 3).observeOnScheduler(background);
      ImageExporter measureStep = new ImageExporter(this, 2);
      SingleStep measured = new SingleStep(saved, measureStep, 1);
      ImageExporter storeStep = new ImageExporter(this, 3);
      SingleSourceBase result = new SingleStep(measured, storeStep, 2).observeOnScheduler(MainThread.scheduler());
      ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, LifecycleEvent.ON_DESTROY));
      ExportConsumer consumer = new ExportConsumer(this, 0);
      Scope scope = holder.scope;
      try {
        result.subscribeObserver(new ScopedSingleObserver(scope, consumer));
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        Checks.throwIfFatal(e);
        NullPointerException failure = new NullPointerException("subscribeActual failed");
        failure.initCause(e);
        throw failure;
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A one-shot 120 ms timer on the main thread runs action 2; it is scoped to ON_PAUSE, not
    // ON_DESTROY.
    TimerSource timer = TimerSource.after(120L, MainThread.scheduler());
    ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, LifecycleEvent.ON_PAUSE));
    IndexedAction action = new IndexedAction(2, this);
    Scope scope = holder.scope;
    try {
      timer.attach(new ScopedTimerObserver(scope, action));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Checks.throwIfFatal(e);
      // This path reports the failure to ErrorHooks before wrapping it; the ON_DESTROY-scoped
      // paths do not.
      ErrorHooks.report(e);
      NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
      failure.initCause(e);
      throw failure;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keys must match those read in onCreate, or the restored screen loses its text, style or
    // export state.
    outState.putString("TEXT", text);
    outState.putParcelable("TEXT_ATTRIBUTE", textAttribute);
    outState.putParcelable("BINDING", state);
  }
}
