/*
 * Backs the clean page that shows the memory and storage gauges and reacts to taps on them. When
 * the page is shown, it refreshes memory figures through the loader, or starts a ScanThread if the
 * loader has no total yet. On the first show only, it sums storage over every volume path and
 * splits used space into audio, video, image and other shares queried from the media store.
 * postStats reads memory again and hands the numbers to the main thread for display. Tapping the
 * memory gauge runs its clear animation, and tapping the storage gauge opens the system storage
 * settings.
 */
package com.zenlanor.bajlauncher.infofragment.clean;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.base.PageFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Method;

public class StorageCleanFragment extends PageFragment implements View.OnClickListener {
	private boolean firstLoad = true;
	private StorageCircle storageCircle;
	MemoryInfoReader loader;
	MemoryCircle memoryCircle;
	// 内存信息，由loader填充
	float[] memoryStats = new float[4];
	
	/** 是否在加载数据 */
	volatile boolean scanning = false;

	@Override
	protected final int getIconResId() {
		// 图标的资源ID
		return R.drawable.info_clean_icon;
	}

	@Override
	protected final int getTitleResId() {
		// 标题的资源ID
		return R.string.info_clean_title;
	}

    @Override
    protected final int getLayoutResId() {
        // 返回根布局的ID内容
        return R.layout.info_layout_clean;
    }
    
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The loader is created here, so onPageShown and postStats depend on the view having been
		// created first.
		this.loader = MemoryInfoReader.create(getActivity());
		
		// 内存信息控件初始化
		this.memoryCircle = (MemoryCircle)view.findViewById(R.id.info_clean_memory);
		this.memoryCircle.setOnClickListener(this);
		
		// 存储信息控件初始化
		this.storageCircle = (StorageCircle)view.findViewById(R.id.info_clean_storage);
		this.storageCircle.setOnClickListener(this);
	}
	
	/**
	 * 获取某种类型媒体的磁盘占用字节数
	 */
	private long queryMediaBytes(int mediaType) {  
		 long sum = 0;  
		 Activity activity = this.getActivity();
		 Cursor c = null;
		 ContentResolver resolver = null;
		 
		 if(activity == null) {
			 return sum;
		 }
		 
		 resolver = activity.getContentResolver();
		 
		 try {
		     // A single sum() column adds up SIZE for rows of the given MEDIA_TYPE in the external
		     // files table. An empty result, a missing activity or any exception leaves the sum at
		     // 0.
		     c = resolver.query(  
		    		 MediaStore.Files.getContentUri("external"),  
		            new String[]{  
		              "sum(" + MediaStore.Files.FileColumns.SIZE + ")"  
		            },   
		            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",   
		            new String[]{  
		              Integer.toString(mediaType)  
		            },  
		            null);   
		    if (null != c && c.moveToNext()) {  
		    	sum = c.getLong(0);
		    }   
		  } catch(Exception e){  
		  } finally {
			  if (c != null) {  
				  try {
					  c.close();  
				  } catch(Exception e){  
				  }  
			  }
		  }
	       
		    return sum;  
		} 
	
	/**
	 * 获取到存储路径
	 */
	private String[] getStoragePaths(){
		String[] paths = null;
		
		try{
			StorageManager storageManager = null;
	        Class<?> storageManagerClass = null;
	        Method getVolumePaths = null;
	        
	        storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
			
			// getVolumePaths is looked up by reflection. Any failure, including a missing
			// activity, falls back to the primary external storage directory when it is mounted
			// read-write or read-only and exists; otherwise the result is null.
			storageManagerClass = Class.forName("android.os.storage.StorageManager");
			getVolumePaths = storageManagerClass.getDeclaredMethod("getVolumePaths");
			paths = (String[]) getVolumePaths.invoke(storageManager);
		}catch(Exception e){
			// 上述代码执行失败时，检测外储存器的状态，获取到可用的外部存储路径
			File file = null;
			String state = Environment.getExternalStorageState();
			
			if ((Environment.MEDIA_MOUNTED.equals(state)) 
					|| (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))) {
				file = Environment.getExternalStorageDirectory();
				
				if ((file != null) && (file.exists())) {
					paths = new String[] { file.getAbsolutePath() };
				}
			}
		}
		
		return paths;
	}

    @Override
    public final void onPageShown(){
    	// Until the loader knows the total, a ScanThread is started in place of a direct read.
    	if(!this.loader.isTotalKnown()) {
    		new ScanThread(this, false).start();
    	} else {
    		this.loader.readMemory(this.memoryStats);
    		FragmentActivity activity = getActivity();
    		
    		if(activity != null) {
    	    	// memoryStats[3] is passed as the fraction, and memoryStats[2] is formatted as a
    	    	// byte size for the detail text.
    	    	this.memoryCircle.updatePercent(this.memoryStats[3], 
    	    			Formatter.formatFileSize(
    	    					activity, 
    	    					(long)(this.memoryStats[2]))
    	    					);
    		}
    	}
    	
		if(this.firstLoad) {
			// The flag is cleared before the path check, so storage is measured at most once per
			// fragment even when no path is found.
			this.firstLoad = false;
            
			String[] paths = null;
			
			// 检测存储集合是否可用
			paths = getStoragePaths();
			
			if(paths == null || paths.length <= 0) {
				return;
			}
			
			boolean useLongApi = false;
			long blockSize = 0;
			long total = 0;
			long available = 0;

			// The long-returning StatFs getters exist from API 18. Older releases use the int
			// getters, whose results are held in long variables before the multiply.
			useLongApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

			// 累加所有存储路径的总空间和可用空间
			for (String path : paths) {
				// A path whose StatFs fails is skipped, so the totals cover only the readable
				// volumes.
				try {
					StatFs stat = new StatFs(path);
					long blockCount = 0;
					long availableBlocks = 0;
					
					if(useLongApi) {
						blockSize = stat.getBlockSizeLong();
					} else {
						blockSize = (long) stat.getBlockSize();
					}
					
					if(useLongApi) {
						blockCount = stat.getBlockCountLong();
						availableBlocks = stat.getAvailableBlocksLong();
					} else {
						blockCount = stat.getBlockCount();
						availableBlocks = stat.getAvailableBlocks();
					}
					
					available += availableBlocks * blockSize;
					total += blockCount * blockSize;
				} catch (Throwable e) {
				}
			}
			
			long used = total - available;
			
			FragmentActivity activity = getActivity();
			
			if(activity != null) {
				long audioBytes = queryMediaBytes(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
				long videoBytes = queryMediaBytes(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
				long imageBytes = queryMediaBytes(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
				// Other is what remains of used space after the three media sums. Example: 32 GB
				// total, 12 GB free, 1 GB audio, 4 GB video and 3 GB image give 20 GB used and 12
				// GB other. The fractions are then 0.625, 0.03125, 0.125, 0.09375 and 0.375.
				long others = used - audioBytes - videoBytes - imageBytes;
				
				this.storageCircle.updateStats(
						Formatter.formatFileSize(activity, total),
						Formatter.formatFileSize(activity, used),
						((float) used) / total,
						((float) audioBytes) / total,
						((float) videoBytes) / total,
						((float) imageBytes) / total,
						((float) others) / total
						);
			}
		}
    }
	
    @Override
	public void onClick(View v){
		if(v == this.memoryCircle) {
			FragmentActivity activity = getActivity();
			
			if(activity != null) {
				// The cleanup runnable, built with the fragment and activity, is handed to the
				// clear animation.
				this.memoryCircle.animateClear(new PostCleanupRunnable(
						StorageCleanFragment.this, 
						activity
						));
			}
			
			// The activity is read again before the analytics event is logged.
			activity = getActivity();
			
			if(activity != null) {
				MobclickAgent.onEvent(activity, "info_clean_memory_click");
			}
		} else if(v == this.storageCircle) {
			final Activity activity = getActivity();
			
			if(activity != null) {
		        Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
		        intent.addCategory(Intent.CATEGORY_DEFAULT);
		        
		        // If no activity handles the storage settings intent, startActivity throws and a
		        // short toast is shown instead.
		        try {
		        	activity.startActivity(intent);
		        } catch(Exception e) {
		            Toast.makeText(
		            		activity, 
		            		R.string.info_clean_no_storage_settings, 
		            		Toast.LENGTH_SHORT
		            		).show();
		        }
			}
		}
	}

    /**
     * 更新界面上的指示器View的显示
     */
    public final void postStats(final boolean animate) {
    	if(getActivity() == null) {
    		return;
    	}
    	
    	// 更新当前界面的显示
    	this.loader.readMemory(this.memoryStats);
    	
    	FragmentActivity activity = getActivity();
    	
    	if(activity == null) {
    		return;
    	}

        // Memory is read on the calling thread, then the display update is posted to the main
        // looper so that it runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MemoryUpdateRunnable(this, animate, this.memoryStats, activity));
    }
}
