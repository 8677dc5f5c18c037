package com.zenlanor.bajlauncher.dialog;

/**
 * getLabels must return exactly three ids, or show does nothing. An id of 0 keeps the layout text.
 */
public interface InfoCallback {
	/**
     * if stub should be shown or not.
     */
    public boolean shouldShowStub();

    /**
     * get the three text ids: header, confirm button and cancel button.
     */
    public int[] getLabels();

    /**
     * called when user click 'confirm' button.
     */
    public void onConfirm();
}
