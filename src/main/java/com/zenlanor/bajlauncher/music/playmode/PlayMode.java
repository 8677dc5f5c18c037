/*
 * Base of the play modes: each has a saved name, applies or clears its settings on the music
 * service together with the button icon, and yields the next mode in the cycle.
 */
package com.zenlanor.bajlauncher.music.playmode;

import android.widget.ImageButton;

import com.zenlanor.bajlauncher.MusicService;

import java.util.HashMap;

public abstract class PlayMode {
	
	public abstract String getName() ;
	
	public abstract void applyMode(MusicService service, ImageButton button) ;
	
	public abstract void removeMode(MusicService service, ImageButton button) ;
	
	/**
	 * 解析获取下一个模式
	 */
	public abstract PlayMode resolveNext(HashMap modeCache) ;
	
}
