/*
 * Hosts the two-pane screen that holds the category list fragment, and starts the analytics
 * sessions. A static block runs once when the class is first loaded. It sizes the image memory
 * cache from the core count and the memory class, then initializes the shared ImageLoader with
 * that size, so later image loads use this configuration.
 */
package com.zaltano.cosmevideo.hd.classes;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.zaltano.cosmevideo.hd.CosmeVideoHD;
import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.utils.DeviceUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class HomePageActivity extends FragmentActivity {

	private UnionCatListFragment mUnionCatListFragment;
	private View mUnionCatView ;

	private static ImageLoaderConfiguration configration = null;
	private static int memoryCacheSize = (2 * 1024 * 1024); // 2MiB

	static {
		// Obtained through the application singleton because a static block has no activity
		// context.
		Context appContext = CosmeVideoHD.getInstance();

		int cpu_cores = DeviceUtils.getNumCores();
		// Memory cache size depends on the core count and the memory class
		if (cpu_cores == 1) {
			memoryCacheSize = 2097152;
		} else if (Build.VERSION.SDK_INT >= 5) {
			int memClass = ((ActivityManager) appContext
					.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

			// The division comes before the multiplication, so the cache gets whole mebibytes. A
			// memory class of 64 gives 8 MiB (8388608 bytes), 20 gives 2 MiB, and anything below 8
			// gives 0.
			memoryCacheSize = (memClass / 8) * 1024 * 1024;
			Log.i("MemoryCacheSize", String.valueOf(memoryCacheSize));
		} else {
			memoryCacheSize = 2097152;
		}

			// Create global configuration and initialize ImageLoader with this
			// configuration
			configration = new ImageLoaderConfiguration.Builder(appContext)
					.threadPoolSize(3).threadPriority(Thread.MIN_PRIORITY)

					.diskCacheSize(100 * 1048576)
					.diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.memoryCacheSize(memoryCacheSize)
					.denyCacheImageMultipleSizesInMemory()
					.build();
			

			// Three low-priority threads and a 100 MiB disk cache with MD5 file names. LIFO order
			// makes the most recently requested images load first. init runs once per process
			// because the static block runs once per class load.
			ImageLoader.getInstance().init(configration);

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_item_twopane);

		getActionBar().hide();

		mUnionCatListFragment = (UnionCatListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.item_list);
		
		mUnionCatView = findViewById(R.id.item_list);
		
		 //设置渠道
	      TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", CosmeVideoHD.getInstance().getAppChannel());

	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Analytics resume and pause calls are paired across onResume and onPause. Exceptions
			// are caught, so an exception from analytics does not abort the lifecycle callback.
			MobclickAgent.onResume(this);
            TCAgent.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			MobclickAgent.onPause(this);
            TCAgent.onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Delegates unchanged, leaving key handling to the default activity behavior.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
	}
}
