/*
 * Text editing screen that returns the edited text to its caller under "DATA" with RESULT_OK, both
 * from back and from the done menu item. The starting text comes from the saved bundle or the
 * intent, and an empty string is used when neither has it. On stop the current text is saved to
 * TextStore on the background pool. Each resume starts a 180 ms one-shot timer and a repeating
 * interval, both scoped to ON_PAUSE so they are restarted on every resume.
 */
package com.welsavex.texttoimage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;

import com.welsavex.base.ActivityRef;
import com.welsavex.base.AlertDialogBuilder;
import com.welsavex.base.AlertParams;
import com.welsavex.base.BackgroundSchedulers;
import com.welsavex.base.Checks;
import com.welsavex.base.ClearTextListener;
import com.welsavex.base.ErrorHooks;
import com.welsavex.base.IndexedAction;
import com.welsavex.base.IndexedSingle;
import com.welsavex.base.InputBinding;
import com.welsavex.base.InputClickListener;
import com.welsavex.base.IntervalSource;
import com.welsavex.base.LifecycleEvent;
import com.welsavex.base.LifecycleProviders;
import com.welsavex.base.LifecycleScopes;
import com.welsavex.base.LogConsumer;
import com.welsavex.base.MainThread;
import com.welsavex.base.ResumeTask;
import com.welsavex.base.SaveTextTask;
import com.welsavex.base.Scope;
import com.welsavex.base.ScopeHolder;
import com.welsavex.base.ScopedStreamObserver;
import com.welsavex.base.ScopedTimerObserver;
import com.welsavex.base.StreamSource;
import com.welsavex.base.TaskScheduler;
import com.welsavex.base.TextStore;
import com.welsavex.base.TimerSource;
import com.welsavex.base.ToolbarCallback;
import com.welsavex.texttoimage.txt2img.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class InputActivity extends ActivityRef {
  public static final int DEFAULT = 0;
  public InputBinding binding;
  public String text;

  /**
   * Returns null when the view has no Editable, so callers must accept null.
   */
  public final String getText() {
    Editable editable = this.binding.textView.getText();
    return editable != null ? editable.toString() : null;
  }

  /**
   * Used by both back and done, so leaving the screen always delivers RESULT_OK with the current
   * text, which may be null.
   */
  public final void returnResult() {
    Intent intent = new Intent();
    intent.putExtra("DATA", this.getText());
    // This screen never sets a cancel result.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public final void onBackPressed() {
    this.returnResult();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String  text;
    // Both branches fall back to "", so setText below never receives null.
    if (savedInstanceState != null) {
      text  =  savedInstanceState.getString("DATA");
      if (text == null) {
        text  =  "";
      }
    } else {
      text  =  this.getIntent().getStringExtra("DATA");
      if (text == null) {
        text  =  "";
      }
    }

    this.text = text;
    this.binding = new InputBinding(this);
    // Listener mode 0 handles toolbar navigation and mode 1 handles the button.
    binding.toolbarView.toolbar.setNavigationOnClickListener(new InputClickListener(this, 0));
    this.binding.textView.setText(this.text);
    this.binding.textView.setSelectAllOnFocus(true);
    this.binding.button.setOnClickListener(new InputClickListener(this, 1));
    setContentView(this.binding);
    // Links the toolbar to the scroll view, with ToolbarCallback mode 1 as its callback.
    bindScrollingToolbar(this.binding.toolbarView, this.binding.scrollView, new ToolbarCallback(1, this));
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.input, menu);
    // android.R.id.undo and redo exist for TextView only from API 23, so below that the items are
    // hidden; onOptionsItemSelected checks the same level again.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      MenuItem undo;
      // findItem may return null if the inflated menu lacks the item, so each item is checked
      // before it is hidden.
      if ((undo = menu.findItem(R.id.undo)) != null) {
        undo.setVisible(false);
      }

      MenuItem redo;
      if ((redo = menu.findItem(R.id.redo)) != null) {
        redo.setVisible(false);
      }
    }
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case R.id.clear_text:
        // Clearing asks for confirmation first; only OK runs ClearTextListener mode 1.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = builder.params;
        params.message = params.context.getText(R.string.clear_text_confirm);
        builder.positiveButton(android.R.string.ok, new ClearTextListener(1, this));
        builder.negativeButton(android.R.string.cancel, null);
        builder.createDialog().show();
        break;
      case R.id.done:
        this.returnResult();
        break;
      case R.id.redo:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          this.binding.textView.onTextContextMenuItem(android.R.id.redo);
        }
        break;
      case R.id.undo:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          this.binding.textView.onTextContextMenuItem(android.R.id.undo);
        }
        break;
      // Unhandled ids fall through to the superclass and return its result; handled ids return
      // true.
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // One-shot 180 ms timer on the main thread running action 3, cancelled by the ON_PAUSE scope.
    TimerSource timer = TimerSource.after(180L, MainThread.scheduler());
    LifecycleEvent event = LifecycleEvent.ON_PAUSE;
    ScopeHolder holder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, event));
    IndexedAction action = new IndexedAction(3, this);
    Scope scope = holder.scope;
    try {
      timer.attach(new ScopedTimerObserver(scope, action));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Checks.throwIfFatal(e);
      ErrorHooks.report(e);
      NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
      failure.initCause(e);
      throw failure;
    }
    // Repeats every ten seconds while the activity is resumed.
    TimeUnit intervalUnit = TimeUnit.SECONDS;
    TaskScheduler main = MainThread.scheduler();
    Objects.requireNonNull(intervalUnit, "unit is null");
    // Initial delay and period are both max(0, 10) = 10, so the first tick comes ten seconds after
    // resume and repeats every ten seconds on the main thread, running ResumeTask mode 1.
    StreamSource interval = new IntervalSource(Math.max(0L, 10L), Math.max(0L, 10L), main);
    ScopeHolder intervalHolder = LifecycleScopes.bind(LifecycleProviders.forEvent(this, event));
    ResumeTask task = new ResumeTask(this, 1);
    Scope intervalScope = intervalHolder.scope;
    try {
      interval.subscribeObserver(new ScopedStreamObserver(intervalScope, task));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Checks.throwIfFatal(e);
      ErrorHooks.report(e);
      NullPointerException failure = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
      failure.initCause(e);
      throw failure;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the same "DATA" key that onCreate reads first.
    outState.putString("DATA", this.binding.textView.getText().toString());
  }

  @Override
  public final void onStop() {
    // The text is saved before super.onStop. The save runs on the background pool with LogConsumer
    // mode 1 as its observer and, unlike the other subscriptions here, is not bound to a lifecycle
    // scope.
    TextStore store = TextStore.INSTANCE;
    String currentText = this.getText();
    SaveTextTask task = new SaveTextTask(store, currentText);
    new IndexedSingle(3, task).subscribeOnScheduler(BackgroundSchedulers.BACKGROUND).subscribeObserver(new LogConsumer(1));
    super.onStop();
  }
}
