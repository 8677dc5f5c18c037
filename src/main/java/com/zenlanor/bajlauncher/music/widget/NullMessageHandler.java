/*
 * A Handler adding nothing to default message handling.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.os.Handler;

final class NullMessageHandler extends Handler {
	NullMessageHandler(MusicCircleView view) {

	}
}
