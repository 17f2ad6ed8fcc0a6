/*
 * Runs an image export for an ExportActivity and also serves as that export's mapping step and its
 * cleanup consumer, with mode choosing what apply does. exportBitmap builds the export chain: an
 * ExportTask subscribed on a background scheduler, observed on the main thread, and bound to the
 * activity's ON_DESTROY event. It then calls render. apply either reports a bitmap's size or
 * writes it as a JPEG into a cache share folder. accept empties that share folder.
 */
package com.welsavex.base;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import com.welsavex.base.exception.FriendlyException;
import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.txt2img.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public final class ImageExporter implements Mapper, Callback {

	/**
	 * Picks apply's branch: 1 handles a bitmap-and-flag pair, and any other value saves a bitmap
	 * to a file.
	 */
	public final int mode;

	public final ExportActivity activity;

	public ImageExporter(ExportActivity exportActivity, int i) {
		this.mode = i;
		this.activity = exportActivity;
	}

	public void exportBitmap() {
		BaseObservable observable = new RxObservable(3, new ExportTask(activity, 1))
			.subscribeOn(BackgroundScheduler.instance)
			.observeOn(MainThreadScheduler.get());
		AutoDisposeHolder holder = DisplayUtil.autoDispose(ArchiveViewModel.from(activity, LifecycleEvent.ON_DESTROY));
		ExportConsumer callback = new ExportConsumer(activity, 3);
		LifecycleScope scope = (LifecycleScope) holder.scope;
		// A NullPointerException is rethrown as is. Any other throwable first goes to ErrorHandler
		// and is then wrapped as the cause of a new NullPointerException, so only that one type
		// escapes.
		try {
			observable.subscribeActual(new AutoDisposingObserver(scope, callback));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			ErrorHandler.handle(e);
			NullPointerException npe = new NullPointerException("subscribeActual failed");
			npe.initCause(e);
			throw npe;
		}

		// Runs as soon as subscribing returns, while the background work may still be in progress.
		activity.render();
	}

	/**
	 * Deletes everything inside the share directory left from earlier exports.
	 */
	@Override
	public void accept(Object object) {
		try {
			File file;
			// On API 23 and up this is the TextToImage folder in internal cache. Below that it is
			// the external cache root itself, whose TextToImage subfolder is where apply writes.
			if (Build.VERSION.SDK_INT >= 23) {
				file = new File(activity.getCacheDir(), "TextToImage");
			} else {
				file = activity.getExternalCacheDir();
				if (file == null) {
					throw new RuntimeException("shared storage is not currently available");
				}
			}
			if (file.exists()) {
				boolean cleared = true;
				if (file.isDirectory()) {
					File[] files = file.listFiles();
					if (files != null) {
						for (File child : files) {
							// Files are deleted directly and subdirectories through
							// FileUtils.deleteDir. The first failure stops the loop with cleared
							// set to false.
							if (child.isFile() ? !child.delete() : child.isDirectory() && !FileUtils.deleteDir(child)) {
								cleared = false;
								break;
							}
						}
					}
				} else {
					// The path exists but is not a directory, so nothing is deleted and the result
					// is logged as not cleared.
					cleared = false;
				}
				DebugLogger.log(cleared);
			}
		} catch (Exception e) {
			LogConfig.get();
			ErrorReporter.report(e);
		}
	}

	@Override
	public Object apply(Object object) {
		switch (mode) {
			case 1:
				// The flag in second is false when the canvas is too short; the size is still
				// recorded before the warning.
				Pair<? extends Bitmap, Boolean> pair = (Pair<? extends Bitmap, Boolean>) object;
				Bitmap bitmap = pair.first;
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				String text = TextImageHelper.formatSize(width, height);
				activity.view.setSizeText(text);
				activity.state.size = new Size(width, height);
				if (!pair.second.booleanValue()) {
					Toaster.show(R.string.canvas_size_too_short);
				}
				return bitmap;
			default:
				Bitmap bitmap2 = (Bitmap) object;
				// The four dashes are removed from the random UUID, leaving 32 lowercase hex
				// characters plus .jpg.
				String fileName = UUID.randomUUID().toString().replace("-", "").toLowerCase() + ".jpg";
				int sdkInt = Build.VERSION.SDK_INT;
				File shareDir;
				if (sdkInt >= 23) {
					shareDir = new File(activity.getCacheDir(), "TextToImage");
				} else {
					shareDir = activity.getExternalCacheDir();
					if (shareDir == null) {
						throw new RuntimeException("shared storage is not currently available");
					}
				}
				File shareFile;
				if (sdkInt >= 23) {
					if (!shareDir.exists() && !shareDir.mkdirs()) {
						throw new RuntimeException("AndroidShareManager.getShareFile create failed.");
					}
					shareFile = new File(shareDir, fileName);
				} else {
					File dir = new File(shareDir, "TextToImage");
					if (!dir.exists() && !dir.mkdirs()) {
						throw new RuntimeException(dir + " create failed.");
					}
					// keeps the shared images out of the media scanner
					File noMedia = new File(dir, ".nomedia");
					if (!noMedia.exists()) {
						try {
							noMedia.createNewFile();
						} catch (IOException e) {
							// A failure to create .nomedia is ignored; the save goes on.
							LogConfig.get();
						}
					}
					shareFile = new File(dir, fileName);
				}

				boolean saved = false;
				// A null, zero-sized or recycled bitmap leaves saved false, which leads to the
				// error result below.
				if (bitmap2 == null || bitmap2.getWidth() == 0 || bitmap2.getHeight() == 0) {
					Log.e("ImageUtils", "bitmap is empty.");
				} else if (bitmap2.isRecycled()) {
					Log.e("ImageUtils", "bitmap is recycled.");
				} else {
					boolean created;
					// Any old file at that path must be deleted and a fresh one created, or
					// nothing is written.
					if (!shareFile.exists() || shareFile.delete()) {
						File parentFile = shareFile.getParentFile();
						if (parentFile != null && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
							try {
								created = shareFile.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
								created = false;
							}
						} else {
							created = false;
						}
					} else {
						created = false;
					}
					if (!created) {
						Log.e("ImageUtils", "create or delete file <" + shareFile + "> failed.");
					} else {
						OutputStream stream = null;
						try {
							stream = new BufferedOutputStream(new FileOutputStream(shareFile));
							// Full-quality JPEG; saved is whatever compress returns, and the
							// stream is closed in finally even when compress fails.
							saved = bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							if (stream != null) {
								try {
									stream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}

				// On success the file is emitted through an RxObservable; otherwise the result
				// carries a FriendlyException as an error.
				if (saved) {
					return new RxObservable(4, shareFile);
				}
				FriendlyException error = new FriendlyException("file save error");
				return new RxObservable(2, new ErrorCallable(1, error));
		}
	}
}
