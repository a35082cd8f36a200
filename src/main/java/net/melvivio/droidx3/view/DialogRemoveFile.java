/*
 * Walks a list of flagged paths one at a time, asking the user to delete each file or uninstall
 * each installed app, and keeps the shared malware stores in GlobalValues in step with the
 * outcome. onCreate builds the list from a saved Bundle, from one path carried in the launching
 * Intent's action, or from every key of the store chosen by bType, then hands control to
 * processNextFile. processNextFile advances a shared iterator and index until an item needs a
 * dialog. Each dialog button, and the uninstall activity's result, calls it again, so dialogs
 * appear one after another. When the list runs out, store entries for apps no longer installed are
 * pruned, the service callback is told, and the activity finishes without animation.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * <p>악성파일 삭제 및 악성앱 설치제거 Activity
 */
public class DialogRemoveFile extends Activity {

	private final String TAG = DialogRemoveFile.class.getSimpleName();

	/**
	 * Work list for this activity; its order defines the progress recorded in index.
	 */
	private List<String>			removeFilePaths = null;
	/**
	 * Created once in onCreate at position index and shared by processNextFile and every dialog
	 * callback.
	 */
	private Iterator<String>		iteratorRemoveFilePaths = null;
	/**
	 * Text for the dialog about to be built; both load methods overwrite all four before each
	 * dialog.
	 */
	private String					sTitle = null, sMessage = null, sAlertYes = null, sAlertNo = null;
	/**
	 * Count of items already taken from the iterator, raised once per next() call.
	 */
	private int index = 0;

	/**
	 * Picks the store used for reading, pruning and removal: store 2 when true, store 4 when
	 * false. Defaults to true.
	 */
	private boolean bType = true;

	/**
	 * Most recently created dialog, returned by getDialog.
	 */
	private Dialog					popupDlg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Delete title window
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//Delete flag
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// A transparent background with no dimming leaves only the AlertDialog visible.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		//Dialog layout
		LinearLayout layout = new LinearLayout(this);

		//Set dialog size
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// An empty layout sized to the full display in pixels serves as the window's content view.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		addContentView(layout, layoutParams);
		removeFilePaths = new ArrayList<>();

		// After recreation, type, position and list come back under the same keys that
		// onSaveInstanceState writes, so the sequence resumes where it stopped.
		if (savedInstanceState != null) {
			bType = savedInstanceState.getBoolean(ServiceCallbackController.decodeXorString(""));
			index =  savedInstanceState.getInt(DroidXState.decodeString(""));
			removeFilePaths = savedInstanceState.getStringArrayList(ServiceCallbackController.decodeXorString(""));
		} else { //CASE : Activity first start
			bType = getIntent().getBooleanExtra(DroidXState.decodeString(""), true);
			index = 0;

			// A non-null action holds a single path from a single scan, and the list contains only
			// that path.
			if (getIntent().getAction() != null) { //Case by single scan
				DXLog.LOGD(TAG, ServiceCallbackController.decodeXorString("") + getIntent().getAction());
				DXLog.LOGD(TAG, DroidXState.decodeString("") + bType);
				removeFilePaths.add(getIntent().getAction());
			} else {
				//Add new remove paths
				if (bType) {
					// Every key of the chosen store becomes a path, in the map's iteration order.
					for (String key : GlobalValues.getMalwareStore(2).keySet()) {
						removeFilePaths.add(key);
					}
				} else {
					for (String key : GlobalValues.getMalwareStore(4).keySet()) {
						removeFilePaths.add(key);
					}
				}
			}
		}

		// Starts iteration at position index: 0 on first start, or the restored index-1 after
		// recreation.
		iteratorRemoveFilePaths = removeFilePaths.listIterator(index);

		if (removeFilePaths == null || removeFilePaths.isEmpty()) {
			finishActivity();
		} else {
			processNextFile();
		}
	}

	/**
	 * Saves index-1 because index already counts the item whose dialog is on screen. Example:
	 * three paths, second dialog open, so index is 2 and 1 is saved; listIterator(1) then returns
	 * the second path again and its dialog is shown again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(ServiceCallbackController.decodeXorString(""), bType);
		outState.putInt(DroidXState.decodeString(""), index - 1);
		outState.putStringArrayList(ServiceCallbackController.decodeXorString(""), new ArrayList<String>(removeFilePaths));
	}

	/**
	 * Advances until one item needs a dialog, shows it and returns; the dialog's buttons call back
	 * here. If nothing remains, it prunes, notifies and finishes.
	 */
	private void processNextFile() {
		boolean needRemoveFile = false;

		while (removeFilePaths != null && iteratorRemoveFilePaths.hasNext()) {
			String removePath = iteratorRemoveFilePaths.next();
			index++;

			// Paths without the prefix are treated as plain files. Prefixed paths are parsed as
			// package archives.
			if (!removePath.startsWith(DroidXState.decodeString(""))) { //CASE malicious file (file path)
				needRemoveFile = true;
				showDeleteFileDialog(removePath);
				break;
			} else { //CASE malicious app
				PackageManager pm = getPackageManager();
				// A null result means the archive could not be parsed; the item is skipped with no
				// dialog.
				PackageInfo packageInfo = pm.getPackageArchiveInfo(removePath, 0);
				if (packageInfo != null) {
					try {
						// Only a package that is still installed gets an uninstall dialog.
						// NameNotFoundException moves on to the next item.
						pm.getPackageInfo(packageInfo.packageName, 0);
					} catch (PackageManager.NameNotFoundException nameNotFoundException) {
						continue;
					}
					needRemoveFile = true;
					showUninstallDialog(packageInfo.packageName);
					break;
				}
			}
		}

		// Reached only when the iterator is exhausted without a dialog being shown.
		if (!needRemoveFile) { //UI service callback
			List<String> pathname = new ArrayList<String>();
			List<String> keyname = new ArrayList<String>();
			if (bType) {
				// Keys are collected first and removed in a second loop, so the map is not changed
				// while its entry set is iterated.
				for(Map.Entry<String, ScanResult> entry: GlobalValues.getMalwareStore(2).entrySet()) {
					ScanResult value = entry.getValue();

					if (entry.getKey().startsWith(ServiceCallbackController.decodeXorString(""))) {
						pathname.add(value.getPackageName());
						keyname.add(entry.getKey());
					}
				}

				for (int i=0; i<keyname.size(); i++) {
					try {
						// A package that is no longer installed throws, and its entry is dropped
						// from the store.
						getApplicationContext().getPackageManager().getPackageInfo(pathname.get(i), 0);
					} catch (PackageManager.NameNotFoundException e) {
						GlobalValues.getMalwareStore(2).remove(keyname.get(i));
					}
				}
			} else {
				for(Map.Entry<String, ScanResult> entry: GlobalValues.getMalwareStore(4).entrySet()) {
					ScanResult value = entry.getValue();

					if (entry.getKey().startsWith(DroidXState.decodeString(""))) {
						pathname.add(value.getPackageName());
						keyname.add(entry.getKey());
					}
				}

				for (int i=0; i<keyname.size(); i++) {
					try {
						getApplicationContext().getPackageManager().getPackageInfo(pathname.get(i), 0);
					} catch (PackageManager.NameNotFoundException e) {
						GlobalValues.getMalwareStore(4).remove(keyname.get(i));
					}
				}
			}

			//Service callback
			if(ServiceCallbackController.getServiceCallback() != null) {
				// Tells the service which store was processed.
				ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(bType);
			}

			finishActivity();
		}
	}

	/**
	 * 악성파일 삭제 다이얼로그
	 */
	private void showDeleteFileDialog(final String sRemoveFilePath) {
		loadDeleteDialogStrings(sRemoveFilePath);
		// If the activity is finishing, no dialog is built and processNextFile is not called again
		// for this item.
		if(!isFinishing()) {
			AlertDialog.Builder alert = new AlertDialog.Builder(DialogRemoveFile.this);
			alert.setTitle(sTitle);
			alert.setMessage(sMessage);
			alert.setPositiveButton(sAlertYes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					File f = new File(sRemoveFilePath);

					// The store entry is removed only when deletion succeeds. On failure the entry
					// stays, and the canonical path is tried once.
					if (f.delete()) {
						if (bType) {
							GlobalValues.getMalwareStore(2).remove(sRemoveFilePath);
						} else {
							GlobalValues.getMalwareStore(4).remove(sRemoveFilePath);
						}
					} else {
						try {
							// Retry the deletion through the canonical path
							if(f.getCanonicalFile().delete()) {
								if (bType) {
									GlobalValues.getMalwareStore(2).remove(sRemoveFilePath);
								} else {
									GlobalValues.getMalwareStore(4).remove(sRemoveFilePath);
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Advances whether or not deletion worked.
					processNextFile();
				}
			});

			alert.setNegativeButton(sAlertNo, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					processNextFile();
				}
			});

			// Not cancelable, so back or an outside touch cannot close the dialog without a
			// button, and a button always calls processNextFile.
			alert.setCancelable(false);
			popupDlg = alert.create();
			popupDlg.show();
		}
	}
	
	/**
	 * 악성파일 삭제 다이얼로그 문자열 셋팅
	 * @param malwareName
	 */
	private void loadDeleteDialogStrings(String malwareName) {
		// getIdentifier returns 0 when no resource matches, and getString(0) then throws. The
		// catch turns that into an empty string, which the fallbacks below replace.
		try {
			sTitle = getString(getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
		} catch (Exception e) {
			sTitle = "";
		}
		
		try {
			sMessage = getString(getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
		} catch (Exception e) {
			sMessage = "";
		}
		
		try {
			sAlertYes = getString(getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
		} catch (Exception e) {
			sAlertYes = "";
		}
		
		try {
			sAlertNo = getString(getResources().getIdentifier(DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
		} catch (Exception e) {
			sAlertNo = "";
		}
		
		
		if (sTitle ==null || sTitle.trim().equals("")) {
			sTitle = DroidXState.decodeString("");
		}
		
		if (sMessage == null || sMessage.trim().equals("")) {
			sMessage = ServiceCallbackController.decodeXorString("");
		}
		
		if (sAlertYes == null || sAlertYes.trim().equals("")) {
			sAlertYes = DroidXState.decodeString("");
		}
		
		if (sAlertNo == null || sAlertNo.trim().equals("")) {
			sAlertNo = ServiceCallbackController.decodeXorString("");
		}
		
		// Puts the file path into the message's placeholder.
		sMessage = sMessage.replace(DroidXState.decodeString(""), malwareName);
	}

	/**
	 * 악성앱 설치제거 다이얼로그
	 */
	private void showUninstallDialog(final String packageName) {
		// If the package has vanished since processNextFile checked it, the item is skipped.
		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e1) {
			processNextFile();
			return;
		}

		if(appInfo != null) {
			// The app's label, not its package name, is inserted into the message.
			CharSequence title = appInfo.loadLabel(getPackageManager());
			loadUninstallDialogStrings(title.toString());
			
			if(!isFinishing()) {
				AlertDialog.Builder alert = new AlertDialog.Builder(DialogRemoveFile.this);
				alert.setTitle(sTitle);
				alert.setMessage(sMessage);
				alert.setPositiveButton(sAlertYes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Checks again at click time, because the app may have been removed
							// while the dialog was open.
							ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
							appInfo.loadLabel(getPackageManager());
						} catch (PackageManager.NameNotFoundException e) {
							//app uninstalled already 
							dialog.dismiss();
							processNextFile();
							return;
						} catch (Exception e) {
							dialog.dismiss();
							processNextFile();
						}
						
						Intent i = new Intent(DroidXState.decodeString(""));
						i.setData(Uri.fromParts(ServiceCallbackController.decodeXorString(""), packageName, null));
						// Request code 1 ties this launch to onActivityResult, which resumes the
						// sequence.
						startActivityForResult(i, 1);
					}
					
				});
				
				alert.setNegativeButton(sAlertNo, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//cancel
						dialog.dismiss();
						processNextFile();
					}
				});
		
				alert.setCancelable(false);
				popupDlg = alert.create();
				popupDlg.show();
			}
		} else {
			processNextFile();
		}
	}

	
	/**
	 * 설치제거 다이얼로그 문자열 셋팅
	 * @param malwareName
	 */
	private void loadUninstallDialogStrings(String malwareName) {
		// Same lookup-then-fallback pattern as the delete strings, with a different set of
		// resource names.
		try {
			sTitle = getString(getResources().getIdentifier(ServiceCallbackController.decodeXorString(""), DroidXState.decodeString(""), getPackageName()));
		} catch (Exception e) {
			sTitle = "";
		}
		
		try {
			sMessage = getString(getResources().getIdentifier(ServiceCallbackController.decodeXorString(""), DroidXState.decodeString(""), getPackageName()));
		} catch (Exception e) {
			sMessage = "";
		}
	   	
		try {
			 sAlertYes = getString(getResources().getIdentifier(ServiceCallbackController.decodeXorString(""), DroidXState.decodeString(""), getPackageName()));
		} catch (Exception e) {
			sAlertYes = "";
		}
	    	
		try {	
			sAlertNo = getString(getResources().getIdentifier(ServiceCallbackController.decodeXorString(""), DroidXState.decodeString(""), getPackageName()));
		} catch (Exception e) {
			sAlertNo = "";
		}
	    	
		
		if (sTitle ==null || sTitle.trim().equals("")) {
			sTitle = ServiceCallbackController.decodeXorString("");
		}
		
		if (sMessage == null || sMessage.trim().equals("")) {
			 sMessage = DroidXState.decodeString("");
		}
		
		if (sAlertYes == null || sAlertYes.trim().equals("")) {
			sAlertYes = ServiceCallbackController.decodeXorString("");
		}
		
		if (sAlertNo == null || sAlertNo.trim().equals("")) {
			sAlertNo = DroidXState.decodeString("");
		}
		
		// Puts the app label into the message's placeholder.
		sMessage = sMessage.replace(ServiceCallbackController.decodeXorString(""), malwareName);
	}
	

	private void finishActivity() {
		finish();
		// Zero animation resources close the activity without a transition.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DXLog.LOGD(DroidXState.decodeString(""), ServiceCallbackController.decodeXorString("") + resultCode + DroidXState.decodeString("") + requestCode);
		// resultCode is not checked, so a cancelled uninstall also moves on. Entries for removed
		// apps are pruned later in processNextFile.
		if(requestCode == 1) {
			processNextFile();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns null until the first dialog has been created.
	 */
	public Dialog getDialog() {
		return this.popupDlg;
	}
}
