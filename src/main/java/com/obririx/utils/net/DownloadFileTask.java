/*
 * Downloads queued FileNodes one at a time from the camera over HTTP, writes each to its prepared
 * local file, and records the result in FileNodeDao. Each task handles only the head node. When it
 * finishes or fails, it removes that node from the shared list and checkToOverwrite starts a new
 * task on the next node, asking the user first if that node is already recorded. Progress and
 * completion are broadcast through EventBus tags so list screens can update.
 */
package com.obririx.utils.net;

import android.os.AsyncTask;
import android.view.View;

import com.obririx.MyApplication;
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.AppManager;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.database.dao.FileNodeDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class DownloadFileTask extends AsyncTask<FileNode, FileNode, Boolean> {

	/**
	 * This is the same list object that is passed to every chained task, so removals here are seen
	 * by the next task and by whoever built the queue.
	 */
	private ArrayList<FileNode> downloadList = new ArrayList<>();
	private boolean hasToToast = true;

	public DownloadFileTask(ArrayList<FileNode> list) {
		downloadList = list;
	}

	public DownloadFileTask(ArrayList<FileNode> list, boolean toTast) {
		downloadList = list;
		hasToToast = toTast;
	}

	@Override
	protected Boolean doInBackground(FileNode... fileNodes) {
		// Only the first argument is downloaded, and the rest of the queue is driven through
		// downloadList.
		FileNode fileNode = fileNodes[0];
		// mName is appended directly after the camera address, so it is expected to begin with a
		// slash.
		String downFileUrl = "http://" + CameraCommand.getCameraIp() + fileNode.mName;
		final File downFile = fileNode.downFile;
		HttpURLConnection connection = null;
		InputStream input = null;
		try {
			URL url = new URL(downFileUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			// A 3 second connect timeout and a 10 second read timeout; a timeout surfaces as an
			// IOException and takes the failure path below.
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(10000);
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.addRequestProperty("Connection", "Keep-Alive");
			connection.connect();

			input = connection.getInputStream();

			if (hasToToast) {
				String toast = String.format(AppManager.getAppManager().currentActivity().getString(R.string.start_download_file), downFile.getName());
				ToastUtil.toast(toast);
			}

			download(fileNode, downFile, input, connection);

		} catch (IOException e) {
			e.printStackTrace();
			// On failure the node is still dropped from the queue and reported as ended, so the
			// chain moves on instead of retrying.
			downloadList.remove(fileNode);
			if (hasToToast) {
				String toast = String.format(AppManager.getAppManager().currentActivity().getString(R.string.download_file_fail), downFile.getName());
				ToastUtil.toast(toast);
			}
			EventBus.getDefault().post(fileNode, "ON_DVR_FILES_DOWNING_END");
			checkToOverwrite();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null)
				connection.disconnect();
		}
		// The result is always null, and onPostExecute only checks whether the queue has emptied.
		return null;
	}

	private void download(FileNode fileNode, File downFile, InputStream input, HttpURLConnection connection) throws IOException {

		// The list type comes from the local path folder, checked in the order sport, lock, loop;
		// loop maps to LIST_TYPE_VIDEO.
		if (fileNode.downFilePath.contains("sport")) {
			fileNode.listType = "LIST_TYPE_SPORT";
		} else if (fileNode.downFilePath.contains("lock")) {
			fileNode.listType = "LIST_TYPE_LOCK";
		} else if (fileNode.downFilePath.contains("loop")) {
			fileNode.listType = "LIST_TYPE_VIDEO";
		}

		downFile.createNewFile();
		FileOutputStream output = new FileOutputStream(downFile);
		byte[] cache = new byte[10 * 1024 * 1024];

		int length;
		int size = 0;
		int count = 0;
		try {
		while ((length = input.read(cache)) > 0) {
			count++;
			// Report progress every 100 reads
			if (count % 100 == 0 && connection.getContentLength() > 0) {
				fileNode.progress = 100.0f * size / Long.valueOf(connection.getContentLength());
				publishProgress(fileNode);
			}
			output.write(cache, 0, length);
			size += length;
		}
		} finally {
			output.close();
		}

		// A size already supplied by the listing is kept; the counted byte total is used only when
		// mSize is 0.
		if (fileNode.mSize == 0) {
			fileNode.mSize = size;
		}

		// Recording the node after the write is what makes fileExists report it on later attempts.
		FileNodeDao.getInstance(AppManager.getAppManager().currentActivity()).insert(fileNode);

		downloadList.remove(fileNode);
		if (hasToToast) {
			String toast = String.format(AppManager.getAppManager().currentActivity().getString(R.string.download_file_success), downFile.getName());
			ToastUtil.toast(toast);
		}
		EventBus.getDefault().post(fileNode, "ON_DVR_FILES_DOWNING_END");
		checkToOverwrite();
	}

	// Starts the next queued download, asking before overwriting a file already downloaded
	private void checkToOverwrite() {
		// The head of the list is always the next candidate, and an empty list ends the chain.
		if (downloadList.size() > 0) {
			boolean fileExist = FileNodeDao.getInstance(MyApplication.getInstance()).fileExists(downloadList.get(0));
			if (!fileExist) {
				// If the node is not recorded in the database, any leftover file at its path is
				// treated as incomplete and deleted before downloading again.
				if (downloadList.get(0).downFile.exists())
					downloadList.get(0).downFile.delete();
				new DownloadFileTask(downloadList, hasToToast).execute(downloadList.get(0));
			} else {
				ViewSettingUtil.showCheckToOverwriteFile(downloadList.get(0).downFile, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch ((int) v.getTag()) {
						// The dialog button tag carries the string resource id; cancel skips this
						// node and re-checks the next one.
						case R.string.cancel:
							EventBus.getDefault().post(downloadList.get(0), "ON_DVR_FILES_DOWNING_END");
							downloadList.remove(0);
							checkToOverwrite();
							if (downloadList.isEmpty())
								LoadingUtil.hideLoadingDialog();
							break;
						// Confirming deletes the existing file and downloads it again.
						case R.string.sure:
							downloadList.get(0).downFile.delete();
							new DownloadFileTask(downloadList, hasToToast).execute(downloadList.get(0));
							break;
						}
					}
				});
			}
		}
	}

	@Override
	protected void onProgressUpdate(FileNode... values) {
		super.onProgressUpdate(values);
		// AsyncTask runs this on the main thread, so subscribers receive the node with its updated
		// progress there.
		EventBus.getDefault().post(values[0], "ON_DVR_FILES_DOWNLOADING");
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		super.onPostExecute(aBoolean);
		// The loading dialog is closed only after the last queued node has been removed.
		if (downloadList.isEmpty())
			LoadingUtil.hideLoadingDialog();
	}
}
