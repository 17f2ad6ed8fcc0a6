/*
 * Bundles a source and a payload whose meaning depends on which interface method runs. execute
 * deletes events by id or records dropped counts. apply loads a batch of persisted events with
 * their metadata. dispatchRequest and subscribe start a coroutine for a downstream. onChecked
 * updates text alignment, run registers a downloaded font, and test checks a comparator result.
 * Each method casts source and payload to the types it needs, so an instance must be built with
 * objects that match the method that will be called. Only execute reads type.
 */
package com.welsavex.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.manager.FontResManager;
import com.welsavex.texttoimage.model.DownloadFontItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiTask implements GuardedSection, Mapper, ToggleIndexListener, RunnableTask, ObjectPredicate {

	public final Object source;
	public final Object payload;
	public final int type;

	public MultiTask(Object source, int type, Object payload) {
		this.type = type;

		this.source = source;
		this.payload = payload;
	}

   @Override
   public Object execute() {
	   switch (type) {
		   case 6:
			   EventUploader uploader = (EventUploader) source;
			   Iterable iterable = (Iterable) payload;
			   EventStore store = uploader.store;
			   // getClass() only forces a NullPointerException when the uploader's store is null.
			   store.getClass();
			   // An empty id collection skips the statement, so no DELETE is compiled for an empty
			   // id list.
			   if (iterable.iterator().hasNext()) {
				   String sb = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
				   store.getDb().compileStatement(sb).execute();
				   return null;
			   }
			   return null;
		   default:
			   // Any type other than 6 treats payload as a map from a String key to an Integer
			   // count and reports each entry under DropReason.INVALID_PAYLOD. For example,
			   // {"a"=3} records 3 drops for "a".
			   EventUploader uploader2 = (EventUploader) source;
			   for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
				   MetricsRecorder recorder = uploader2.metricsRecorder;
				   long count = ((Integer) entry.getValue()).intValue();
				   DropReason reason = DropReason.INVALID_PAYLOD;
				   String str = (String) entry.getKey();
				   recorder.recordDropped(count, reason, str);
			   }
			   return null;
	   }
   }

   @Override
   public Object apply(Object obj) {
	   EventStore eventStore = (EventStore) source;
	   EventContext context = (EventContext) payload;
	   SQLiteDatabase db = (SQLiteDatabase) obj;
	   StoreConfig config = eventStore.config;
	   // Loads up to loadBatchSize events for the requested context before looking at any other
	   // priority.
	   int capacity = config.loadBatchSize;
	   ArrayList events = eventStore.loadEvents(db, context, capacity);
	   // Fills the remaining room from the other priorities in Priority.values() order. For
	   // example, with a batch size of 200 and 150 events already loaded, the next priority is
	   // asked for at most 50, and the loop stops once the batch is full.
	   for (Priority priority : Priority.values()) {
		   if (priority != context.priority) {
			   int size = capacity - events.size();
			   if (size <= 0) {
				   break;
			   }
			   // Each follow-up query keeps the original backend name and extras and changes only
			   // the priority.
			   EventContextBuilder builder = EventContext.builder();
			   builder.setBackendName(context.backendName);
			   if (priority == null) {
				   throw new NullPointerException("Null priority");
			   }
			   builder.priority = priority;
			   builder.extras = context.extras;
			   events.addAll(eventStore.loadEvents(db, builder.build(), size));
		   }
	   }
	   HashMap hashMap = new HashMap();
	   // Builds a selection such as event_id IN (4,7,9), with a comma between ids but none after
	   // the last.
	   StringBuilder sb = new StringBuilder("event_id IN (");
	   for (int i = 0; i < events.size(); i++) {
		   sb.append(((PersistedEvent) events.get(i)).id);
		   if (i < events.size() - 1) {
			   sb.append(',');
		   }
	   }
	   sb.append(')');
	   Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
	   // The cursor is closed in finally, so it is released even if reading a row throws.
	   try {
		   while (query.moveToNext()) {
			   long j = query.getLong(0);
			   // Groups metadata rows by event id and creates each id's set the first time that id
			   // appears.
			   Set set = (Set) hashMap.get(Long.valueOf(j));
			   if (set == null) {
				   set = new HashSet();
				   hashMap.put(Long.valueOf(j), set);
			   }
			   set.add(new MetadataEntry(query.getString(1), query.getString(2)));
		   }
	   } finally {
		   query.close();
	   }
	   // Events that have metadata are replaced in place through the list iterator with a copy
	   // carrying those name/value pairs. Events without metadata stay as they are, so the list
	   // keeps its order and size.
	   ListIterator listIterator = events.listIterator();
	   while (listIterator.hasNext()) {
		   PersistedEvent event = (PersistedEvent) listIterator.next();
		   long eventId = event.id;
		   if (hashMap.containsKey(eventId)) {
			   EventDataBuilder request = event.data.toBuilder();
			   for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(Long.valueOf(eventId))) {
				   request.addMetadata(entry.name, entry.value);
			   }
			   EventContext eventContext = event.context;
			   EventData data = request.build();
			   listIterator.set(new PersistedEvent(eventId, eventContext, data));
		   }
	   }
	   return events;
   }

   /**
    * Merges the source context into the default scope and adds the default dispatcher unless the
    * result already is that dispatcher or has an interceptor. The coroutine's cancellation is
    * attached to the downstream as a disposable before StartMode.DEFAULT starts the block.
    */
   public void dispatchRequest(Emitter downstream) {
	   ExecContext srcContext = (ExecContext) source;
	   SingleBlock block = (SingleBlock) payload;
	   ExecContext mergedContext = ContextUtils.newContext(DefaultScope.INSTANCE, srcContext, true);
	   DispatcherProvider defaultScheduler = DispatcherProvider.DEFAULT;
	   if (mergedContext != defaultScheduler && mergedContext.get(InterceptorKey.KEY) == null) {
		   mergedContext = mergedContext.plus(defaultScheduler);
	   }
	   // Passes mode 0. subscribe builds the same coroutine with mode 1 for a Guard downstream and
	   // an ObservableBlock.
	   EmitterCoroutine coroutine = new EmitterCoroutine(mergedContext, downstream, 0);
	   CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
	   DisposableHelper.set(downstream, new CancellableDisposable(0, cancellable));
	   StartMode startMode = StartMode.DEFAULT;
	   startMode.invoke(block, coroutine, coroutine);
   }

	/**
	 * Acts only when a button becomes checked. The raw index goes into model.alignment, the mapped
	 * value goes into style.textFlags, and the text is reloaded with the model's custom canvas
	 * spec.
	 */
	@Override
	public void onChecked(final int i, final boolean isChecked) {
		MainActivity mainActivity = (MainActivity) source;
		final ToggleOwner owner = (ToggleOwner) payload;
		if (isChecked) {
			mainActivity.model.alignment = i;
			// getClass() only forces a NullPointerException when payload is null. The owner is not
			// otherwise used.
			owner.getClass();
			// only 1 and 2 carry over, anything else becomes 0
			int alignment = 1;
			if (i != 1) {
				alignment = 2;
				if (i != 2) {
					alignment = 0;
				}
			}
			// Example: i = 3 leaves model.alignment at 3 but sets textFlags to 0.
			mainActivity.style.textFlags = alignment;
			mainActivity.loadText(mainActivity.model.customCanvasSpec);
		} else {
			// Unchecking does nothing beyond a null check on the activity.
			mainActivity.getClass();
		}
	}

   public void subscribe(Guard downstream) {
	   ExecContext srcContext = (ExecContext) source;
	   ObservableBlock block = (ObservableBlock) payload;
	   ExecContext mergedContext = ContextUtils.newContext(DefaultScope.INSTANCE, srcContext, true);
	   DispatcherProvider defaultScheduler = DispatcherProvider.DEFAULT;
	   if (mergedContext != defaultScheduler && mergedContext.get(InterceptorKey.KEY) == null) {
		   mergedContext = mergedContext.plus(defaultScheduler);
	   }
	   EmitterCoroutine coroutine = new EmitterCoroutine(mergedContext, downstream, 1);
	   CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
	   DisposableHelper.set(downstream, new CancellableDisposable(0, cancellable));
	   StartMode startMode = StartMode.DEFAULT;
	   startMode.invoke(block, coroutine, coroutine);
   }

   @Override
   public void run() {
	   FontResObserver callback = (FontResObserver) source;
	   DownloadTask task = (DownloadTask) payload;
	   FontResManager fontResManager = callback.manager;
	   DownloadTaskImpl downloadTask = (DownloadTaskImpl) task;
	   // Only tasks in the TTF group are handled. Any other group returns without doing anything.
	   if (DownloadFontItem.GROUP_TTF == downloadTask.group) {
		   List<DownloadFontItem> cachedFontList = (List<DownloadFontItem>) TextImageHelper.getCachedFontList();
		   // Nothing happens if the cached list is null or empty, or if no item's download TTF id
		   // equals the task id. The first matching item is used.
		   if (cachedFontList == null || cachedFontList.isEmpty()) {
			   return;
		   }
		   DownloadFontItem downloadFontItem = null;
		   Iterator<DownloadFontItem> it = cachedFontList.iterator();
		   while (true) {
			   if (!it.hasNext()) {
				   break;
			   }
			   DownloadFontItem next = it.next();
			   if (next.getDownloadTtfId() == downloadTask.id) {
				   downloadFontItem = next;
				   break;
			   }
		   }
		   if (downloadFontItem == null) {
			   return;
		   }
		   AppDatabase appDatabase = AppDatabase.getInstance();
		   int i = downloadFontItem.id;
		   FontDao dao = appDatabase.getFontDao();
		   // Stops if the blocking query built from the item's id returns true, before any file is
		   // hashed.
		   if (((Boolean) Errors.performBlocking(dao.database, true, false, new FontExistsQuery(i))).booleanValue()) {
			   return;
		   }
		   String str = downloadFontItem.getTtfRequest().filePath;
		   // A blank path gives a null File, which is still passed to Md5Utils.getFileMd5 for the
		   // comparison.
		   File ttfFile = ResourceUtil.isBlank(str) ? null : new File(str);
		   // The record is stored only when the file's MD5 equals the item's ttfMd5. On a mismatch
		   // the font is skipped without notice.
		   if (TextUtils.equals(Md5Utils.getFileMd5(ttfFile), downloadFontItem.ttfMd5)) {
			   final FontRecord record = new FontRecord();
			   record.id = downloadFontItem.id;
			   record.name = downloadFontItem.name;
			   record.nameValueJson = downloadFontItem.getNameValueJson();
			   record.ttfMd5 = downloadFontItem.ttfMd5;
			   record.ttfFileName = downloadFontItem.getTtfFileName();
			   // addTime is the insert time in epoch milliseconds.
			   record.addTime = System.currentTimeMillis();
			   record.isProFeature = downloadFontItem.isProFeature;
			   FontDao dao2 = AppDatabase.getInstance().getFontDao();
			   Errors.performBlocking(dao2.database, false, true, new FontInsertAction(dao2, 0, record));

			   // Once performBlocking returns, every listener registered on the font manager
			   // reloads from the database.
			   Iterator it2 = fontResManager.listeners.iterator();
			   while (it2.hasNext()) {
				   ((FontListListener) it2.next()).loadFromDatabase();
			   }
		   }
	   }
   }

	/**
	 * True when compare(obj, payload) is zero or positive, meaning the comparator ranks obj equal
	 * to or after payload.
	 */
	@Override
	public boolean test(Object obj) {
		return ((ByteArrayComparator) source).compare(obj, payload) >= 0;
	}
}
