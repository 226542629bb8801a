/*
 * Singleton image loader that fills ImageViews from a shared static bitmap cache and starts
 * missing downloads along one of two paths. HTTP URLs go to an inner scheduler, which feeds a
 * single background AsyncTask and up to five high-priority AsyncTasks from a newest-first task
 * list. Other URLs, when an IActionProvider is supplied, are queued in imageURLQueue, and a
 * one-at-a-time native task asks the provider to fetch them. The fetched bytes arrive later
 * through onImageDownloadComplete, which pairs them with the oldest queued URL. Both paths store
 * results in the cache and then call the adapter notifier so the list can redraw.
 */
package com.samsung.newremoteTV;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.SourceItemsAdapter;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public class ImageFromWeb {
	private final static String LOG_TAG = "ImageFromWeb";
	private final static boolean USE_CACHE = false;
	/**
	 * Static, so every caller and downloadResizedBitmap share one cache of at most 150 bitmaps.
	 */
	private static CachefromWeb _imageCache = new CachefromWeb();
	private static boolean is = true;
	private static int _downloadInterval = 300; //300 or 100

	private Object _syncObject = new Object();

	/**
	 * FIFO of URLs sent down the native path. onImageDownloadComplete assumes the replies come
	 * back in this same order.
	 */
	private ArrayList<String> imageURLQueue = new ArrayList<String>();
	private DownloadScheduler _scheduler = new DownloadScheduler();

	/**
	 * Per-URL download record. isDownloading and isDownloaded together keep a task from being
	 * picked twice, and _remoteController is set only for native requests.
	 */
	public class DownloadTask {
		String url;
		Bitmap _bitmap;
		boolean isDownloading;
		boolean isDownloaded;
		IActionProvider _remoteController;

		DownloadTask() {
			url = "";
			isDownloading = false;
			isDownloaded = false;
		}

		DownloadTask(String url_, IActionProvider remoteController) {
			url = url_;
			isDownloading = false;
			isDownloaded = false;
			_remoteController = remoteController;
		}
	}

	interface IImageDownloadedAsync {
		public void imageDownloadCallback(boolean isHPTask, DownloadTask task);
	}

	/**
	 * Owns all the download queues. It launches AsyncTasks and, through its callbacks, chains the
	 * next launch after each one finishes.
	 */
	class DownloadScheduler implements IImageDownloadedAsync, INativeDownloadedAsync {
		
		private final static	String LOG_TAG 			= "ImageFromWeb";
		private final int 		THREAD_MAX_NUMBER 	= 5;
		private int 			_numberofRunningThreads;
		private BitmapDownloaderTask 	_bgThread;
		private NativeBitmapDownloaderTask 	_nativeThread;
		/**
		 * Slots for at most five concurrent high-priority downloads. A slot is reused once its
		 * task is no longer RUNNING.
		 */
		private BitmapDownloaderTask[] 	_HPthreads 	= new BitmapDownloaderTask[THREAD_MAX_NUMBER];
		/**
		 * All HTTP tasks, newest first. _HPtasks holds tasks promoted from this list, and
		 * _nativeTasks is a separate FIFO.
		 */
		private ArrayList<DownloadTask> _tasks 		= new ArrayList<DownloadTask>();
		private ArrayList<DownloadTask> _HPtasks 	= new ArrayList<DownloadTask>();
		private ArrayList<DownloadTask> _nativeTasks = new ArrayList<DownloadTask>();

		/**
		 * The duplicate check ignores case. A URL that is already known returns here, but
		 * download() still calls addNewHighPriorityTask afterwards, which can promote its pending
		 * task.
		 */
		private void addNewTask(String url) {
			for (DownloadTask temp : _tasks) {
				if (temp.url.equalsIgnoreCase(url))
					return;
			}

			_tasks.add(0, new DownloadTask(url, null));
			// The size is checked after the insert, so only the first four tasks of a list are
			// promoted right away. The later call from download() finds the task already marked
			// downloading and skips it.
			if (_tasks.size() < THREAD_MAX_NUMBER) {
				addNewHighPriorityTask(url);
			}
			// Counts adds minus completions and is used only for logging.
			_numberofRunningThreads++;
			WLog.d(LOG_TAG, "Adding new download.. Number of downloads are "
					+ _numberofRunningThreads);
			checkBgThreadRunning();
		}

		private void addNativeTask(String url,IActionProvider remoteController) {
			WLog.d("ImageFromWeb", "Adding native download..");
			_nativeTasks.add(new DownloadTask(url, remoteController));
			checkBgNativeThreadRunning();
		}

		private void checkBgNativeThreadRunning() {
			WLog.d("ImageFromWeb", "Trying to launch BitmapDownloader. ");

			// Serializes native requests: a new task starts only when none exists or the previous
			// one reached onPostExecute.
			if (_nativeThread == null
					|| _nativeThread.isCompleted()) {
				DownloadTask temp = getNativeTask();
				if (temp != null) {
					WLog.d(LOG_TAG, "Launch succeed. ");
					_nativeThread = new NativeBitmapDownloaderTask(this,false);
					_nativeThread
							.execute(temp);
				} else {
					WLog.d(LOG_TAG, "Temp is null");
				}
			}
		}

		@Override
		public void imageDownloadCallback(boolean isHPTask, DownloadTask task) {
			// The next launch is delayed by _downloadInterval (100 or 300 ms) to pace the
			// downloads. A new Handler binds to the thread running onPostExecute, which for
			// AsyncTask is the UI thread.
			if (!isHPTask) {
				// schedule the next background download after the current interval
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						checkBgThreadRunning();
					}
				}, _downloadInterval);
			} else {
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						checkHPThreadRunning();
					}
				}, _downloadInterval);
			}

			_numberofRunningThreads--;

			WLog.d("ImageFromWeb", "One download completed.. Number of downloads are "
					+ _numberofRunningThreads);

			// Notifies after every HTTP completion, including failed ones.
			if (_adapterNotifier != null) {
				_adapterNotifier.onDataChanged();
			}
		}

		private void checkBgThreadRunning() {

			WLog.d("ImageFromWeb", "Trying to launch BitmapDownloader in background. ");

			// Only one background download runs at a time. A finished task can be replaced, but a
			// RUNNING one cannot.
			if ((_bgThread == null)|| (_bgThread.getStatus() != AsyncTask.Status.RUNNING)) {
				DownloadTask temp = getNextTask();
				if (temp != null) {
					WLog.d("ImageFromWeb", "Launch succeed. ");
					_bgThread = new BitmapDownloaderTask(this,false);
					_bgThread.execute(temp);
				}
			}
		}

		private void checkHPThreadRunning() {
			for (int i = 0; i < THREAD_MAX_NUMBER; i++) {
				WLog.d(LOG_TAG, "Trying to launch BitmapDownloader by HP thread. "
						+ i);

				// At most one launch per call: the loop breaks at the first free slot, even when
				// no high-priority task is waiting. Busy slots are only logged.
				if ((_HPthreads[i] == null )|| (_HPthreads[i].getStatus() != AsyncTask.Status.RUNNING)) {
					DownloadTask temp = getHPNextTask();
					if (temp != null) {
						WLog.d("ImageFromWeb", "Launch succeed. " + i);
						_HPthreads[i] = new BitmapDownloaderTask(this,true);
						_HPthreads[i].execute(temp);
					}
					break;
				} else {
					WLog.d("ImageFromWeb", "Launch failed. " + i);
				}
			}

		}

		/**
		 * Picks the first idle, undownloaded task, which is the newest one because of the insert
		 * at index 0. It marks the task downloading inside the synchronized method so no other
		 * pick takes it.
		 */
		synchronized DownloadTask getNextTask() {
			DownloadTask task;
			for (int i = 0; i < _tasks.size(); i++) {
				if (!_tasks.get(i).isDownloading && !_tasks.get(i).isDownloaded) {
					_tasks.get(i).isDownloading = true;
					task = _tasks.get(i);
					return task;
				}
			}
			task = null;
			return task;
		}

		synchronized DownloadTask getNativeTask() {
			if (_nativeTasks.size() != 0) {
				return _nativeTasks.remove(0);
			} else
				return null;
		}

		/**
		 * Removes from the front, so promoted tasks run in promotion order.
		 */
		synchronized DownloadTask getHPNextTask() {
			DownloadTask temp;
			if (_HPtasks.size() != 0) {
				temp = _HPtasks.get(0);
				_HPtasks.remove(0);
			} else
				temp = null;
			return temp;
		}

		/**
		 * Resets the pending task list; threads that are already running are not stopped.
		 */
		public void clearcache() {
			_numberofRunningThreads = 0;
			_tasks.clear();
		}

		/**
		 * Promotes every idle entry whose URL matches, ignoring case. Marking it downloading keeps
		 * the background path from starting the same URL.
		 */
		public void addNewHighPriorityTask(String url) {
			for (int i = 0; i < _tasks.size(); i++) {
				if (((_tasks.get(i).url.equalsIgnoreCase(url)))
						&& _tasks.get(i).isDownloading == false
						&& _tasks.get(i).isDownloaded == false) {
					_tasks.get(i).isDownloading = true;
					_HPtasks.add(_tasks.get(i));
					checkHPThreadRunning();
				}
			}
		}

		/**
		 * Chains the next queued native request as soon as the previous one completes.
		 */
		@Override
		public void nativeDownloadCallback(boolean isHPTask) {
			checkBgNativeThreadRunning();
		}

		class NativeBitmapDownloaderTask extends AsyncTask<DownloadTask, Void, Void> {
	        private final static String LOG_TAG = "ImageFromWeb";
	        
	        private boolean isCompleted;
	        
	        public boolean isCompleted() {
				return isCompleted;
			}

			private final INativeDownloadedAsync asyncCallback;
	        private boolean isHPTask;
	        
			public NativeBitmapDownloaderTask() {
				this.asyncCallback = null;
			}

			public NativeBitmapDownloaderTask(INativeDownloadedAsync asyncCallback, boolean isHP) {
				this.asyncCallback = asyncCallback;
				isHPTask = isHP;
			}

			@Override
	        protected Void doInBackground(DownloadTask... params) {
				// isCompleted stays false until onPostExecute, so checkBgNativeThreadRunning will
				// not start a second native task meanwhile.
				isCompleted = false;
	            WLog.d(LOG_TAG, "Trying to download " + params[0].url);
	            try {
	                Thread.sleep(100);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	            // Only dispatches the request. The image bytes arrive separately through
	            // onImageDownloadComplete.
	            params[0]._remoteController.requestNativeImageDownload(params[0].url);
	            return null;
	            
	        }
			
	        @Override
	        protected void onPostExecute(Void aVoid) {
	            isCompleted = true;
	            if (asyncCallback != null) {
	            	asyncCallback.nativeDownloadCallback(isHPTask);
	            }
	        }
	    }
		
		class BitmapDownloaderTask extends
				AsyncTask<DownloadTask, Void, DownloadTask> {
			private final static String LOG_TAG = "ImageFromWeb";

			/**
			 * Set only by the constructor that takes a hashtable. The scheduler uses the callback
			 * constructor, so this is null on its tasks.
			 */
			private final WeakReference<Hashtable<String, Bitmap>> cachedBitmapsReference;
			private final String url;

			private final IImageDownloadedAsync asyncCallback;

			private boolean isHPTask;

			public BitmapDownloaderTask() {
				cachedBitmapsReference = null;
				url = null;
				this.asyncCallback = null;
			}

			public BitmapDownloaderTask(IImageDownloadedAsync asyncCallback,
					boolean isHP) {
				cachedBitmapsReference = null;
				url = null;
				this.asyncCallback = asyncCallback;
				isHPTask = isHP;
			}

			public BitmapDownloaderTask(
					Hashtable<String, Bitmap> _cachedBitmaps, String url) {
				cachedBitmapsReference = new WeakReference<Hashtable<String, Bitmap>>(
						_cachedBitmaps);
				this.url = url;
				asyncCallback = null;
			}

			@Override
			protected DownloadTask doInBackground(DownloadTask... params) {
				Bitmap bitmap = null;
				int retry = 0;
				WLog.d(LOG_TAG, "Trying to download " + params[0].url);
				// At most three attempts (retry 0, 1, 2). Each attempt checks the cache before
				// fetching.
				while (bitmap == null) {
					if (retry > 2)
						break;
					WLog.d(LOG_TAG, "Trying to download image. " + retry);
					bitmap = downloadResizedBitmap(params[0].url);
					retry++;
				}

				if (bitmap != null) {
					params[0].isDownloading = false;
					params[0].isDownloaded = true;
					params[0]._bitmap = bitmap;
				} else {
					// On failure the task returns to idle, so a later getNextTask can pick it
					// again.
					params[0].isDownloading = false;
					params[0].isDownloaded = false;
				}

				return params[0];
			}

			@Override
			protected void onPostExecute(DownloadTask task) {
				Bitmap bitmap = task._bitmap;
				// A cancelled task reports a null bitmap to the optional table, though the
				// callback still receives the task itself.
				if (isCancelled()) {
					bitmap = null;
				}
				if (cachedBitmapsReference != null) {
					cachedBitmapsReference.get().put(url, bitmap);
				}

				if (asyncCallback != null) {
					asyncCallback.imageDownloadCallback(isHPTask, task);
				}
			}
		}
	}

	/**
	 * volatile is what makes the double-checked lock in getInstance publish a fully built instance
	 * to other threads.
	 */
	private volatile static ImageFromWeb mImageFromWeb = null;
	private static Object mMutex = new Object();

	private ImageFromWeb() {
		super();
	}

	public static ImageFromWeb getInstance() {
		if (mImageFromWeb == null) {
			synchronized (mMutex) {
				if (mImageFromWeb == null) {
					mImageFromWeb = new ImageFromWeb();
				}
			}
		}
		return mImageFromWeb;
	}

	/***
	 *  Stop downloading pending images.
	 */
	public void clearDownloadQueue() {
		_scheduler.clearcache();
	}

	/**
	 *  Remove all images from the download queue and clear the cache
	 */
	public void clearCache() {
		_scheduler.clearcache();
		_imageCache.purge();
	}

	/**
	 * Sets the delay between downloads to 300 ms.
	 */
	public void increaseDownloadInterval() {
		if (_downloadInterval != 300)
			_downloadInterval = 300;
	}

	/**
	 * Sets the delay between downloads to 100 ms.
	 */
	public void decreaseDownloadInterval() {
		if (_downloadInterval != 100)
			_downloadInterval = 100;
	}

	/**
	 * Chooses one of three outcomes: a placeholder if the URL is already queued natively, the
	 * cached bitmap, or a placeholder while a download starts. The view is not updated later from
	 * here. Completion only calls the adapter notifier.
	 */
	public void downloadBitmap(String url, ImageView imageView,
			IActionProvider actionProvider) {
		if(downloadInProgress(url)) {
			imageView.setImageResource(R.drawable.no_image);
			WLog.d("native download", "image is already downloading: " + url);
		} else if (_imageCache.contains(url)) {
			WLog.d(LOG_TAG, "Image taken from cache.. " + url);
			imageView.setImageBitmap(_imageCache.get_imagefromCache(url));
		} else {
		imageView.setImageResource(R.drawable.no_image);
			// first peek the URL from the incoming string and
			// verify if we can accept it
			if (url.startsWith("http") == false &&( actionProvider != null) ) {
				downloadNative(url,actionProvider);
			} else {
				download(url);
			}
		}	
		
	}


	private boolean downloadInProgress(String URL) {
		if (imageURLQueue.contains(URL))
			WLog.d("ImageFromWebstill download", "Url is already in queue: " + URL);
		return imageURLQueue.contains(URL);
	}
	
	

	/**
	 * Queues the task, then tries to promote it to high priority. Either step skips a URL that is
	 * already downloading.
	 */
	private void download(String url) {
		_scheduler.addNewTask(url);
		_scheduler.addNewHighPriorityTask(url);
	}

	/**
	 * Decodes in two passes so the result is about 120 px wide. For a 1920 px source, pass one at
	 * 1/16 gives 120 px, so the sample size stays 16*120/120 = 16. For a 960 px source, pass one
	 * gives 60, so the sample size becomes 8. A failed first decode gives width 0, which is
	 * clamped to 1.
	 */
	static Bitmap downloadResizedBitmap(String url) {
		Bitmap bitmap;
		if (_imageCache.contains(url)) {
			WLog.d(LOG_TAG, "Image taken from cache..");
			bitmap = _imageCache.get_imagefromCache(url);
		} else {
			try {
				URL adress;
				adress = new URL(url);
				Object content = adress.getContent();
				BitmapFactory.Options options = new BitmapFactory.Options();
				Bitmap tmp_bitmap;
				options.inSampleSize = 16;
				tmp_bitmap =  BitmapFactory.decodeStream((InputStream) content,
						null, options);
				int tem_width = 0;
				if(tmp_bitmap != null)
					tem_width = tmp_bitmap.getWidth();
				
				WLog.d("SSEO_ImageDown", "tem_width :" + tem_width);
				options.inSampleSize = (options.inSampleSize * tem_width ) / 120;
				
				if ( options.inSampleSize < 1 )
					options.inSampleSize = 1;
				
				// The URL is fetched a second time because the first pass consumed the first
				// stream.
				Object content2 = adress.getContent();
				bitmap = BitmapFactory.decodeStream((InputStream) content2, null, options);	
			
				if (url != null && bitmap != null) {
					_imageCache.add_imagetoCache(url,  bitmap);
				}else
					WLog.d(LOG_TAG, "Couldn`t download bitmap");
			} catch (Exception e) {
				WLog.e(LOG_TAG, "Error while retrieving bitmap from " + url + " : " + e.getMessage());
				bitmap = null;
			}
		}
		return bitmap;
	}

	
	private void downloadNative (String URL, IActionProvider remoteController) {
		// Ignores placeholder values: "Tag is empty", anything starting with "example", empty
		// strings and "NULL".
		if (URL.equalsIgnoreCase("Tag is empty"))
		{
			return;
		}


		if (URL.startsWith("example") || URL.length() == 0)
		{
			WLog.d(LOG_TAG, "Native download function called (example or nothing):" + URL);
			return;
		}


		WLog.d(LOG_TAG, "Native download function called:" + URL);


		if (URL.equalsIgnoreCase("NULL")) {
			WLog.e(LOG_TAG, "URL is NULL return!!! ");
			return;
		}

		
			// Duplicate URLs are dropped, ignoring case, so each one is requested only once while
			// it is queued.
			for (String temp : imageURLQueue) {
				if (temp.equalsIgnoreCase(URL)) {
					return;
				}
			}

			WLog.e("ImageFromWebstill download", "add to Queue : " + URL);

			_scheduler.addNativeTask(URL, remoteController);

			// The URL is appended after the request is scheduled. The reply is matched to the
			// queue head, not by URL.
			imageURLQueue.add(URL);
	}

	public void onImageDownloadComplete(byte[] byteArray){

		WLog.d(LOG_TAG, "Native download callback came");

		try{
			Bitmap bd = BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);

			// If the bytes don't decode, bd is null. The head URL is still popped, but
			// add_imagetoCache ignores null, so that URL is left neither queued nor cached and can
			// be requested again.
			if(imageURLQueue.size() == 0) {
				WLog.d("ImageFromWebstill download", "Image holder not found in queue");
				return;
			}

			WLog.e(LOG_TAG, "Native download image queue size : " + imageURLQueue.size() );

			synchronized (_syncObject) {
				String url = imageURLQueue.remove(0);
				WLog.d("ImageFromWebstill download", "popped from queue: " + url);
				if (null != url) {
					WLog.d(LOG_TAG, "setImageBitmap");
					_imageCache.add_imagetoCache(url, bd);
					if (_adapterNotifier != null) {
						_adapterNotifier.onDataChanged();
					}
				}
			}

		}catch(java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	public boolean contains(String image) {
		return _imageCache.contains(image);
	}

	public Bitmap getFromCache(String image) {
		return _imageCache.get_imagefromCache(image);
	}

	private SourceItemsAdapter.AdapterNotifier _adapterNotifier;

	public void setAdapterNotifier(
			SourceItemsAdapter.AdapterNotifier adapterNotifier) {
		_adapterNotifier = adapterNotifier;
	}

}
