/*
 * Play mode that sets repeat code 2 and play code 0 on the music service and shows the
 * ic_mp_repeat_all_btn icon; removeMode clears the same two codes and keeps that icon. Its
 * successor is SingleRepeatMode, taken from the shared mode cache or created and stored there. It
 * is then held in nextMode, so each instance resolves it once.
 */
package com.zenlanor.bajlauncher.music.playmode;

import android.os.RemoteException;
import android.widget.ImageButton;

import com.zenlanor.bajlauncher.MusicService;
import com.zenlanor.bajlauncher.R;

import java.util.HashMap;

public class AllRepeatMode extends PlayMode {

	private PlayMode nextMode;

	@Override
	public final PlayMode resolveNext(HashMap modeCache) {
		if (nextMode == null) {
			if ((nextMode = (PlayMode) modeCache.get(SingleRepeatMode.class
					.getSimpleName())) == null) {
				nextMode = new SingleRepeatMode();
				modeCache.put(SingleRepeatMode.class.getSimpleName(), nextMode);
			}
		}
		return nextMode;
	}

	@Override
	public final String getName() {
		return "all_repeat";
	}

	@Override
	public final void applyMode(MusicService service, ImageButton button) {
		try {
			service.applyRepeatMode(2);
			service.applyPlayMode(0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		button.setImageResource(R.drawable.ic_mp_repeat_all_btn);
	}

	@Override
	public final void removeMode(MusicService service, ImageButton button) {
		try {
			service.clearRepeatMode(2);
			service.clearPlayMode(0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		button.setImageResource(R.drawable.ic_mp_repeat_all_btn);

	}

}
