/*
 * A tagged adapter object: it holds an integer kind and an untyped payload, and it implements many
 * unrelated callback interfaces, with each callback casting the payload to the type it works on.
 * Whoever builds a holder must pair it with the payload that its callbacks expect, or the cast
 * throws ClassCastException. Several callbacks switch on kind to choose their behaviour. The work
 * covers recording rows in a SQLite table, copying a shared file into public media storage,
 * forwarding to a WebView provider factory, relaying a billing result, choosing audio effects, and
 * gating theme selection on premium or reward state.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class TaggedHolder2 implements OnCompleteListener, ExportRunnable, ItemClickListener4, MenuBuilder.Callback, UriResolver, DialogClickListener7, WebViewProviderFactory, ActivityResultCallback<Object> {
	/**
	 * Set once by every constructor and read by the switch-based callbacks; the values used here
	 * are 3 (database), 5 (remote config task), 6 (resource loader), 11 (int map), 14 (theme list)
	 * and 16 (video themes).
	 */
	public    final int kind;
	/**
	 * Public and mutable, with no type check; its runtime type must match whichever callback is
	 * invoked, for example DatabaseHelper for the recording methods or ShareImgActivity for the
	 * export.
	 */
	public        Object  payload;

	/**
	 * Leaves payload null, so a method that dereferences payload fails until a value is assigned
	 * to the public field.
	 */
	public TaggedHolder2( int tag, boolean paused) {
		this.kind = tag;
	}

	public TaggedHolder2(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	public TaggedHolder2(int kind) {
		this.kind = kind;
		// Kind 11 gets a SparseIntArray; every other kind gets an insertion-ordered LinkedHashSet
		// with no duplicates, the set that removeListener casts to.
		switch (kind) {
			case 11:
				this.payload = new SparseIntArray();
				return;
			default:
				this.payload = new LinkedHashSet<>();
				return;
		}
	}

	/**
	 * Fixes kind at 3 and owns a DatabaseHelper, which loadRecordings and deleteRecordings open
	 * and close on each call.
	 */
	public TaggedHolder2(Context context) {
		this.kind = 3;
		this.payload = new DatabaseHelper(context);
		new Recording();
	}

	private void handleFlag(int tag, Boolean paused) {
	}

	private void handleToggle(int tag, Boolean paused) {
	}

	private void handleCode(int value) {
	}

	private void handlePair(int i, int i2) {
	}

	private void handleView(int tag, View view) {
	}

	private void handleLabel(int tag, String value) {
	}

	private void handleIndex(final int index) {
	}

	private void handleRange(int i, int i2) {
	}

	private void handleViewState(int tag, View view) {
	}

	private void handleText(int tag, String value) {
	}

	private void handleCount(int i, int i2) {
	}

	private void handleTarget(int tag, View view) {
	}

	private void handleValue(int tag, Object value) {
	}

	private void handleName(int tag, String value) {
	}

	@Override
	public com.bumptech.glide.load.data.DataFetcher resolve(Uri uri) {
		// Needs payload to be a ContentResolver; the returned Glide fetcher streams the content of
		// the given uri through that resolver.
		return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) payload, uri);
	}

	/**
	 * For codes 6, 7 and 8 obj must be a Throwable or null, or the cast throws; the code is then
	 * stored as the result of the ProfileInstallReceiver payload.
	 */
	public void reportResult(int i, Object obj) {
		if (i == 6 || i == 7 || i == 8) {
			Throwable th = (Throwable) obj;
		}
		((ProfileInstallReceiver) this.payload).setResultCode(i);
	}

	@Override
	public String[] getSupportedFeatures() {
		return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
	}

	@Override
	public WebViewProviderBoundaryInterface createWebView(WebView webView) {
		// The raw object from the provider is wrapped by BoundaryInterfaceReflectionUtil into a
		// proxy that implements the support-library boundary interface, so callers can use typed
		// methods.
		return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).createWebView(webView));
	}

	/**
	 * Payload must be a float array with at least one slot; only index 0 is written.
	 */
	public void setValue(float f) {
		((float[]) this.payload)[0] = f;
		String str = SettingFragment.tag;
	}

	/**
	 * Synchronized on this holder; removing a listener that is not in the set leaves the set
	 * unchanged.
	 */
	public synchronized void removeListener(Listener2 listener) {
		((LinkedHashSet) this.payload).remove(listener);
	}

	/**
	 * Builds one DELETE statement from the ID list; for example [3, 7] becomes "delete from
	 * Recording_table where ID IN (3, 7)".
	 */
	public void deleteRecordings(ArrayList<Integer> arrayList) {
		Objects.toString(arrayList);
		Logger3.trace();
		// The elements are Integers, so the joined text contains only digits and separators before
		// it is concatenated into the SQL.
		String strJoin = TextUtils.join(", ", arrayList);
		Logger3.trace();
		SQLiteDatabase writableDatabase = ((DatabaseHelper) this.payload).getWritableDatabase();
		writableDatabase.execSQL("delete from Recording_table where ID IN (" + strJoin + ")");
		// Closes the handle obtained from the shared helper once the statement has run.
		writableDatabase.close();
	}

	/**
	 * Choice 0 starts the reverse-video job with mode 0 and choice 1 with mode 1; any other choice
	 * does nothing.
	 */
	@Override
	public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
		VideoToolsFragment videoToolsFragment = (VideoToolsFragment) this.payload;
		if (i != 0) {
			if (i != 1) {
				return;
			}
			VideoToolsFragment.startReverseVideo(videoToolsFragment, videoToolsFragment.VIDEO_PATH, 1);
			return;
		}
		VideoToolsFragment.startReverseVideo(videoToolsFragment, videoToolsFragment.VIDEO_PATH, 0);
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
	}

	@Override
	public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
		return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getWebkitToCompatConverter());
	}

	/**
	 * Reads every row newest first and returns a Recording for each row whose file is still
	 * usable. IDs of stale rows are collected and removed from the table in one delete after the
	 * scan. If the query or the reading fails, the error is printed and whatever was collected so
	 * far is returned.
	 */
	public ArrayList loadRecordings() {
		ArrayList<Recording> arrayList = new ArrayList<>();
		ArrayList<Integer> arrayList2 = new ArrayList<>();
		SQLiteDatabase writableDatabase = ((DatabaseHelper) this.payload).getWritableDatabase();
		Cursor cursorRawQuery = null;
		try {
			try {
				// With no database the cursor stays null, and an empty list is returned.
				if (writableDatabase != null) {
					cursorRawQuery = writableDatabase.rawQuery("SELECT  * FROM Recording_table ORDER BY CREATE_TIME DESC", null);
				}
				// An empty table skips both the loop and the delete call.
				if (cursorRawQuery != null && cursorRawQuery.getCount() > 0 && cursorRawQuery.moveToFirst()) {
					do {
						Recording recording = new Recording();
						String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("PATH"));
						File file = new File(string);
						// A row whose path no longer exists on disk is queued for deletion instead
						// of being returned.
						if (!file.exists()) {
							arrayList2.add(Integer.valueOf(cursorRawQuery.getInt(cursorRawQuery.getColumnIndexOrThrow("ID"))));
						} else {
							if (file.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								String absolutePath = file.getAbsolutePath();
								// files on shared external storage are dropped from the list on Android 10+
								if ((absolutePath == null || absolutePath.isEmpty()) ? false : absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
									// Inside a do-while, continue jumps to the moveToNext
									// condition, so this row is skipped and the scan goes on.
									arrayList2.add(Integer.valueOf(cursorRawQuery.getInt(cursorRawQuery.getColumnIndexOrThrow("ID"))));
									continue;
								}
							}
							recording.setId(cursorRawQuery.getInt(cursorRawQuery.getColumnIndexOrThrow("ID")));
							recording.setTitle(cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("TITLE")));
							recording.setData(cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("PATH")));
							recording.setDuration(cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("DURATION")));
							recording.setCreateTime(cursorRawQuery.getString(cursorRawQuery.getColumnIndexOrThrow("CREATE_TIME")));
							arrayList.add(recording);
						}
					} while (cursorRawQuery.moveToNext());
					// The stale IDs are deleted only after the whole cursor has been read, so the
					// next load no longer sees those rows.
					deleteRecordings(arrayList2);
					cursorRawQuery.close();
				}
				arrayList.toString();
				Logger3.trace();
				if (cursorRawQuery == null) {
					return arrayList;
				}
			} catch (Throwable th) {
				// The error is printed and not rethrown; the caller gets the partial list.
				th.printStackTrace();
				if (cursorRawQuery == null) {
					return arrayList;
				}
			}
			cursorRawQuery.close();
			return arrayList;
		} catch (Throwable th2) {
			if (cursorRawQuery != null) {
				cursorRawQuery.close();
				throw th2;
			}
			throw th2;
		}
	}

	@Override
	public void exportToMediaStore() {
		final ShareImgActivity shareImgActivity = (ShareImgActivity) this.payload;
		String str = shareImgActivity.selectedVideoPath;
		// Returns early when there is no path or when the activity is no longer usable.
		if ((str == null || str.isEmpty()) || !ActivityUtils.isContextValid(shareImgActivity)) {
			return;
		}
		InputStream fileInputStream = null;
		OutputStream fileOutputStream = null;
		File file = new File(shareImgActivity.selectedVideoPath);
		// Posts a DelayedAction built from this holder to the UI thread before the copy starts.
		shareImgActivity.runOnUiThread(new DelayedAction(this, 22));
		String directory = "";
		String mimeType = "";
		try {
			fileInputStream = shareImgActivity.getContentResolver().openInputStream(Uri.fromFile(file));
			String fileName = FileUtils2.getFileName(shareImgActivity.selectedVideoPath);
			// Extensions are found with contains, so the first match wins in the order mp4, gif,
			// then the audio list; a path with none of them leaves mimeType and directory empty.
			if (shareImgActivity.selectedVideoPath.contains(".mp4")) {
				mimeType = "video/mp4";
				directory = Environment.DIRECTORY_MOVIES;
			} else if (shareImgActivity.selectedVideoPath.contains(".gif")) {
				mimeType = "image/gif";
				directory = Environment.DIRECTORY_PICTURES;
			} else if (shareImgActivity.selectedVideoPath.contains(".mp3") || shareImgActivity.selectedVideoPath.contains(".wav") || shareImgActivity.selectedVideoPath.contains(".aac") || shareImgActivity.selectedVideoPath.contains(".m4a") || shareImgActivity.selectedVideoPath.contains(".flac") || shareImgActivity.selectedVideoPath.contains(".ogg") || shareImgActivity.selectedVideoPath.contains(".amr")) {
				mimeType = "audio/" + FileUtils2.getExtension(shareImgActivity.selectedVideoPath);
				directory = Environment.DIRECTORY_MUSIC;
			}
			String outputPath;
			// From Android 10 the relative location is the app name only; before that it is the
			// public directory followed by the app name.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				outputPath = FileUtils2.createOutputLocation(shareImgActivity, MarketingVideoMakerApplication.appName, fileName, mimeType, "ShareImgActivity");
			} else {
				outputPath = FileUtils2.createOutputLocation(shareImgActivity, directory + File.separator + MarketingVideoMakerApplication.appName, fileName, mimeType, "ShareImgActivity");
			}
			String separator = File.separator;
			// A content URI is written through the resolver; any other result is treated as a
			// directory, and the file goes to outputPath plus the separator plus fileName, with
			// outputPath then replaced by that absolute file path.
			if (outputPath.startsWith("content://")) {
				fileOutputStream = shareImgActivity.getContentResolver().openOutputStream(Uri.parse(outputPath));
			} else {
				File outputFile = new File(outputPath + separator + fileName);
				fileOutputStream = new FileOutputStream(outputFile);
				outputPath = outputFile.getAbsolutePath();
			}
			long length = file.length();
			byte[] bArr = new byte[4096];
			try {
				// The copy loop needs both streams to be file streams; if the cast throws, the
				// outer handler prints the error and nothing is copied.
				FileInputStream inputStream = (FileInputStream) fileInputStream;
				FileOutputStream outputStream = (FileOutputStream) fileOutputStream;
				int i = 0;
				// Copies in 4096-byte chunks until read returns -1 or the thread is interrupted,
				// in which case the output stays partial.
				while (!Thread.currentThread().isInterrupted()) {
					int i2 = inputStream.read(bArr);
					if (i2 != -1) {
						outputStream.write(bArr, 0, i2);
						i += i2;
						final long j = (i * 100) / length;
					} else {
						break;
					}
				}
			} catch (Throwable th) {
				throw th;
			}
			if (outputPath != null && !outputPath.isEmpty()) {
				if (outputPath.startsWith("content://")) {
					// A content URI is turned back into a file path so that secondImagePath holds
					// a path in both cases.
					shareImgActivity.secondImagePath = FileUtils2.getPathFromUri(shareImgActivity, Uri.parse(outputPath));
				} else {
					shareImgActivity.secondImagePath = outputPath;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Throwable th2) {
			th2.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failure closing the input does not keep
			// the output from being closed.
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			} catch (Throwable th3) {
				th3.printStackTrace();
			}
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (Throwable th4) {
				th4.printStackTrace();
			}
		}
	}

	public com.bumptech.glide.load.model.ModelLoader createAssetLoader(TaskHolder taskHolder) {
		// Kind 6 expects a Resources payload and wraps the registered Uri-to-AssetFileDescriptor
		// loader in a ResourceLoader; every other kind returns a UriModelLoader around this
		// holder.
		switch (kind) {
			case 6:
				final com.bumptech.glide.load.model.ModelLoader rgO = taskHolder.findFactory(Uri.class, AssetFileDescriptor.class);
				return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.payload, rgO);
			default:
				return new UriModelLoader(this);
		}
	}

	@Override
	public void onActivityResult(Object obj) {
		// Payload must be the ProxyBillingActivityV2. The billing response code is read from the
		// result intent and sent with the intent extras to the activity's receiver when one is
		// set, and the activity is finished in every case.
		ActivityResult holder = (ActivityResult) obj;
		final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
		final Intent intent = holder.getData();
		int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").getResponseCode();
		ResultReceiver resultReceiver = proxyBillingActivityV2.d;
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
		}
		// -1 is the value of Activity.RESULT_OK.
		int RESULT_OK = -1;
		// Logs only when the activity result is not OK or the billing response is nonzero; both
		// values go into the message.
		if (holder.getResultCode() != RESULT_OK || responseCode != 0) {
			zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + holder.getResultCode() + " and billing's responseCode: " + responseCode);
		}
		proxyBillingActivityV2.finish();
	}

	@Override
	public void onComplete(Task task) {
		// Kind 5 activates the fetched remote config only when the task succeeded and ignores
		// failures; every other kind bridges the task into a suspended coroutine.
		switch (kind) {
			case 5:
				if (task.isSuccessful()) {
					((RemoteConfigHelper) this.payload).remoteConfig.activate();
				}
				return;
			default:
				Exception exception = task.getException();
				CancellableContinuation continuation = (CancellableContinuation) this.payload;
				// The exception is checked first, so a failed task resumes the coroutine with that
				// exception; a task with no exception is cancelled or resumed with its result.
				if (exception == null) {
					if (task.isCanceled()) {
						continuation.cancel(null);
						return;
					} else {
						// A Kotlin Result holds a success as the bare value, so the task result is
						// passed directly, while failures are wrapped by createFailure.
						continuation.resumeWith(task.getResult());
						return;
					}
				}
				continuation.resumeWith(ResultKt.createFailure(exception));
				return;
		}
	}

	@Override
	public void onItemChecked(int i, Boolean z) {
		// Kinds 14 and 16 ignore this event; other kinds expect an AudioEffectFragment and ignore
		// negative positions.
		switch (kind) {
			case 14:
			case 16:
				break;
			default:
				if (i >= 0) {
					AudioEffectFragment fragment = (AudioEffectFragment) this.payload;
					// Position 0 means no effect: pitch 1.0, effect disabled, and index 0 stored
					// in volume. Listeners are notified only when the stored state differs.
					if (i == 0) {
						fragment.selector.select(i);
						ProjectConfig projectConfig = fragment.config;
						int appliedIndex = (int) projectConfig.volume;
						float appliedPitch = projectConfig.appliedPitch;
						if (appliedIndex != 0 || appliedPitch != 1.0f) {
							projectConfig.selectedIndex = 0;
							projectConfig.pitch = 1.0f;
							projectConfig.effectEnabled = false;
							projectConfig.appliedPitch = 1.0f;
							projectConfig.volume = 0;
							BackgroundListener listener = fragment.listener;
							if (listener != null) {
								listener.onSettingsChanged();
							}
						}
					} else {
						fragment.selector.select(i);
						ProjectConfig projectConfig2 = fragment.config;
						int appliedIndex2 = (int) projectConfig2.volume;
						float appliedPitch2 = projectConfig2.appliedPitch;
						// The volume field holds the applied index. With volume 2 and pitch 1.055,
						// checking item 2 changes nothing and sends no notification, while item 3
						// stores index 3 and notifies.
						if (appliedIndex2 != i || appliedPitch2 != 1.055f) {
							projectConfig2.selectedIndex = i;
							projectConfig2.pitch = 1.055f;
							projectConfig2.effectEnabled = true;
							projectConfig2.appliedPitch = 1.055f;
							projectConfig2.volume = i;
							BackgroundListener listener2 = fragment.listener;
							if (listener2 != null) {
								listener2.onSettingsChanged();
							}
						}
					}
				}
				break;
		}
	}

	@Override
	public void onItemClick(View view, int i) {
		int i4 = kind;
	}

	@Override
	public void onItemClick(int i, int i2) {
		int i4 = kind;
	}

	@Override
	public void onItemClick(int position, String id) {
		int i4 = kind;
	}

	@Override
	public void onItemClick(int n) {
		// Debounces taps: a tap is handled only while canClick is true, and every tap schedules
		// canClick back to true 500 ms later on the current thread's looper. Item 0 changes
		// nothing; other items store the index and show the effect dialog when the fragment is
		// attached.
		switch (kind) {
			case 14:
			case 16:
				break;
			default:
				AudioEffectFragment fragment = (AudioEffectFragment) this.payload;
				if (fragment.canClick) {
					fragment.canClick = false;
					if (n != 0) {
						fragment.config.selectedIndex = n;
						if (fragment.getActivity() != null && fragment.isAdded()) {
							EffectDialogFragment dialog = new EffectDialogFragment();
							dialog.show(fragment.getActivity().getSupportFragmentManager(), dialog.getTag());
						}
					}
				}
				new Handler().postDelayed(() -> ((AudioEffectFragment) this.payload).canClick = true, 500L);
				break;
		}
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		return false;
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
		// Payload must be the ToolbarController; the window callback is told the panel closed when
		// the overflow menu is showing, otherwise that it opened if preparing the panel succeeds.
		ToolbarController controller = (ToolbarController) this.payload;
		boolean overflowMenuShowing = controller.decorToolbar.toolbar.isOverflowMenuShowing();
		Window.Callback windowCallback = controller.windowCallback;
		if (overflowMenuShowing) {
			windowCallback.onPanelClosed(108, menu);
		} else if (windowCallback.onPreparePanel(0, null, menu)) {
			windowCallback.onMenuOpened(108, menu);
		}
	}

	@Override
	public void onItemClick(int position, Object object) {
		// Kind 14 handles the theme list and kind 16 the video theme list; other kinds do nothing,
		// as does any object that is not a ThemeType.
		switch (this.kind) {
			case 14:
				if (object != null && (object instanceof ThemeType)) {
					ThemeType themeType = (ThemeType) object;
					final String findThemeNameFromType = themeType.findThemeNameFromType();
					ThemeListFragment fragment = (ThemeListFragment) this.payload;
					fragment.selectedTag = findThemeNameFromType;
					themeType.getType();
					int type = themeType.getType();
					boolean isPro;
					// Type 0 reads the pro flag from the regular themes, type 1 from the 3D themes
					// and type 2 from the none theme; any other type counts as not pro.
					if (type != 0) {
						if (type != 1) {
							if (type != 2) {
								isPro = false;
							} else {
								isPro = themeType.getThemenone().isPro();
								themeType.getThemenone().getThemeDrawable();
							}
						} else {
							isPro = themeType.getThemes3D().isPro();
							themeType.getThemes3D().getThemeDrawable();
						}
					} else {
						isPro = themeType.getThemes().isPro();
						themeType.getThemes().getThemeDrawable();
					}
					ArrayList list = fragment.requestHelper.getThemeNames();
					final boolean isUnlocked = list.contains(fragment.selectedTag);
					// The stored value "0" means no reward time is saved and counts as expired;
					// otherwise expired means the saved date is before the current date, and a
					// parse failure counts as not expired.
					final String str = AppPreferences.getInstance().preferences.getString("reward_time", "0");
					Boolean rewardExpired;
					if (!str.equals("0")) {
						try {
							DateFormat dateFormat = ActivityUtils.dateFormat;
							rewardExpired = dateFormat.parse(str).before(dateFormat.parse(ActivityUtils.getCurrentDate()));
						} catch (Throwable e) {
							e.printStackTrace();
							rewardExpired = Boolean.FALSE;
						}
					} else {
						rewardExpired = Boolean.TRUE;
					}
					boolean booleanValue = rewardExpired;
					AppPreferences.getInstance().isPremium();
					list.toString();
					fragment.selectedIndex = position;
					fragment.selectedItem = themeType;
					themeType.toString();
					// A pro theme for a user who is not premium and whose theme name is not
					// unlocked is applied only when the reward check is true; otherwise a purchase
					// sheet marked come_from=theme opens. Every other case is applied directly.
					if (isPro && !AppPreferences.getInstance().isPremium() && !isUnlocked) {
						if (booleanValue) {
							fragment.notifySelectionChanged();
						} else {
							final Bundle bundle = StringUtils.newBundleWith("come_from", "theme");
							final FragmentActivity activity = fragment.getActivity();
							Navigator.getInstance().showBottomExportSheet(activity, bundle, new PurchaseCallback(0));
						}
					} else {
						fragment.notifySelectionChanged();
					}
				}
				return;
			case 16:
				if (object != null && (object instanceof ThemeType)) {
					ThemeType themeType2 = (ThemeType) object;
					int type2 = themeType2.getType();
					boolean rewardExpired2 = false;
					VideoThemeFragment fragment2 = (VideoThemeFragment) this.payload;
					int intIsFree;
					// Type 2 is the none entry with selection 0, and type 3 takes its transition
					// id, free flag and name; both type 2 and any other type leave the free flag
					// at -1, so the gate below does not apply to them.
					if (type2 != 2) {
						if (type2 == 3) {
							fragment2.selectionType = themeType2.getThemesnew().getTransitionId();
							intIsFree = themeType2.getThemesnew().getIsFree();
							fragment2.themeName = themeType2.findThemeNameFromType();
						} else {
							intIsFree = -1;
						}
					} else {
						fragment2.selectionType = 0;
						if (ActivityUtils.isContextValid(fragment2.hostActivity)) {
							fragment2.themeName = fragment2.getString(R.string.none);
						}
						intIsFree = -1;
					}
					fragment2.selectedItem = themeType2;
					final ArrayList list2 = fragment2.themeManager.getThemeNames();
					final boolean isUnlocked2 = list2.contains(fragment2.themeName);
					final String str2 = AppPreferences.getInstance().preferences.getString("reward_time", "0");
					if (!str2.equals("0")) {
						try {
							DateFormat dateFormat2 = ActivityUtils.dateFormat;
							rewardExpired2 = dateFormat2.parse(str2).before(dateFormat2.parse(ActivityUtils.getCurrentDate()));
						} catch (Throwable e) {
							// A parse failure leaves rewardExpired2 false, which opens the
							// purchase sheet for a locked theme.
							e.printStackTrace();
						}
					} else {
						rewardExpired2 = true;
					}
					AppPreferences.getInstance().isPremium();
					list2.toString();
					fragment2.selectedPosition = position;
					// Only themes whose free flag is 0 are gated, in the same way as case 14 but
					// with come_from=transition.
					if (intIsFree == 0 && !AppPreferences.getInstance().isPremium() && !isUnlocked2) {
						if (rewardExpired2) {
							fragment2.notifyThemeSelected();
						} else {
							final Bundle bundle2 = StringUtils.newBundleWith("come_from", "transition");
							final FragmentActivity activity2 = fragment2.getActivity();
							Navigator.getInstance().showBottomExportSheet(activity2, bundle2, new PurchaseCallback(1));
						}
					} else {
						fragment2.notifyThemeSelected();
					}
				}
				return;
			default:
				return;
		}
	}
}
