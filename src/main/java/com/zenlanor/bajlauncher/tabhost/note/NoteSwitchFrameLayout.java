/*
 * Holds the single-note view and the note list as children and shows one at a time, starting with
 * the note view. It also routes edit requests to the list layout and refresh requests to the note
 * layout.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlanor.bajlauncher.R;

public class NoteSwitchFrameLayout extends FrameLayout {

    private NoteLinearLayout noteLayout = null;
    private NoteListLinearLayout listLayout = null;

    public NoteSwitchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showListView() {
        listLayout.setVisibility(View.VISIBLE);
        noteLayout.setVisibility(View.GONE);
    }

    public final void showNoteView() {
        listLayout.setVisibility(View.GONE);
        noteLayout.setVisibility(View.VISIBLE);
    }

    public final void showEditDialog(NoteItem note) {
        listLayout.showEditDialog(note);
    }

    public final void refreshNote() {
        noteLayout.refresh();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        listLayout = (NoteListLinearLayout) findViewById(R.id.notelist_info_view);
        noteLayout = (NoteLinearLayout) findViewById(R.id.note_content_view);

        // Setting both visibilities also makes each child reload its content.
        showNoteView();

        // Children get a back reference so their buttons can switch views and open dialogs through
        // this layout.
        listLayout.setSwitchLayout(this);
        noteLayout.setSwitchLayout(this);
    }

}
